/*
 * Opens support for the fragment. If the state view model has no support URL, it composes an email
 * to the team address with a diagnostic footer. Otherwise it navigates to the webView destination
 * with the URL as the url argument. The footer holds the app version, the device name, the SDK
 * level, a reference id from the FetchRefId coroutine, and the current date. Any throwable,
 * checked or not, is rethrown unchanged through rethrow.
 */
package app.quabelio;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.profileState.QuabeLioFragment;
import com.neetho.app.R;

import app.billing.UtilKt;
import app.util.helpers.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SupportClickListener implements View.OnClickListener {
    public final QuabeLioFragment fragment;

    public SupportClickListener(QuabeLioFragment quabeLioFragment) {
        this.fragment = quabeLioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            QuabeLioFragment quabeLioFragment = this.fragment;
            Intrinsics.checkNotNullParameter(quabeLioFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UtilKt.preventDoubleTap(view);
            String str = quabeLioFragment.getStateViewModel().getZendeskUrl();
            if (str == null || str.length() == 0) {
                // The pattern is formatted with the device's default locale and time zone, so
                // month abbreviations follow that locale.
                String format = new SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().getTime());
                // runBlocking holds the click-handling thread until the reference-id coroutine
                // finishes.
                String str2 = (String) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new QuabeLioFragment.FetchRefId(quabeLioFragment, null));
                StringBuilder sb = AppHelpers.newBuilder("\n\n\n\nDo not erase the information below -\n");
                sb.append(AppHelpers.newBuilder("\nApp version:  ").append(quabeLioFragment.getAppInfo().getAppVersion()).toString());
                sb.append("\nDevice:  " + quabeLioFragment.getAppInfo().getDeviceName());
                quabeLioFragment.getAppInfo();
                sb.append("\nAndroid version:  " + Build.VERSION.SDK_INT);
                // A null reference id appears in the footer as the text null.
                sb.append("\nRefId: " + ((Object) str2) + " ");
                sb.append("\nDate:  " + format);
                sb.append(" \n");
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply {\n…             }.toString()");
                Context requireContext = quabeLioFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String string = quabeLioFragment.getString(R.string.team_email);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.team_email)");
                UtilKt.sendEmail(requireContext, "Support", sb2, string);
                return;
            }
            // Any non-empty URL is opened inside the app through the webView destination.
            String str3 = quabeLioFragment.getStateViewModel().getZendeskUrl();
            Intrinsics.checkNotNull(str3);
            Intrinsics.checkNotNullParameter(str3, "url");
            Intrinsics.checkNotNullParameter(str3, "url");
            NavController navController = quabeLioFragment.navController;
            if (navController != null) {
                AppHelpers.navigateWithStringArg("url", str3, navController, R.id.webView, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        } catch (Throwable throwable) {
            // rethrow always throws the original throwable. The throw keyword here only makes the
            // statement a valid throw in Java.
            throw rethrow(throwable);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, escapes
        // without being wrapped.
        throw (T) thrown;
    }
}

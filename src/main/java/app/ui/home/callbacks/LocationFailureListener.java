/*
 * Handles a failed location-settings check for the home fragment. When the failure is a
 * ResolvableApiException, it turns the exception's resolution into an IntentSenderRequest and
 * launches it through the fragment's locationSettingsLauncher, so the user can resolve the issue.
 * Any other exception type is ignored without logging.
 */
package app.ui.home.callbacks;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import app.util.helpers.AppHelpers;
import com.brirafen.app.ui.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LocationFailureListener implements OnFailureListener {
    public final HomeFragment fragment;

    @Override
    public final void onFailure(Exception exception) {
        HomeFragment homeFragment =  fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(exception, "it");
        if (exception instanceof ResolvableApiException) {
            try {
                IntentSender intentSender = ((ResolvableApiException) exception).getResolution().getIntentSender();
                // The request has no fill-in intent and a zero flag mask and values, so the
                // resolution intent is sent as it is.
                IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
                Intrinsics.checkNotNullExpressionValue(request, "Builder(it.resolution.intentSender).build()");
                homeFragment.locationSettingsLauncher.launch(request, null);
            } catch (Exception e2) {
                AppHelpers.logError(e2, "Location Error");
            }
        }
    }

    public LocationFailureListener(HomeFragment homeFragment) {this.fragment = homeFragment;}
}

/*
 * Closes the subscription purchase screen when tapped. Before navigating up, it sets the
 * activity's status bar back to white. It relies on the fragment's navController having been
 * assigned, and reads the window from the fragment's current activity.
 */
package app.ui.subscriptions.callbacks;

import android.view.View;
import android.view.Window;

import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavController;

import app.billing.UtilKt;
import com.brirafen.app.ui.subscriptions.BuySubscriptionFragment;
import com.neetho.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class BuySubscriptionCloseClickListener implements View.OnClickListener {
    public final BuySubscriptionFragment fragment;

    public BuySubscriptionCloseClickListener(BuySubscriptionFragment buySubscriptionFragment) {
        this.fragment = buySubscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        BuySubscriptionFragment buySubscriptionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(buySubscriptionFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // Guards against a repeated tap before the window and navigation are touched.
        UtilKt.preventDoubleTap(view);
        Window window = buySubscriptionFragment.requireActivity().getWindow();
        // Integer.MIN_VALUE is WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        // setStatusBarColor only has an effect while this flag is set, so it must be added first.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ResourcesCompat.getColor(buySubscriptionFragment.getResources(), R.color.white, null));
        NavController navController = buySubscriptionFragment.navController;
        // A null navController means the property was never assigned. The Kotlin helper then
        // throws UninitializedPropertyAccessException, and the following throw is never reached.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        // Pops back one destination in the navigation graph, leaving the purchase screen.
        navController.navigateUp();
    }
}

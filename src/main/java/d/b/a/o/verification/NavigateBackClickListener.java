/*
 * Click handler for the gesture-capture screen that hides the soft keyboard and then navigates up.
 * It finds the NavController from the fragment's navigation host at click time rather than reading
 * a stored field.
 */
package d.b.a.o.verification;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.brirafen.app.ui.verification.GetGestureVerifiedFragment;

import app.billing.UtilKt;

public final class NavigateBackClickListener implements View.OnClickListener {
    public final GetGestureVerifiedFragment fragment;

    public NavigateBackClickListener(GetGestureVerifiedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UtilKt.hideKeyboard(view);
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
    }
}

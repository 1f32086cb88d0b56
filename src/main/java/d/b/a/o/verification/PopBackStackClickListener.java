/*
 * Click handler that calls navigateUp on the verification fragment's stored NavController, which
 * is read when the click arrives.
 */
package d.b.a.o.verification;

import android.view.View;

import androidx.navigation.NavController;

import com.brirafen.app.ui.verification.VerificationFragment;

public final class PopBackStackClickListener implements View.OnClickListener {
    public final VerificationFragment fragment;

    public PopBackStackClickListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = fragment.navController;
        navController.navigateUp();
    }
}

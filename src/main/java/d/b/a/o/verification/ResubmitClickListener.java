/*
 * Click handler that calls startVerification on the fragment only while its isButtonEnabled flag
 * is true; any other tap is ignored.
 */
package d.b.a.o.verification;

import android.view.View;

import com.brirafen.app.ui.verification.VerificationFragment;

public final class ResubmitClickListener implements View.OnClickListener {
    public final VerificationFragment fragment;

    public ResubmitClickListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.isButtonEnabled) {
            fragment.startVerification();
        }
    }
}

/*
 * Runs on the UI thread once polling completes. If the QR dialog is still showing, it reveals
 * successView with a 500 ms circular animation and hands the next step to a
 * DelayedAnimationListener.
 */
package app.payment.dialog;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class RevealRunnable implements Runnable {

    public final PaymentPollingListener verifyDialog;
    public final CFDropCheckoutPayment payment;

    public RevealRunnable(PaymentPollingListener verifyDialog, CFDropCheckoutPayment payment) {
        this.verifyDialog = verifyDialog;
        this.payment = payment;
    }

    @Override
    public void run() {
        // For a dialog already dismissed, for example by cancel, nothing further is started from
        // here.
        if (verifyDialog.verifyDialog.isShowing()) {
            int cx = (verifyDialog.verifyDialog.successView.getLeft() + verifyDialog.verifyDialog.successView.getRight()) / 2;
            int cy = (verifyDialog.verifyDialog.successView.getTop() + verifyDialog.verifyDialog.successView.getBottom()) / 2;

            // The centre is the midpoint of the view's bounds and the radius is its larger side:
            // left 0, right 400, top 100, bottom 400 give centre 200,250 and radius 400.
            int finalRadius = Math.max(verifyDialog.verifyDialog.successView.getWidth(), verifyDialog.verifyDialog.successView.getHeight());
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(verifyDialog.verifyDialog.successView, cx, cy, 0, finalRadius);
            anim.setDuration(500);
            anim.addListener(new DelayedAnimationListener(verifyDialog.verifyDialog, payment));
            // Made visible before start so the growing circle is drawn.
            verifyDialog.verifyDialog.successView.setVisibility(View.VISIBLE);
            anim.start();
        }
    }
}

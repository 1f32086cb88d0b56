/*
 * When an animation ends, schedules a PaymentSuccessRunnable one second later on the
 * QrCodeDialog's successView, handing it this listener and the checkout payment.
 */
package app.payment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class DelayedAnimationListener extends AnimatorListenerAdapter {

    public final CFDropCheckoutPayment payment;

    public final QrCodeDialog owner;

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The base call runs first; posting through the view runs the runnable on the UI thread
        // after 1000 ms.
        this.owner.successView.postDelayed(new PaymentSuccessRunnable(this, this.payment), 1000L);
    }

    public DelayedAnimationListener(QrCodeDialog qrCodeDialog, CFDropCheckoutPayment cFDropCheckoutPayment) {

        this.owner = qrCodeDialog;

        this.payment = cFDropCheckoutPayment;
    }
}

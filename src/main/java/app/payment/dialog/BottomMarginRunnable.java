/*
 * Pushes the coordinator layout's bottom margin up by the measured height of a button view pinned
 * to the bottom of a frame, so content above it is not hidden behind the button.
 * UpiDialogShowListener posts it to the button view after adding that view.
 */
package app.payment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class BottomMarginRunnable implements Runnable {
    public final CoordinatorLayout container;

    public final View buttonView;

    public final FrameLayout frame;

    @Override
    public final void run() {
        // The cast requires the coordinator to sit in a parent whose layout params support
        // margins.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        // A measure spec built from size 0 and mode 0 is UNSPECIFIED, so the button reports its
        // natural wrap height rather than a height limited by its parent.
        buttonView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int measuredHeight = buttonView.getMeasuredHeight();
        marginLayoutParams.bottomMargin = measuredHeight;
        // Changing the params field alone does not re-lay out the views, so a layout pass is
        // requested for the margin to take effect.
        frame.requestLayout();
    }

    public BottomMarginRunnable(CoordinatorLayout coordinatorLayout, View view, FrameLayout frameLayout) {
        container = coordinatorLayout;
        buttonView = view;
        frame = frameLayout;
    }
}

/*
 * Touch listener for a swipeable row. On finger lift or cancel, it checks how far the controller's
 * content view has been translated. At toPx(100) or more in either direction, it reports the row's
 * adapter position to the swipe listener. It also writes the shared swiping flag on every event.
 */
package app.billing;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderTouchListener implements View.OnTouchListener {
    public final SwipeController controller;
    public final RecyclerView.ViewHolder viewHolder;

    public ViewHolderTouchListener(SwipeController swipeController, RecyclerView.ViewHolder viewHolder) {
        this.controller = swipeController;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SwipeController controller = this.controller;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // 3 is ACTION_CANCEL, 1 is ACTION_UP
        controller.swiping = motionEvent.getAction() == 3 || motionEvent.getAction() == 1;
        // For every other action, the event is left unconsumed and no swipe is reported.
        if (!controller.swiping) {
            return false;
        }
        View view2 = controller.contentView;
        if (view2 != null) {
            // abs makes left and right swipes count alike; e.g. a translation of -120 px passes
            // when toPx(100) yields 100.
            if (Math.abs(view2.getTranslationX()) >= controller.toPx(100)) {
                controller.swipeListener.onSwiped(viewHolder.getAdapterPosition());
            }
            // The event is never consumed here, even when a swipe was reported.
            return false;
        }
        // An unset contentView at lift or cancel throws UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }
}

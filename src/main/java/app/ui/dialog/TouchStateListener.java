/*
 * Dismisses the image zoom dialog on a one-finger tap, using the dialog's singleTouch flag to
 * track whether a second finger joined the gesture.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class TouchStateListener implements View.OnTouchListener {
    public final ImageZoomDialog dialog;

    public TouchStateListener(ImageZoomDialog imageZoomDialog) {
        this.dialog = imageZoomDialog;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // 0 is ACTION_DOWN, which sets singleTouch; 1 is ACTION_UP, which dismisses only if
        // singleTouch is still true. Example: down then up closes the dialog, while down, second
        // finger, up keeps it open.
        if (action != 0) {
            if (action != 1) {
                // 261: a second finger went down, so the gesture is no longer a single tap
                if (action == 261) {
                    dialog.singleTouch = false;
                }
            } else if (dialog.singleTouch) {
                dialog.dismiss();
            }
        } else {
            dialog.singleTouch = true;
        }
        // Returning false leaves the event unconsumed, so the view still gets its own touch
        // handling.
        return false;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Screen binding rooted at a ConstraintLayout that exposes an image, a title and a message view.
 * Each reference is fixed at construction.
 */
public final class SafetyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView safetyImage;
    public final TextView safetyMessage;
    public final TextView safetyTitle;

    public SafetyBinding(ConstraintLayout rootView, ConstraintLayout headerLayout, ImageView safetyImage,
            TextView safetyMessage, TextView safetyTitle) {
        this.rootView = rootView;
        this.safetyImage = safetyImage;
        this.safetyMessage = safetyMessage;
        this.safetyTitle = safetyTitle;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

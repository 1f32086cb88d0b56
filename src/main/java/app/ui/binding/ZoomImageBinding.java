/*
 * Holds a RelativeLayout root, an inner RelativeLayout container and a ZoomageView image view;
 * instances come only from the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.jsibbold.zoomage.ZoomageView;

public final class ZoomImageBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout container;
    public final ZoomageView zoomImage;

    public ZoomImageBinding(RelativeLayout rootView, RelativeLayout container, ZoomageView zoomImage) {
        this.rootView = rootView;
        this.container = container;
        this.zoomImage = zoomImage;
    }

    /**
     * Returns the outer root, not the inner container.
     */
    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

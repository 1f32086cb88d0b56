package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Minimal binding with a FrameLayout root and the photo RecyclerView as its only other field.
 */
public final class PhotoGridBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView photoRv;

    public PhotoGridBinding(FrameLayout rootView, RecyclerView photoRv) {
        this.rootView = rootView;
        this.photoRv = photoRv;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

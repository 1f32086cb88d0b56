package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for a layout rooted at a ConstraintLayout. Each field refers to the same view
 * object for the life of the binding.
 */
public final class HomeHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    /**
     * progressBar is typed as a RelativeLayout, not a ProgressBar, so only layout and visibility
     * calls apply to it.
     */
    public final RelativeLayout progressBar;
    public final RecyclerView recyclerView;

    public HomeHeaderBinding(ConstraintLayout rootView, ImageView backButton, RelativeLayout progressBar,
            RecyclerView recyclerView, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

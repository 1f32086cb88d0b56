package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two TextViews, details and knowMore, under a ConstraintLayout root. knowMore is a TextView, not
 * a Button.
 */
public final class DetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView details;
    public final TextView knowMore;

    public DetailsBinding(ConstraintLayout rootView, TextView details, TextView knowMore) {
        this.rootView = rootView;
        this.details = details;
        this.knowMore = knowMore;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

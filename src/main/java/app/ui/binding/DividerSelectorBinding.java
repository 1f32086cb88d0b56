package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a plain View divider and a selector label. The divider has no typed behaviour
 * beyond View.
 */
public final class DividerSelectorBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final View divider;
    public final TextView selectorTv;

    public DividerSelectorBinding(RelativeLayout rootView, View divider, TextView selectorTv) {
        this.rootView = rootView;
        this.divider = divider;
        this.selectorTv = selectorTv;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

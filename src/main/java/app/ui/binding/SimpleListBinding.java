package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout so callers reach them through fields instead of repeated
 * lookups. The references are final and fixed at construction.
 */
public final class SimpleListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView applicationIcon;
    public final RecyclerView listView;
    public final TextView message;

    public SimpleListBinding(LinearLayout rootView, ImageView applicationIcon, RecyclerView listView,
            TextView message) {
        this.rootView = rootView;
        this.applicationIcon = applicationIcon;
        this.listView = listView;
        this.message = message;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding rooted at a RelativeLayout. The fields are final, so the same view objects are returned
 * for the binding's whole lifetime.
 */
public final class PreferenceBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView preferenceIcon;
    public final RelativeLayout preferenceLayout;
    public final RecyclerView preferenceRv;
    public final TextView preferenceTitle;
    /**
     * saveButton is typed as Button, so click and enabled state can be set on it without casting.
     */
    public final Button saveButton;

    public PreferenceBinding(RelativeLayout rootView, LinearLayout header, ImageView preferenceIcon,
            RelativeLayout preferenceLayout, RecyclerView preferenceRv, TextView preferenceTitle,
            ProgressBar progressBar, Button saveButton) {
        this.rootView = rootView;
        this.preferenceIcon = preferenceIcon;
        this.preferenceLayout = preferenceLayout;
        this.preferenceRv = preferenceRv;
        this.preferenceTitle = preferenceTitle;
        this.saveButton = saveButton;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Preferences list screen binding. This is a different class from PreferenceBinding, which has its
 * own title, icon and save button fields.
 */
public final class PreferencesBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView backButton;
    public final RecyclerView preferencesRv;
    public final ProgressBar progressBar;
    /**
     * reset is a TextView, not a Button.
     */
    public final TextView reset;

    public PreferencesBinding(RelativeLayout rootView, ImageView backButton, LinearLayout headerLayout,
            RecyclerView preferencesRv, ProgressBar progressBar, TextView reset, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.preferencesRv = preferencesRv;
        this.progressBar = progressBar;
        this.reset = reset;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds a profile card row under a RelativeLayout root: a profile image, name and location text,
 * an online dot, a bottom line and a send button. bind nests one null check per id, seven deep,
 * and updates a tracked id before each lookup. The innermost branch returns the binding, and any
 * null falls out through the nested ifs to a single throw.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ProfileCardBinding2 implements ViewBinding {
    public final RelativeLayout rootView;
    public final View lineBottom;
    public final View onlineDot;
    public final ImageView profileImage;
    public final TextView profileLocation;
    public final TextView profileName;
    public final ImageView sendButton;

    public ProfileCardBinding2(RelativeLayout rootView, View lineBottom, View onlineDot, ImageView profileImage,
            TextView profileLocation, TextView profileName, ImageView sendButton, TableLayout tableLayout) {
        this.rootView = rootView;
        this.lineBottom = lineBottom;
        this.onlineDot = onlineDot;
        this.profileImage = profileImage;
        this.profileLocation = profileLocation;
        this.profileName = profileName;
        this.sendButton = sendButton;
    }

    /**
     * Failure here is handled by skipping the remaining nested ifs, so the nesting order of the
     * ifs is the order in which ids are checked.
     */
    public static ProfileCardBinding2 bind(View rootView) {
        // i always holds the id of the lookup about to run, so when a check fails it names that
        // view in the exception.
        int i = R.id.line_bottom;
        View lineBottom = rootView.findViewById(R.id.line_bottom);
        if (lineBottom != null) {
            i = R.id.online_dot;
            View onlineDot = rootView.findViewById(R.id.online_dot);
            if (onlineDot != null) {
                i = R.id.profile_image;
                // The explicit cast and the generic findViewById both require an ImageView; a view
                // of another class fails here with ClassCastException.
                ImageView profileImage = (ImageView) rootView.findViewById(R.id.profile_image);
                if (profileImage != null) {
                    i = R.id.profile_location;
                    TextView profileLocation = (TextView) rootView.findViewById(R.id.profile_location);
                    if (profileLocation != null) {
                        i = R.id.profile_name;
                        TextView profileName = (TextView) rootView.findViewById(R.id.profile_name);
                        if (profileName != null) {
                            i = R.id.send_button;
                            ImageView sendButton = (ImageView) rootView.findViewById(R.id.send_button);
                            if (sendButton != null) {
                                i = R.id.tableLayout;
                                TableLayout tableLayout = (TableLayout) rootView.findViewById(R.id.tableLayout);
                                if (tableLayout != null) {
                                    // Reached only when all seven views are non-null; the root is
                                    // cast to RelativeLayout at this point.
                                    return new ProfileCardBinding2((RelativeLayout) rootView, lineBottom, onlineDot,
                                            profileImage, profileLocation, profileName, sendButton, tableLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failed check falls through every enclosing if to this line, so i is the id whose
        // lookup returned null; for example, it is profile_name when the first four views exist.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the stored root typed as View.
     */
    @Override // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Holds typed references to the views of the recent_pass_fragment layout so screen code can reach
 * them without repeated findViewById calls. inflate builds the view tree with no parent and hands
 * it to bind. bind looks up each required id in a fixed order, wraps the deactivated_layout
 * subtree with ActivateAccountBinding.bind, and passes everything to the constructor. If an id is
 * absent, bind stops at the first missing one and throws a NullPointerException naming that
 * resource. All fields are final and set once in the constructor, so a binding keeps the view
 * instances it was built with.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class DeactivatedAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * This is a nested binding, not a plain view: bind finds the view under deactivated_layout and
   * wraps it with ActivateAccountBinding.bind before storing it here.
   */
  @NonNull
  public final ActivateAccountBinding deactivatedLayout;

  @NonNull
  public final ConstraintLayout emptyMessage;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recentPass;

  @NonNull
  public final RecyclerView recentPassRv;

  @NonNull
  public final ConstraintLayout screenView;

  @NonNull
  public final LinearLayout shimmerParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button upgrade;

  @NonNull
  public final ConstraintLayout upgradeBox;

  /**
   * Parameters follow bind's lookup order. headerLayout and textView have no matching field, yet
   * bind still requires both ids to be present in the layout.
   */
  public DeactivatedAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ActivateAccountBinding deactivatedLayout,
      @NonNull ConstraintLayout emptyMessage, @NonNull RelativeLayout headerLayout,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar progressBar,
      @NonNull TextView recentPass, @NonNull RecyclerView recentPassRv,
      @NonNull ConstraintLayout screenView, @NonNull LinearLayout shimmerParent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView,
      @NonNull Button upgrade, @NonNull ConstraintLayout upgradeBox) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deactivatedLayout = deactivatedLayout;
    this.emptyMessage = emptyMessage;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.recentPass = recentPass;
    this.recentPassRv = recentPassRv;
    this.screenView = screenView;
    this.shimmerParent = shimmerParent;
    this.swipeRefresh = swipeRefresh;
    this.upgrade = upgrade;
    this.upgradeBox = upgradeBox;
  }

  /**
   * Returns the root bind received, typed as ConstraintLayout instead of ViewBinding's View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of recent_pass_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static DeactivatedAccountBinding bind(@NonNull View rootView) {
    // id is set to each id just before it is looked up, so after a break it still names the view
    // that was not found.
    int id;
    // This is a labeled block: each break missingId skips the return and lands on the throw below.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deactivated_layout;
      // Fetched as a plain View because it is only handed to ActivateAccountBinding.bind below.
      View deactivatedLayout = rootView.findViewById(id);
      if (deactivatedLayout == null) {
        break missingId;
      }
      // This runs before empty_message and the later ids are checked, so any exception it throws
      // propagates out of this bind before those lookups happen.
      ActivateAccountBinding binding_deactivatedLayout = ActivateAccountBinding.bind(deactivatedLayout);

      id = R.id.empty_message;
      ConstraintLayout emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      // header_layout must exist for bind to succeed even though the binding keeps no field for
      // it. text_view below is handled the same way.
      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recent_pass;
      TextView recentPass = rootView.findViewById(id);
      if (recentPass == null) {
        break missingId;
      }

      id = R.id.recent_pass_rv;
      RecyclerView recentPassRv = rootView.findViewById(id);
      if (recentPassRv == null) {
        break missingId;
      }

      id = R.id.screen_view;
      ConstraintLayout screenView = rootView.findViewById(id);
      if (screenView == null) {
        break missingId;
      }

      id = R.id.shimmer_parent;
      LinearLayout shimmerParent = rootView.findViewById(id);
      if (shimmerParent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.upgrade;
      Button upgrade = rootView.findViewById(id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.upgrade_box;
      ConstraintLayout upgradeBox = rootView.findViewById(id);
      if (upgradeBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The argument
      // order must match the constructor's parameter list exactly.
      return new DeactivatedAccountBinding((ConstraintLayout) rootView, backButton, binding_deactivatedLayout, emptyMessage, headerLayout, nestedScroll, progressBar, recentPass, recentPassRv, screenView, shimmerParent, swipeRefresh, textView, upgrade, upgradeBox);
    }
    // Example: if back_button and deactivated_layout are found but empty_message is not, id still
    // holds empty_message's id and the message ends with its package:id/empty_message name.
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates recent_pass_fragment with a null parent and attachToRoot false, so the root gets no
   * parent layout params. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DeactivatedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recent_pass_fragment, null, false));
  }
}

/*
 * Holds typed references to the requested_fragment views. It mirrors DeactivatedAccountBinding,
 * with requested and requested_rv in place of recent_pass and recent_pass_rv, and without the
 * upgrade views. inflate builds the layout with no parent and passes it to bind. bind checks
 * twelve ids in order, wraps deactivated_layout with ActivateAccountBinding.bind, and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.LayoutInflater;
import android.view.View;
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

public final class RequestsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * A nested binding made by ActivateAccountBinding.bind from the view under deactivated_layout,
   * not the raw view.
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
  public final TextView requested;

  @NonNull
  public final RecyclerView requestedRv;

  @NonNull
  public final ConstraintLayout screenView;

  @NonNull
  public final LinearLayout shimmerParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters follow bind's lookup order. headerLayout and textView are accepted but get no
   * field.
   */
  public RequestsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ActivateAccountBinding deactivatedLayout, @NonNull ConstraintLayout emptyMessage,
      @NonNull RelativeLayout headerLayout, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar progressBar, @NonNull TextView requested,
      @NonNull RecyclerView requestedRv, @NonNull ConstraintLayout screenView,
      @NonNull LinearLayout shimmerParent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deactivatedLayout = deactivatedLayout;
    this.emptyMessage = emptyMessage;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.requested = requested;
    this.requestedRv = requestedRv;
    this.screenView = screenView;
    this.shimmerParent = shimmerParent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of requested_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static RequestsBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: every break skips the return and lands on the throw, with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deactivated_layout;
      // Fetched as a plain View because it is only passed to ActivateAccountBinding.bind.
      View deactivatedLayout = rootView.findViewById(id);
      if (deactivatedLayout == null) {
        break missingId;
      }
      // This runs before empty_message is looked up, so an exception from it ends bind before the
      // remaining ids are checked.
      ActivateAccountBinding binding_deactivatedLayout = ActivateAccountBinding.bind(deactivatedLayout);

      id = R.id.empty_message;
      ConstraintLayout emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      // header_layout must exist for bind to succeed, although the binding keeps no field for it.
      // text_view below is the same.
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

      id = R.id.requested;
      TextView requested = rootView.findViewById(id);
      if (requested == null) {
        break missingId;
      }

      id = R.id.requested_rv;
      RecyclerView requestedRv = rootView.findViewById(id);
      if (requestedRv == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RequestsBinding((ConstraintLayout) rootView, backButton, binding_deactivatedLayout, emptyMessage, headerLayout, nestedScroll, progressBar, requested, requestedRv, screenView, shimmerParent, swipeRefresh, textView);
    }
    // Example: if requested_rv is absent, the seven earlier lookups and the nested binding
    // succeed, id holds requested_rv's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates requested_fragment with a null parent and attachToRoot false, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static RequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.requested_fragment, null, false));
  }
}

/*
 * Builds a holder for a profile block with back-to-top, block and report actions. There is no bind
 * method: inflate inflates the layout itself and runs the ordered id checks on the new root. It
 * throws a NullPointerException naming the first id that is missing, and otherwise stores five
 * views plus the root cast to RelativeLayout. The constructor keeps every argument it receives as
 * a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ItemProfileReportBlockBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView backToTop;

  @NonNull
  public final TextView block;

  @NonNull
  public final ConstraintLayout bottomReportParent;

  @NonNull
  public final LinearLayout layoutGetVerified;

  @NonNull
  public final TextView report;

  public ItemProfileReportBlockBinding(@NonNull RelativeLayout rootView, @NonNull TextView backToTop,
      @NonNull TextView block, @NonNull ConstraintLayout bottomReportParent,
      @NonNull LinearLayout layoutGetVerified, @NonNull TextView report) {
    this.rootView = rootView;
    this.backToTop = backToTop;
    this.block = block;
    this.bottomReportParent = bottomReportParent;
    this.layoutGetVerified = layoutGetVerified;
    this.report = report;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_profile_report_block with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemProfileReportBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Each call inflates a new tree, so two calls give two independent holders whose views are
    // separate objects.
    View root = inflater.inflate(R.layout.item_profile_report_block, null, false);
    int id;
    missingId: {
      id = R.id.back_to_top;
      TextView backToTop = root.findViewById(id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.block;
      TextView block = root.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.bottom_report_parent;
      ConstraintLayout bottomReportParent = root.findViewById(id);
      if (bottomReportParent == null) {
        break missingId;
      }

      id = R.id.layout_get_verified;
      LinearLayout layoutGetVerified = root.findViewById(id);
      if (layoutGetVerified == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = root.findViewById(id);
      if (report == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemProfileReportBlockBinding((RelativeLayout) root, backToTop, block,
          bottomReportParent, layoutGetVerified, report);
    }
    // The lookups run on a tree this method just inflated, so reaching here means the layout
    // resource itself lacks the view, not that a caller passed the wrong root.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the report sheet: block, report and back-to-top actions plus the get-verified row.
 */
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

  /**
   * Every argument is kept. backToTop and block are adjacent TextViews, and the compiler cannot
   * catch a swap between them.
   */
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
}

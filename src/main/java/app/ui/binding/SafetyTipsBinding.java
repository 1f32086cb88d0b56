/*
 * Gives typed access to the safety_tips_fragment views: a back icon, a progress bar, a list and a
 * text. inflate builds the tree with no parent and hands it to bind, which checks each id in
 * alphabetical order, throws naming the first missing one, and otherwise passes all views to the
 * constructor. getRoot returns the root as a ConstraintLayout.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SafetyTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar safetyTipProgressBar;

  @NonNull
  public final RecyclerView safetyTipsRv;

  @NonNull
  public final TextView safetyTipsText;

  /**
   * Parameters follow bind's lookup order; safetyTipsText and title are both TextViews, so
   * swapping them would compile.
   */
  public SafetyTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout layoutToolbar, @NonNull ProgressBar safetyTipProgressBar,
      @NonNull RecyclerView safetyTipsRv, @NonNull TextView safetyTipsText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.safetyTipProgressBar = safetyTipProgressBar;
    this.safetyTipsRv = safetyTipsRv;
    this.safetyTipsText = safetyTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of safety_tips_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static SafetyTipsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here; only success reaches the return inside.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // layout_toolbar must be present as a ConstraintLayout, or the bind stops at this step.
      id = R.id.layout_toolbar;
      ConstraintLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.safety_tip_progress_bar;
      ProgressBar safetyTipProgressBar = rootView.findViewById(id);
      if (safetyTipProgressBar == null) {
        break missingId;
      }

      id = R.id.safety_tips_rv;
      RecyclerView safetyTipsRv = rootView.findViewById(id);
      if (safetyTipsRv == null) {
        break missingId;
      }

      id = R.id.safety_tips_text;
      TextView safetyTipsText = rootView.findViewById(id);
      if (safetyTipsText == null) {
        break missingId;
      }

      // title is the last id, so it is reported only when every earlier lookup succeeded.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new SafetyTipsBinding((ConstraintLayout) rootView, backButton, layoutToolbar, safetyTipProgressBar, safetyTipsRv, safetyTipsText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root is left for the caller to
   * attach, then runs bind on it.
   */
  @NonNull
  public static SafetyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.safety_tips_fragment, null, false));
  }
}

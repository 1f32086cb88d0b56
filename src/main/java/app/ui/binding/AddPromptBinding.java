package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the add-prompt card: prompt label and icon, the chosen image, replace and remove actions,
 * and a progress bar.
 */
public final class AddPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addPromptLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageViewAddPrompt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * An ImageButton, while its neighbour replaceimageBtn is a TextView; each gets its click
   * listener through its own type.
   */
  @NonNull
  public final ImageButton removeimageBtn;

  @NonNull
  public final TextView replaceimageBtn;

  @NonNull
  public final TextView textviewAddPrompt;

  /**
   * Every argument is kept. rootView and addPromptLayout are both ConstraintLayouts, and image and
   * imageViewAddPrompt are both ImageViews, so swaps in those pairs still compile.
   */
  public AddPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addPromptLayout, @NonNull ImageView image,
      @NonNull ImageView imageViewAddPrompt, @NonNull ProgressBar progressBar,
      @NonNull ImageButton removeimageBtn, @NonNull TextView replaceimageBtn,
      @NonNull TextView textviewAddPrompt) {
    this.rootView = rootView;
    this.addPromptLayout = addPromptLayout;
    this.image = image;
    this.imageViewAddPrompt = imageViewAddPrompt;
    this.progressBar = progressBar;
    this.removeimageBtn = removeimageBtn;
    this.replaceimageBtn = replaceimageBtn;
    this.textviewAddPrompt = textviewAddPrompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

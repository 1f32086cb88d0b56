package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One add-prompt row: a ConstraintLayout root with an image and a label. Fields are final and set
 * once by the constructor.
 */
public final class AddPromptItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAddPrompt;

  @NonNull
  public final TextView textviewAddPrompt;

  public AddPromptItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAddPrompt, @NonNull TextView textviewAddPrompt) {
    this.rootView = rootView;
    this.imageViewAddPrompt = imageViewAddPrompt;
    this.textviewAddPrompt = textviewAddPrompt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

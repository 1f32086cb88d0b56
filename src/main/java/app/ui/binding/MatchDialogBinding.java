/*
 * Keeps a LinearLayout root plus a TextView, two ImageViews and a Button passed to the constructor
 * in final fields, and reports that root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MatchDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView ownImage;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Button sendMessage;

  /**
   * Three ImageViews are passed, and ownImage and profileImage are the fifth and seventh
   * arguments. They are matched by position, not by type.
   */
  public MatchDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView imageBackground, @NonNull TextView matchedText,
      @NonNull ImageView ownImage, @NonNull LinearLayout parentLayout,
      @NonNull ImageView profileImage, @NonNull Button sendMessage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.ownImage = ownImage;
    this.profileImage = profileImage;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

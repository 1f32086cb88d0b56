package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView termsAndPrivacy;

  /**
   * loginBtn is stored as loginButton. imageView and videoView are both ImageView, videoView
   * included, so swapping them compiles unnoticed.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomParent,
      @NonNull Guideline guideline5, @NonNull ImageView imageView, @NonNull Button loginBtn,
      @NonNull TextView termsAndPrivacy, @NonNull ImageView videoView) {
    this.rootView = rootView;
    this.loginButton = loginBtn;
    this.termsAndPrivacy = termsAndPrivacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root and the banned message TextView; both fields are final and set once.
 */
public final class BannedMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bannedMessage;

  /**
   * bannedMessage and title are both TextViews; keep the declared order.
   */
  public BannedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bannedMessage,
      @NonNull ImageView cancelImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.bannedMessage = bannedMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

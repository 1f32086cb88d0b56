/*
 * Gives typed access to the generic_bottom_dialog views: an action label, two images, a message
 * and a title. bind looks each id up under the root in alphabetical order, throws naming the first
 * one missing, and on success builds the binding, whose getRoot returns the root as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class MessageDialogBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed TextView, not Button, so only TextView and View methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView actionBtn;

  /**
   * imageBackground and imageBlock are both ImageViews, so the constructor would accept them
   * swapped; bind passes them in id order.
   */
  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageBlock;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  public MessageDialogBinding2(@NonNull RelativeLayout rootView, @NonNull TextView actionBtn,
      @NonNull ImageView imageBackground, @NonNull ImageView imageBlock,
      @NonNull TextView messageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.imageBackground = imageBackground;
    this.imageBlock = imageBlock;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of generic_bottom_dialog by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static MessageDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here and falls through to the throw; success returns from inside.
    missingId: {
      id = R.id.action_btn;
      TextView actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      // With both image_block and title_tv missing, the bind stops here and reports image_block.
      id = R.id.image_block;
      ImageView imageBlock = rootView.findViewById(id);
      if (imageBlock == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new MessageDialogBinding2((RelativeLayout) rootView, actionBtn, imageBackground,
          imageBlock, messageTv, titleTv);
    }
    // The id still holds the failed lookup, turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

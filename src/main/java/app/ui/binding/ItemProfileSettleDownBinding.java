/*
 * Inflates a card-shaped profile item and keeps typed references to its views. inflate creates the
 * tree with no parent, checks five ids in order, and throws a NullPointerException naming the
 * first one missing. If all exist, the root is cast to CardView and handed to the constructor. The
 * constructor keeps layout, settleDownInvite and settleDownText but not imageView or questionText;
 * those two only have to be present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ItemProfileSettleDownBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView settleDownInvite;

  @NonNull
  public final TextView settleDownText;

  /**
   * imageView and questionText are accepted but not stored, so after inflation they are reachable
   * only through getRoot().findViewById.
   */
  public ItemProfileSettleDownBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout layout, @NonNull TextView questionText,
      @NonNull ImageView settleDownInvite, @NonNull TextView settleDownText) {
    this.rootView = rootView;
    this.layout = layout;
    this.settleDownInvite = settleDownInvite;
    this.settleDownText = settleDownText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_profile_settle_down with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemProfileSettleDownBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_profile_settle_down, null, false);
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = root.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // R.id.layout must resolve to a RelativeLayout in this layout; the work item holder looks up
      // the same id name as a LinearLayout, so each holder's type must match its own layout.
      id = R.id.layout;
      RelativeLayout layout = root.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = root.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.settle_down_invite;
      ImageView settleDownInvite = root.findViewById(id);
      if (settleDownInvite == null) {
        break missingId;
      }

      id = R.id.settle_down_text;
      TextView settleDownText = root.findViewById(id);
      if (settleDownText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new ItemProfileSettleDownBinding((CardView) root, imageView, layout, questionText,
          settleDownInvite, settleDownText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

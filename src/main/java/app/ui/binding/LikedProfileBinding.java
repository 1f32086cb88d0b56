/*
 * Holds typed references to the views of the linked_user layout under a FrameLayout root. bind
 * checks six ids in order: empty_view, image_blob, liked_profile_layout, liked_user_image,
 * sub_title and title. It builds the binding only when all six are found; otherwise the first
 * missing one is named in a thrown NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class LikedProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so the empty_view id may belong to any view class.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout likedProfileLayout;

  @NonNull
  public final ImageView likedUserImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow bind's lookup order. imageBlob is checked by bind but has no field, so this
   * binding does not expose it.
   */
  public LikedProfileBinding(@NonNull FrameLayout rootView, @NonNull View emptyView,
      @NonNull ImageView imageBlob, @NonNull LinearLayout likedProfileLayout,
      @NonNull ImageView likedUserImage, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.likedProfileLayout = likedProfileLayout;
    this.likedUserImage = likedUserImage;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds each view of linked_user by id; the first one missing is named in the exception.
   */
  @NonNull
  public static LikedProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // image_blob must exist for bind to succeed even though the binding does not keep it.
      id = R.id.image_blob;
      ImageView imageBlob = rootView.findViewById(id);
      if (imageBlob == null) {
        break missingId;
      }

      id = R.id.liked_profile_layout;
      LinearLayout likedProfileLayout = rootView.findViewById(id);
      if (likedProfileLayout == null) {
        break missingId;
      }

      id = R.id.liked_user_image;
      ImageView likedUserImage = rootView.findViewById(id);
      if (likedUserImage == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new LikedProfileBinding((FrameLayout) rootView, emptyView, imageBlob,
          likedProfileLayout, likedUserImage, subTitle, title);
    }
    // Example: if title is the only absent view, the five earlier lookups succeed, id holds
    // title's id, and the message ends with package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

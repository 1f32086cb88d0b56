/*
 * Inflates item_instagram_reel and binds its reel_icon image to a RelativeLayout root. inflate
 * checks only reel_icon and throws a NullPointerException naming it if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class ItemInstagramReelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView reelIcon;

  public ItemInstagramReelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView reelIcon) {
    this.rootView = rootView;
    this.reelIcon = reelIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates item_instagram_reel with no parent, so the caller attaches the root itself.
   */
  @NonNull
  public static ItemInstagramReelBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_instagram_reel, null, false);
    int id;
    missingId: {
      // id is set before the lookup, so the throw below names reel_icon, the only id checked.
      id = R.id.reel_icon;
      ImageView reelIcon = root.findViewById(id);
      if (reelIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemInstagramReelBinding((RelativeLayout) root, reelIcon);
    }
    // getResourceName turns the int id into its package:id/name form for the message. It throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

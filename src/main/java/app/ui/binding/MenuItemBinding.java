/*
 * Binds one menu row: an icon, a name and a warning label under a LinearLayout root.
 * ProfileBinding calls bind once per included row, and because findViewById searches only the
 * given root, each binding points at its own row's views even though every row repeats the same
 * ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuItemName;

  @NonNull
  public final TextView menuItemWarning;

  public MenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon,
      @NonNull TextView menuItemName, @NonNull TextView menuItemWarning) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuItemName = menuItemName;
    this.menuItemWarning = menuItemWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up menu_icon, menu_item_name and menu_item_warning in that order and throws naming the
   * first one absent; the cast to LinearLayout throws ClassCastException for any other root class.
   */
  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_item_name;
      TextView menuItemName = rootView.findViewById(id);
      if (menuItemName == null) {
        break missingId;
      }

      id = R.id.menu_item_warning;
      TextView menuItemWarning = rootView.findViewById(id);
      if (menuItemWarning == null) {
        break missingId;
      }

      return new MenuItemBinding((LinearLayout) rootView, menuIcon, menuItemName, menuItemWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

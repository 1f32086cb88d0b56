/*
 * Holds typed references to a dialog made of a title, an icon and a list inside a container; it is
 * built only through its constructor, and getRoot returns the root as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A separate RelativeLayout from rootView, even though both share a type.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final RecyclerView dialogRv;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final ImageView listIcon;

  public ListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull RecyclerView dialogRv,
      @NonNull TextView dialogTitleTv, @NonNull ImageView listIcon) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogRv = dialogRv;
    this.dialogTitleTv = dialogTitleTv;
    this.listIcon = listIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;

/**
 * Holds a selection screen and keeps only its FlowLayout, from the com.nex3z library.
 */
public final class ItemProfileWorkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FlowLayout workLinearLayout;

  /**
   * image, layout and textViewHeader are taken but not kept; only workLinearLayout stays
   * reachable.
   */
  public ItemProfileWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView textViewHeader,
      @NonNull FlowLayout workLinearLayout) {
    this.rootView = rootView;
    this.workLinearLayout = workLinearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileBasicsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Only the FlowLayout is kept, under the name flowLayout even though its parameter is
   * generalLinearLayout. image, layout and textViewHeader are not stored.
   */
  public ItemProfileBasicsBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout generalLinearLayout,
      @NonNull ImageView image, @NonNull LinearLayout layout,
      @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.flowLayout = generalLinearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

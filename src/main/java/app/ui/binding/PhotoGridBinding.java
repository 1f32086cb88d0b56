package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

/**
 * Minimal binding with a FrameLayout root and the photo RecyclerView as its only other field.
 */
public final class PhotoGridBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView photoRv;

    public PhotoGridBinding(FrameLayout rootView, RecyclerView photoRv) {
        this.rootView = rootView;
        this.photoRv = photoRv;
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

  /**
   * Finds each view of images_fragment by id; the first one missing is named in the exception.
   */
  public static PhotoGridBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.photo_rv;
      RecyclerView photoRv = rootView.findViewById(id);
      if (photoRv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new PhotoGridBinding((FrameLayout) rootView, photoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a single TextView, so rootView and message refer to the same
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class MessageTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView message;

  public MessageTextBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root view is the message view itself.
   */
  @NonNull
  public static MessageTextBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view is not a TextView; no id is searched, so this
    // bind has no missing-view exception.
    TextView message = (TextView) rootView;
    return new MessageTextBinding((TextView) rootView, message);
  }
}

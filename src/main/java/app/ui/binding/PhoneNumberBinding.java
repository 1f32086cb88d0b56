/*
 * Binds a number-entry screen: an EditText for the number, a text view for the code, a continue
 * text view and a progress container. bind looks up eight ids in order and throws a
 * NullPointerException naming the first one missing. Otherwise it casts the root to RelativeLayout
 * and keeps four of the views it found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;

public final class PhoneNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView phoneCodeTv;

  @NonNull
  public final TextView phoneNumberContinueBtn;

  @NonNull
  public final EditText phoneNumberEt;

  /**
   * progressBar is typed FrameLayout; the view under progress_bar must be a FrameLayout or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * imagephone, layoutPhoneno, phoneNumberContainer and textViewHeader are accepted but not kept,
   * yet bind still fails if any of them is missing.
   */
  public PhoneNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagephone,
      @NonNull ConstraintLayout layoutPhoneno, @NonNull TextView phoneCodeTv,
      @NonNull ConstraintLayout phoneNumberContainer,
      @NonNull TextView phoneNumberContinueBtn, @NonNull EditText phoneNumberEt,
      @NonNull FrameLayout progressBar, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.phoneCodeTv = phoneCodeTv;
    this.phoneNumberContinueBtn = phoneNumberContinueBtn;
    this.phoneNumberEt = phoneNumberEt;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of phone_number_fragment by id; the first one missing is named in the
   * exception.
   */
  @NonNull
  public static PhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imagephone;
      ImageView imagephone = rootView.findViewById(id);
      if (imagephone == null) {
        break missingId;
      }

      id = R.id.layout_phoneno;
      ConstraintLayout layoutPhoneno = rootView.findViewById(id);
      if (layoutPhoneno == null) {
        break missingId;
      }

      id = R.id.phone_code_tv;
      TextView phoneCodeTv = rootView.findViewById(id);
      if (phoneCodeTv == null) {
        break missingId;
      }

      id = R.id.phone_number_container;
      ConstraintLayout phoneNumberContainer = rootView.findViewById(id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.phone_number_continue_btn;
      TextView phoneNumberContinueBtn = rootView.findViewById(id);
      if (phoneNumberContinueBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      EditText phoneNumberEt = rootView.findViewById(id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView textViewHeader = rootView.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      return new PhoneNumberBinding((RelativeLayout) rootView, imagephone, layoutPhoneno,
          phoneCodeTv, phoneNumberContainer, phoneNumberContinueBtn, phoneNumberEt, progressBar,
          textViewHeader);
    }
    // For example, if phone_number_et is missing, the five earlier lookups succeed, id is set to
    // phone_number_et's value, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds typed access to a RelativeLayout whose views are looked up by id. inflate creates the
 * view tree from R.layout.delete_account_fragment without a parent and hands it to bind. bind
 * checks eight ids in order and throws with the resource name of the first one absent. When all
 * are present, the constructor keeps the root and six of the views as fields. getRoot is declared
 * to return RelativeLayout, so callers get the root without a cast.
 */
package app.ui.binding;

import com.neetho.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final LinearLayout reasonsLayout;

  @NonNull
  public final RecyclerView reasonsList;

  @NonNull
  public final EditText optionalMessage;

  @NonNull
  public final ProgressBar progressBar;

  public DeleteAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull Button deleteAccount, @NonNull LinearLayout deleteReasonsLayout,
      @NonNull RecyclerView deleteReasonsLv, @NonNull RelativeLayout headerLayout,
      @NonNull EditText optionalMessage, @NonNull TextView optionalMessageText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteButton = deleteAccount;
    this.reasonsLayout = deleteReasonsLayout;
    this.reasonsList = deleteReasonsLv;
    this.optionalMessage = optionalMessage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Finds each view of delete_account_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // Assigned just before each findViewById, so after a break it names the lookup that failed.
    int id;
    // A break jumps past the return to the throw below. header_layout and optional_message_text
    // are required here too, so removing either from the layout makes bind throw even though the
    // binding keeps no field for them.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delete_account;
      Button deleteAccount = rootView.findViewById(id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.delete_reasons_layout;
      LinearLayout deleteReasonsLayout = rootView.findViewById(id);
      if (deleteReasonsLayout == null) {
        break missingId;
      }

      id = R.id.delete_reasons_lv;
      RecyclerView deleteReasonsLv = rootView.findViewById(id);
      if (deleteReasonsLv == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.optional_message;
      EditText optionalMessage = rootView.findViewById(id);
      if (optionalMessage == null) {
        break missingId;
      }

      id = R.id.optional_message_text;
      TextView optionalMessageText = rootView.findViewById(id);
      if (optionalMessageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the inflated or supplied root has
      // another type.
      return new DeleteAccountBinding((RelativeLayout) rootView, backButton, deleteAccount, deleteReasonsLayout, deleteReasonsLv, headerLayout, optionalMessage, optionalMessageText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the caller must add
    // the returned view to a container itself.
    return bind(inflater.inflate(R.layout.delete_account_fragment, null, false));
  }
}

package app.ui.binding;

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

  /**
   * deleteAccount is exposed as deleteButton, deleteReasonsLayout as reasonsLayout, and
   * deleteReasonsLv as reasonsList. headerLayout is not stored. optionalMessage is the EditText,
   * while optionalMessageText, a TextView, is not kept.
   */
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
  public View getRoot() {
    return rootView;
  }

}

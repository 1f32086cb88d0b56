package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ReportAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout deleteReasonsLayout;

  @NonNull
  public final EditText optionalMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button reportAccount;

  @NonNull
  public final RecyclerView reportReasonsList;

  /**
   * reportReasonsLv is stored as reportReasonsList. optionalMessage is the EditText and
   * optionalMessageText a separate TextView. Passing the TextView in the EditText slot will not
   * compile, but other same-typed swaps will.
   */
  public ReportAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout deleteReasonsLayout, @NonNull RelativeLayout headerLayout,
      @NonNull EditText optionalMessage, @NonNull TextView optionalMessageText,
      @NonNull ProgressBar progressBar, @NonNull Button reportAccount,
      @NonNull RecyclerView reportReasonsLv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deleteReasonsLayout = deleteReasonsLayout;
    this.optionalMessage = optionalMessage;
    this.progressBar = progressBar;
    this.reportAccount = reportAccount;
    this.reportReasonsList = reportReasonsLv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

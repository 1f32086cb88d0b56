/*
 * Binds report_account_fragment and exposes the back button, the reasons container, the optional
 * message input, the progress bar, the report button and the reasons RecyclerView. bind checks
 * eight ids in order, from back_button to report_reasons_lv, and throws a NullPointerException
 * naming the first one not found. header_layout and optional_message_text must exist, though they
 * get no field.
 */
package app.ui.binding;

import com.neetho.app.R;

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

  /**
   * Filled from report_reasons_lv; the field and id names differ.
   */
  @NonNull
  public final RecyclerView reportReasonsList;

  /**
   * Parameters follow bind's lookup order. headerLayout and optionalMessageText are accepted but
   * not stored.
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
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, matching the cast in bind.
    return rootView;
  }

  /**
   * Finds each view of report_account_fragment by id; the first one missing is named in the exception.
   */
  @NonNull
  public static ReportAccountBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: each break jumps to the throw below with id still set to the id
    // that failed.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delete_reasons_layout;
      LinearLayout deleteReasonsLayout = rootView.findViewById(id);
      if (deleteReasonsLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // optional_message must be an EditText or a subclass. Another class here throws
      // ClassCastException at this assignment.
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

      id = R.id.report_account;
      Button reportAccount = rootView.findViewById(id);
      if (reportAccount == null) {
        break missingId;
      }

      id = R.id.report_reasons_lv;
      RecyclerView reportReasonsLv = rootView.findViewById(id);
      if (reportReasonsLv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ReportAccountBinding((ConstraintLayout) rootView, backButton, deleteReasonsLayout, headerLayout, optionalMessage, optionalMessageText, progressBar, reportAccount, reportReasonsLv);
    }
    // Example: if optional_message_text is missing, the four earlier lookups succeed, id holds its
    // id, and the message names optional_message_text rather than optional_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

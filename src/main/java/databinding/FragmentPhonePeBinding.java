/*
 * Wraps the inflated UPI payment layout in typed, final references, so the screen can switch
 * panels and fill in text without searching the view tree again. bind is the entry point. It looks
 * up all twenty-nine child views by id below the root, in a fixed order. Only if every one is
 * found does it pass them, with the root, to the constructor, which just stores them. getRoot
 * hands that same root back as a plain View to whatever displays the layout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.neetho.app.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Holds the UPI payment screen: payment options, the UPI id entry, the app list and the status
 * panels.
 */
public final class FragmentPhonePeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type before storing it
   * here; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPayUpi;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final Button btnVerifyAndPay;

  /**
   * The layout must declare an EditText or a subclass under enter_upi_id, since bind assigns the
   * view it finds there to this type.
   */
  @NonNull
  public final EditText enterUpiId;

  /**
   * A FlowLayout from the com.nex3z library rather than a platform widget, so the layout has to
   * declare that class (or a subclass) under flex_upi_apps for bind to succeed.
   */
  @NonNull
  public final FlowLayout flexUpiApps;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearUpiId;

  @NonNull
  public final LinearLayout layoutApprovePayment;

  @NonNull
  public final LinearLayout layoutCardOption;

  @NonNull
  public final LinearLayout layoutEnterUpi;

  @NonNull
  public final LinearLayout layoutEnterUpiContent;

  @NonNull
  public final LinearLayout layoutNetBankingOption;

  @NonNull
  public final LinearLayout layoutPaymentOptions;

  @NonNull
  public final LinearLayout layoutPaymentProcessing;

  @NonNull
  public final LinearLayout layoutPaymentSuccess;

  @NonNull
  public final LinearLayout layoutTransactionPendingFailed;

  @NonNull
  public final LinearLayout layoutUpiApps;

  @NonNull
  public final LinearLayout layoutUpiIdOption;

  @NonNull
  public final LinearLayout layoutWalletOption;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEnterUpiTitle;

  @NonNull
  public final TextView tvPayUsingUpiId;

  @NonNull
  public final TextView tvStatusAmount;

  @NonNull
  public final TextView tvStatusMessage;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusUpiId;

  @NonNull
  public final TextView tvUpiAmount;

  @NonNull
  public final TextView tvUpiError;

  /**
   * Stores each reference as given and checks none of them. A caller other than bind must pass
   * non-null views from the same inflated tree, or the fields would not match what is on screen.
   */
  public FragmentPhonePeBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayUpi,
      @NonNull Button btnTryAgain, @NonNull Button btnVerifyAndPay, @NonNull EditText enterUpiId,
      @NonNull FlowLayout flexUpiApps, @NonNull ImageView ivBack, @NonNull ImageView ivClearUpiId,
      @NonNull LinearLayout layoutApprovePayment, @NonNull LinearLayout layoutCardOption,
      @NonNull LinearLayout layoutEnterUpi, @NonNull LinearLayout layoutEnterUpiContent,
      @NonNull LinearLayout layoutNetBankingOption, @NonNull LinearLayout layoutPaymentOptions,
      @NonNull LinearLayout layoutPaymentProcessing, @NonNull LinearLayout layoutPaymentSuccess,
      @NonNull LinearLayout layoutTransactionPendingFailed, @NonNull LinearLayout layoutUpiApps,
      @NonNull LinearLayout layoutUpiIdOption, @NonNull LinearLayout layoutWalletOption,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAmount,
      @NonNull TextView tvEnterUpiTitle, @NonNull TextView tvPayUsingUpiId,
      @NonNull TextView tvStatusAmount, @NonNull TextView tvStatusMessage,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvStatusUpiId,
      @NonNull TextView tvUpiAmount, @NonNull TextView tvUpiError) {
    // Parameters and assignments follow the alphabetical order of the fields. Thirteen of the
    // views are LinearLayouts and nine are TextViews, so swapping two of them in a positional call
    // still compiles and silently wires the wrong view.
    this.rootView = rootView;
    this.btnPayUpi = btnPayUpi;
    this.btnTryAgain = btnTryAgain;
    this.btnVerifyAndPay = btnVerifyAndPay;
    this.enterUpiId = enterUpiId;
    this.flexUpiApps = flexUpiApps;
    this.ivBack = ivBack;
    this.ivClearUpiId = ivClearUpiId;
    this.layoutApprovePayment = layoutApprovePayment;
    this.layoutCardOption = layoutCardOption;
    this.layoutEnterUpi = layoutEnterUpi;
    this.layoutEnterUpiContent = layoutEnterUpiContent;
    this.layoutNetBankingOption = layoutNetBankingOption;
    this.layoutPaymentOptions = layoutPaymentOptions;
    this.layoutPaymentProcessing = layoutPaymentProcessing;
    this.layoutPaymentSuccess = layoutPaymentSuccess;
    this.layoutTransactionPendingFailed = layoutTransactionPendingFailed;
    this.layoutUpiApps = layoutUpiApps;
    this.layoutUpiIdOption = layoutUpiIdOption;
    this.layoutWalletOption = layoutWalletOption;
    this.progressBar = progressBar;
    this.tvAmount = tvAmount;
    this.tvEnterUpiTitle = tvEnterUpiTitle;
    this.tvPayUsingUpiId = tvPayUsingUpiId;
    this.tvStatusAmount = tvStatusAmount;
    this.tvStatusMessage = tvStatusMessage;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusUpiId = tvStatusUpiId;
    this.tvUpiAmount = tvUpiAmount;
    this.tvUpiError = tvUpiError;
  }

  /**
   * Part of the ViewBinding interface, which lets generic code reach the layout's root without
   * knowing this class.
   */
  @Override
  @NonNull
  public View getRoot() {
    // This is the very object bind was given, so bind(view).getRoot() == view holds.
    return rootView;
  }

  /**
   * Finds each view of fragment_phonepe by id; the first one missing is named in the exception.
   */
  @NonNull
  public static FragmentPhonePeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup tried last, so after a break it names exactly the view
    // that was missing. For example, if only btn_try_again is absent, id equals R.id.btn_try_again
    // when control leaves the block.
    int id;
    // The labelled block lets every failed lookup jump to the single throw below instead of
    // repeating it at each check. The return inside the block is reached only when all lookups
    // succeed.
    missingId: {
      // Lookups run in alphabetical field order, so when several views are missing only the first
      // one in this order is reported.
      id = R.id.btn_pay_upi;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type on assignment, so a view of the wrong class under this id throws ClassCastException
      // instead of being reported as missing.
      Button btnPayUpi = rootView.findViewById(id);
      if (btnPayUpi == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      Button btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btn_verify_and_pay;
      Button btnVerifyAndPay = rootView.findViewById(id);
      if (btnVerifyAndPay == null) {
        break missingId;
      }

      id = R.id.enter_upi_id;
      EditText enterUpiId = rootView.findViewById(id);
      if (enterUpiId == null) {
        break missingId;
      }

      id = R.id.flex_upi_apps;
      FlowLayout flexUpiApps = rootView.findViewById(id);
      if (flexUpiApps == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_upi_id;
      ImageView ivClearUpiId = rootView.findViewById(id);
      if (ivClearUpiId == null) {
        break missingId;
      }

      id = R.id.layout_approve_payment;
      LinearLayout layoutApprovePayment = rootView.findViewById(id);
      if (layoutApprovePayment == null) {
        break missingId;
      }

      id = R.id.layout_card_option;
      LinearLayout layoutCardOption = rootView.findViewById(id);
      if (layoutCardOption == null) {
        break missingId;
      }

      id = R.id.layout_enter_upi;
      LinearLayout layoutEnterUpi = rootView.findViewById(id);
      if (layoutEnterUpi == null) {
        break missingId;
      }

      id = R.id.layout_enter_upi_content;
      LinearLayout layoutEnterUpiContent = rootView.findViewById(id);
      if (layoutEnterUpiContent == null) {
        break missingId;
      }

      id = R.id.layout_net_banking_option;
      LinearLayout layoutNetBankingOption = rootView.findViewById(id);
      if (layoutNetBankingOption == null) {
        break missingId;
      }

      id = R.id.layout_payment_options;
      LinearLayout layoutPaymentOptions = rootView.findViewById(id);
      if (layoutPaymentOptions == null) {
        break missingId;
      }

      id = R.id.layout_payment_processing;
      LinearLayout layoutPaymentProcessing = rootView.findViewById(id);
      if (layoutPaymentProcessing == null) {
        break missingId;
      }

      id = R.id.layout_payment_success;
      LinearLayout layoutPaymentSuccess = rootView.findViewById(id);
      if (layoutPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.layout_transaction_pending_failed;
      LinearLayout layoutTransactionPendingFailed = rootView.findViewById(id);
      if (layoutTransactionPendingFailed == null) {
        break missingId;
      }

      id = R.id.layout_upi_apps;
      LinearLayout layoutUpiApps = rootView.findViewById(id);
      if (layoutUpiApps == null) {
        break missingId;
      }

      id = R.id.layout_upi_id_option;
      LinearLayout layoutUpiIdOption = rootView.findViewById(id);
      if (layoutUpiIdOption == null) {
        break missingId;
      }

      id = R.id.layout_wallet_option;
      LinearLayout layoutWalletOption = rootView.findViewById(id);
      if (layoutWalletOption == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_enter_upi_title;
      TextView tvEnterUpiTitle = rootView.findViewById(id);
      if (tvEnterUpiTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_using_upi_id;
      TextView tvPayUsingUpiId = rootView.findViewById(id);
      if (tvPayUsingUpiId == null) {
        break missingId;
      }

      id = R.id.tv_status_amount;
      TextView tvStatusAmount = rootView.findViewById(id);
      if (tvStatusAmount == null) {
        break missingId;
      }

      id = R.id.tv_status_message;
      TextView tvStatusMessage = rootView.findViewById(id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_upi_id;
      TextView tvStatusUpiId = rootView.findViewById(id);
      if (tvStatusUpiId == null) {
        break missingId;
      }

      id = R.id.tv_upi_amount;
      TextView tvUpiAmount = rootView.findViewById(id);
      if (tvUpiAmount == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds no break can follow, so the code after the block
      // runs only when some view was not found.
      id = R.id.tv_upi_error;
      TextView tvUpiError = rootView.findViewById(id);
      if (tvUpiError == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentPhonePeBinding((LinearLayout) rootView, btnPayUpi, btnTryAgain,
          btnVerifyAndPay, enterUpiId, flexUpiApps, ivBack, ivClearUpiId, layoutApprovePayment,
          layoutCardOption, layoutEnterUpi, layoutEnterUpiContent, layoutNetBankingOption,
          layoutPaymentOptions, layoutPaymentProcessing, layoutPaymentSuccess,
          layoutTransactionPendingFailed, layoutUpiApps, layoutUpiIdOption, layoutWalletOption,
          progressBar, tvAmount, tvEnterUpiTitle, tvPayUsingUpiId, tvStatusAmount, tvStatusMessage,
          tvStatusTitle, tvStatusUpiId, tvUpiAmount, tvUpiError);
    }
    // getResourceName returns the full name in package:type/entry form, ending here in something
    // like id/tv_upi_error, which is easier to match against the layout file than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch. A missing view means the layout and
    // this class disagree, and that surfaces the first time the screen is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows a payment QR code decoded from a base64 string and waits for the payment to be confirmed.
 * onCreate binds and themes the views, then starts two timers. The first is a recon timer from
 * PaymentVerificationDAO; its completion runs through PaymentPollingListener, RevealRunnable and
 * finally PaymentSuccessRunnable. The second is a five-minute countdown with one-second ticks. The
 * cancel button reports onPVCancelled through the shared verificationListener, and those helper
 * classes read this dialog's public view fields.
 */
package app.payment.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.google.android.material.button.MaterialButton;
import com.neetho.app.R;

import app.executor.PaymentDataLoader;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class QrCodeDialog extends c.b.c.n_2 {
    public final String qrBase64;
    public final CFTheme theme;
    public final PVBottomSheetDialog.PaymentVerificationListener verificationListener;
    public final PaymentDataLoader paymentProvider;
    public final PaymentVerificationDAO verificationDao;
    public AppCompatImageView qrImage;
    public MaterialButton cancelButton;
    public TextView timerText;
    public TextView messageText;
    public ProgressBar progressBar;
    public LinearLayoutCompat timerLayout;
    public CoordinatorLayout successView;

    public CountDownTimer countdownTimer;
    public CountDownTimer reconTimer;

    public QrCodeDialog(Context context, String qr, CFTheme theme, PVBottomSheetDialog.PaymentVerificationListener verificationListener) {
        super(context);
        this.qrBase64 = qr;
        this.theme = theme;
        this.verificationListener = verificationListener;
        // Each dialog instance creates its own single-thread executors for the verification DAO
        // and the payment data loader.
        this.verificationDao = new PaymentVerificationDAO(Executors.newSingleThreadExecutor(), new ContextNetworkChecker(context));
        this.paymentProvider = new PaymentDataLoader(Executors.newSingleThreadExecutor(), new ApplicationNetworkChecker(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_qr);
        qrImage = findViewById(R.id.iv_qr);
        cancelButton = findViewById(R.id.btn_cancel);
        progressBar = findViewById(R.id.pb_pv);
        timerText = findViewById(R.id.tv_time);
        messageText = findViewById(R.id.tv_message);
        timerLayout = findViewById(R.id.ll_timer);
        successView = findViewById(R.id.cf_crcl_success);

        // Neither the back key nor an outside tap closes the dialog, so it ends only when code
        // dismisses it, such as the cancel button or the success path.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setOnDismissListener(new DialogDismissHandler(this));

        qrImage.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(qrBase64));
        // Color.parseColor throws IllegalArgumentException if the theme holds a colour string it
        // can't read.
        int primary = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int navColor = Color.parseColor(theme.getPrimaryTextColor());
        int[][] states = {new int[]{android.R.attr.state_enabled}};
        int[] colors = {primary, Color.GRAY};
        ColorStateList list = new ColorStateList(states, colors);
        c.k.j.h0.i_2.q(timerLayout, list);
        progressBar.getIndeterminateDrawable().setColorFilter(primary, PorterDuff.Mode.MULTIPLY);
        timerText.setTextColor(list);
        messageText.setTextColor(navColor);

        cancelButton.setOnClickListener(new CancelClickListener(this));
        // This one payment object supplies the session polled below and, through the listener, the
        // order ID reported on success.
        final CFDropCheckoutPayment payment = paymentProvider.getCheckoutPayment();
        reconTimer = verificationDao.startRecon(payment.getCfSession(),
                5, new PaymentPollingListener(this, payment));
        // The format has two zero-padded fields, so four and fifty-nine render as 04:59.
        countdownTimer = new OtpCountdownTimer(this, TimeUnit.MINUTES.toMillis(5), TimeUnit.SECONDS.toMillis(1), "%02d:%02d");
        // Both timers start last, after every view is bound, because the completion path animates
        // successView.
        reconTimer.start();
        countdownTimer.start();
    }
}

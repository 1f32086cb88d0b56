/*
 * Shows an order's EMI options as bank rows in a bottom sheet. The constructor only stores the
 * options, order details, theme and listener. onViewCreated wraps each EmiOption in an
 * EmiPaymentOption, tints the toolbar, and hands the list to an EmiBankAdapter together with the
 * listener and this sheet as selection callback. The dialog built in q gets an
 * ExpandOnShowListener so the sheet opens expanded. onDismiss undoes onViewCreated: it sets the
 * activity's x to null, empties the adapter's lists, drops both adapter listeners and releases the
 * option list before the base dismissal runs.
 */
package app.payment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.neetho.app.R;

import d.d.a.g.d.c.emibank.EmiBankAdapter;
import app.checkout.paymode.view.EmiPaymentMode;

import d.g.a.e.h.d_2;
import d.g.a.e.h.e_2;

import java.util.ArrayList;
import java.util.List;

public class EmiBottomSheet extends e_2 implements EmiPaymentMode.EmiListener.SelectionCallback {

    public final CFTheme theme;

    public final OrderDetails orderDetails;

    public final List<EmiOption> emiOptions;

    /**
     * Not final because onDismiss nulls it; it must be a CashfreeNativeCheckoutActivity, since
     * onDismiss casts it to one.
     */
    public EmiPaymentMode.EmiListener listener;

    public List<EmiPaymentOption> emiPaymentOptions = new ArrayList<>();

    /**
     * Null until onViewCreated runs, and null again after onDismiss.
     */
    public EmiBankAdapter adapter;

    public RecyclerView bankList;

    public RelativeLayout toolbar;

    public EmiBottomSheet(final List<EmiOption> emiOptions, final OrderDetails orderDetails, final CFTheme theme, final EmiPaymentMode.EmiListener listener) {

        this.listener = listener;

        this.emiOptions =  emiOptions;

        this.orderDetails = orderDetails;

        this.theme = theme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cf_dialog_emi, container, false);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {

        ((CashfreeNativeCheckoutActivity) listener).x = null;

        // The adapter is null if the view was never created, and the cleanup is then skipped. The
        // adapter holds its own copy of the options, so clearing it leaves this sheet's list for
        // the next block.
        if (adapter != null) {
            adapter.emiOptions.clear();
            adapter.emiDetailInfos.clear();
            adapter.listener = null;
            adapter.selectListener = null;
            adapter = null;
        }

        listener = null;

        if (emiPaymentOptions != null) {
            emiPaymentOptions.clear();
            emiPaymentOptions = null;
        }

        // The base dismissal runs last, after every reference has been released.
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        s(true);

        bankList = view.findViewById(R.id.emi_supported_bank_rv);
        toolbar = view.findViewById(R.id.rl_toolbar);

        // Color.parseColor throws IllegalArgumentException if the theme's colour string cannot be
        // parsed.
        int color = Color.parseColor(theme.getNavigationBarBackgroundColor());
        toolbar.setBackgroundColor(color);

        final List<EmiPaymentOption> emiPaymentOptions = new ArrayList<>();

        // One wrapper per EmiOption, in the same order, each built with false as its second
        // argument.
        for (EmiOption emiOption: emiOptions) {
            emiPaymentOptions.add(new EmiPaymentOption(emiOption, false));
        }

        // Kept in the field so onDismiss can clear it.
        this.emiPaymentOptions = emiPaymentOptions;

        // The adapter copies this list into its own; this sheet is passed as the
        // SelectionCallback.
        final EmiBankAdapter adapter = new EmiBankAdapter(theme, orderDetails, emiPaymentOptions, listener, this);
        this.adapter = adapter;

        bankList.setAdapter(adapter);
    }

    @NonNull
    @Override
    public Dialog q(@Nullable Bundle savedInstanceState) {

        d_2 dialog = new d_2(getContext(), p());

        // Makes the sheet full height and expanded once it is shown.
        dialog.setOnShowListener(new ExpandOnShowListener(this));

        return dialog;
    }
}

/*
 * Bottom-sheet dialog that lists payment options with a search field and a pay button. onCreate
 * styles the pay button and starts it disabled, colours the field's outline and hint from the
 * theme, and hands a BankAdapter a copy of every PaymentOption. Three listeners then drive it.
 * SearchTextWatcher refilters the adapter from the full paymentOptions list and resets the
 * selection. FocusExpandListener expands the sheet when the field gains focus.
 * NetBankingClickListener handles the pay button. Each row shows a logo, a name and a radio button
 * that is checked only for the option whose nick equals the adapter's selectedNick.
 */
package app.payment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import c.e.b.r1;
import c.k.k.c_2;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.neetho.app.R;

import app.util.ButtonStyler;
import app.checkout.paymode.view.NetBankingPaymentMode;

import d.g.a.e.h.d_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class NetBankingDialog extends d_2 {

    /**
     * Read by DefaultShowListener when the dialog is shown.
     */
    public static final int defaultState = 0;

    /**
     * The full, unfiltered list; the adapter shows a filtered copy, so every search starts from
     * here.
     */
    public final List<PaymentOption> paymentOptions;

    public final NetBankingPaymentMode.NetBankingListener listener;

    public final OrderDetails orderDetails;

    public final CFTheme theme;

    public TextInputLayout bankNameLayout;

    public TextInputEditText bankNameInput;

    public RecyclerView bankRecycler;

    public BankAdapter bankAdapter;

    public MaterialButton payButton;

    public NetBankingDialog(Context context, final List<PaymentOption> paymentOptions, final OrderDetails orderDetails, final CFTheme theme, final NetBankingPaymentMode.NetBankingListener listener) {

        super(context, R.style.CFBottomSheetDialog);

        this.paymentOptions = paymentOptions;

        this.listener = listener;

        this.orderDetails = orderDetails;

        this.theme = theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.cf_dialog_nb);

        this.bankNameLayout = this.findViewById(R.id.til_nb_bank_name);
        this.bankNameInput = this.findViewById(R.id.tie_nb_bank_name);
        this.bankRecycler = this.findViewById(R.id.nb_rv);
        this.payButton = this.findViewById(R.id.btn_pay);

        ButtonStyler.style(this.payButton, this.orderDetails, this.theme);

        // Throws IllegalArgumentException if the theme colour string cannot be parsed.
        int color = Color.parseColor(this.theme.getNavigationBarBackgroundColor());

        // The first matching state wins, so the hint uses the theme colour while enabled and gray
        // while disabled.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        };

        final int[] colors = new int[]{
                color,
                Color.GRAY
        };

        this.bankNameLayout.setBoxStrokeColor(color);

        final ColorStateList stateList = new ColorStateList(states, colors);

        this.bankNameLayout.setHintTextColor(stateList);

        // Both a back press and a tap outside the sheet cancel it.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        // Pay starts disabled, and SearchTextWatcher disables it again whenever the query changes.
        this.payButton.setEnabled(false);

        // The BankSelectForwarder gives the adapter a listener tied to this dialog.
        this.bankAdapter = new BankAdapter(this.theme, new BankSelectForwarder(this));

        BankAdapter bankAdapter = this.bankAdapter;

        List<PaymentOption> paymentOptions = this.paymentOptions;

        // Copies rather than shares the list, so later filtering that clears adapter.options never
        // empties paymentOptions.
        bankAdapter.options.clear();
        bankAdapter.options.addAll(paymentOptions);
        // Tells the RecyclerView the contents changed so it redraws them.
        bankAdapter.notifyDataSetChanged();

        bankAdapter = this.bankAdapter;

        RecyclerView recyclerView = this.bankRecycler;

        recyclerView.setAdapter(bankAdapter);

        this.payButton.setOnClickListener(new NetBankingClickListener(this));

        this.bankNameInput.addTextChangedListener(new SearchTextWatcher(this));

        this.bankNameInput.setOnFocusChangeListener(new FocusExpandListener(this));

        this.setOnShowListener(DefaultShowListener.instance);
    }

    /**
     * Holds one bank row's views. The radio button is tinted with the theme's navigation bar
     * colour when checked and gray otherwise, and the name uses the primary text colour.
     */
    public static class BankViewHolder extends RecyclerView.ViewHolder implements Uncheckable {

        public final RelativeLayout itemLayout;

        public final CFNetworkImageView appImage;

        public final TextView appName;

        public final AppCompatRadioButton radioButton;

        public final CFTheme theme;

        public BankViewHolder(View v, CFTheme theme) {
            super(v);

            itemLayout = v.findViewById(R.id.nb_app);
            appImage = v.findViewById(R.id.app_img);
            appName = v.findViewById(R.id.app_name);
            radioButton = v.findViewById(R.id.rb_nb);

            this.theme = theme;

            // Each parse throws IllegalArgumentException on an unparseable theme colour string.
            final int color = Color.parseColor(theme.getNavigationBarBackgroundColor());
            final int color1 = Color.parseColor(theme.getPrimaryTextColor());

            final int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{-android.R.attr.state_checked}, // unchecked
            };

            final int[] colors = new int[]{
                    color,
                    Color.GRAY
            };

            final ColorStateList stateList = new ColorStateList(states, colors);

            appName.setTextColor(color1);

            c_2.c(radioButton, stateList);
        }

        @Override
        public void uncheck() {

            radioButton.setChecked(false);
        }

    }

    /**
     * Adapter for the visible bank options. The selection is kept as a nick, and it is matched
     * against each row's option when that row is bound.
     */
    public static class BankAdapter extends RecyclerView.Adapter {

        public final CFTheme theme;

        /**
         * The visible, possibly filtered subset; SearchTextWatcher clears and refills it.
         */
        public final List<PaymentOption> options = new ArrayList<>();

        /**
         * Each bound holder is added as an Uncheckable; because this is a set, a holder that is
         * bound again is stored once.
         */
        public final HashSet<Uncheckable> boundHolders = new HashSet<>();

        public final BankSelectListener listener;

        /**
         * Nick of the selected option, or null when none is selected; SearchTextWatcher resets it
         * to null.
         */
        public String selectedNick;

        public BankAdapter(CFTheme theme, BankSelectListener listener) {

            this.theme = theme;

            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return this.options.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            final BankViewHolder bankViewHolder = (BankViewHolder) holder;

            List<PaymentOption> options = this.options;

            String nick = options.get(position).getNick();
            String imageUrl = r1.f(nick, "128/");

            final PaymentOption paymentOption = options.get(position);

            bankViewHolder.appName.setText(paymentOption.getDisplay());

            bankViewHolder.appImage.loadUrl(imageUrl, R.drawable.cf_ic_bank_placeholder);

            String selectedNick = this.selectedNick;
            // Recycled holders keep their last radio state, so every bind sets it explicitly. A
            // row is checked only when selectedNick equals its nick: with selectedNick "ABC", the
            // row whose nick is "ABC" is checked and all others are unchecked. A null selectedNick
            // unchecks every row.
            if (selectedNick != null) {

                if (selectedNick.equals(this.options.get(position).getNick())) {

                    bankViewHolder.radioButton.setChecked(true);

                } else {

                    bankViewHolder.radioButton.setChecked(false);
                }

            } else {

                bankViewHolder.radioButton.setChecked(false);
            }

            // A fresh listener is made on each bind and captures the position, holder and logo URL
            // as of that bind.
            bankViewHolder.itemLayout.setOnClickListener(new PaymentOptionClickListener(this, position, bankViewHolder, imageUrl));

            boundHolders.add(bankViewHolder);
        }

        @SuppressLint("InflateParams")
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // Inflating with a null parent means the row root's XML layout params are not applied;
            // the matching lint warning is suppressed above.
            View v = inflater.inflate(R.layout.cf_dialog_item_nb_app, null);

            return new BankViewHolder(v, theme);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

            final BankViewHolder holder = (BankViewHolder) viewHolder;

        }

        /**
         * Declares no methods; BankSelectForwarder is the implementation used here.
         */
        public interface BankSelectListener {

        }
    }

    /**
     * Implemented by BankViewHolder, so rows can be unchecked without knowing their concrete type.
     */
    public interface Uncheckable {

        void uncheck();
    }
}

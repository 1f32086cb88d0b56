/*
 * Offers a short list of ready payment options in a bottom sheet and lets the user pay with one
 * tap. onCreate builds a QuickCheckoutAdapter over the store's items and links it to this dialog
 * through a UpiSelectionRelay. The pay button stays disabled until a row gives it a
 * PaymentInitiationData tag; with autoSelect on, binding row 0 does this automatically. Each bound
 * row shows masked contact text, a mode label and an icon, and its holder is recorded as
 * Uncheckable.
 */
package app.payment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.button.MaterialButton;
import com.neetho.app.R;

import app.checkout.nativeflow.QuickCheckoutStore;
import app.util.ButtonStyler;
import app.util.helpers.AppHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class QuickCheckoutDialog extends d.g.a.e.h.d_2 {
    public final QuickCheckoutStore paymentOptions;
    public final QuickCheckoutListener listener;
    public RecyclerView optionsList;
    public TextView showOthersText;
    public MaterialButton payButton;
    public TextView titleText;
    public TextView messageText;
    public final OrderDetails orderDetails;

    public final CFTheme theme;

    public QuickCheckoutDialog(Context context, QuickCheckoutStore paymentOptions, OrderDetails orderDetails, CFTheme theme, QuickCheckoutListener listener) {
        super(context, R.style.CFBottomSheetDialog);
        this.paymentOptions = paymentOptions;
        this.orderDetails = orderDetails;
        this.theme = theme;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_quick_checkout);
        optionsList = findViewById(R.id.rv_quick_checkout);
        showOthersText = findViewById(R.id.tv_show_others);
        payButton = findViewById(R.id.btn_pay);
        titleText = findViewById(R.id.tv_quick_title);
        messageText = findViewById(R.id.tv_quick_message);

        // Disabled first so the pay button can't be tapped before a row has given it a tag.
        payButton.setEnabled(false);
        final QuickCheckoutAdapter adapter =
                new QuickCheckoutAdapter(theme, paymentOptions, new UpiSelectionRelay(this));
        optionsList.setLayoutManager(new LinearLayoutManager(1, false));
        optionsList.setAdapter(adapter);
        // Set after setAdapter; the flag is only read when rows are bound, so the first bind of
        // row 0 already sees it.
        adapter.autoSelect = true;

        ButtonStyler.stylePayButton(payButton, orderDetails, theme);

        final int btnTextColor = Color.parseColor(theme.getPrimaryTextColor());
        final int primary = Color.parseColor(theme.getNavigationBarBackgroundColor());
        // Enabled maps to the theme colours and disabled to gray; ColorStateList takes the first
        // matching state, so the state and colour arrays must stay in the same order.
        final int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        final int[] colors = new int[]{btnTextColor, Color.GRAY};
        final int[] primaryColors = new int[]{primary, Color.GRAY};
        final ColorStateList disabledList = new ColorStateList(states, colors);
        final ColorStateList primaryList = new ColorStateList(states, primaryColors);

        showOthersText.setTextColor(primaryList);
        titleText.setTextColor(disabledList);
        messageText.setTextColor(disabledList);

        final Drawable divider = c.k.c.d.m_2.a.a(getContext().getResources(), R.drawable.cf_quick_checkout_divider,
                getContext().getTheme());
        final c.z.b.l_2 itemDecoration = new c.z.b.l_2(getContext(), 1);
        // If the divider drawable can't be obtained, the decoration is still added, just without
        // it.
        if (divider != null) {
            itemDecoration.b = divider;
        }
        optionsList.g(itemDecoration);

        showOthersText.setOnClickListener(new DismissClickListener(this));
        payButton.setOnClickListener(new PayClickListener(this));
    }

    /**
     * Holds one option row's views and themes its text and radio colours once, at creation. It
     * implements Uncheckable so other code can clear the row's radio button.
     */
    public static class QuickPaymentViewHolder extends RecyclerView.b0 implements
            Uncheckable {

        public final RelativeLayout rootLayout;
        public final CFNetworkImageView appIcon;
        public final TextView appName;
        public final TextView numberText;
        public final TextView modeText;
        public final AppCompatRadioButton radioButton;
        public final CFTheme theme;

        public QuickPaymentViewHolder(View itemView, CFTheme theme) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.quick_checkout_app);
            appIcon = itemView.findViewById(R.id.app_img);
            appName = itemView.findViewById(R.id.app_name);
            numberText = itemView.findViewById(R.id.tv_payment_no);
            modeText = itemView.findViewById(R.id.app_mode);
            radioButton = itemView.findViewById(R.id.rb_quick_checkout);
            this.theme = theme;
            final int primary = Color.parseColor(theme.getNavigationBarBackgroundColor());
            final int navColor = Color.parseColor(theme.getPrimaryTextColor());
            // Checked radios take the theme colour; unchecked ones are gray.
            final int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_checked}
            };
            final int[] colors = new int[]{primary, Color.GRAY};
            final ColorStateList list = new ColorStateList(states, colors);
            appName.setTextColor(navColor);
            numberText.setTextColor(navColor);
            modeText.setTextColor(navColor);
            c.k.k.c_2.c(radioButton, list);
        }

        @Override
        public void uncheck() {
            radioButton.setChecked(false);
        }

        /**
         * Only NET_BANKING, WALLET and PAY_LATER have their own titles. Both UPI modes and any
         * other mode get the UPI title in upper case, using Locale.ROOT so the result doesn't
         * depend on the device language.
         */
        public final String getModeLabel(PaymentMode mode) {
            switch (mode) {
                case NET_BANKING:
                    return b.getResources().getString(R.string.cf_title_nb);
                case WALLET:
                    return b.getResources().getString(R.string.cf_title_wallet);
                case PAY_LATER:
                    return b.getResources().getString(R.string.cf_title_pay_later);
                case UPI_INTENT:
                case UPI_COLLECT:
                    return b.getResources().getString(R.string.cf_title_upi).toUpperCase(Locale.ROOT);
                default:
                    return b.getResources().getString(R.string.cf_title_upi).toUpperCase(Locale.ROOT);
            }
        }
    }

    /**
     * Adapter over the store's items. It binds each row, can preselect row 0, and records each
     * bound holder in uncheckables.
     */
    public static class QuickCheckoutAdapter extends RecyclerView.e_2 {
        public final CFTheme theme;
        public final List<QuickCheckoutStore.QuickCheckoutItem> options;
        /**
         * A HashSet, so a holder that is bound again is stored only once.
         */
        public final HashSet<Uncheckable> uncheckables = new HashSet<>();
        public final SelectionListener selectionListener;

        /**
         * Read in k when row 0 is bound; QuickCheckoutDialog turns it on after attaching the
         * adapter.
         */
        public boolean autoSelect = false;

        public interface SelectionListener {
        }

        public QuickCheckoutAdapter(CFTheme theme, QuickCheckoutStore paymentOptions, SelectionListener selectionListener) {
            this.theme = theme;
            this.options = paymentOptions.items;
            this.selectionListener = selectionListener;
        }

        /**
         * Returns the number of options, one row each.
         */
        @Override
        public int d() {
            return options.size();
        }

        /**
         * Copies an option's mode, name, code, phone and ID into a new PaymentInitiationData;
         * auto-selecting row 0 uses it as the pay button's tag.
         */
        public final PaymentInitiationData buildPaymentData(QuickCheckoutStore.QuickCheckoutItem item) {
            PaymentInitiationData data = new PaymentInitiationData(item.paymentMode);
            data.setName(item.name);
            data.setCode(item.code);
            data.setPhoneNo(item.phone);
            data.setId(item.id);
            return data;
        }

        /**
         * Binds one row in order: the contact text, the title and mode label, the icon, then the
         * optional preselection of row 0. Finally it attaches a click listener and records the
         * holder.
         */
        @Override
        public void k(RecyclerView.b0 viewHolder, int position) {
            final QuickPaymentViewHolder holder = (QuickPaymentViewHolder) viewHolder;
            final QuickCheckoutStore.QuickCheckoutItem item = options.get(position);

            // Phones of any length are masked between the first two and the last three
            // characters. For example, 9876543210 shows as 98XXXXX210.
            if (!app.media.AppUtils.isBlank(item.phone)) {
                // Show only the first two and the last three digits of the phone number
                holder.numberText.setText(item.phone.substring(0, Math.min(2, item.phone.length()))+"XXXXX"+item.phone.substring(Math.max(0, item.phone.length() - 3)));
                // The clamped bounds stop short numbers from throwing; a three-character phone 123
                // shows as 12XXXXX123.
                holder.numberText.setVisibility(View.VISIBLE);
            } else if (item.paymentMode == PaymentMode.UPI_COLLECT) {
                // Shorten long VPA user names to their first and last four characters
                String vpa = item.id;
                // split drops trailing empty strings, so an ID made only of @ signs gives an empty
                // array and is shown unchanged. Only the first two parts are used, so any text
                // after a second @ is dropped.
                String[] vpaParts = vpa.split("@");
                if (vpaParts.length != 0) {
                    // A user part longer than eleven characters keeps its first and last four, so
                    // abcdefghijklmno becomes abcd...lmno; eleven characters or fewer stay whole.
                    if (vpaParts[0].length() > 11) {
                        vpa = AppHelpers.newBuilder("")
                                .append(vpaParts[0].substring(0, 4))
                                .append("...")
                                .append(vpaParts[0].substring(vpaParts[0].length() - 4))
                                .toString();
                    } else {
                        vpa = AppHelpers.newBuilder("")
                                .append(vpaParts[0])
                                .toString();
                    }
                    // With no @, the text stays the bare user part; otherwise the part after the
                    // first @ is appended through AppHelpers.newBuilderTwo.
                    if (vpaParts.length > 1) {
                        vpa = AppHelpers.newBuilderTwo(vpa, "@")
                                .append(vpaParts[1])
                                .toString();
                    }
                }
                holder.numberText.setText(vpa);
                holder.numberText.setVisibility(View.VISIBLE);
            } else {
                holder.numberText.setVisibility(View.GONE);
            }

            // For UPI_COLLECT, the mode label becomes the title and the separate mode text is
            // hidden. Other modes use the option name as the title and show the label in the mode
            // text.
            if (item.paymentMode == PaymentMode.UPI_COLLECT) {
                holder.modeText.setVisibility(View.GONE);
                holder.appName.setText(holder.getModeLabel(item.paymentMode));
            } else {
                holder.modeText.setVisibility(View.VISIBLE);
                holder.modeText.setText(holder.getModeLabel(item.paymentMode));
                holder.appName.setText(item.name);
            }

            // UPI_INTENT icons arrive as base64 text in label and are decoded here, and a null
            // label leaves the icon view untouched. Base64.decode throws IllegalArgumentException
            // on text that isn't valid base64. Other modes load iconUrl with a placeholder chosen
            // by mode.
            if (item.paymentMode == PaymentMode.UPI_INTENT) {
                if (item.label != null) {
                    final byte[] decodedBytes = Base64.decode(item.label, Base64.NO_WRAP);
                    final Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                    holder.appIcon.setImageBitmap(decodedBitmap);
                }
            } else {
                final CFNetworkImageView imageView = holder.appIcon;
                final String url = item.iconUrl;
                final int placeHolderId;
                // NET_BANKING, WALLET and PAY_LATER get their own placeholders; the UPI modes and
                // any other mode use the UPI one.
                switch (item.paymentMode) {
                    case NET_BANKING:
                        placeHolderId = R.drawable.cf_ic_bank_placeholder;
                        break;
                    case WALLET:
                        placeHolderId = R.drawable.cf_ic_wallet;
                        break;
                    case PAY_LATER:
                        placeHolderId = R.drawable.cf_ic_pay_later;
                        break;
                    default:
                        placeHolderId = R.drawable.cf_ic_upi;
                }
                final Drawable placeHolder = c.k.c.d.m_2.a.a(holder.b.getResources(),
                        placeHolderId, null);
                final int primary = Color.parseColor(holder.theme.getNavigationBarBackgroundColor());
                if (placeHolder != null) {
                    c.k.d.n.b_2.h(placeHolder, ColorStateList.valueOf(primary));
                }
                imageView.loadUrl(url, placeHolder);
            }

            // Only row 0 is preselected, and only while autoSelect is set. The selection listener
            // must be a UpiSelectionRelay, because its dialog field is read directly to tag and
            // enable the pay button.
            if (autoSelect && position == 0) {
                holder.radioButton.setChecked(true);
                PaymentInitiationData data = buildPaymentData(options.get(position));
                QuickCheckoutDialog dialog = ((UpiSelectionRelay) selectionListener).dialog;
                dialog.payButton.setTag(data);
                dialog.payButton.setEnabled(true);
            }

            // A new listener is attached on every bind, so it carries the row's current position
            // and holder.
            holder.rootLayout.setOnClickListener(new UpiAppClickListener(this, holder, position));
            uncheckables.add(holder);
        }

        @SuppressLint("InflateParams")
        @Override
        public RecyclerView.b0 m(ViewGroup parent, int viewType) {
            // Inflated with a null parent, as the suppressed lint warning notes, so the inflater
            // doesn't apply layout parameters from the item's root element.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_dialog_item_quick_payment_mode, null);
            return new QuickPaymentViewHolder(view, theme);
        }

        @Override
        public void r(RecyclerView.b0 holder) {

        }
    }

    public interface QuickCheckoutListener {

    }

    /**
     * Lets code clear a row's radio button without depending on the concrete holder class.
     */
    public interface Uncheckable {
        void uncheck();
    }
}

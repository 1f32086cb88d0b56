/*
 * Builds the UPI section of checkout: an optional collect card with a VPA field, an optional QR
 * card and a grid of installed UPI apps. Each choice carries a UpiPaymentTag. The VPA watcher
 * writes a UPI_COLLECT tag onto the pay button, and the pay button and the QR card share
 * cardClickListener, which receives the view holding the tag. startPayment turns a tag plus the
 * save flag into PaymentInitiationData for the host activity. The app list is ordered by a
 * resource priority array, gets a "More" entry when there are more than six apps, and is handed to
 * CancelClickListener on the UI thread.
 */
package app.checkout.paymode.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import app.checkout.ui.sheet.ArrowIconAnimator;
import app.media.AppUtils;
import app.util.ButtonStyler;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.neetho.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UpiModeView extends PaymentModeView {
    /**
     * Shared by the QR card and the pay button; the tag on the clicked view identifies the choice.
     */
    public final View.OnClickListener cardClickListener = new CardClickListener(this);
    public final ConstraintLayout collectBody;
    public final ArrowIconAnimator collectArrow;
    public final MaterialCardView collectCard;
    public final AppCompatTextView collectHeaderText;
    public final ConstraintLayout collectHeader;
    public final LinearLayoutCompat bodyLayout;
    public final ArrowIconAnimator qrArrow;
    public final AppCompatImageView qrIcon;
    public final TextView qrText;
    public final TextView orText;
    public final TextView upiTitle;
    public final GridLayout appGrid;
    public final TextInputEditText vpaInput;
    public final TextInputLayout vpaLayout;
    public final AppCompatImageView iconImage;
    public final LinearLayoutCompat iconLayout;
    public final LayoutInflater inflater;
    public final ArrayList<MaterialCardView> cards = new ArrayList<>();
    public final View rootView;
    public final MaterialButton payButton;
    public final CFTheme theme;
    public final OrderDetails orderDetails;
    /**
     * startPayment and openUpiIntent cast this to CashfreeNativeCheckoutActivity, so that must be
     * its runtime type.
     */
    public final UpiHost host;
    public final MaterialCheckBox saveCheckBox;
    /**
     * Mirrors the save checkbox and feeds setSaveMethod in startPayment.
     */
    public boolean saveChecked = true;
    public boolean selected = false;

    /**
     * collect shows the VPA card, and qr shows the QR card when the layout has one. apps must be
     * non-null, since isEmpty, size and get are called on it.
     */
    public UpiModeView(ViewGroup container, OrderDetails orderDetails, boolean collect, boolean qr,
                CFTheme theme, ArrayList<CFUPIApp> apps, UpiHost host) {
        // Because the root is non-null, the layout is attached to container and container itself
        // is returned, so rootView is the container.
        this.rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.cf_item_payment_mode_upi, container);
        this.host = host;
        this.orderDetails = orderDetails;
        this.theme = theme;
        this.inflater = LayoutInflater.from(this.rootView.getContext());
        this.vpaInput = rootView.findViewById(R.id.tie_upi_vpa);
        this.iconLayout = rootView.findViewById(R.id.view_upi_ic);
        this.iconImage = rootView.findViewById(R.id.iv_upi_ic);
        this.collectCard = rootView.findViewById(R.id.upi_collect_card);
        this.collectHeader = rootView.findViewById(R.id.collect_upi_header);
        this.collectHeaderText = rootView.findViewById(R.id.collect_upi_header_text);
        this.collectArrow = new ArrowIconAnimator(rootView.findViewById(R.id.iv_upi_arrow_collect), theme);
        this.collectBody = rootView.findViewById(R.id.collect_upi_body);
        this.vpaLayout = rootView.findViewById(R.id.til_upi_vpa);
        RelativeLayout modeLayout = rootView.findViewById(R.id.rl_upi_payment_mode);
        this.bodyLayout = rootView.findViewById(R.id.ll_upi_body);
        this.appGrid = rootView.findViewById(R.id.gl_cf_upi_apps);
        this.qrArrow = new ArrowIconAnimator((AppCompatImageView) rootView.findViewById(R.id.iv_upi_arrow), theme);
        this.orText = rootView.findViewById(R.id.tv_or);
        this.upiTitle = rootView.findViewById(R.id.tv_upi);
        this.payButton = rootView.findViewById(R.id.btn_upi);
        this.qrIcon = rootView.findViewById(R.id.iv_qr);
        this.qrText = rootView.findViewById(R.id.tv_qr);
        GridLayout grid = this.appGrid;
        // The "or" separator is made visible only when the collect card is shown and there is at
        // least one app.
        if (collect) {
            this.collectCard.setVisibility(View.VISIBLE);
            if (!apps.isEmpty()) {
                this.orText.setVisibility(View.VISIBLE);
            }
        }

        this.saveCheckBox = this.rootView.findViewById(R.id.cb_upi_save);
        String currency = orderDetails.getOrderCurrency();
        TextView orText = this.orText;
        TextView qrText = this.qrText;
        ButtonStyler.setupPayButton(this.payButton, currency, orderDetails.getOrderAmount(), theme);
        int primaryColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        ColorStateList tintList = ColorStateList.valueOf(primaryColor);
        c.k.j.h0.i_2.q(this.iconLayout, tintList);
        this.iconImage.setSupportImageTintList(ColorStateList.valueOf(primaryColor));
        // One state and its negation. The VPA pair uses the primary color and the QR text pair
        // uses the primary text color, each with a fixed second color.
        int[][] states = new int[][]{new int[]{16842910}, new int[]{-16842910}};
        int[] vpaColors = new int[]{primaryColor, -7829368};
        int[] qrColors = new int[]{primaryTextColor, -1};
        ColorStateList vpaColorState = new ColorStateList(states, vpaColors);
        ColorStateList qrColorState = new ColorStateList(states, qrColors);
        this.vpaLayout.setBoxStrokeColor(primaryColor);
        this.vpaLayout.setHintTextColor(vpaColorState);
        c.k.k.c_2.c(this.saveCheckBox, new ColorStateList(states, vpaColors));
        this.upiTitle.setTextColor(primaryTextColor);
        // findViewById returns null when the inflated layout has no such view, so the QR icon and
        // the QR text are styled only if they are present.
        if (this.qrIcon != null) {
            c.k.k.g_2.c(this.qrIcon, ColorStateList.valueOf(primaryColor));
        }

        if (qrText != null) {
            qrText.setTextColor(qrColorState);
        }

        this.collectHeaderText.setTextColor(primaryTextColor);
        orText.setTextColor(primaryTextColor);
        // setAutofillHints is available only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            this.vpaInput.setAutofillHints("upiVirtualPaymentAddress");
        }

        // Every edit clears the error and overwrites the pay button's tag, replacing any tag set
        // earlier. After any edit, the button carries a UPI_COLLECT tag with the current text as
        // id and "UPI" as name.
        this.vpaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence input, int start, int before, int count) {
                String vpa = input.toString();
                UpiModeView.this.vpaLayout.setError("");
                UpiModeView.this.vpaLayout.setErrorEnabled(false);
                UpiModeView.this.payButton.setTag(new UpiPaymentTag(PaymentMode.UPI_COLLECT, vpa, (String) null, "UPI"));
                // Blank text is rejected before validation runs, so emptying the field leaves pay
                // disabled.
                UpiModeView.this.payButton.setEnabled(!AppUtils.isBlank(vpa) && ValidationUtil.isUpiVpaValid(vpa));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.vpaInput.setOnEditorActionListener(new CloseDeleteListener(this));
        // The "vpa" tag lets updateSelection treat the field as a choice; passing "vpa" as skip
        // keeps the typed text.
        this.vpaInput.setTag("vpa");
        // The body starts hidden, and openUpiIntent is what shows it.
        this.bodyLayout.setVisibility(View.GONE);
        // Three columns by two rows. Index 5, where "More" is inserted below, is the sixth
        // position, the last cell of that shape.
        grid.setColumnCount(3);
        grid.setRowCount(2);
        MaterialCardView qrCard = rootView.findViewById(R.id.mcv_qr);
        if (qr && qrCard != null) {
            qrCard.setVisibility(View.VISIBLE);
            // The QR tag carries only the mode; its id, image data and name are null.
            qrCard.setTag(new UpiPaymentTag(PaymentMode.QR_CODE, (String) null, (String) null, (String) null));
            qrCard.setOnClickListener(this.cardClickListener);
        }

        // The listener is attached before setChecked(true), so a change to checked reaches
        // saveChecked. saveChecked also starts true, so the two agree either way.
        this.saveCheckBox.setOnCheckedChangeListener(new SaveChangeListener(this));
        this.saveCheckBox.setChecked(true);
        this.payButton.setOnClickListener(this.cardClickListener);
        modeLayout.setOnClickListener(new CancelDeleteListener(this, host));
        this.vpaInput.setOnFocusChangeListener(new DismissClickListener(this));
        // Installed apps are ordered by the priority list first, the rest follow
        String[] priority = rootView.getResources().getStringArray(R.array.cf_upi_priority_apps);
        // The order of the resource array is the display order for the apps it names.
        List<String> priorityPkgs = Arrays.asList(priority);
        // Keyed by app id. A later app with the same id replaces an earlier one, so apps a, b, a'
        // give the map a→a', b→b.
        HashMap<String, CFUPIApp> dpmap = new HashMap<>();

        for (int i = 0; i < apps.size(); i++) {
            CFUPIApp app = apps.get(i);
            dpmap.put(app.getAppId(), app);
        }

        ArrayList<CFUPIApp> sortedApps = new ArrayList<>();

        // Walks the priority list in order. Each installed match moves into sortedApps and is
        // removed from the map, so it is not added again. For example, priority [p, q] with
        // installed {q, x} gives [q] here and then x.
        for (int i = 0; i < priorityPkgs.size(); i++) {
            String packageName = priorityPkgs.get(i);
            if (dpmap.containsKey(packageName)) {
                sortedApps.add(dpmap.get(packageName));
                dpmap.remove(packageName);
            }
        }

        // Apps not named in the priority list come next, in HashMap iteration order. That order is
        // unspecified and need not match the input order.
        Iterator<Map.Entry<String, CFUPIApp>> entries = dpmap.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<String, CFUPIApp> entry = entries.next();
            sortedApps.add(entry.getValue());
        }

        // A "More" entry is inserted at index 5 only when there are more than six apps. For
        // example, eight apps become nine entries: five apps, then More, then three apps.
        if (!sortedApps.isEmpty() && sortedApps.size() > 6) {
            Context context = this.rootView.getContext();
            // When the view has no context, this step is skipped and the list has no More entry.
            if (context != null) {
                Drawable drawable = c.k.c.d.m_2.a.a(context.getResources(), R.drawable.show_more, context.getTheme());
                String homeScreenIcon = new String(CFUPIUtil.encodeIcon(drawable));
                int index = 5;
                CFUPIApp more = new CFUPIApp("More", homeScreenIcon, "More");
                sortedApps.add(index, more);
            }
        }

        // sortedApps is a new list built here, so the caller's apps list is never modified by the
        // sorting or by the More insertion.
        ThreadUtil.runOnUIThread(new CancelClickListener(this, sortedApps));
        this.collectHeader.setOnClickListener(new ConfirmDeleteListener(this));
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void select() {
        openUpiIntent();
    }

    /**
     * Clears the outline of each card whose String tag differs from skip. Unless skip is "vpa", it
     * also empties and unfocuses the VPA field, so choosing an app or the QR card discards a typed
     * address. A non-String tag throws ClassCastException and a null tag throws
     * NullPointerException. A null skip clears every card and the field.
     */
    public final void updateSelection(String skip) {
        Iterator<MaterialCardView> iterator = cards.iterator();

        while (iterator.hasNext()) {
            MaterialCardView card = iterator.next();
            if (!((String) card.getTag()).equals(skip)) {
                card.setStrokeColor(c.k.c.a.c_2.a(card.getContext(), 17170445));
            }
        }

        if (!"vpa".equals(skip)) {
            // Clearing the text fires the VPA watcher, which sets the pay button's tag to a
            // UPI_COLLECT tag with an empty id and disables pay.
            this.vpaInput.setText("");
            this.vpaInput.clearFocus();
        }

    }

    /**
     * Copies the tag's mode, id, image data and name into PaymentInitiationData, adds the save
     * flag and passes the result to the host. Fields that are null in the tag, as for the QR card,
     * are passed on as null.
     */
    public final void startPayment(UpiPaymentTag upiTag) {
        PaymentInitiationData paymentData = new PaymentInitiationData(upiTag.mode);
        paymentData.setId(upiTag.id);
        paymentData.setImageRawData(upiTag.imageData);
        paymentData.setName(upiTag.name);
        paymentData.setSaveMethod(this.saveChecked);
        ((CashfreeNativeCheckoutActivity) host).j.g(paymentData);
    }

    /**
     * Marks the section selected and shows its body before reporting UPI_INTENT to the host, then
     * animates the QR arrow. Nothing in this class resets selected.
     */
    public final void openUpiIntent() {
        selected = true;
        bodyLayout.setVisibility(View.VISIBLE);
        ((CashfreeNativeCheckoutActivity) host).s(PaymentMode.UPI_INTENT);
        qrArrow.animateDownToUp();
    }

    /**
     * The message is set before the error is enabled so the layout shows it; the VPA watcher
     * clears both on the next edit.
     */
    public final void showInvalidVpaError() {
        this.vpaLayout.setError("Please enter a valid upi id.");
        this.vpaLayout.setErrorEnabled(true);
    }

    public interface UpiHost {
    }

    /**
     * Immutable description of one UPI choice. For the QR card only mode is set; for collect, id
     * is the typed VPA, imageData is null and name is "UPI".
     */
    public static class UpiPaymentTag {
        public final PaymentMode mode;
        public final String id;
        public final String imageData;
        public final String name;

        public UpiPaymentTag(PaymentMode mode, String id, String imageData, String name) {
            this.mode = mode;
            this.id = id;
            this.imageData = imageData;
            this.name = name;
        }
    }
}

/*
 * Builds the pay-later section of checkout: a header row, a phone field and a three-column grid of
 * provider cards, each card tagged with its PaymentOption. Picking a card
 * (PayLaterOptionClickListener) outlines it and copies the option onto the pay button's tag.
 * Typing the phone (PhoneTextWatcher) and picking a card each enable the button only when the
 * number has ten characters and an option is chosen. Clicking pay (PayLaterPayListener) reads the
 * option from that tag, the phone text and saveChecked, which PayLaterSaveListener keeps in step
 * with the checkbox. All these listeners work through this object's public fields.
 */
package app.checkout.paymode.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;

import app.checkout.ui.sheet.ArrowIconAnimator;
import app.common.StringUtil;
import app.media.AppUtils;
import app.util.ButtonStyler;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.neetho.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PayLaterModeView extends PaymentModeView {
    /**
     * Mirrors the save checkbox. It starts true to match the checkbox being checked at the end of
     * the constructor.
     */
    public boolean saveChecked = true;
    public final View.OnClickListener bodyClickListener;
    public final View.OnClickListener confirmListener;
    public final View.OnClickListener appClickListener;
    /**
     * Provider cards in the order they were added to the grid. updateSelection walks this list to
     * clear their outlines.
     */
    public final ArrayList<MaterialCardView> cards;
    public final RelativeLayout modeLayout;
    public final View rootView;
    public final AppCompatImageView iconImage;
    public final LinearLayoutCompat iconLayout;
    public final TextView title;
    public final LinearLayoutCompat bodyLayout;
    public final GridLayout appGrid;
    public final List<PaymentOption> options;
    public final CFTheme theme;
    public TextInputEditText phoneInput;
    public TextInputLayout phoneLayout;
    public MaterialButton payButton;
    /**
     * Set only by openPayLater in this class; nothing here resets it to false.
     */
    public boolean selected = false;
    /**
     * Must be a CashfreeNativeCheckoutActivity at runtime, because openPayLater and
     * PayLaterPayListener cast it to that class and the cast throws ClassCastException otherwise.
     */
    public PayLaterHost host;
    public final MaterialCheckBox saveCheckBox;
    public final ArrowIconAnimator arrow;

    public PayLaterModeView(ViewGroup container, List<PaymentOption> options, OrderDetails orderDetails, Customer customer, CFTheme theme, PayLaterHost host) {
        this.cards = new ArrayList<>();
        this.confirmListener = new PayLaterPayListener(this);
        this.bodyClickListener = new PayClickListener(this);
        this.appClickListener = new PayLaterOptionClickListener(this);
        // With a non-null root, inflate attaches the layout to container and returns container
        // itself. So rootView is the container, and every findViewById below searches all of it.
        this.rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.cf_item_payment_mode_paylater, container);
        this.theme = theme;
        this.options = options;
        this.host = host;
        this.iconLayout = this.rootView.findViewById(R.id.view_paylater_ic);
        this.iconImage = this.rootView.findViewById(R.id.iv_paylater_ic);
        this.title = this.rootView.findViewById(R.id.tv_paylater);
        this.modeLayout = this.rootView.findViewById(R.id.rl_paylater_payment_mode);
        this.bodyLayout = this.rootView.findViewById(R.id.ll_paylater_body);
        this.appGrid = this.rootView.findViewById(R.id.gl_cf_paylater_apps);
        this.phoneInput = this.rootView.findViewById(R.id.tie_paylater_phone);
        this.phoneLayout = this.rootView.findViewById(R.id.til_paylater_phone);
        this.arrow = new ArrowIconAnimator(this.rootView.findViewById(R.id.iv_paylater_arrow), theme);
        this.payButton = this.rootView.findViewById(R.id.btn_paylater);
        this.saveCheckBox = this.rootView.findViewById(R.id.cb_pay_later_save);
        // The saved phone is filled in before PhoneTextWatcher is attached, so this setText
        // neither trims the number nor enables the pay button.
        if (!AppUtils.isBlank(customer.getPhone())) {
            this.phoneInput.setText(customer.getPhone());
        }

        ButtonStyler.setupPayButton(this.payButton, orderDetails.getOrderCurrency(), orderDetails.getOrderAmount(), theme);
        int primaryColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        ColorStateList iconTint = ColorStateList.valueOf(primaryColor);
        c.k.j.h0.i_2.q(this.iconLayout, iconTint);
        c.k.k.g_2.c(this.iconImage, ColorStateList.valueOf(primaryColor));
        // One state and its negation. They are paired below with the primary color and a fixed
        // second color, and the same pair colours both the phone hint and the save checkbox.
        int[][] states = new int[][]{new int[]{16842910}, new int[]{-16842910}};
        int[] colors = new int[]{primaryColor, -7829368};
        ColorStateList buttonColors = new ColorStateList(states, colors);
        this.title.setTextColor(primaryTextColor);
        this.phoneLayout.setBoxStrokeColor(primaryColor);
        this.phoneLayout.setHintTextColor(buttonColors);
        c.k.k.c_2.c(this.saveCheckBox, new ColorStateList(states, colors));
        this.appGrid.setColumnCount(3);
        // Pay stays off until an option is picked and the phone has ten characters. The option
        // click listener and the phone watcher are what turn it back on.
        this.payButton.setEnabled(false);
        this.cards.clear();
        LayoutInflater inflater = LayoutInflater.from(this.rootView.getContext());
        Iterator<PaymentOption> iterator = options.iterator();

        while(iterator.hasNext()) {
            PaymentOption option = iterator.next();
            // Inflated with no parent, so the layout's own root layout parameters are dropped. The
            // params built below take their place before the view is added to the grid.
            View optionView = inflater.inflate(R.layout.cf_item_paylater_option, null);
            MaterialCardView card = optionView.findViewById(R.id.cv_app);
            // The tag holds the PaymentOption object itself. updateSelection compares tags by
            // reference, and the option listener moves this object onto the pay button.
            card.setTag(option);
            card.setOnClickListener(this.appClickListener);
            ((CFNetworkImageView) optionView.findViewById(R.id.iv_cf_paylater_app)).loadUrl(StringUtil.getImageUrl(option.getNick()), R.drawable.cf_ic_pay_later);
            ((TextView) optionView.findViewById(R.id.tv_name)).setText(option.getSanitizedName());
            this.cards.add(card);
            GridLayout.n_2 params = new GridLayout.n_2();
            params.height = -2;
            params.width = -2;
            params.topMargin = 8;
            params.a(17);
            params.p = GridLayout.r(Integer.MIN_VALUE, GridLayout.A, 1.0F);
            optionView.setLayoutParams(params);
            this.appGrid.addView(optionView);
        }

        // Listeners are attached only after every view above is set up. As a result, the earlier
        // phone prefill and styling trigger none of them.
        this.modeLayout.setOnClickListener(this.bodyClickListener);
        this.payButton.setOnClickListener(this.confirmListener);
        this.phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        // The listener is attached before setChecked(true), so if the checkbox started unchecked
        // the change still reaches saveChecked.
        this.saveCheckBox.setOnCheckedChangeListener(new PayLaterSaveListener(this));
        this.saveCheckBox.setChecked(true);
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void select() {
        this.openPayLater();
    }

    /**
     * Clears the outline of every card whose tag is not the same object as skip. With skip null,
     * every card is cleared and pay is disabled, because no option remains chosen. A non-null skip
     * leaves the button's enabled state to the caller.
     */
    public final void updateSelection(PaymentOption skip) {
        Iterator<MaterialCardView> iterator = this.cards.iterator();

        while(iterator.hasNext()) {
            MaterialCardView card = iterator.next();
            if (card.getTag() != skip) {
                card.setStrokeColor(c.k.c.a.c_2.a(card.getContext(), 17170445));
            }
        }

        if (skip == null) {
            this.payButton.setEnabled(false);
        }

    }

    /**
     * Shows the body, marks the mode selected and flips the arrow, then reports PAY_LATER to the
     * host through the activity cast.
     */
    public final void openPayLater() {
        this.bodyLayout.setVisibility(View.VISIBLE);
        this.selected = true;
        this.arrow.animateDownToUp();
        ((CashfreeNativeCheckoutActivity) this.host).s(PaymentMode.PAY_LATER);
    }

    public interface PayLaterHost {
    }

}

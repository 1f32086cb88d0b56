/*
 * Builds the net banking section. The constructor inflates it into the parent, tints it from the
 * theme, fills a three-column grid with cards for at most the first six options, and shows a
 * show-more link when there are more. Each card carries a NetBankingOptionTag and its own
 * PaymentOptionClickListener; the header toggles the body, the link opens the full sorted list,
 * and the pay button builds the payment from a tag. saveMethod follows the save checkbox, and
 * expand reports the mode to the listener, which must be the checkout activity.
 */
package app.checkout.paymode.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;

import app.util.ButtonStyler;
import app.checkout.ui.sheet.ArrowIconAnimator;

import c.e.b.r1;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.neetho.app.R;

import java.util.ArrayList;
import java.util.List;

public class NetBankingPaymentMode extends PaymentModeView {

    /**
     * The parent itself, since inflate attaches to it and returns the root.
     */
    public final View view;
    public final RelativeLayout container;
    public final TextView title;
    public final LinearLayoutCompat iconContainer;
    public final AppCompatImageView icon;

    public final LinearLayoutCompat body;
    public final GridLayout appsGrid;
    public final ArrowIconAnimator arrowHelper;
    public final TextView showMore;
    public final MaterialButton payButton;
    public final MaterialCheckBox saveCheckBox;

    public final CFTheme theme;

    /**
     * Field initialisers run before the constructor body, so these three listeners capture this
     * before any view is found; their constructors only store the reference.
     */
    public final View.OnClickListener itemClickListener = new NetBankingItemClickListener(this);

    public final View.OnClickListener moreClickListener = new MoreOptionsClickListener(this);

    public final View.OnClickListener toggleClickListener = new NetBankingToggleClickListener(this);

    /**
     * Cast to CashfreeNativeCheckoutActivity here and in the click listeners, so it must be that
     * activity.
     */
    public NetBankingListener listener;
    /**
     * The options in the order passed; only the first six appear in the grid, and the show-more
     * dialog sorts a copy.
     */
    public List<PaymentOption> options;
    public OrderDetails orderDetails;
    /**
     * Starts true, then follows the save checkbox, which the constructor checks.
     */
    public boolean saveMethod = true;

    public boolean selected = false;

    /**
     * Holds one card per displayed option, in grid order; updateSelection walks this list to clear
     * highlights.
     */
    public final ArrayList<MaterialCardView> optionCards = new ArrayList<>();

    /**
     * Set as each card's tag and read back on click; code is the value updateSelection compares.
     */
    public static class NetBankingOptionTag {
        public final int code;
        public final String imageUrl;
        public final String displayName;

        public NetBankingOptionTag(int code, String imageUrl, String displayName) {
            this.code = code;
            this.imageUrl = imageUrl;
            this.displayName = displayName;
        }
    }

    public interface NetBankingListener {
    }

    public NetBankingPaymentMode(ViewGroup parent,
                                 List<PaymentOption> options,
                                 OrderDetails orderDetails,
                                 CFTheme theme,
                                 NetBankingListener listener) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.cf_item_payment_mode_nb, parent);

        this.theme = theme;
        this.options = options;
        this.listener = listener;
        this.orderDetails = orderDetails;

        title = view.findViewById(R.id.tv_nb);
        iconContainer = view.findViewById(R.id.view_nb_ic);
        icon = view.findViewById(R.id.iv_nb_ic);
        container = view.findViewById(R.id.rl_nb_payment_mode);
        body = view.findViewById(R.id.ll_nb_body);
        appsGrid = view.findViewById(R.id.gl_cf_nb_apps);
        arrowHelper = new ArrowIconAnimator(view.findViewById(R.id.iv_nb_arrow), theme);
        showMore = view.findViewById(R.id.tv_show_more_nb);
        payButton = view.findViewById(R.id.btn_nb);
        saveCheckBox = view.findViewById(R.id.cb_nb_save);

        ButtonStyler.stylePayButton(payButton, orderDetails.getOrderCurrency(), orderDetails.getOrderAmount(), theme);

        // Throws IllegalArgumentException if either theme string is not a parseable colour.
        int accentColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int textColor = Color.parseColor(theme.getPrimaryTextColor());
        // Enabled gets the accent colour and anything else gray; this pair tints the save
        // checkbox.
        int[][] states = new int[][]{
                // Enabled         // Disabled
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };
        int[] colors = new int[]{
                accentColor,
                Color.GRAY
        };

        ColorStateList thumbColorStateList = ColorStateList.valueOf(accentColor);

        c.k.j.h0.i_2.q(iconContainer, thumbColorStateList);
        c.k.k.g_2.c(icon, ColorStateList.valueOf(accentColor));
        showMore.setTextColor(accentColor);
        title.setTextColor(textColor);
        c.k.k.c_2.c(saveCheckBox, new ColorStateList(
                states, colors
        ));

        // Three columns by two rows fit the six cards allowed below.
        appsGrid.setColumnCount(3);
        appsGrid.setRowCount(2);
        payButton.setEnabled(false);
        optionCards.clear();

        LayoutInflater appInflater = LayoutInflater.from(view.getContext());
        // Math.min keeps subList in range: 4 options give four cards and 9 give six.
        for (PaymentOption option : options.subList(0, Math.min(options.size(), 6))) {
            // Inflated without a root, so the layout parameters are built by hand below before the
            // view is added.
            View optionView = appInflater.inflate(R.layout.cf_item_nb_option, null);

            MaterialCardView cardView = optionView.findViewById(R.id.cv_app);
            // The URL computed here is stored in the tag and also passed to loadUrl below.
            String imageUrl = r1.f(option.getNick(), "128/");
            TextView name = optionView.findViewById(R.id.tv_name);
            CFNetworkImageView cfItemBankingIcon = optionView.findViewById(R.id.iv_cf_nb_app);
            String display = option.getSanitizedName();
            NetBankingOptionTag tag = new NetBankingOptionTag(option.getCode(), imageUrl, display);

            cardView.setTag(tag);
            // Each card gets its own listener holding its tag, card view and option.
            cardView.setOnClickListener(new PaymentOptionClickListener(this, tag, cardView, option));
            name.setText(display);
            optionCards.add(cardView);

            GridLayout.n_2 nb_options = new GridLayout.n_2();
            nb_options.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            nb_options.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Layout margins are in pixels, so this is 8 px, not 8 dp.
            nb_options.topMargin = 8;
            nb_options.a(Gravity.CENTER);
            nb_options.p = GridLayout.r(
                    Integer.MIN_VALUE,
                    GridLayout.A,
                    1f
            );

            optionView.setLayoutParams(nb_options);
            appsGrid.addView(optionView);
            cfItemBankingIcon.loadUrl(imageUrl, R.drawable.cf_ic_bank_placeholder);
        }

        // Exactly six options fit the grid with no link; seven or more show it.
        if (this.options.size() > 6) {
            showMore.setVisibility(View.VISIBLE);
        } else {
            showMore.setVisibility(View.GONE);
        }

        container.setOnClickListener(toggleClickListener);
        showMore.setOnClickListener(moreClickListener);
        payButton.setOnClickListener(itemClickListener);
        // The check listener is attached before setChecked(true), so saveMethod tracks the box
        // from here on and ends up true either way.
        saveCheckBox.setOnCheckedChangeListener(new NetBankingSaveCheckListener(this));
        saveCheckBox.setChecked(true);
    }

    /**
     * Removes the stroke from every card whose code differs from the given one and leaves a
     * matching card as it is. Passing -1 clears every card whose code is not -1 and also disables
     * pay, which the toggle listener does on every header click.
     */
    public final void updateSelection(int code) {
        for (MaterialCardView cardView : optionCards) {
            NetBankingOptionTag netBankingOptionTag = (NetBankingOptionTag) cardView.getTag();
            if (code != netBankingOptionTag.code) {
                cardView.setStrokeColor(
                        c.k.c.a.c_2.a(
                                cardView.getContext(),
                                android.R.color.transparent
                        )
                );
            }
        }
        if (code == -1) {
            payButton.setEnabled(false);
        }
    }

    /**
     * Shows the body, marks the section selected and turns the arrow up, then notifies the
     * activity with PaymentMode.NET_BANKING.
     */
    public final void expand() {
        this.body.setVisibility(View.VISIBLE);
        selected = true;
        arrowHelper.animateDownToUp();
        ((CashfreeNativeCheckoutActivity) listener).s(PaymentMode.NET_BANKING);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void select() {
        // Always expands, unlike a header click, which toggles.
        expand();
    }
}

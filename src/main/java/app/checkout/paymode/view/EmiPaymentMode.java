/*
 * Builds the EMI entry of the checkout list. The constructor inflates the EMI layout into the
 * parent, stores the order, options, theme and listener, tints the icon and title from the theme,
 * and routes header clicks to EmiOptionsClickListener with this instance. Unlike the card and net
 * banking modes it keeps no selected state: isSelected always returns false and select does
 * nothing.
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

import app.checkout.ui.sheet.ArrowIconAnimator;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.neetho.app.R;

import java.util.List;

public class EmiPaymentMode extends PaymentModeView {
    
    public final RelativeLayout emiContainer;
    public final EmiListener listener;
    public final CFTheme theme;
    public final OrderDetails orderDetails;

    /**
     * The list passed to the constructor, stored by reference rather than copied.
     */
    public final List<EmiOption> emiOptions;
    public final TextView emiTitle;
    public final LinearLayoutCompat emiIconContainer;
    public final AppCompatImageView emiIcon;

    /**
     * Bundle of seven values for one EMI plan, fixed at construction; months is the only numeric
     * field and the rest are strings.
     */
    public static class EmiOptionInfo {
        public final String code;
        public final String imageUrl;
        public final String name;
        public final String label;
        public final String tenure;
        public final String interestRate;
        public final int months;

        public EmiOptionInfo(
                String code,
                String imageUrl,
                String name,
                String label,
                String tenure,
                String interestRate,
                int months
        ) {
            this.code = code;
            this.imageUrl = imageUrl;
            this.name = name;
            this.label = label;
            this.tenure = tenure;
            this.interestRate = interestRate;
            this.months = months;
        }
    }

    /**
     * Empty marker interfaces; nothing in this class calls through them.
     */
    public interface EmiListener {
        interface SelectionCallback {}

        interface CancelCallback {}
    }

    @Override
    public boolean isSelected() {
        // Always false, so this mode never reports itself as the selected one.
        return false;
    }

    @Override
    public void select() {

    }

    public EmiPaymentMode(ViewGroup parent,
                          OrderDetails orderDetails,
                          List<EmiOption> options,
                          CFTheme theme,
                          EmiListener listener) {
        // Attaching to parent returns parent, so the lookups below search the whole parent
        // hierarchy.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_payment_mode_emi, parent);

        this.theme = theme;
        this.listener = listener;
        this.orderDetails = orderDetails;
        this.emiOptions = options;

        emiTitle = view.findViewById(R.id.tv_emi);
        emiIconContainer = view.findViewById(R.id.view_emi_ic);
        emiIcon = view.findViewById(R.id.iv_emi_ic);

        AppCompatImageView emiArrow = view.findViewById(R.id.iv_emi_arrow);
        ArrowIconAnimator emiArrowHelper = new ArrowIconAnimator(emiArrow, theme);

        emiContainer = view.findViewById(R.id.rl_emi_payment_mode);

        // Throws IllegalArgumentException if either theme string is not a parseable colour.
        int accentColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int textColor = Color.parseColor(theme.getPrimaryTextColor());

        ColorStateList thumbColorStateList = ColorStateList.valueOf(accentColor);

        c.k.j.h0.i_2.q(emiIconContainer, thumbColorStateList);
        c.k.k.g_2.c(emiIcon, ColorStateList.valueOf(accentColor));

        emiTitle.setTextColor(textColor);
        // Header clicks are the only interaction this constructor wires.
        emiContainer.setOnClickListener(new EmiOptionsClickListener(this));
    }
}

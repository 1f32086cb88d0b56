/*
 * Fades the merchant name and amount as the app bar scrolls away.
 */
package app.checkout.ui.sheet;

import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarFadeListener implements AppBarLayout.f_2 {
    public final CheckoutHeader header;

    public ToolbarFadeListener(CheckoutHeader header) {
        this.header = header;
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        // Fraction of the app bar that has been scrolled away
        float percentage = appBarLayout.getY() * -1.0f / appBarLayout.getTotalScrollRange();
        TextView merchantNameView = header.merchantNameView;
        // Fading runs four times faster than scrolling: the name starts at 0.7 and reaches 0 at
        // 17.5% scrolled, the amount reaches 0 at 25%.
        float fade = percentage * 4;
        merchantNameView.setAlpha(Math.max(0f, 0.7f - fade));
        header.amountView.setAlpha(Math.max(0.0f, 1f - fade));
    }
}

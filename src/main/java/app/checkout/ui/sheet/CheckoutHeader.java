/*
 * Sets up the themed checkout header and draws a fallback merchant logo. The constructor looks up
 * the app bar, toolbar, logo, name and amount views, tints the toolbar view and curve with the
 * navigation bar background color, colors the texts and navigation icon with the navigation bar
 * text color, and registers a ToolbarFadeListener. drawMerchantInitial later paints the merchant's
 * first letter into the logo view with those two colors swapped.
 */
package app.checkout.ui.sheet;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.media.AppUtils;

import c.k.j.h0;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFCircularNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.neetho.app.R;

public class CheckoutHeader {
    public final CFCircularNetworkImageView logoView;
    public final View toolbarView;
    public final View toolbarCurve;
    public final TextView toolbarTitle;
    public final TextView merchantNameView;
    public final TextView amountView;
    public final MaterialToolbar toolbar;
    /**
     * Kept so drawMerchantInitial can read the navigation bar colors again.
     */
    public final CFTheme theme;
    public final AppBarLayout appBar;

    public CheckoutHeader(CoordinatorLayout coordinatorLayout, CFTheme theme) {
        appBar = coordinatorLayout.findViewById(R.id.app_bar);
        this.theme = theme;
        CollapsingToolbarLayout toolbarLayout = appBar.findViewById(R.id.toolbar_layout);
        logoView = coordinatorLayout.findViewById(R.id.civ_merchant_logo);
        toolbarView = appBar.findViewById(R.id.cf_toolbar_view);
        toolbarCurve = appBar.findViewById(R.id.cf_toolbar_view_curve);
        toolbar = appBar.findViewById(R.id.toolbar);
        merchantNameView = appBar.findViewById(R.id.tv_merchant_name);
        toolbarTitle = appBar.findViewById(R.id.tv_toolbar);
        amountView = appBar.findViewById(R.id.tv_amount);
        // Both colors come from theme strings; Color.parseColor throws IllegalArgumentException on
        // one it cannot parse.
        final int backgroundColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        final int textColor = Color.parseColor(theme.getNavigationBarTextColor());
        int[][] states = new int[][]{
            new int[]{android.R.attr.state_enabled}, // enabled
            new int[]{-android.R.attr.state_enabled}, // disabled
        };
        int[] colors = new int[]{
            backgroundColor,
            Color.WHITE
        };
        // Enabled state gets the background color, any other state white.
        h0.i_2.q(toolbarView, new ColorStateList(states, colors));
        Drawable drawable = toolbarCurve.getBackground();
        if (drawable != null) {
            // BlendModeColorFilter exists from API 29 (Q); older devices get the PorterDuff filter
            // with the same SRC_ATOP mode, which paints the color over the drawable's opaque
            // pixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // mutate() gives this view its own drawable state so the filter does not spread to
                // other drawables loaded from the same resource.
                drawable.mutate().setColorFilter(new BlendModeColorFilter(backgroundColor, BlendMode.SRC_ATOP));
            } else {
                drawable.mutate().setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP));
            }
        }
        toolbarTitle.setTextColor(textColor);
        merchantNameView.setTextColor(textColor);
        amountView.setTextColor(textColor);
        toolbar.setTitleTextColor(textColor);
        if (toolbar.getNavigationIcon() != null) {
            c.k.d.n.b_2.g(toolbar.getNavigationIcon(), textColor);
        }

        // The listener keeps this header to fade the name and amount as the app bar scrolls.
        appBar.a(new ToolbarFadeListener(this));
    }

    /**
     * Replaces the logo view's image with a bitmap of its own size. The view must already be laid
     * out, since Bitmap.createBitmap throws IllegalArgumentException when width or height is zero.
     */
    public final void drawMerchantInitial(MerchantInfo merchantInfo) {
        final int backgroundColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        final int textColor = Color.parseColor(theme.getNavigationBarTextColor());
        CFCircularNetworkImageView logoImageView = logoView;
        final String merchantName = merchantInfo.getMerchantName();

        Bitmap bitmap = Bitmap.createBitmap(
            logoImageView.getWidth(),
            logoImageView.getHeight(),
            Bitmap.Config.ARGB_8888
        );
        float deviceDensity = logoImageView.getResources().getDisplayMetrics().density;

        Canvas canvas = new Canvas(bitmap);
        // The text color fills the bitmap first, then the view's current contents are drawn over
        // it.
        canvas.drawColor(textColor);
        logoImageView.draw(canvas);
        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        // 52 scaled by screen density, so 156 px at density 3.
        paint.setTextSize(52f * deviceDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // A blank name gives an empty string, leaving just the fill; otherwise the first UTF-16
        // char is used.
        String finalMerchantInitial = AppUtils.isBlank(merchantName) ? "" : merchantName.substring(0, 1);
        Rect bounds = new Rect();
        paint.getTextBounds(finalMerchantInitial, 0, finalMerchantInitial.length(), bounds);
        int xPos = (bitmap.getWidth() - bounds.width()) / 2;
        // Example: for a 200 px bitmap and bounds top -40, bottom 10 (height 50), yPos is 125 and
        // the baseline is 125 - 10 = 115, so the glyph spans 75 to 125 around the middle 100.
        int yPos = (bitmap.getHeight() + bounds.height()) / 2;
        // Align.CENTER centers the letter horizontally on half the width.
        canvas.drawText(
            finalMerchantInitial,
            bitmap.getWidth() / 2f,
            yPos - bounds.bottom,
            paint
        );
        logoImageView.setImageBitmap(bitmap);
    }

}

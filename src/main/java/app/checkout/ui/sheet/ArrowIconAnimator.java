/*
 * Tints an arrow icon from the theme and plays animated drawables on it: the constructor builds
 * the tint once, and each animate method loads a drawable resource, sets it on the icon and starts
 * it.
 */
package app.checkout.ui.sheet;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;

import androidx.appcompat.widget.AppCompatImageView;

import c.k.k.g_2;

import com.cashfree.pg.core.api.CFTheme;
import com.neetho.app.R;

public class ArrowIconAnimator {
    public final AppCompatImageView icon;

    public ArrowIconAnimator(AppCompatImageView icon, CFTheme theme) {
        this.icon = icon;
        // Color.parseColor throws IllegalArgumentException if the theme string is not a color it
        // can parse.
        final int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
        // The first matching state wins: enabled views use the primary text color, all others
        // white.
        int[][] states = new int[][]{
            new int[]{android.R.attr.state_enabled}, // enabled
            new int[]{-android.R.attr.state_enabled}, // disabled
        };
        int[] colors = new int[]{
            primaryTextColor,
            Color.WHITE
        };
        g_2.c(icon, new ColorStateList(states, colors));
    }

    public void animateUpToDown() {
        c.f0.a.a.b_2 animationDrawable = c.f0.a.a.b_2.a(icon.getContext(), R.drawable.cf_avd_up_to_down);
        // The drawable is read back from the view and must implement Animatable, or the cast
        // throws.
        icon.setImageDrawable(animationDrawable);
        ((Animatable) icon.getDrawable()).start();
    }

    public void animateDownToUp() {
        c.f0.a.a.b_2 animationDrawable = c.f0.a.a.b_2.a(icon.getContext(), R.drawable.cf_avd_down_to_up);
        icon.setImageDrawable(animationDrawable);
        ((Animatable) icon.getDrawable()).start();
    }
}

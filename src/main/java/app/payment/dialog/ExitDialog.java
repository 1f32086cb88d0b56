/*
 * Two-button dialog themed from a CFTheme. onCreate inflates the layout and paints the title,
 * message and both button labels in the theme's primary text colour; the labels turn gray when a
 * button is disabled. It then wires No to NoClickListener, which only dismisses, and Yes to
 * ExitYesClickListener, which calls the LoadCallback's onDone and then dismisses.
 */
package app.payment.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.google.android.material.button.MaterialButton;
import com.neetho.app.R;

import app.checkout.ui.sheet.LoadCallback;

import c.b.c.e_2;

public class ExitDialog extends e_2 {

    public final CFTheme theme;

    /**
     * Invoked by ExitYesClickListener when Yes is tapped.
     */
    public final LoadCallback listener;

    public MaterialButton noButton;

    public MaterialButton yesButton;

    public AppCompatTextView titleView;

    public AppCompatTextView messageView;

    public ExitDialog(Context context, CFTheme theme, final LoadCallback listener) {

        super(context, 0);

        this.listener = listener;

        this.theme = theme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.cf_dialog_exit);

        this.noButton = this.findViewById(R.id.btn_no);
        this.yesButton = this.findViewById(R.id.btn_yes);
        this.titleView = this.findViewById(R.id.tv_title);
        this.messageView = this.findViewById(R.id.tv_message);

        // Throws IllegalArgumentException if the theme colour string cannot be parsed.
        int color = Color.parseColor(theme.getPrimaryTextColor());

        // A ColorStateList uses the first entry whose states all match, so an enabled button gets
        // the theme colour and a disabled one gets gray.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        };

        final int[] colors = new int[]{
                color,
                Color.GRAY
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        ColorStateList stateButtonList = new ColorStateList(states, colors);

        this.yesButton.setTextColor(colorStateList);
        this.noButton.setTextColor(stateButtonList);

        this.titleView.setTextColor(color);
        this.messageView.setTextColor(color);

        // No only dismisses, while Yes reports onDone and then dismisses.
        Button button = this.noButton;

        if (button != null) {
            button.setOnClickListener(new NoClickListener(this));
        }

        button = this.yesButton;

        if (button != null) {
            button.setOnClickListener(new ExitYesClickListener(this));
        }
    }
}

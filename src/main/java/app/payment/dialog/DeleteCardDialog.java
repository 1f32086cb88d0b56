/*
 * Builds a confirmation sheet for removing one saved card. It shows the card's instrument display
 * text, colours the confirm and cancel buttons from the checkout theme, and gives each of the
 * three controls its own click listener. The card and the delete listener are fixed at
 * construction. The view fields stay null until onCreate fills them.
 */
package app.payment.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.google.android.material.button.MaterialButton;
import com.neetho.app.R;

import app.checkout.ui.sheet.cards.CardDeleteHost;

/**
 * Dialog that shows a savedCard number and a delete confirm action for it
 */
public class DeleteCardDialog extends d.g.a.e.h.d_2 {
    public final CFTheme theme;
    public AppCompatTextView maskedNumberText;
    public AppCompatImageView closeButton;
    public MaterialButton cancelButton;
    public MaterialButton confirmButton;
    public final SavedCardsResponse.SavedCards savedCard;
    public final CardDeleteHost.CardDeleteListener deleteListener;

    public DeleteCardDialog(Context context, CFTheme theme, SavedCardsResponse.SavedCards savedCard, CardDeleteHost.CardDeleteListener deleteListener) {
        super(context, R.style.CFBottomSheetDialog);
        this.theme = theme;
        this.savedCard = savedCard;
        this.deleteListener = deleteListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below; otherwise those calls
        // return null.
        setContentView(R.layout.cf_saved_card_delete_dialog);
        maskedNumberText = findViewById(R.id.tv_masked_card_number);
        closeButton = findViewById(R.id.iv_dialog_close);
        cancelButton = findViewById(R.id.btn_delete_cancel);
        confirmButton = findViewById(R.id.btn_delete_confirm);

        // ColorStateList uses the first state that matches, so the two state rows must line up
        // with the colour arrays: enabled gets the theme colour, and disabled gets gray
        // (background) or white (text).
        final int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        final int primary = Color.parseColor(theme.getButtonBackgroundColor());
        final int btnTextColor = Color.parseColor(theme.getButtonTextColor());

        final int[] colors = new int[]{primary, Color.GRAY};
        final int[] textColors = new int[]{btnTextColor, Color.WHITE};
        final ColorStateList list = new ColorStateList(states, colors);
        final ColorStateList textList = new ColorStateList(states, textColors);

        confirmButton.setBackgroundTintList(list);
        confirmButton.setTextColor(textList);

        // The cancel button reuses the confirm button's background list for its text and outline,
        // so the outlined button takes the same colour as the filled one.
        cancelButton.setTextColor(list);
        cancelButton.setStrokeColor(list);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        maskedNumberText.setText(savedCard.getInstrumentDisplay());
        closeButton.setOnClickListener(new SheetDismissClickListener(this));
        cancelButton.setOnClickListener(new SheetCancelClickListener(this));
        confirmButton.setOnClickListener(new SavedCardDeleteClickListener(this));
    }
}

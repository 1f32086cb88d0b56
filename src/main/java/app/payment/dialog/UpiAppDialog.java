/*
 * A bottom sheet that lists UPI apps and lets the user pick one to pay with. onCreate only sets
 * the layout and registers UpiDialogShowListener, which builds the pay button, the adapter and the
 * list when the sheet is shown. The adapter keeps the chosen app id in its tag field.
 * onBindViewHolder checks only the row whose app id matches that tag, and UpiAppItemClickListener
 * updates the tag and rebinds every row. The chosen app then reaches the checkout controller
 * through the pay button's tag and UpiDialogPayClickListener.
 */
package app.payment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppUtils;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.neetho.app.R;

import java.util.ArrayList;

public class UpiAppDialog extends BottomSheetDialog {

    /**
     * Handed to the adapter as the same list object in UpiDialogShowListener, so the rows reflect
     * this list.
     */
    public final ArrayList<CFUPIApp> apps;
    /**
     * UpiDialogPayClickListener casts this to CheckoutActionListener to reach the checkout
     * controller.
     */
    public final UpiDialogListener dialogListener;

    public final OrderDetails orderDetails;
    public final CFTheme theme;
    /**
     * Stays null until the sheet is shown and UpiDialogShowListener assigns it; both click
     * listeners dereference it.
     */
    public MaterialButton payButton;

    public UpiAppDialog(@NonNull Context context, ArrayList<CFUPIApp> apps, OrderDetails details, CFTheme theme, UpiDialogListener dialogListener) {
        super(context);
        this.apps = apps;
        this.dialogListener = dialogListener;
        this.orderDetails = details;
        this.theme = theme;
    }
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cf_dialog_upi);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The views that the pay button and the list rely on exist only once the sheet is shown,
        // so building them is deferred to the show listener.
        setOnShowListener(new UpiDialogShowListener(this));
    }

    public static class UpiAppViewHolder extends RecyclerView.ViewHolder {
        public UpiAppViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class UpiAppAdapter extends RecyclerView.Adapter<UpiAppViewHolder> {

        public final CFTheme theme;
        public final UpiAppSelectionListener listener;
        /**
         * Starts empty so getItemCount returns 0 until the show listener swaps in the dialog's
         * list.
         */
        public ArrayList<CFUPIApp> apps = new ArrayList<>();

        /**
         * Holds the app id of the selected row; while it is null or blank, every row is bound
         * unchecked.
         */
        public String tag = null;

        public UpiAppAdapter(CFTheme theme, UpiAppSelectionListener listener) {

            this.theme = theme;

            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        @SuppressLint("InflateParams")
        @NonNull
        @Override
        public UpiAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item root's own layout_ attributes are not
            // applied.
            return new UpiAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_dialog_item_upi_app, null));
        }

        @Override
        public void r(@NonNull UpiAppViewHolder holder) {
            AppCompatRadioButton rb = holder.itemView.findViewById(R.id.rb_upi);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull UpiAppViewHolder holder, int position) {

            RelativeLayout upiLayout = holder.itemView.findViewById(R.id.upi_app);
            ImageView imageView = holder.itemView.findViewById(R.id.app_img);
            TextView textView = holder.itemView.findViewById(R.id.app_name);
            AppCompatRadioButton radioButton = holder.itemView.findViewById(R.id.rb_upi);

            // Color.parseColor throws IllegalArgumentException when a theme color string cannot be
            // parsed, so both theme colors must be valid color strings.
            int primaryTextColor = Color.parseColor(theme.getPrimaryTextColor());
            int navBarBackgroundColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
            int defaultGrey = Color.GRAY;

            // ColorStateList uses the first entry that matches, so a checked button takes the
            // navigation bar color and any other takes grey, paired by index with colors below.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{-android.R.attr.state_checked}, // unchecked
            };

            int[] colors = new int[]{
                    navBarBackgroundColor, // checked
                    defaultGrey // unchecked
            };

            textView.setTextColor(primaryTextColor);

            ColorStateList colorStateList = new ColorStateList(states, colors);
            c.k.k.c_2.c(radioButton, colorStateList);

            // For example, with tag equal to this row's app id the button is checked; otherwise it
            // is set unchecked explicitly, because a recycled row may still show a previous check.
            if (!AppUtils.isBlank(tag) && tag.equals(apps.get(position).getAppId())){
                radioButton.setChecked(true);
            }
            else
                radioButton.setChecked(false);

            textView.setText(apps.get(position).getDisplayName());
            // Base64.decode throws IllegalArgumentException on malformed input; if the decoded
            // bytes are not an image, decodeByteArray yields null and the image view is cleared.
            byte[] bytes = Base64.decode(apps.get(position).getBase64Icon(), Base64.NO_WRAP);
            Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            imageView.setImageBitmap(b);
            // Each bind makes a fresh listener tied to this position, so the click reports the app
            // bound to the row most recently.
            upiLayout.setOnClickListener(new UpiAppItemClickListener(this,radioButton,position));
        }

        /**
         * UpiAppSelectionRelay implements this, and UpiAppItemClickListener casts the adapter's
         * listener back to it to reach the dialog.
         */
        public interface UpiAppSelectionListener {
        }
    }

    public interface UpiDialogListener {
    }

}

/*
 * Opens a reused list dialog of country calling codes when the phone-number screen's
 * phoneVerifyFlag allows it, and wires item taps to CountryCodeSelectedHandler. The dialog and the
 * code list both come from the fragment. The labels are built in the same order as the list the
 * handler receives, so a tapped position maps back to its PhoneCode.
 */
package app.ui.login.callbacks;

import android.view.View;

import com.brirafen.app.data.response.login.PhoneCode;
import com.brirafen.app.ui.login.PhoneNumberFragment;
import com.neetho.app.R;

import app.billing.UtilKt;
import app.ui.dialog.ListDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CountryCodeClickListener implements View.OnClickListener {
    public final PhoneNumberFragment fragment;

    public CountryCodeClickListener(PhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // While phoneVerifyFlag is false the click is ignored: no double-tap guard runs and no
        // dialog is shown.
        if (this.fragment.phoneVerifyFlag) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            UtilKt.preventDoubleTap(it);
            List<PhoneCode> countryCodes = this.fragment.getHomeViewModel().getPhoneCodes();
            ListDialogFragment listDialog = this.fragment.genericListDialog;
            // genericListDialog must be assigned before any enabled click; otherwise this throws
            // UninitializedPropertyAccessException and nothing is shown.
            if (listDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("genericListDialog");
                throw null;
            }
            listDialog.showEmphasis = true;
            ArrayList<String> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(countryCodes, 10));
            for (PhoneCode next : countryCodes) {
                // For a code named Y with code +12, the label is a leading space, the flag text, a
                // space, then "Y @(+12)".
                String str = " " + UtilKt.countryFlagEmoji(next.getCountry_short_name()) + " " + next.getName() + " @(" + next.getCode() + ')';
                items.add(str);
            }
            listDialog.setItems(items);
            listDialog.setTitle("Country Code");
            listDialog.iconRes = R.drawable.blob_countrycode;
            listDialog.onItemClick = new CountryCodeSelectedHandler(this.fragment, countryCodes);
            androidx.fragment.app.FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            UtilKt.showDialogSafely(listDialog, childFragmentManager, "PhoneCodesDialog");
        }
    }
}

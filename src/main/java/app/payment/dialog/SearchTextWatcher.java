/*
 * Refilters the net-banking list after every edit of the search field. Each change clears the
 * adapter's selected nick and disables the pay button. It then rebuilds the adapter's options from
 * the dialog's full paymentOptions list, matching display names and nicks case-insensitively in
 * the default locale. The other two TextWatcher hooks do nothing.
 */
package app.payment.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.ArrayList;
import java.util.Locale;

public class SearchTextWatcher implements TextWatcher {

    public final NetBankingDialog dialog;

    public SearchTextWatcher(NetBankingDialog dialog) {
        this.dialog = dialog;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void afterTextChanged(Editable s) {

        NetBankingDialog dialog = this.dialog;

        // The selected bank may no longer be visible, so the selection is dropped on any edit.
        dialog.bankAdapter.selectedNick = null;

        dialog.payButton.setEnabled(false);

        String query = s.toString();

        // Keep banks whose display name or nick contains the query, ignoring case
        ArrayList<PaymentOption> filtered = new ArrayList<>();
        // Filtering starts from the full list, so deleting characters brings banks back, and an
        // empty query keeps every option. For example, the query "na" keeps an option displayed as
        // "National Bank" but drops one whose display and nick both lack "na".
        for (PaymentOption option : this.dialog.paymentOptions) {
            if (!option.getDisplay().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))
                    && !option.getNick().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                continue;
            }
            filtered.add(option);
        }

        NetBankingDialog.BankAdapter bankAdapter = this.dialog.bankAdapter;
        bankAdapter.options.clear();
        bankAdapter.options.addAll(filtered);
        // Notifies the adapter so the list redraws with the filtered options.
        bankAdapter.notifyDataSetChanged();
    }
}

/*
 * Lists EMI banks as expandable rows. Each bind writes a cleaned bank name and logo, then checks
 * the option's expanded flag. An expanded row gets a copy of the option's plans, plus a nested
 * EmiDetailAdapter and an EmiDetailSelectListener given that same copy. A collapsed row clears the
 * plans it last showed. Row clicks go to an EmiBankClickListener built with this adapter and the
 * row position. EmiBottomSheet clears both lists and nulls both listeners when it is dismissed.
 */
package d.d.a.g.d.c.emibank;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import c.e.b.r1;
import c.k.c.d.m_2;
import c.z.b.l_2;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiDetailInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.adapter.LinearLayoutManagerWrapper;
import com.neetho.app.R;

import app.checkout.paymode.view.EmiPaymentMode;

import java.util.ArrayList;
import java.util.List;

public class EmiBankAdapter extends RecyclerView.Adapter {

    public final CFTheme theme;

    public final OrderDetails orderDetails;

    /**
     * A separate list filled in the constructor, so clearing it does not touch the caller's list.
     */
    public final List<EmiPaymentOption> emiOptions = new ArrayList<>();

    /**
     * Replaced on each expanded bind, so it holds the plan copy of the most recently bound
     * expanded row.
     */
    public List<EmiDetailInfo> emiDetailInfos = new ArrayList<>();

    public EmiPaymentMode.EmiListener listener;

    /**
     * EmiBottomSheet passes itself here.
     */
    public EmiPaymentMode.EmiListener.SelectionCallback selectListener;

    public EmiBankAdapter(CFTheme theme, OrderDetails orderDetails, List<EmiPaymentOption> emiOptions, EmiPaymentMode.EmiListener listener, EmiPaymentMode.EmiListener.SelectionCallback selectListener) {
        this.theme = theme;
        this.orderDetails = orderDetails;
        this.emiOptions.clear();
        this.emiOptions.addAll(emiOptions);
        this.listener = listener;
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return emiOptions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final EmiBankViewHolder bankHolder = (EmiBankViewHolder) holder;

        final int adapterPosition = bankHolder.getAdapterPosition();

        final EmiPaymentOption emiPaymentOption = emiOptions.get(adapterPosition);

        String imageUrl = r1.f(emiPaymentOption.getEmiOption().getNick().toLowerCase(), "128/");
        String name = emiPaymentOption.getEmiOption().getName();

        // A null name leaves the text view unchanged.
        if (name != null) {
            // Drop hyphens and the " EMI" suffix from the bank name
            name = name.replace("-", "");
            // For example, "Foo-Bar Emi" becomes "FooBar Emi" and then "FooBar". The pattern is
            // not anchored to the end, so a space followed by those three letters in any case is
            // removed wherever it appears.
            name = name.replaceAll(" [eE][mM][iI]", "");

            bankHolder.bankName.setText(name);
        }

        bankHolder.bankImage.loadUrl(imageUrl, R.drawable.cf_ic_bank_placeholder);

        emiPaymentOption.resetEmiCardDetailViewAddedFlag();

        // The flag on the option, not on the holder, decides the state, so a recycled holder
        // follows whichever option it now shows.
        if (emiPaymentOption.isEmiPlanViewExpanded()) {

            bankHolder.setExpanded(true);

            // A copy, so clearing it when the row collapses leaves the option's own plan list
            // intact. The same object goes to the holder, the nested adapter and its select
            // listener.
            emiDetailInfos = new ArrayList<>(emiPaymentOption.getEmiDetailInfo());
            bankHolder.detailInfos = emiDetailInfos;

            final String orderCurrency = orderDetails.getOrderCurrency();

            final EmiPaymentMode.EmiListener listener = this.listener;

            final EmiDetailAdapter adapter = new EmiDetailAdapter(bankHolder.theme, emiPaymentOption.getEmiOption(), emiDetailInfos, orderCurrency);

            // Set after construction because the listener needs the adapter itself.
            adapter.listener = new EmiDetailSelectListener(bankHolder, listener, emiPaymentOption, emiDetailInfos, adapter);

            bankHolder.detailList.setLayoutManager(new LinearLayoutManagerWrapper(bankHolder.itemView.getContext(), RecyclerView.VERTICAL, false));
            bankHolder.detailList.setAdapter(adapter);

            final l_2 detailDecoration = bankHolder.detailDecoration;

            // Removing the decoration before adding it keeps it attached once across rebinds;
            // RecyclerView would otherwise add it again.
            if (detailDecoration != null) {

                bankHolder.detailList.removeItemDecoration(detailDecoration);

                Drawable divider = bankHolder.divider;
                if (divider != null) {
                    bankHolder.detailDecoration.b = divider;
                }

                bankHolder.detailList.addItemDecoration(bankHolder.detailDecoration);
            }

        } else {

            // Only this row's own plans are cleared, not those of a row expanded since.
            int size = bankHolder.detailInfos.size();

            bankHolder.setExpanded(false);

            // A row that was never expanded has no adapter, so there is nothing to clear.
            if (bankHolder.detailList.getAdapter() != null) {

                if (bankHolder.detailInfos != null) {

                    bankHolder.detailInfos.clear();

                    // size was read before the clear, so the range covers the removed plans; for 4
                    // plans it notifies positions 0 to 3.
                    bankHolder.detailList.getAdapter().notifyItemRangeChanged(0, size);
                }
            }
        }

        // The listener gets the position that was read when this bind ran.
        bankHolder.itemLayout.setOnClickListener(new EmiBankClickListener(this, adapterPosition));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attach false gives the row layout params from the RecyclerView
        // without attaching it; RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_dialog_item_emi_bank, parent, false);

        return new EmiBankViewHolder(v, theme);
    }

    /**
     * Caches one bank row's views, plus a divider drawable and a decoration with vertical
     * orientation for the nested plan list.
     */
    public static class EmiBankViewHolder extends RecyclerView.ViewHolder {

        public final CFTheme theme;

        public final RelativeLayout itemLayout;

        public final LinearLayoutCompat detailLayout;

        public final TextView bankName;

        public final CFNetworkImageView bankImage;

        public final AppCompatImageView arrow;

        public final RecyclerView detailList;

        public final Drawable divider;

        public final l_2 detailDecoration;

        /** The plans this row's detail list was last given. */
        public List<EmiDetailInfo> detailInfos = new ArrayList<>();

        public EmiBankViewHolder(@NonNull final View itemView, CFTheme theme) {
            super(itemView);

            this.theme = theme;
            this.itemLayout = itemView.findViewById(R.id.rl_emi_bank_info);
            this.detailLayout = itemView.findViewById(R.id.ll_emi_detail);
            this.bankImage = itemView.findViewById(R.id.emi_bank_img);
            this.bankName = itemView.findViewById(R.id.tv_emi_bank_name);
            this.arrow = itemView.findViewById(R.id.iv_emi_detail_arrow);
            this.detailList = itemView.findViewById(R.id.emi_detail_rv);

            Resources resources = itemView.getContext().getResources();
            Resources.Theme theme1 = itemView.getContext().getTheme();

            ThreadLocal<TypedValue> tempTypedValue = m_2.a_4;

            this.divider = m_2.a.a(resources, R.drawable.cf_emi_item_divider, theme1);

            this.detailDecoration = new l_2(itemView.getContext(), RecyclerView.VERTICAL);
        }

        /**
         * The activated state, the detail visibility and the arrow angle change together. The
         * rotation is absolute: expanding turns the arrow to 180 degrees and collapsing turns it
         * back to 0 over 200 ms, so repeating the same call leaves it where it is.
         */
        public void setExpanded(boolean expanded) {

            itemView.setActivated(expanded);

            detailLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);

            if (expanded) {
                arrow.animate().setDuration(200).rotation(180);
            } else {
                arrow.animate().setDuration(200).rotation(0);
            }
        }
    }
}

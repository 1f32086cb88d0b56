/*
 * Lists report reasons for ReportAccountFragment in ReasonItemBinding rows inflated with the
 * fragment's layout inflater. Each bind writes the reason name and marks the row whose id matches
 * fragment.selectedReportId. Each bind also attaches a ReportOptionClickListener that receives the
 * fragment, the full list, the row position and this adapter.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.response.discover.ReportOption
import com.brirafen.app.ui.home.ReportAccountFragment
import app.billing.BindingAdapter
import app.billing.BindingAdapter.BindingViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReasonItemBinding

class ReportOptionAdapter(
    private val fragment: ReportAccountFragment,
    private val reportOptions: List<ReportOption>
) : BindingAdapter<ReportOption, ReasonItemBinding>() {
    override fun createBinding(): ReasonItemBinding {
        return ReasonItemBinding.inflate(fragment.layoutInflater)
    }

    override fun getItems(): List<ReportOption> {
        return reportOptions
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder is a BindingViewHolder holding a ReasonItemBinding; any
        // other holder throws ClassCastException.
        with((holder as BindingViewHolder<*>).binding as ReasonItemBinding) {
            textLabel.text = reportOptions[position].name
            // The check mark comes from fragment.selectedReportId on each bind, so the row must be
            // rebound before it reflects a new choice.
            selectedImage.isSelected = reportOptions[position].id == fragment.selectedReportId
            root.setOnClickListener(
                ReportOptionClickListener(fragment, reportOptions, position, this@ReportOptionAdapter)
            )
        }
    }
}

/*
 * Binds a list of label and action pairs to help center rows. Each row shows its label, and a tap
 * runs the paired action through a listener built for that position. Row views are inflated by
 * hand in createBinding and wrapped in HelpCenterItemBinding.
 */
package app.ui.home.menu.actions

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.BindingAdapter
import com.brirafen.app.ui.home.menu.HelpCenterFragment
import com.neetho.app.R
import app.ui.binding.HelpCenterItemBinding

class HelpCenterAdapter(
    val helpCenterFragment: HelpCenterFragment,
    private val items: List<Pair<String, () -> Unit>>
) : BindingAdapter<Pair<String, () -> Unit>, HelpCenterItemBinding>() {
    override fun createBinding(): HelpCenterItemBinding {
        // The view is inflated with no parent and is not attached here; the RecyclerView attaches
        // it later.
        val view = helpCenterFragment.layoutInflater.inflate(R.layout.item_help_center, null, false)
        val helpCenterName = view.findViewById<TextView>(R.id.help_center_name)
        // If the name view is missing, this fails at once and reports the ID's resource name.
        if (helpCenterName == null) {
            val resourceName = view.resources.getResourceName(R.id.help_center_name)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the layout root to be a LinearLayout; any other root throws
        // ClassCastException.
        return HelpCenterItemBinding(view as LinearLayout, helpCenterName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingAdapter.BindingViewHolder<*>).binding as HelpCenterItemBinding
        binding.helpCenterName.text = items[position].first
        // A new listener is made on every bind, so a recycled row always acts on its current
        // position.
        binding.root.setOnClickListener(HelpCenterItemClickListener(items, position))
    }

    override fun getItems(): List<Pair<String, () -> Unit>> = items
}

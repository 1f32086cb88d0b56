/*
 * Shows a full-width list dialog of strings with a title and icon, and reports the tapped row
 * index to a callback before closing. The caller fills the items, title, icon and callback through
 * the constructor or the setters before showing it. onViewCreated looks up the required views,
 * fills them, and installs a RecyclerView adapter that reads the item list when rows are bound.
 * When showEmphasis is set, each item is split at its first '@' and the part after it is drawn
 * grey. A tap on a row, or on the dialog container, reports an index and dismisses.
 */
package app.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.billing.BindingAdapter
import app.billing.BindingAdapter.BindingViewHolder
import app.ui.binding.LabelRowBinding
import app.ui.binding.ListDialogBinding
import com.neetho.app.R

/**
 * When true, the first '@' in each item is removed and the text after it is greyed.
 */
class ListDialogFragment(
    @JvmField var showEmphasis: Boolean = false,
    private var items: List<String> = emptyList(),
    @JvmField var iconRes: Int = R.drawable.blob_height,
    private var title: String = "",
    @JvmField var onItemClick: ((Int) -> Unit)? = null
): DialogFragment(R.layout.generic_list_dialog) {

    /**
     * The style is set here because it must be in place before the dialog window is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Drops the window title before content is added. The super call then inflates the layout
        // given to the DialogFragment constructor.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Holds the views only between onViewCreated and onDestroyView.
     */
    private var binding: ListDialogBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone, so the fragment does not keep them
        // alive.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Width and height are applied in onStart, after the dialog window exists. Assigning
        // attributes back to the window makes the changes take effect.
        dialog?.let { dialog ->
            dialog.window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val layout = view as RelativeLayout
        // missingId always names the next view to be looked up, so the exception below reports the
        // first one absent. For example, if dialog_rv is found but dialog_title_tv is not, the
        // message names dialog_title_tv.
        var missingId = R.id.dialog_rv
        val dialogRv = view.findViewById<RecyclerView>(R.id.dialog_rv)
        if (dialogRv != null) {
            missingId = R.id.dialog_title_tv
            val dialogTitleTv = view.findViewById<TextView>(R.id.dialog_title_tv)
            if (dialogTitleTv != null) {
                missingId = R.id.list_icon
                val listIcon = view.findViewById<ImageView>(R.id.list_icon)
                if (listIcon != null) {
                    // The root layout fills both of the first two slots of the binding.
                    binding = ListDialogBinding(layout, layout, dialogRv, dialogTitleTv, listIcon)

                    binding?.run {
                        dialogTitleTv.text = title
                        listIcon.setBackgroundResource(iconRes)

                        dialogRv.apply {
                            layoutManager = LinearLayoutManager(context)

                            adapter = object: BindingAdapter<String, ViewBinding>() {

                                // Reads the fragment's list at bind time, with no change
                                // notification. A setItems call after the rows are bound does not
                                // refresh them.
                                override fun getItems(): List<String> =
                                    this@ListDialogFragment.items

                                override fun createBinding(): ViewBinding {
                                    // Each row is inflated without a parent. A row layout that
                                    // lacks divider or text_label throws, naming the first missing
                                    // id.
                                    val itemView = layoutInflater.inflate(
                                        R.layout.generic_list_dialog_item_tv, null, false)
                                    var missingItemId = R.id.divider
                                    val divider = itemView.findViewById<View>(R.id.divider)
                                    if (divider != null) {
                                        missingItemId = R.id.text_label
                                        val textLabel = itemView.findViewById<TextView>(R.id.text_label)
                                        if (textLabel != null) {
                                            return LabelRowBinding(itemView as RelativeLayout, divider, textLabel)
                                        }
                                    }
                                    val resourceName = itemView.resources.getResourceName(missingItemId)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }

                                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                                    with((holder as BindingViewHolder<*>).binding as LabelRowBinding) {
                                        // The divider is hidden only under the last row. With
                                        // three items, rows 0 and 1 show it and row 2 does not.
                                        divider.visibility =
                                            if (position < items.lastIndex) View.VISIBLE
                                            else View.GONE

                                        if (showEmphasis) {
                                            // For the item "Tall@180cm", before is "Tall" and
                                            // after is "180cm". The shown text is "Tall180cm", and
                                            // the grey span runs from 4 to 9, covering "180cm".
                                            // With no '@', after is empty and the text equals the
                                            // item.
                                            val before = items[position].substringBefore('@')
                                            val after = items[position].substringAfter('@', "")
                                            val text = before + after

                                            // Grey out the part that followed the '@'
                                            val ss = SpannableString(text).apply {
                                                setSpan(
                                                    ForegroundColorSpan(Color.GRAY),
                                                    before.length,
                                                    (after + before).length,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                            label.text = ss
                                        } else {
                                            label.text = items[position]
                                        }

                                        // The listener captures the position this row was bound
                                        // at. The callback fires before dismiss.
                                        label.setOnClickListener {
                                            onItemClick?.invoke(position)
                                            dismiss()
                                        }
                                    }
                                }

                            }
                        }

                        // A tap on the container reports index 0, the same value a tap on the
                        // first row reports.
                        dialogContainer.setOnClickListener {
                            onItemClick?.invoke(DEFAULT_INDEX)
                            dismiss()
                        }
                    }
                    return
                }
            }
        }
        // A required view is missing from the layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setItems(items: List<String>?) {
        // A null list is stored as empty, so the adapter shows no rows rather than failing.
        this.items = items ?: emptyList()
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setIconRes(iconRes: Int) {
        this.iconRes = iconRes
    }

    fun setOnItemClick(onItemClick: (Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    companion object {
        /**
         * The index reported when the container itself is tapped.
         */
        private const val DEFAULT_INDEX = 0
    }

}

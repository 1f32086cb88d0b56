package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PreferenceBinding
import app.ui.binding.SelectItemBinding
import app.ui.home.menu.actions.MultiSelectConfirmClickListener
import app.ui.home.menu.actions.MultiSelectItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.neetho.app.R

/**
 * A list of options for one preference (faith, smoking, ...), several of which can be chosen.
 * Option 0 stands for "any" and excludes the others. Save hands the key and the options with
 * their state to onConfirm.
 */
class PreferenceMultiSelectDialog(
    var iconRes: Int = 0,
    @JvmField var preferenceKey: String = "",
    @JvmField var items: MutableList<Pair<String, Boolean>> = mutableListOf(),
    @JvmField var onConfirm: (String, List<Pair<String, Boolean>>) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    private var binding: PreferenceBinding? = null

    // The names the preference actions use for the icon.
    var iconResId: Int
        get() = iconRes
        set(value) { iconRes = value }
    var icon: Int
        get() = iconRes
        set(value) { iconRes = value }

    /** The title is also the key the choice is saved under. */
    fun setTitle(title: String) {
        preferenceKey = title
    }

    fun setItems(options: Map<String, Boolean>) {
        items = options.toList().toMutableList()
    }

    fun setOnSelectionListener(listener: (String, List<Pair<String, Boolean>>) -> Unit) {
        onConfirm = listener
    }

    fun setOnSelectionChanged(listener: (String, List<Pair<String, Boolean>>) -> Unit) = setOnSelectionListener(listener)

    fun setOnSelected(listener: (String, List<Pair<String, Boolean>>) -> Unit) = setOnSelectionListener(listener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Rebuilt by the system after a restart, it no longer has what its caller set: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.preference_multi_select_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PreferenceBinding.bind(view)
        this.binding = binding
        binding.preferenceTitle.text = preferenceKey
        if (iconRes != 0) binding.preferenceIcon.setImageResource(iconRes)
        binding.preferenceRv.layoutManager = LinearLayoutManager(requireContext())
        binding.preferenceRv.adapter = OptionsAdapter()
        binding.saveButton.setOnClickListener(MultiSelectConfirmClickListener(this))
        // Opens whole, not at its peek height, so Save under a long list shows without a drag.
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** One row per option, ticked when chosen. */
    inner class OptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class OptionViewHolder(val binding: SelectItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            OptionViewHolder(SelectItemBinding.inflate(layoutInflater))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = (holder as OptionViewHolder).binding
            row.textLabel.text = items[position].first
            row.selectedImage.isSelected = items[position].second
            row.selectedImage.visibility = if (items[position].second) View.VISIBLE else View.INVISIBLE
            row.divider.visibility = if (position < items.size - 1) View.VISIBLE else View.GONE
            row.root.setOnClickListener(MultiSelectItemClickListener(position, this@PreferenceMultiSelectDialog, this))
        }
    }
}

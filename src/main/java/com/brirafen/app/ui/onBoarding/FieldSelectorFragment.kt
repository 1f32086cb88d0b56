/*
 * Shows one selectable list of options chosen by the navigation arguments. onViewCreated binds the
 * layout, observes the shared loading state and fills the icon, title and list from
 * FieldSelectorFragmentArgs. OptionAdapter builds one row per option string and gives each row an
 * OptionClickListener that carries this fragment, the row binding and the row position.
 */
package com.brirafen.app.ui.onBoarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.stages.BaseFieldSelectorFragment
import app.onboarding.stages.FieldSelectorFlagHandler
import app.onboarding.stages.FieldSelectorFragmentArgs
import app.onboarding.stages.FieldSelectorObserver
import app.onboarding.stages.OptionClickListener
import app.ui.binding.DividerSelectorBinding
import app.ui.binding.SimpleListBinding
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R

/**
 * One onboarding question (height, faith, smoking, ...): its icon, title and a list of options.
 * The tapped position goes to homeViewModel.imageHelper, which hands it to the current stage.
 */
class FieldSelectorFragment : BaseFieldSelectorFragment(R.layout.field_selector_fragment) {

    @JvmField
    val homeViewModel: Lazy<HomeViewModel> = activityViewModels()

    /**
     * fieldSelectorArgument supplies the icon resource, the title and the option strings used
     * below.
     */
    private val args: FieldSelectorFragmentArgs by navArgs()

    // Follows the online flag; taps are ignored while it is false
    @JvmField
    var clickEnabled = true

    // Only the first tap selects
    @JvmField
    var canSelect = true

    /**
     * Non-null only between onViewCreated and onDestroyView; the !! calls below rely on that
     * window.
     */
    private var binding: SimpleListBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SimpleListBinding.bind(view)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so no
        // stale binding is reached.
        homeViewModel.value.loadingState.observe(viewLifecycleOwner, FieldSelectorObserver(FieldSelectorFlagHandler(this)))

        val argument = args.fieldSelectorArgument
        binding!!.applicationIcon.setImageResource(argument.iconRes)
        binding!!.message.text = argument.title
        binding!!.listView.layoutManager = LinearLayoutManager(requireContext())
        // An empty options list shows no rows, since getItemCount returns its size.
        binding!!.listView.adapter = OptionAdapter(argument.options)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    inner class OptionAdapter(private val options: List<String>) :
        RecyclerView.Adapter<OptionAdapter.OptionHolder>() {

        /**
         * Holds the row binding so onBindViewHolder and the click listener can reach its views.
         */
        inner class OptionHolder(val binding: DividerSelectorBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder =
            OptionHolder(DividerSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: OptionHolder, position: Int) {
            holder.binding.selectorTv.text = options[position]
            /**
             * The listener is replaced on every bind, so a recycled row always reports its current
             * position.
             */
            holder.binding.root.setOnClickListener(OptionClickListener(this@FieldSelectorFragment, holder.binding, position))
        }

        override fun getItemCount(): Int = options.size
    }
}

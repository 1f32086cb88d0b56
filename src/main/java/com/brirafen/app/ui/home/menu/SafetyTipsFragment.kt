/*
 * Shows the safety tips in a vertical list. The fragment binds its view, observes the view model's
 * tips for the view's lifetime, and replaces the progress bar with an adapter once a non-null tip
 * list arrives.
 */
package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.adapter.SafetyTipAdapter
import app.ui.binding.SafetyTipsBinding
import app.ui.home.menu.actions.SafetyTipsHiltBase
import app.ui.home.menu.actions.SafetyTipsNavigateUpClickListener
import app.ui.home.menu.actions.SafetyTipsObserver
import com.brirafen.app.data.response.home.SafetyTipResponse
import com.brirafen.app.viewmodels.SafetyTipsViewModel
import com.neetho.app.R

/**
 * The safety tips, loaded by the view model when it is created.
 */
class SafetyTipsFragment : SafetyTipsHiltBase(R.layout.safety_tips_fragment) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the observer's binding?.run skips any
     * update that arrives after the view is gone.
     */
    private var binding: SafetyTipsBinding? = null
    private val safetyTipsViewModel: SafetyTipsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SafetyTipsBinding.bind(view)
        binding!!.backButton.setOnClickListener(SafetyTipsNavigateUpClickListener(this))
        binding!!.safetyTipsRv.layoutManager = LinearLayoutManager(requireContext())
        // tips stays null until the tips arrive, so the progress bar shows until then.
        safetyTipsViewModel.tips.observe(viewLifecycleOwner, SafetyTipsObserver { response ->
            binding?.run {
                // The observer receives an untyped value. A null response and a response with null
                // tips both keep the spinner showing and leave the adapter unchanged.
                val tips = (response as SafetyTipResponse?)?.tips
                safetyTipProgressBar.visibility = if (tips == null) View.VISIBLE else View.GONE
                if (tips != null) {
                    safetyTipsRv.adapter = SafetyTipAdapter(requireContext(), tips)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

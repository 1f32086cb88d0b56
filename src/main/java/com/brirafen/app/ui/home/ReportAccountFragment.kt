package com.brirafen.app.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ReportAccountBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.home.callbacks.ReportAccountClickListener
import app.ui.home.callbacks.ReportAccountFragmentArgs
import app.ui.home.callbacks.ReportAccountFragmentBase
import app.ui.home.callbacks.ReportAccountObserver
import app.ui.home.callbacks.ReportFlagObserver
import app.ui.home.callbacks.ReportOptionAdapter
import app.ui.home.callbacks.ReportSubmitClickListener
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.ReportAccountViewModel
import com.neetho.app.R

/**
 * Reports (and blocks) the profile named by refId with one of the server's report options and an
 * optional message, then leaves the screen it came from (fromDestination) without that profile.
 */
class ReportAccountFragment : ReportAccountFragmentBase(R.layout.report_account_fragment) {

    @JvmField
    var binding: ReportAccountBinding? = null
    lateinit var navController: NavController
    lateinit var args: ReportAccountFragmentArgs
    val homeViewModel: HomeViewModel by activityViewModels()
    val viewModel: ReportAccountViewModel by viewModels()

    // The "choose an option first" dialog.
    @JvmField
    var genericBottomDialog = GenericBottomDialog()

    /**
     * The id of the chosen report option; -1 until one is picked.
     */
    @JvmField
    var selectedReportId = -1
    @JvmField
    var message = ""

    /**
     * Follows HomeViewModel.loadingState; errors are shown only while it is true.
     */
    var showErrors = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ReportAccountBinding.bind(view)
        navController = findNavController()
        args = ReportAccountFragmentArgs.fromBundle(requireArguments())
        homeViewModel.loadingState.observe(viewLifecycleOwner, ReportAccountObserver(ReportFlagObserver(this)))

        binding!!.reportReasonsList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.reportReasonsList.adapter = ReportOptionAdapter(this, homeViewModel.reportOptions)
        binding!!.backButton.setOnClickListener(ReportAccountClickListener(this))
        binding!!.reportAccount.setOnClickListener(ReportSubmitClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/*
 * Opens a subscription-management URL supplied by the view model and offers a cancellation link
 * based on the user's info. Tapping the manage button asks ManageSubViewModel for the URL, and the
 * getRedirectURL observer either logs the error text or hands the message to startUpi as the URL.
 * The activity-scoped HomeViewModel carries a callback that pops this screen when the subscription
 * changes. That callback is set while the view exists and cleared in onDestroyView. The
 * cancellation text appears only when both stored values are present.
 */
package com.brirafen.app.ui.home.menu

import analytics.AnalyticsLogger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import bindings.FragmentManageSubscriptionBinding
import com.neetho.app.R
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.ManageSubViewModel
import dagger.hilt.android.AndroidEntryPoint
import helpers.FragmentHelper
import javax.inject.Inject

@AndroidEntryPoint
class ManageSubscriptionFragment : Fragment(R.layout.fragment_manage_subscription) {
    lateinit var navController: NavController
    @Inject
    lateinit var repository: AnalyticsLogger
    @Inject
    lateinit var helper: FragmentHelper
    private val manageSubViewModel by viewModels<ManageSubViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()
    private lateinit var binding: FragmentManageSubscriptionBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentManageSubscriptionBinding.bind(view)

        navController = findNavController()
        
        // The response's message holds error text when error is true and the URL otherwise, so one
        // field serves both branches.
        manageSubViewModel.getRedirectURL().observe(viewLifecycleOwner) { commonResponse ->
            if (commonResponse.error) {
                repository.logError(commonResponse.message)
            } else startUpi(commonResponse.message)
        }
        manageSubViewModel.getCommonResponse().observe(viewLifecycleOwner) { commonResponse ->
        }
        val backButton = binding.backButton
        backButton.setOnClickListener {
            navController.popBackStack()
        }
        val manageSubsBtn = binding.manageSubscriptionButton
        manageSubsBtn.setOnClickListener {
            manageSubscription()
        }

        // HomeViewModel is shared with the activity and outlives this view, so the callback is
        // cleared in onDestroyView to stop it holding this fragment's nav controller.
        homeViewModel.onSubscriptionChanged = {
            navController.popBackStack()
        }
        
        // The early return leaves the cancel text at its layout visibility with no listener, so
        // every listener above must be set before this point.
        val owninfo = homeViewModel.ownInfo ?: run {
            Log.e("ManageSubscriptionFragment", "ownInfo is null")
            return
        }
        val cancelText = owninfo.phonepe_cancel_text
        val subId = owninfo.phonepe_sub_id
        // Shown only when both are non-empty; for example, cancel text "x" with an empty sub id
        // gives GONE.
        val cancelVisibility = if(!cancelText.isNullOrEmpty() && !subId.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.cancelSubscriptionText.visibility = cancelVisibility
        binding.cancelSubscriptionText.setOnClickListener {
            // Re-checked because the listener is attached whatever the visibility, and the lambda
            // needs non-null values.
            if (cancelText != null && subId != null) {
                repository.logSubscriptionCancellation(subId, cancelText)
            }
        }
    }

    private fun manageSubscription() {
        manageSubViewModel.getManageSubsUrl()
    }

    private fun startUpi(
        url: String?
    ) {
        // Logged before launching, so the event is recorded even when no app can open the URL.
        repository.logEvent("upi_sub_manage_started", Bundle())
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        // When no installed app handles the URL, the failure is only logged and the user sees
        // nothing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("ManageSubscriptionFragment", "No app can open the manage URL", e)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the shared callback cannot run against a destroyed view.
        homeViewModel.onSubscriptionChanged = null
        super.onDestroyView()
    }
}

/*
 * Shows the profiles the user passed, or a reactivation screen when the account is deactivated.
 * updateRecentPassViews picks which layout is visible, then loadRecentPasses either reuses
 * HomeViewModel.recentPassResponse or fetches the list again through the repository. The fetch
 * runs when the cache is empty or when either refresh flag, HomeViewModel.refreshRecentPass or
 * RecentPassViewModel.forceRefresh, is set. A successful result is written back to the cache and
 * bound to a fresh adapter. showErrorMessages, set through the loading-state observer, decides
 * whether fetch errors produce a popup.
 */
package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.showOfflinePopup
import app.chat.adapter.RecentPassesAdapter
import app.navigation.directions.StartViewProfile
import app.ui.binding.DeactivatedAccountBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.home.menu.actions.RecentPassActivateAccountClickListener
import app.ui.home.menu.actions.RecentPassFlagSetter
import app.ui.home.menu.actions.RecentPassHiltBase
import app.ui.home.menu.actions.RecentPassLambdaObserver
import app.ui.home.menu.actions.RecentPassLambdaObserverB
import app.ui.home.menu.actions.RecentPassNavClickListener
import app.ui.home.menu.actions.RecentPassRefreshListener
import app.ui.home.menu.actions.RecentPassScrollClickListener
import app.ui.home.menu.actions.RecentPassUpgradeClickListener
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.home.RecentPassResponse
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.RecentPassViewModel
import com.neetho.app.R

/**
 * "Recent Passes": the profiles the user passed. Without a subscription the upgrade box is shown
 * above the list.
 */
class RecentPassFragment : RecentPassHiltBase(R.layout.recent_pass_fragment) {

    // Injected.
    lateinit var activateAccountDialog: GenericBottomDialog

    /**
     * This is assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DeactivatedAccountBinding
    lateinit var navController: NavController
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * The Lazy is kept as a field and viewModel delegates to it, so both names give the same
     * instance.
     */
    val viewModelLazy = viewModels<RecentPassViewModel>()
    val viewModel: RecentPassViewModel by viewModelLazy

    /** Follows the shared loading state; while false, errors are not shown and buttons do nothing. */
    @JvmField var showErrorMessages = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DeactivatedAccountBinding.bind(view)
        navController = NavHostFragment.findNavController(this)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again when the view is recreated.
        homeViewModel.loadingState.observe(viewLifecycleOwner, RecentPassLambdaObserver(RecentPassFlagSetter(this)))
        binding.backButton.setOnClickListener(RecentPassNavClickListener(this))
        binding.recentPass.setOnClickListener(RecentPassScrollClickListener(this))
        binding.upgrade.setOnClickListener(RecentPassUpgradeClickListener(this))
        binding.swipeRefresh.setOnRefreshListener(RecentPassRefreshListener(this))
        binding.deactivatedLayout.activateButton.setOnClickListener(RecentPassActivateAccountClickListener(this))
        binding.recentPassRv.layoutManager = LinearLayoutManager(requireContext())
        // The layout choice and the first load run on every view creation, including a return from
        // a profile.
        updateRecentPassViews()
    }

    /**
     * A deactivated account sees the reactivation screen; otherwise the list is loaded.
     */
    fun updateRecentPassViews() {
        // The list is neither shown nor loaded while the account is deactivated.
        if (homeViewModel.isDeactivated) {
            binding.deactivatedLayout.root.visibility = View.VISIBLE
            binding.screenView.visibility = View.GONE
            return
        }
        binding.deactivatedLayout.root.visibility = View.GONE
        binding.screenView.visibility = View.VISIBLE
        // The upgrade box is shown only when hasSubscription is false.
        binding.upgradeBox.visibility = if (homeViewModel.hasSubscription) View.GONE else View.VISIBLE
        loadRecentPasses()
    }

    /**
     * Shows the list HomeViewModel holds, or fetches it when there is none or a refresh was asked
     * for (by the menu, or by pulling the list down).
     */
    fun loadRecentPasses() {
        val cached = homeViewModel.recentPassResponse
        // The cache is used only when both refresh flags are clear. For example, with a cache
        // present and refreshRecentPass true, the list is fetched again.
        if (cached != null && !homeViewModel.refreshRecentPass && !viewModel.forceRefresh) {
            showRecentPasses(cached)
            return
        }
        // Both flags are cleared before the request, even if the request then fails. The next call
        // therefore uses the cache, if one exists, unless a flag is set again.
        viewModel.forceRefresh = false
        homeViewModel.refreshRecentPass = false
        // Each call converts a new flow to LiveData and adds another observer tied to
        // viewLifecycleOwner.
        viewModel.repository.getPassedUsers(HashMap()).asLiveData()
            .observe(viewLifecycleOwner, RecentPassLambdaObserverB { response ->
                when (response) {
                    is ApiResponse.Loading -> {
                        // The shimmer shows on the first load after the menu asked for it.
                        if (homeViewModel.showRecentPassShimmer) binding.shimmerParent.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is ApiResponse.Error -> {
                        // The shimmer and the spinner are hidden on failure, whether or not a
                        // popup follows.
                        binding.shimmerParent.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                        // While the loading-state flag is false, a failed fetch only hides the
                        // loading views.
                        if (showErrorMessages) {
                            val error = response.errorResponse
                            showOfflinePopup(
                                requireContext(),
                                binding.root,
                                if (error.is_backend_error && !error.message.isNullOrEmpty()) error.message
                                else resources.getString(R.string.error_message)
                            )
                        }
                    }
                    is ApiResponse.Success<*> -> {
                        binding.shimmerParent.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                        // The shimmer is shown only until the first successful load, and stays off
                        // until something sets this flag again.
                        homeViewModel.showRecentPassShimmer = false
                        // The cast assumes that getPassedUsers yields a RecentPassResponse on
                        // success.
                        val data = response.data as RecentPassResponse
                        // The cached copy lets the next view creation skip the request while both
                        // refresh flags are clear.
                        homeViewModel.recentPassResponse = data
                        showRecentPasses(data)
                    }
                }
                // The observer lambda must return Unit, because each when branch ends in an
                // assignment or a call.
                Unit
            })
    }

    private fun showRecentPasses(data: RecentPassResponse) {
        // A new adapter replaces the old one on every show. openProfile is passed as a function
        // reference and receives the tapped profile and the send flag.
        binding.recentPassRv.adapter = RecentPassesAdapter(requireContext(), data.users, ::openProfile)
        // The empty message appears only when the response has no users.
        binding.emptyMessage.visibility = if (data.users.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Opens a passed profile; the send button (sendInvite true) opens it ready to send an invite.
     */
    private fun openProfile(profile: Profile, sendInvite: Boolean) {
        // The profile is stored in the shared view model before navigating, so the profile screen
        // can read it from there.
        homeViewModel.profile = profile
        // The arguments are positional. They match RequestedFragment's call except the seventh,
        // which is false here and true there.
        navController.navigate(
            StartViewProfile(
                sendInvite, false, false, profile.general_information.ref, -1,
                false, false, profile.reply_id, -1, false, 0
            )
        )
    }
}

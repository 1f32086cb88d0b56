/*
 * Shows the profiles the user liked, or a reactivation screen when the account is deactivated.
 * refresh picks the layout and either binds the cached response or calls loadRequests, which
 * observes RequestedViewModel.getRequestedUsers and caches a successful result. showRequests
 * stores the two next-page cursors and tells a new adapter whether more pages exist. Scroll, swipe
 * and button listeners receive this fragment. The binding is nulled in onDestroyView, and every
 * method here returns early when it is gone.
 */
package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.showOfflinePopup
import app.chat.adapter.RequestedProfilesAdapter
import app.navigation.directions.StartViewProfile
import app.ui.binding.RequestsBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.home.menu.actions.LoadMoreScrollListener
import app.ui.home.menu.actions.RequestedActivateClickListener
import app.ui.home.menu.actions.RequestedBackClickListener
import app.ui.home.menu.actions.RequestedFlagSetter
import app.ui.home.menu.actions.RequestedFragmentObserver
import app.ui.home.menu.actions.RequestedFragmentObserverAlt
import app.ui.home.menu.actions.RequestedHiltBase
import app.ui.home.menu.actions.RequestedRefreshListener
import app.ui.home.menu.actions.RequestedScrollClickListener
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.home.RecentPassResponse
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.RequestedViewModel
import com.neetho.app.R

/**
 * "Your Likes": the profiles the user has liked, a page at a time. The list is kept in
 * HomeViewModel.recentPasses, so it is fetched again only after the menu clears it.
 */
class RequestedFragment : RequestedHiltBase(R.layout.requested_fragment) {

    // Injected.
    lateinit var activateAccountDialog: GenericBottomDialog

    /**
     * This is null outside the view's lifetime, and the methods below check it before use.
     */
    @JvmField var binding: RequestsBinding? = null
    lateinit var navController: NavController
    /**
     * This is first assigned in showRequests, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestedAdapter: RequestedProfilesAdapter
    val homeViewModel: HomeViewModel by activityViewModels()
    val requestedViewModel: RequestedViewModel by viewModels()

    /** The cursors of the next page; both null when there is none. */
    @JvmField var nextCursor1: String? = null
    /**
     * A next page exists when either cursor is non-null, not only when both are.
     */
    @JvmField var nextCursor2: String? = null

    /** Follows the shared loading state; while false, errors are not shown. */
    var selectedFlag = true
    /**
     * This is another name for selectedFlag, used to decide whether to show fetch errors.
     */
    val isActive: Boolean get() = selectedFlag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = RequestsBinding.bind(view)
        navController = NavHostFragment.findNavController(this)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        homeViewModel.loadingState.observe(viewLifecycleOwner, RequestedFragmentObserver(RequestedFlagSetter(this)))
        binding!!.run {
            backButton.setOnClickListener(RequestedBackClickListener(this@RequestedFragment))
            requested.setOnClickListener(RequestedScrollClickListener(this@RequestedFragment))
            swipeRefresh.setOnRefreshListener(RequestedRefreshListener(this@RequestedFragment))
            // Loading further pages is left to LoadMoreScrollListener, which gets this fragment
            // and can read the cursors and the adapter.
            nestedScroll.setOnScrollChangeListener(LoadMoreScrollListener(this@RequestedFragment))
            deactivatedLayout.activateButton.setOnClickListener(RequestedActivateClickListener(this@RequestedFragment))
            requestedRv.layoutManager = LinearLayoutManager(requireContext())
        }
        // The cached list, when present, is shown again each time the view is created.
        refresh()
    }

    /**
     * A deactivated account sees the reactivation screen; otherwise the list is shown, from the
     * cache when there is one.
     */
    fun refresh() {
        // refresh can also be reached from the listeners above, so it does nothing when no view
        // exists.
        val binding = binding ?: return
        if (homeViewModel.isDeactivated) {
            binding.deactivatedLayout.root.visibility = View.VISIBLE
            binding.screenView.visibility = View.GONE
            return
        }
        binding.deactivatedLayout.root.visibility = View.GONE
        binding.screenView.visibility = View.VISIBLE
        val cached = homeViewModel.recentPasses
        // A cached response is shown even when it has no users; the request runs only when the
        // cache is null.
        if (cached != null) showRequests(cached) else loadRequests()
    }

    /**
     * Fetches the first page.
     */
    fun loadRequests() {
        // An empty parameter map is passed and no cursor is sent. Each call adds a new observer
        // tied to viewLifecycleOwner.
        requestedViewModel.getRequestedUsers(HashMap()).observe(viewLifecycleOwner, RequestedFragmentObserverAlt { response ->
            val binding = binding ?: return@RequestedFragmentObserverAlt Unit
            when (response) {
                is ApiResponse.Loading -> binding.progressBar.visibility = View.VISIBLE
                is ApiResponse.Error -> {
                    binding.progressBar.visibility = View.GONE
                    // While the loading-state flag is false, a failed fetch only hides the
                    // spinner.
                    if (isActive) {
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
                    binding.progressBar.visibility = View.GONE
                    // The cast assumes that getRequestedUsers yields a RecentPassResponse on
                    // success.
                    val data = response.data as RecentPassResponse
                    // The whole response, cursors included, replaces the cache, so a later refresh
                    // restores the same next-page position.
                    homeViewModel.recentPasses = data
                    showRequests(data)
                }
            }
            Unit
        })
    }

    private fun showRequests(data: RecentPassResponse) {
        val binding = binding ?: return
        // Both cursors are overwritten on every show, including with null from a cached last page.
        nextCursor1 = data.nextCursor_1
        nextCursor2 = data.nextCursor_2
        requestedAdapter = RequestedProfilesAdapter(requireContext(), data.users, ::openProfile)
        // For example, nextCursor1 null with nextCursor2 "x" gives true, and both null gives
        // false.
        requestedAdapter.showProgress = nextCursor1 != null || nextCursor2 != null
        // A new adapter replaces the previous one, so any rows it held that are not in data.users
        // disappear.
        binding.requestedRv.adapter = requestedAdapter
        binding.emptyMessage.visibility = if (data.users.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Opens a liked profile; the send button (sendInvite true) opens it ready to send an invite.
     */
    private fun openProfile(profile: Profile, sendInvite: Boolean) {
        // The profile is stored in the shared view model before navigating, so the profile screen
        // can read it from there.
        homeViewModel.profile = profile
        // The arguments are positional. They match RecentPassFragment's call except the seventh,
        // which is true here.
        navController.navigate(
            StartViewProfile(
                sendInvite, false, false, profile.general_information.ref, -1,
                false, true, profile.reply_id, -1, false, 0
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes refresh, showRequests and the response handler return early
        // from now on.
        binding = null
    }
}

/*
 * Shows pending invites and likes in a two-column grid, using data cached on the shared
 * HomeViewModel or fetched through InvitesViewModel's repository. onViewCreated builds the binding
 * and installs a placeholder adapter that shows shimmer. Each onResume calls loadData, which first
 * makes sure ownInfo is loaded. It then installs the real adapter and listeners, and either
 * fetches again or redraws from the cached invitesResponse. loadInvitesAndLikes stores the fetched
 * response and its counts on HomeViewModel, and populateLists copies them into the adapter and
 * rebuilds the spacing decoration, while showErrors follows HomeViewModel.loadingState and decides
 * whether failures show a popup.
 */
package app.ui.home.callbacks

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.billing.GridSpacingDecoration
import app.billing.dpToPx
import app.billing.showOfflinePopup
import app.ui.binding.InvitesBinding
import app.chat.adapter.PagerAdapter
import androidx.core.view.WindowInsetsControllerCompat
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.InvitesResponse
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.InvitesViewModel
import com.neetho.app.R
import java.util.Date

class InvitesFragment : HiltHostFragment2(R.layout.invites_fragment) {
    lateinit var navController: NavController
    /**
     * Set in onViewCreated and cleared in onDestroyView; the non-null assertions below assume the
     * view still exists.
     */
    @JvmField
    var binding: InvitesBinding? = null
    lateinit var inviteAdapter: PagerAdapter
    /**
     * Kept so populateLists can remove the previous decoration before adding a new one; without
     * this, spacing would stack up on every redraw.
     */
    var itemDecoration: RecyclerView.ItemDecoration? = null
    val invitesViewModel: InvitesViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Follows homeViewModel.loadingState; while it is false, fetch errors are dropped instead of
     * shown as a popup.
     */
    var showErrors = true
    companion object {
        const val DEFAULT_FLAGS = 0
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sets dark status bar icons over a white bar, applied again on every resume because the
        // window belongs to the activity, not to this fragment.
        requireActivity().window.run {
            WindowInsetsControllerCompat(this, binding!!.root).let { it.isAppearanceLightStatusBars = true }
            statusBarColor = ResourcesCompat.getColor(resources, R.color.white, null)
        }
        // With null, loadData takes the full path once ownInfo exists, building the adapter and
        // listeners and then loading or drawing the data.
        loadData(null)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Binds the layout's views, failing on the first one that is missing.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val header = view.findViewById<ConstraintLayout>(R.id.header)
            ?: throw missingView(R.id.header)
        val headerTitle = view.findViewById<TextView>(R.id.header_title)
            ?: throw missingView(R.id.header_title)
        val invitesRv = view.findViewById<RecyclerView>(R.id.invites_rv)
            ?: throw missingView(R.id.invites_rv)
        val nestedScroll = view.findViewById<NestedScrollView>(R.id.nested_scroll)
            ?: throw missingView(R.id.nested_scroll)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            ?: throw missingView(R.id.swipe_refresh)
        binding = InvitesBinding(
            view as ConstraintLayout,
            header,
            headerTitle,
            invitesRv,
            nestedScroll,
            swipeRefresh
        )
        navController = findNavController()
        homeViewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer<Boolean> { showErrors = it }
        )
        // Stored on the activity-scoped view model, so code outside this fragment can call it.
        // onCancelled puts the grid back into shimmer and reloads only while the view still
        // exists; otherwise it clears the cached response so the next loadData fetches it again.
        homeViewModel.invitesCallback = object : HomeViewModel.ResultCallback {
            override fun onResult(isPremium: Boolean) {
            }

            override fun onFailure() {
                binding?.nestedScroll?.smoothScrollTo(0, 0)
            }

            override fun onCancelled() {
                inviteAdapter.run {
                    invitesList.clear()
                    likesYouList.clear()
                    showShimmer = true
                    notifyDataSetChanged()
                }
                if (binding != null) {
                    loadData { loadInvitesAndLikes() }
                } else {
                    homeViewModel.invitesResponse = null
                }
            }
        }
        // Placeholder with empty click handlers and shimmer on, so the grid shows loading cells
        // until loadData swaps in the real adapter.
        inviteAdapter = PagerAdapter(
            requireContext(),
            isPremium = true,
            inviteClicked = {},
            upgradeAccount = {},
            likeClicked = {},
        ).apply { showShimmer = true }
        binding!!.invitesRv.run {
            adapter = inviteAdapter
            val layoutManager = GridLayoutManager(activity, 2)
            // Items of view type 1 take one column, all others the full row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (adapter!!.getItemViewType(position)) {
                        1 -> {
                            1
                        }
                        else -> 2
                    }
                }
            }
            this.layoutManager = layoutManager
        }
    }

    /**
     * When ownInfo is missing, fetches it and then continues. With a null argument it calls
     * loadData(null) again, which now reaches the else branch; with a callback it runs only that
     * callback. The observer is tied to the view lifecycle, so every Success emission repeats this
     * step.
     */
    fun loadData(onLoaded: (() -> Unit)?) {
        if (homeViewModel.ownInfo == null) {
            invitesViewModel.repository.getOwnInfo().asLiveData()
                .observe(viewLifecycleOwner) { response ->
                    if (response is ApiResponse.Error) {
                        if (showErrors && response.errorResponse.is_backend_error) {
                            val message = response.errorResponse.message
                            if (!message.isNullOrEmpty()) {
                                requireContext().showOfflinePopup(binding!!.root, message)
                            }
                        }
                    } else if (response is ApiResponse.Success) {
                        homeViewModel.updateOwnInfo(response.data)
                        if (onLoaded == null) {
                            loadData(null)
                        } else {
                            onLoaded.invoke()
                        }
                    }
                }
        } else {
            // A given callback replaces the whole setup; only the null case rebuilds the adapter,
            // the listeners and the data.
            onLoaded?.let {
                it.invoke()
            } ?: run {

                // Rebuilt with premium status taken from either subscription, and with click
                // actions that each receive this fragment.
                inviteAdapter = PagerAdapter(
                    requireContext(),
                    isPremium = homeViewModel.hasPremiumSubscription || homeViewModel.hasSelectSubscription,
                    inviteClicked = OpenInviteProfileAction(this),
                    upgradeAccount = BuySubscriptionAction(this),
                    likeClicked = InvitesItemClickAction(this),
                )
                binding!!.invitesRv.run {
                    adapter = inviteAdapter
                    val layoutManager = GridLayoutManager(activity, 2)
                    layoutManager.spanSizeLookup = ItemSpanLookup(this)
                    this.layoutManager = layoutManager

                }
                // Converts 50 dp to pixels for the current screen density before handing the value
                // to InvitesScrollListener.
                val offset = dpToPx(50, requireContext())
                binding!!.nestedScroll.setOnScrollChangeListener(
                    InvitesScrollListener(
                        offset,
                        this
                    )
                )
                binding!!.swipeRefresh.setOnRefreshListener(HomeRefreshListener(this))
                // Without a cached response, fetches one. A cache that holds invites is redrawn as
                // is. An empty cache is fetched again only if ownInfo reports pending invitations:
                // with pending_invitations_count 3 it fetches, and with 0 or a null ownInfo it
                // only redraws.
                if (homeViewModel.invitesResponse == null) {
                    loadInvitesAndLikes()
                } else if (homeViewModel.invitesResponse!!.invites.isNotEmpty()) {
                    populateLists()
                } else {
                    val requestsAndLikes =
                        homeViewModel.ownInfo?.pending_invitations_count ?: 0
                    if (requestsAndLikes > 0) {
                        loadInvitesAndLikes()
                    } else {
                        populateLists()
                    }
                }
            }
        }
    }

    /**
     * On error, stops the shimmer and, only when showErrors is true, shows the backend message if
     * it is non-empty, otherwise the generic error string. On success, caches the response stamped
     * with the current time, copies its two counts into ownInfo, redraws, then marks the items
     * seen and resets the unseen counter.
     */
    fun loadInvitesAndLikes() {
        invitesViewModel.repository.getInvitesAndLikesList().asLiveData()
            .observe(viewLifecycleOwner) { response ->
                if (response is ApiResponse.Error) {
                    inviteAdapter.showShimmer = false
                    if (showErrors) {
                        val message = response.errorResponse.message
                        if (response.errorResponse.is_backend_error && !message.isNullOrEmpty()
                        ) {
                            requireContext().showOfflinePopup(binding!!.root, message)
                        } else {
                            requireContext().showOfflinePopup(
                                binding!!.root,
                                resources.getString(
                                    R.string.error_message
                                )
                            )
                        }
                    }
                } else if (response is ApiResponse.Loading) {

                    inviteAdapter.showShimmer = true
                } else if (response is ApiResponse.Success) {
                    homeViewModel.invitesResponse = response.data!!
                    homeViewModel.invitesResponse!!.refreshedTime = Date().time
                    homeViewModel.ownInfo?.pending_invitations_count =
                        (response.data as InvitesResponse).pending_invitations_count
                    homeViewModel.ownInfo?.likes_received_count =
                        (response.data as InvitesResponse).likes_received_count
                    populateLists()
                    // Observed with a no-op handler because asLiveData collects the flow only
                    // while the LiveData has an active observer, so without it the request would
                    // never run.
                    invitesViewModel.repository.markInvitesAndLikesSeen().asLiveData().observe(
                        viewLifecycleOwner,
                        Observer(NoOpResponseHandler())
                    )
                    // Skipped when no user is signed in, since the uid is then null; otherwise
                    // sets events/<uid>/unseen_request_and_likes to 0.
                    homeViewModel.firebaseAuth.uid?.let { myUserId ->

                        com.google.firebase.database.FirebaseDatabase.getInstance().reference.root.child("events/$myUserId")
                            .child("unseen_request_and_likes")
                            .setValue(0)
                    }
                }
            }
    }


    /**
     * Needs a non-null invitesResponse. Replaces both adapter lists with the cached invites and
     * users, and shows the bottom progress only when nextCursor is present.
     */
    fun populateLists() {
        inviteAdapter.run {
            showShimmer = false
            inviteAdapter.noteCount = homeViewModel.ownInfo?.pending_invitations_count ?: 0
            invitesList.clear()
            invitesList.addAll(homeViewModel.invitesResponse!!.invites)
            likesYouList.size
            likesYouList.clear()
            likesYouList.addAll(homeViewModel.invitesResponse!!.users)
            likesYouList.size
            inviteAdapter.showBottomProgress =
                homeViewModel.invitesResponse!!.nextCursor != null
            inviteAdapter.noteCount = homeViewModel.ownInfo?.pending_invitations_count ?: 0
        }
        // Removes the previous decoration first so that decorations do not pile up across
        // refreshes.
        itemDecoration?.let {
            binding!!.invitesRv.removeItemDecoration(it)
        }
        // A single liked user gives GridSpacingDecoration(2, 1, false, 15 dp in px); zero or two
        // or more give (2, 2, false, 15 dp in px).
        val spanCount = if (inviteAdapter.likesYouList.size == 1) 1 else 2

        itemDecoration = GridSpacingDecoration(
            2, spanCount, false, dpToPx(
                15, requireContext()
            )
        )
        binding!!.invitesRv.addItemDecoration(itemDecoration!!)
        inviteAdapter.notifyDataSetChanged()
    }
}

/*
 * Shows the user's matches, both conversations and active linked users, in one list, and keeps the
 * fetched response on the activity-scoped HomeViewModel so onResume either reuses it or fetches
 * page 1 again. loadMatches observes the repository request as LiveData and toggles the shimmer
 * and error views. On success it stores the response with a refresh time, calls updateMatchesUi,
 * marks chats seen and zeroes a Firebase counter. updateMatchesUi builds a fresh MessageAdapter
 * whose callbacks open a chat, open the subscription screen or fetch further pages of linked
 * users. Paging state is split between currentPage here and pageIndex and pendingCount on
 * HomeViewModel, and HomeViewModel's matchesCallback can reset it.
 */
package app.ui.home

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.directions.StartChatDirections as ActionToStartChat
import app.billing.EventLogger
import app.billing.dpToPx
import app.billing.showConstraintLayoutError
import app.billing.showOfflinePopup
import app.ui.binding.MatchesBinding
import app.ui.home.callbacks.HiltHostFragment3
import app.ui.home.callbacks.MatchesInitialiseCoroutine
import app.ui.home.callbacks.MatchesRefreshListener
import app.ui.home.callbacks.MatchesResponseHandler
import app.ui.home.callbacks.MatchesScrollListener
import app.chat.adapter.MessageAdapter
import app.ui.dialog.RateAppDialog
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.chat.CombinedMatchesResponse
import com.brirafen.app.data.response.home.chat.MatchedUser
import com.brirafen.app.data.response.home.chat.Message
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.MatchesViewModel
import com.google.firebase.database.FirebaseDatabase
import com.neetho.app.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class MatchesFragment : HiltHostFragment3(R.layout.matches_fragment) {
    /**
     * Set in onViewCreated and cleared in onDestroyView; binding throws outside that window, which
     * is why the HomeViewModel callbacks read _binding directly.
     */
    private var _binding: MatchesBinding? = null
    val binding get() = _binding!!

    lateinit var matchesAdapter: MessageAdapter
    lateinit var navController: NavController
    @Inject
    lateinit var dataStore: DataStore
    @Inject
    lateinit var eventLogger: EventLogger
    @Inject
    lateinit var rateAppDialog: RateAppDialog
    /**
     * Conversation page counter, compared with the response's totalPages to decide whether the
     * adapter shows a progress row; onCancelled resets it to 1.
     */
    @JvmField var currentPage = 1
    /**
     * Mirrors homeViewModel.loadingState; while false, load errors show no popup and chat clicks
     * do nothing.
     */
    var isAttached = true
    /**
     * Blocks a second linked-connections request while one is in flight; cleared in onDestroyView
     * so a recreated view can page again.
     */
    private var linkedPageLoading = false

    val matchesViewModel: MatchesViewModel by viewModels()
    /**
     * Shared with the activity, so the cached matches and paging state outlive this fragment's
     * view.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        linkedPageLoading = false
    }

    override fun onResume() {
        super.onResume()
        WindowCompat.getInsetsController(
            requireActivity().window,
            binding.root
        ).isAppearanceLightStatusBars = true
        requireActivity().window.statusBarColor =
            ResourcesCompat.getColor(resources, R.color.white, null)
        // combinedMatches is null before the first success or after onCancelled ran with no view,
        // so only then does resuming trigger a network load.
        if (homeViewModel.combinedMatches == null) {
            loadMatches()
        } else {
            updateMatchesUi()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = MatchesBinding.bind(view)
        navController = findNavController()
        homeViewModel.loadingState.observe(viewLifecycleOwner){
            isAttached = it
        }
        // Nothing happens on a result; failure scrolls back to the top if a view exists.
        homeViewModel.matchesCallback = object : HomeViewModel.ResultCallback {
            override fun onResult(result: Boolean) {

            }

            override fun onFailure() {
                _binding?.nestedScroll?.smoothScrollTo(0,0)
            }

            // With a live view, paging goes back to page 1 with no scroll offset and the list
            // reloads; without one, the cache is dropped so the next onResume reloads instead.
            override fun onCancelled() {
                if (_binding != null) {
                    currentPage = 1
                    homeViewModel.pageIndex = 1
                    homeViewModel.pendingCount = 0
                    loadMatches()
                } else {
                    homeViewModel.combinedMatches = null
                }
            }

        }
    }

    private fun loadMatches(
    ) {
        // Always page 1; later pages of linked users come from getLinkedConnections in the scroll
        // callback.
        val params = hashMapOf(
            "page" to "1"
        )
        // Each call adds a new observer bound to the view lifecycle, so it is removed when the
        // view is destroyed.
        matchesViewModel.repository.getCombinedMatches(params).asLiveData().observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    binding.shimmerLayout.visibility = GONE
                    if (isAttached) {
                        // A backend error that has a message is shown as returned; any other error
                        // gets the generic error string in the offline popup.
                        if (response.errorResponse.is_backend_error && !response.errorResponse.message.isNullOrEmpty()) {
                            showConstraintLayoutError(
                                response,
                                requireContext(),
                                binding.root
                            )
                        } else {
                            showOfflinePopup(
                                requireContext(),
                                binding.root,
                                resources.getString(R.string.error_message)
                            )
                        }
                    }
                }
                is ApiResponse.Loading -> {
                    binding.shimmerLayout.visibility = VISIBLE
                    binding.emptyMessage.visibility = GONE
                }
                is ApiResponse.Success -> {
                    binding.shimmerLayout.visibility = GONE
                    // data is asserted non-null on success; refreshedTime is the current time in
                    // milliseconds.
                    homeViewModel.combinedMatches = response.data!!
                    homeViewModel.combinedMatches!!.refreshedTime = Date().time
                    updateMatchesUi()

                    // The empty observer is what starts the request, since asLiveData only
                    // collects the flow while it has an active observer.
                    matchesViewModel.repository.markAllChatSeen().asLiveData().observe(
                        viewLifecycleOwner) { }
                    // Zeroes events/<uid>/unseen_connected_users in the realtime database; skipped
                    // when no user is signed in.
                    val uid = homeViewModel.firebaseAuth.uid
                    if (uid != null)
                        FirebaseDatabase.getInstance().reference.child("events/$uid")
                            .child("unseen_connected_users")
                            .setValue(0)
                }
            }
        }
    }

    private fun updateMatchesUi() {
        // The empty message shows only when both the linked-user list and the conversation list
        // are empty.
        if (matchesResponse.active_linked_users.users.isEmpty() &&
                matchesResponse.conversations.messages.isEmpty()) {
            binding.emptyMessage.visibility = VISIBLE
        } else {
            binding.emptyMessage.visibility = GONE
        }
        // Rebuilt on every call from the cached response, restoring the linked list's scroll
        // offset and page from HomeViewModel.
        matchesAdapter = MessageAdapter(
            context = requireContext(),
            homeViewModel.combinedMatches!!,
            buySubscription = {
                val bundle = bundleOf("position" to 1)
                navController.navigate(
                    R.id.buy_subscription,
                    bundle
                )
            },
            chatWithUser = { user: Message, position: Int ->
                if (isAttached) {
                    // Only on the first open of an unread chat: the flag is cleared locally,
                    // ownInfo's connection count drops by one (for example 5 to 4), the server is
                    // told, and the row is redrawn.
                    if (user.unread) {
                        user.unread = false
                        val ownInfo = homeViewModel.ownInfo
                        if (ownInfo != null) {
                            ownInfo.total_connections_count = ownInfo.total_connections_count - 1
                        }
                        val liveData =
                            matchesViewModel.markChatRead(user.ref_id)
                        liveData.observe(
                            viewLifecycleOwner
                        ) { }
                        matchesAdapter.notifyItemChanged(position)
                    }
                    homeViewModel.isEmpty = user.can_send_message
                    navController.navigate(
                        ActionToStartChat(
                            user.first_name,
                            homeViewModel.ref ?: "",
                            user.ref_id,
                            homeViewModel.avatar ?: "",
                            user.avatar,
                            user.conversation_id,
                            homeViewModel.isVerified,
                            user.can_send_message,
                            homeViewModel.hasPremiumSubscription || homeViewModel.hasSelectSubscription,
                            false,
                            user.other_video_call_enabled,
                            user.own_video_call_enabled,
                            homeViewModel.isTriviaMode && user.can_start_trivia,
                            user.is_initiator,
                            user.other_audio_call_enabled,
                            user.own_audio_call_enabled,
                        )
                    )
                }
            },
            chatWithLinkedConnection = { user: MatchedUser, position: Int ->
                if (isAttached) {
                    // Runs the chat setup only once the lifecycle is at least STARTED.
                    lifecycleScope.launchWhenStarted {
                        MatchesInitialiseCoroutine(this@MatchesFragment, user, position).invokeSuspend()
                    }
                }
            },
            linkedRvScrolled = { index: Int, completeListSize: Int ->
                homeViewModel.pendingCount = index
                val isLastInDisplayedPageList: Boolean? =
                    homeViewModel.combinedMatches?.active_linked_users?.users?.let {
                        // True when the reported size equals the last index of the cached users
                        // list; with 20 users, lastIndex is 19, so 19 triggers paging.
                        completeListSize == it.lastIndex
                    }

                if (isLastInDisplayedPageList == true && !linkedPageLoading) {
                    // Stops at the last page: with total_pages 3 and pageIndex 3 no request is
                    // sent. Otherwise pageIndex goes up first, so from 1 the request asks for page
                    // "2".
                    if (homeViewModel.pageIndex != matchesResponse.active_linked_users.total_pages) {
                        linkedPageLoading = true
                        homeViewModel.pageIndex++
                        matchesAdapter.linkedCurrentPage = matchesAdapter.linkedCurrentPage.plus(1)
                        val handler = MatchesResponseHandler(this)
                        matchesViewModel.repository.getLinkedConnections(
                            hashMapOf("page" to homeViewModel.pageIndex.toString())
                        ).asLiveData().observe(viewLifecycleOwner) { response ->
                            if (response !is ApiResponse.Loading) linkedPageLoading = false
                            // The handler gets every emission, Loading included, while the
                            // in-flight flag is cleared on anything but Loading.
                            handler(response)
                        }
                    }
                }
            },
            linkedScrollOffset = homeViewModel.pendingCount,
            linkedCurrentPage = homeViewModel.pageIndex
        )
        // The progress row stays while currentPage differs from totalPages, for example page 1 of
        // 3.
        matchesAdapter.showProgress =
            matchesResponse.conversations?.totalPages != currentPage
        binding.matchesList.adapter = matchesAdapter
        binding.matchesList.layoutManager = LinearLayoutManager(binding.matchesList.context)
        binding.swipeRefresh.setOnRefreshListener(
            MatchesRefreshListener(
                this
            )
        )
        // 50 dp converted to pixels for the current density, handed to the scroll listener as its
        // threshold.
        val threshold =  dpToPx(50, requireContext())
        binding.nestedScroll.setOnScrollChangeListener(
            MatchesScrollListener(
                threshold,
                this
            )
        )
        // The "has_match" event is logged only once, the first time any match is shown
        lifecycleScope.launch {
            if (matchesResponse.conversations.messages.isNotEmpty() ||
                    matchesResponse.active_linked_users.users.isNotEmpty()
            ) {
                // The flag persists in DataStore, so the event is logged once per install state
                // rather than once per launch. It goes to the event logger with logToFacebook
                // false, then separately to facebookLogger when present, and only then is the flag
                // set.
                if (!dataStore.getValue(DataStore.FIREBASE_CONNECTION_EVENT_LOGGED, false)) {
                    eventLogger.logEvent(
                        eventName = "has_match",
                        logToFacebook = false
                    )
                    eventLogger.facebookLogger?.logEvent(
                        "has_match",
                        null
                    )
                    dataStore.setValue(
                        DataStore.FIREBASE_CONNECTION_EVENT_LOGGED,
                        true
                    )
                }
            }
        }
    }

    /**
     * Non-null assertion: read only after combinedMatches has been set by a successful load.
     */
    val matchesResponse: CombinedMatchesResponse
        get() = homeViewModel.combinedMatches!!

}

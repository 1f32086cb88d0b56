package app.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.EndlessScrollListener
import app.chat.adapter.SelectAdapter
import app.navigation.directions.UpgradeSubscription
import app.ui.binding.SearchListBinding
import app.ui.dialog.CustomProgressBarDialogFragment
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.SelectBottomSheetDialog
import app.billing.showDialogSafely
import app.ui.home.callbacks.ActivateAccountClickListener
import app.ui.home.callbacks.GuardedClickListener
import app.ui.home.callbacks.ListRefreshListener
import app.ui.home.callbacks.LoadingFlagObserver
import app.ui.home.callbacks.MatchesFragmentBase
import app.ui.home.callbacks.SelectFilterObserver
import app.ui.home.callbacks.ToggleClickListener
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.select.SelectListResponse
import com.brirafen.app.data.response.subscriptions.select.setting.SelectSetting
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.SelectViewModel
import com.neetho.app.R
import javax.inject.Inject

/**
 * The Select tab: a curated list of members, filtered with the Select filter sheet and paged with
 * SelectScrollListener. A deactivated account sees the reactivation view instead.
 */
class SelectFragment : MatchesFragmentBase(R.layout.select_fragment), SelectAdapter.SelectInterface {

    @Inject
    lateinit var customProgressBar: CustomProgressBarDialogFragment
    @Inject
    lateinit var activateAccountDialog: GenericBottomDialog
    // The Select filter sheet.
    @Inject
    lateinit var selectBottomSheetDialog: SelectBottomSheetDialog

    lateinit var binding: SearchListBinding
    lateinit var navController: NavController
    lateinit var selectAdapter: SelectAdapter
    val homeViewModel: HomeViewModel by activityViewModels()
    // Shared with the filter sheet, which keeps the chosen filters in it.
    val selectViewModel: SelectViewModel by activityViewModels()

    /**
     * Follows HomeViewModel.loadingState; errors and taps are handled only while it is true.
     */
    var isActive = true
    var isLoading = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchListBinding.bind(view)
        navController = findNavController()
        homeViewModel.loadingState.observe(viewLifecycleOwner, LoadingFlagObserver(this))
        // The filter sheet's faith, status and country choices.
        selectViewModel.repository.getSelectSearchList().asLiveData().observe(viewLifecycleOwner) {
            if (it is ApiResponse.Success) selectViewModel.searchList = it.data
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.selectList.layoutManager = layoutManager
        binding.selectList.addOnScrollListener(SelectScrollListener(this, layoutManager))
        binding.swipeRefresh.setOnRefreshListener(ListRefreshListener(this))
        binding.activateButton.setOnClickListener(ActivateAccountClickListener(this))
        binding.editSearchButton.setOnClickListener(GuardedClickListener(this))
        binding.searchButton.setOnClickListener(ToggleClickListener(this))

        homeViewModel.selectCallback = object : HomeViewModel.ResultCallback {
            override fun onResult(isSuccess: Boolean) {
            }

            override fun onFailure() {
                binding.selectList.smoothScrollToPosition(0)
            }

            override fun onCancelled() {
                refreshList(true)
            }
        }
        updateView()
    }

    /**
     * A deactivated account sees only the reactivation view; otherwise the cached list is shown,
     * or the first page is fetched.
     */
    fun updateView() {
        if (homeViewModel.isDeactivated) {
            binding.activateView.visibility = View.VISIBLE
            binding.swipeRefresh.visibility = View.GONE
            binding.noDataLayout.visibility = View.GONE
            binding.shimmerParent.visibility = View.GONE
            homeViewModel.selectListResponse = null
        } else {
            binding.activateView.visibility = View.GONE
            binding.swipeRefresh.visibility = View.VISIBLE
            if (homeViewModel.selectListResponse == null) refreshList(true) else refreshView()
        }
    }

    /**
     * Fetches the first page with the current filters.
     */
    fun refreshList(showLoading: Boolean) {
        isLoading = false
        selectViewModel.fetchSelectList(filters())
            .observe(viewLifecycleOwner) { response ->
                if (showLoading || response !is com.brirafen.app.data.model.ApiResponse.Loading) {
                    SelectFilterObserver(this).invoke(response)
                }
            }
    }

    /**
     * Shows the empty view when the stored list has no members.
     */
    fun refreshList() {
        val users = homeViewModel.selectListResponse?.users
        showNoData(users.isNullOrEmpty())
        showErrorState(false)
    }

    fun refreshView() {
        homeViewModel.selectListResponse?.let {
            populateResults(it)
            refreshList()
        }
    }

    fun populateResults(data: SelectListResponse) {
        selectAdapter = SelectAdapter(requireContext(), data, this)
        selectAdapter.showProgress = data.nextCursor != null
        binding.selectList.adapter = selectAdapter
        binding.searchCount.text = "${data.users.size} members"
    }

    /**
     * The filters the server sends with the list become the sheet's choices.
     */
    fun setFilters(filters: SelectSetting?) {
        filters?.let { selectViewModel.setting = it }
    }

    fun showLoading(show: Boolean) {
        binding.shimmerParent.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showNoData(show: Boolean) {
        binding.noDataLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showErrorState(show: Boolean) {
        binding.selectList.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * The search button shows or hides the search row with its count and the Edit Search button.
     */
    fun toggleSearch() {
        binding.searchParent.visibility =
            if (binding.searchParent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Edit Search opens the filter sheet; applying it searches again from the first page.
     */
    fun handleClick() {
        selectBottomSheetDialog.callback = object : SelectBottomSheetDialog.FilterApplyCallback {
            override fun onApply() {
                homeViewModel.selectListResponse = null
                refreshList(true)
            }

            override fun onClear() {
            }
        }
        selectBottomSheetDialog.showDialogSafely(childFragmentManager, "Select Filter")
    }

    private fun filters(): HashMap<String, Any> {
        val query = HashMap<String, Any>()
        // The filter sheet keeps the picked faith, status, country and state ids in these fields.
        selectViewModel.maxAge?.let { query["faith_id"] = it }
        selectViewModel.minAge?.let { query["relationship_status"] = it }
        selectViewModel.page?.let { query["country_id"] = it }
        selectViewModel.pageSize?.let { query["state_id"] = it }
        query["min_age"] = selectViewModel.minAgeLimit.toInt()
        query["max_age"] = selectViewModel.maxAgeLimit.toInt()
        query["min_height"] = selectViewModel.defaultHeight.toInt()
        query["max_height"] = selectViewModel.maxHeight.toInt()
        return query
    }

    override fun onPositionChanged(itemViewType: Int) {
    }

    override fun onVisibilityChanged(status: Boolean) {
    }

    // The header title shows while the list's own title row is scrolled away.
    override fun onFirstAttached() {
        binding.headerTitle.visibility = View.GONE
    }

    override fun onFirstDetached() {
        binding.headerTitle.visibility = View.VISIBLE
    }

    /**
     * Members with Select open the profile; others are offered the Select upgrade.
     */
    override fun onProfileClicked(profile: Profile, position: Int, iSOHeart: Boolean) {
        if (!isActive) return
        if (iSOHeart || homeViewModel.hasSelectSubscription) {
            homeViewModel.profile = profile
            val bundle = Bundle()
            bundle.putBoolean("sendInvite", false)
            bundle.putBoolean("ownProfile", false)
            bundle.putBoolean("isConnection", false)
            bundle.putString("refId", profile.general_information.ref)
            bundle.putInt("conversationId", -1)
            bundle.putBoolean("isFromInvites", false)
            bundle.putBoolean("isFromSelect", true)
            bundle.putInt("position", position)
            navController.navigate(R.id.start_view_profile, bundle, null)
        } else {
            navController.navigate(UpgradeSubscription(true))
        }
    }

    override fun onSubscriptionClicked(hasSelectSubscription: Boolean) {
        if (!isActive) return
        if (!hasSelectSubscription && !homeViewModel.hasSelectSubscription) navController.navigate(UpgradeSubscription(true))
    }

    /**
     * Pages the list: EndlessScrollListener fetches the next page when the end comes into view.
     */
    class SelectScrollListener(val fragment: SelectFragment, layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager)
}

/*
 * Shows the user's match filters as a list of tappable rows, saves the edits, and keeps the shared
 * Setting in the activity-scoped HomeViewModel. onViewCreated binds the view and reuses the cached
 * Setting, or fetches it from the repository when none is cached. showPreferenceItems then builds
 * one summary row per filter and hands the rows to a new adapter. Multi-select results come back
 * through updatePreferenceSelection. It changes the cached Setting in place, records only the
 * categories that changed in pendingParams and calls saveSettings. A successful save clears those
 * params, sets discoverResponse to null and rebuilds the list.
 */
package com.brirafen.app.ui.home.menu

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.PreferenceItemBinding
import app.ui.binding.PreferencesBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.home.menu.actions.AgeRangeAction
import app.ui.home.menu.actions.DistanceSelectorOpener
import app.ui.home.menu.actions.DrinkingPreferenceAction
import app.ui.home.menu.actions.FaithDialogAction
import app.ui.home.menu.actions.HeightPickerLauncher
import app.ui.home.menu.actions.LanguageDialogAction
import app.ui.home.menu.actions.PreferenceItemClickListener
import app.ui.home.menu.actions.PreferenceModel
import app.ui.home.menu.actions.PreferenceStatusDialogLauncher
import app.ui.home.menu.actions.PreferenceToggleCallback
import app.ui.home.menu.actions.PreferencesHiltBase
import app.ui.home.menu.actions.PreferencesNavigateUpClickListener
import app.ui.home.menu.actions.PreferencesObserver
import app.ui.home.menu.actions.PreferencesValueObserver
import app.ui.home.menu.actions.ResetPreferencesClickListener
import app.ui.home.menu.actions.ResetPreferencesCoroutine
import app.ui.home.menu.actions.SmokingPreferenceAction
import app.ui.home.menu.actions.PreferencesLambdaObserver as UpdateSettingsObserver
import app.billing.BindingAdapter
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.discover.Setting
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.PreferencesViewModel
import com.neetho.app.R

/**
 * The layout id is passed to PreferencesHiltBase, and the view is bound in onViewCreated rather
 * than inflated here.
 */
class PreferencesFragment : PreferencesHiltBase(R.layout.preferences_fragment) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every binding!! below needs a live
     * view and throws a NullPointerException outside that window.
     */
    var binding: PreferencesBinding? = null
    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    lateinit var genericBottomDialog: GenericBottomDialog
    /**
     * Follows the shared loading state; while false, errors are not shown and rows ignore taps.
     */
    @JvmField var showErrorMessages = true
    /**
     * saveSettings and its observer read isVisible, so this must be assigned before any save
     * starts, or the lateinit access throws.
     */
    lateinit var preferenceMultiSelectDialog: PreferenceMultiSelectDialog
    /**
     * This view model is scoped to the fragment, while homeViewModel is scoped to the activity, so
     * the cached setting and pendingParams outlive this view and are shared with the activity's
     * other fragments.
     */
    val preferencesViewModel by viewModels<PreferencesViewModel>()
    val homeViewModel by activityViewModels<HomeViewModel>()


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every resume, so the screen always comes back with dark status bar icons on a white
     * bar.
     */
    override fun onResume() {
        super.onResume()
        WindowInsetsControllerCompat(
            requireActivity().window,
            binding!!.root
        ).isAppearanceLightStatusBars = true

        requireActivity().window.statusBarColor = ResourcesCompat.getColor(
            resources,
            R.color.white,
            null
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PreferencesBinding.bind(view)

        navController = NavHostFragment.findNavController(this)

        // Observing with viewLifecycleOwner removes the observer at onDestroyView, and a recreated
        // view adds a fresh one.
        homeViewModel.loadingState.observe(
            viewLifecycleOwner,
            PreferencesValueObserver(
                PreferenceToggleCallback(
                    this,

                )
            )
        )

        // The cached Setting holds in-place edits from updatePreferenceSelection, so the
        // repository is asked only when nothing is cached yet.
        val setting: Setting? = homeViewModel.setting
        if (setting == null) {
            preferencesViewModel.repository.getUserSettings().asLiveData()
                .observe(viewLifecycleOwner, PreferencesObserver { response ->
                    if (response is ApiResponse.Error) {
                        binding!!.progressBar.visibility = View.GONE
                        val e = response as ApiResponse.Error
                        if (showErrorMessages) {
                            // The generic error_message text is shown unless the error is a
                            // backend error with a non-empty message. For example,
                            // is_backend_error true with message "Limit reached" shows "Limit
                            // reached", while is_backend_error false shows the generic text
                            // whatever the message is.
                            if (!e.errorResponse.is_backend_error || e.errorResponse.message == null || e.errorResponse.message.isEmpty()) {
                                showOfflinePopup(
                                    requireContext(),
                                    binding!!.root,
                                    resources.getString(R.string.error_message)
                                )
                            } else showOfflinePopup(
                                requireContext(),
                                binding!!.root,
                                e.errorResponse.message!!
                            )
                        }
                    } else if (response is ApiResponse.Loading) {
                        binding!!.progressBar.visibility = View.VISIBLE
                    } else if (response is ApiResponse.Success<*>) {
                        binding!!.progressBar.visibility = View.GONE
                        // The Setting is cached before showPreferenceItems runs, because that
                        // method reads homeViewModel.setting with !!. The cast assumes the success
                        // payload is a Setting.
                        homeViewModel.setting = response.data!! as Setting
                        showPreferenceItems()
                    }
                })
        } else showPreferenceItems()


        binding!!.backButton.setOnClickListener(PreferencesNavigateUpClickListener(this))

        // The reset and back actions are delegated to listener objects that receive this fragment.
        binding!!.reset.setOnClickListener(ResetPreferencesClickListener(this))
    }

    /**
     * Builds a fresh list and a new adapter on every call, after the first load and after each
     * successful save, so each row's summary reflects the Setting's current state.
     */
    @SuppressLint("InflateParams")
    fun showPreferenceItems() {
        // Callers must make sure a Setting is cached first, or this !! throws.
        val setting: Setting = homeViewModel.setting!!
        // The list order is the display order. The second argument locks the row: the Age,
        // Distance, Faith and Speaks rows are never locked, and the last four are locked unless
        // hasPremiumSubscription or hasSelectSubscription is true.
        val items: List<PreferenceModel> = listOf(
            PreferenceModel(
                "Age",
                false,
                setting.ageRangeString,
                AgeRangeAction(setting, this)
            ),
            PreferenceModel(
                "Distance",
                false,
                setting.distanceLimitString,
                DistanceSelectorOpener(setting, this)
            ),
            PreferenceModel(
                "Faith",
                false,
                StringBuilder().apply {
                    // The summary is the first selected name, or the first entry's name when none
                    // is selected, followed by " + n" for the other selections. For example,
                    // selected [A, B, C] gives "A + 2", one selection gives "A", and none gives
                    // faith[0].name. The list must not be empty.
                    append(setting.faith.find { it.is_selected }?.name ?: setting.faith[0].name)
                    val total = setting.faith.filter { it.is_selected }.count()
                    if (total > 1) append(" + ${total - 1}")
                }.toString(),
                FaithDialogAction(this, setting)
            ),
            PreferenceModel(
                "Speaks",
                false,
                StringBuilder().apply {
                    // Language uses the same summary rule as faith: first selected name, or
                    // language[0] when none is selected, plus a count of the other selections.
                    append(setting.language.find { it.is_selected }?.name ?: setting.language[0].name)
                    val total = setting.language.filter { it.is_selected }.count()
                    if (total > 1) append(" + ${total - 1}")
                }.toString(),
                LanguageDialogAction(this, setting)
            ),
            PreferenceModel(
                "Status",
                !(homeViewModel.hasPremiumSubscription || homeViewModel.hasSelectSubscription),
                StringBuilder().apply {
                    // Same summary rule as above, applied to relationship_status, which must also
                    // be non-empty.
                    append(setting.relationship_status.find { it.is_selected }?.name ?: setting.relationship_status[0].name)
                    val total = setting.relationship_status.filter { it.is_selected }.count()
                    if (total > 1) append(" + ${total - 1}")
                }.toString(),
                PreferenceStatusDialogLauncher(this, setting)
            ),
            PreferenceModel(
                "Height",
                !(homeViewModel.hasPremiumSubscription || homeViewModel.hasSelectSubscription),
                setting.heightString,
                HeightPickerLauncher(setting, this)
            ),
            PreferenceModel(
                "Smoking",
                !(homeViewModel.hasPremiumSubscription || homeViewModel.hasSelectSubscription),
                StringBuilder().apply {
                    // The smoking summary uses the same rule, so an empty smoking list throws
                    // here.
                    append(setting.smoking.find { it.is_selected }?.name ?: setting.smoking[0].name)
                    val total = setting.smoking.filter { it.is_selected }.count()
                    if (total > 1) append(" + ${total - 1}")
                }.toString(),
                SmokingPreferenceAction(this, setting)
            ),
            PreferenceModel(
                "Drinking",
                !(homeViewModel.hasPremiumSubscription || homeViewModel.hasSelectSubscription),
                StringBuilder().apply {
                    // The drinking summary uses the same rule and the same non-empty requirement.
                    append(setting.drinking.find { it.is_selected }?.name ?: setting.drinking[0].name)
                    val total = setting.drinking.filter { it.is_selected }.count()
                    if (total > 1) append(" + ${total - 1}")
                }.toString(),
                DrinkingPreferenceAction(this, setting)
            )
        )
        // The anonymous adapter captures this call's items, so each rebuild replaces the whole
        // adapter instead of updating the old one.
        val adapter: BindingAdapter<PreferenceModel, ViewBinding> = object : BindingAdapter<PreferenceModel, ViewBinding>() {
            override fun getItems(): List<PreferenceModel> {
                return items
            }

            override fun createBinding(): ViewBinding {
                // Inflated without a parent, which is why showPreferenceItems carries
                // @SuppressLint("InflateParams").
                return PreferenceItemBinding.inflate(layoutInflater)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The cast expects every holder to wrap the PreferenceItemBinding returned by
                // createBinding; any other type throws ClassCastException.
                val binding: PreferenceItemBinding = (holder as BindingAdapter.BindingViewHolder<*>).binding as PreferenceItemBinding
                binding.run {
                    preferenceName.text = items[position].name
                    // A locked row hides preferenceValue and shows the lock instead of the value.
                    if (items[position].isPreferenceLocked) {
                        // Both branches set both visibilities, so a recycled row never keeps the
                        // lock or value state of its earlier position.
                        preferenceLocked.visibility = View.VISIBLE
                        preferenceValue.visibility = View.GONE
                    } else {
                        preferenceLocked.visibility = View.GONE
                        preferenceValue.visibility = View.VISIBLE
                        // The value text is written only for unlocked rows, so a locked row may
                        // still hold old text in its hidden view.
                        preferenceValue.text = items[position].preferenceValue
                    }

                    // The listener gets the whole list and the position rather than one item, and
                    // a new listener is attached on every bind.
                    root.setOnClickListener(PreferenceItemClickListener(this@PreferencesFragment,items,position
                    ))
                }
            }
        }

        binding!!.run {
            // The layout manager is replaced together with the adapter on every rebuild.
            preferencesRv.layoutManager = LinearLayoutManager(preferencesRv.context)
            preferencesRv.adapter = adapter
        }

    }

    companion object {
        @JvmStatic
        fun updatePreferenceSelection(fragment: PreferencesFragment, seriesId: String, process: List<Pair<String, Boolean>>) {
            // Each Pair in process is matched to the category entry with the same index, and only
            // its Boolean is used as that entry's new is_selected value. For example, faith
            // [a=false, b=true] with process [(_, true), (_, true)] sets a to true and records [a,
            // b] under "faith". If process is longer than the category list, the call throws
            // IndexOutOfBoundsException. If no Setting is cached, nothing changes, but
            // saveSettings still runs.
            fragment.homeViewModel.setting?.let { setting ->
                when(seriesId) {
                    "Faith" -> {
                        // The flag keeps an unchanged category out of pendingParams. If nothing
                        // differs and nothing else is pending, saveSettings only dismisses the
                        // dialog.
                        var changed = false
                        for ((p, i) in process.withIndex()) {
                            if (setting.faith[p].is_selected != i.second) {
                                setting.faith[p].is_selected = i.second
                                changed = true
                            }
                        }
                        // The selected subset replaces any earlier pending value for the key, so
                        // repeated edits before a save send only the latest state.
                        if (changed) fragment.homeViewModel.pendingParams["faith"] = setting.faith.filter { item -> item.is_selected }
                    }
                    "Smoking" -> {
                        var changed = false
                        for ((p, i) in process.withIndex()) {
                            if (setting.smoking[p].is_selected != i.second) {
                                setting.smoking[p].is_selected = i.second
                                changed = true
                            }
                        }
                        if (changed) fragment.homeViewModel.pendingParams["smoking"] = setting.smoking.filter { item -> item.is_selected }
                    }
                    "Drinking" -> {
                        var changed = false
                        for ((p, i) in process.withIndex()) {
                            if (setting.drinking[p].is_selected != i.second) {
                                setting.drinking[p].is_selected = i.second
                                changed = true
                            }
                        }
                        if (changed) fragment.homeViewModel.pendingParams["drinking"] = setting.drinking.filter { item -> item.is_selected }
                    }
                    "Status" -> {
                        var changed = false
                        for ((p, i) in process.withIndex()) {
                            if (setting.relationship_status[p].is_selected != i.second) {
                                setting.relationship_status[p].is_selected = i.second
                                changed = true
                            }
                        }
                        if (changed) fragment.homeViewModel.pendingParams["relationship_status"] = setting.relationship_status.filter { item -> item.is_selected }
                    }
                    "Industry" -> {
                        var changed = false
                        for ((p, i) in process.withIndex()) {
                            if (setting.industry[p].is_selected != i.second) {
                                setting.industry[p].is_selected = i.second
                                changed = true
                            }
                        }
                        if (changed) fragment.homeViewModel.pendingParams["industry"] = setting.industry.filter { item -> item.is_selected }
                    }
                    "Qualifications" -> {
                        var changed = false
                        for ((p, i) in process.withIndex()) {
                            if (setting.highest_qualification[p].is_selected != i.second) {
                                setting.highest_qualification[p].is_selected = i.second
                                changed = true
                            }
                        }
                        if (changed) fragment.homeViewModel.pendingParams["highest_qualification"] = setting.highest_qualification.filter { item -> item.is_selected }
                    }
                    "Speaks" -> {
                        var changed = false
                        for ((p, i) in process.withIndex()) {
                            if (setting.language[p].is_selected != i.second) {
                                setting.language[p].is_selected = i.second
                                changed = true
                            }
                        }
                        if (changed) fragment.homeViewModel.pendingParams["language"] = setting.language.filter { item -> item.is_selected }
                    }
                    else -> {
                        var changed = false
                        for ((p, i) in process.withIndex()) {
                            if (setting.experience[p].is_selected != i.second) {
                                setting.experience[p].is_selected = i.second
                                changed = true
                            }
                        }
                        if (changed) fragment.homeViewModel.pendingParams["experience"] = setting.experience.filter { item -> item.is_selected }
                    }
                }
            }

            // Called for every seriesId and even when no Setting is cached, so the dialog is
            // always closed or a save is attempted.
            fragment.saveSettings()
        }

    }

    /**
     * Sends every pending category in one request. On error, pendingParams is kept, so the next
     * save sends the same changes again along with any new ones.
     */
    fun saveSettings() {
        if (homeViewModel.pendingParams.isNotEmpty()) {
            // The dialog is closed before the request starts, so loading and errors appear on the
            // list screen.
            if (preferenceMultiSelectDialog.isVisible) preferenceMultiSelectDialog.dismiss()
            preferencesViewModel.updateSettings(homeViewModel.pendingParams).asLiveData().observe(
                viewLifecycleOwner, UpdateSettingsObserver { response ->
                    if (response is ApiResponse.Error) {
                        binding!!.progressBar.visibility = View.GONE
                        val e = response as ApiResponse.Error
                        if (showErrorMessages) {
                            // Uses the same message choice as the initial load: the backend
                            // message when there is one, otherwise error_message.
                            if (!e.errorResponse.is_backend_error || e.errorResponse.message == null || e.errorResponse.message.isEmpty()) {
                                showOfflinePopup(
                                    requireContext(),
                                    binding!!.root,
                                    resources.getString(R.string.error_message)
                                )
                            } else showOfflinePopup(
                                requireContext(),
                                binding!!.root,
                                e.errorResponse.message!!
                            )
                        }

                        // Checked again on error, so any dialog still showing when the request
                        // fails is closed.
                        if (preferenceMultiSelectDialog.isVisible) preferenceMultiSelectDialog.dismiss()
                    } else if (response is ApiResponse.Loading) {
                        binding!!.progressBar.visibility = View.VISIBLE
                    } else if (response is ApiResponse.Success<*>) {
                        binding!!.progressBar.visibility = View.GONE
                        homeViewModel.run {
                            // pendingParams is cleared only after success, and setting
                            // discoverResponse to null drops the cached discover data, which was
                            // tied to the old filters.
                            pendingParams.clear()
                            discoverResponse = null
                        }
                        // No refetch is needed, because the cached Setting was already changed in
                        // place before the request.
                        showPreferenceItems()
                    }
                })
        } else {
            // With nothing pending, no request is made and the dialog is only dismissed.
            if (preferenceMultiSelectDialog.isVisible) preferenceMultiSelectDialog.dismiss()
        }
    }

    /**
     * This function object starts ResetPreferencesCoroutine in the fragment's lifecycleScope.
     * launchWhenStarted runs the block only while the lifecycle is at least STARTED and pauses it
     * below that state, and the scope cancels it when the fragment is destroyed.
     */
    class LaunchSettingsJob(private val fragment: PreferencesFragment):()-> Unit{

        override fun invoke() {
            fragment.lifecycleScope.launchWhenStarted(ResetPreferencesCoroutine(fragment))
        }
    }
}

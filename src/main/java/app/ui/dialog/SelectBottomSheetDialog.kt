/*
 * Bottom sheet where the user picks faith, relationship status, country and state from pick lists,
 * and sets age and height ranges with two-thumb sliders. The chosen ids are held in this
 * fragment's fields while the sheet is open. onViewCreated seeds them from the activity-scoped
 * SelectViewModel, the click listeners change them, and the save button copies them back and calls
 * callback.onApply. Picking a country runs loadStates, which observes the repository's state list
 * and switches the progress bar and the state row's clickability. onDismiss reloads the fields
 * from the view model, so picks that save did not copy are replaced.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import app.ui.binding.PreferenceFilterBinding
import app.billing.dpToPx
import app.billing.showDialogSafely
import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.subscriptions.select.SelectSearchList
import com.brirafen.app.data.response.subscriptions.select.StateList
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.SelectViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.neetho.app.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * list, when given, has its faiths, countries and statuses copied into selectViewModel.setting in
 * onViewCreated. callback is told about save (onApply) and close (onClear); either may be null.
 */
@AndroidEntryPoint
class SelectBottomSheetDialog(
    private var list: SelectSearchList? = null,
    var callback: FilterApplyCallback? = null
) : HiltBottomSheetFragment() {

    /**
     * Scoped to the hosting activity, so values written here outlive the sheet and are shared with
     * other fragments of that activity.
     */
    val selectViewModel: SelectViewModel by activityViewModels()
    /**
     * Only loadingState is used from this view model: each emission can reload the state list and
     * feeds SelectFilterObserver.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * The working ids are written back only by the save button: statusId to
     * selectViewModel.minAge, faithId to maxAge, countryId to page and stateId to pageSize.
     */
    @JvmField var statusId: Int? = null
    @JvmField var faithId: Int? = null
    /**
     * Lateinit, so it must be assigned before any pick row is tapped, or access throws. The same
     * instance is reused by each pick row, and every tap overwrites its icon, title, items and
     * item click handler.
     */
    lateinit var genericListDialog: ListDialogFragment
    @JvmField var countryId: Int? = null
    @JvmField var stateId: Int? = null
    /**
     * Filled by loadStates on success and read by the state pick row; save copies it into
     * selectViewModel.setting.
     */
    @JvmField var stateList: StateList? = null
    /**
     * Set in onViewCreated; the many !! uses assume the view exists when they run.
     */
    @JvmField var binding: PreferenceFilterBinding? = null
    @JvmField var initialized: Boolean = true

    /**
     * The four pending ids are set to -1 only by the reset confirmation, which then copies them
     * into the working ids.
     */
    private var pendingFaithId: Int? = null
    private var pendingStatusId: Int? = null
    private var pendingCountryId: Int? = null
    private var pendingStateId: Int? = null

    private var helper: OneButtonDialogFragment? = null
    /**
     * Holds the last confirmation dialog shown, either the country or the reset dialog.
     */
    private var doneCallback: TwoButtonDialogFragment? = null

    override fun getTheme(): Int {
        return R.style.SelectListDialogTheme
    }

    /**
     * Discards unsaved picks by reloading the working ids and the state list from the view model,
     * and by resetting both sliders to the setting's ranges. binding and selectViewModel.setting
     * must be non-null here, since the !! operators throw otherwise.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        statusId = selectViewModel.minAge
        faithId = selectViewModel.maxAge
        countryId = selectViewModel.page
        stateId = selectViewModel.pageSize
        stateList = selectViewModel.setting?.stateList
        // The height slider returns to setting.height, not to the defaultHeight and maxHeight that
        // save stores.
        binding!!.heightSlider.values =
            listOf(
                selectViewModel.setting!!.height.min_height.toFloat(),
                selectViewModel.setting!!.height.max_height.toFloat()
            )
        binding!!.ageSlider.values =
            listOf(
                selectViewModel.setting!!.age_range.min_age.toFloat(),
                selectViewModel.setting!!.age_range.max_age.toFloat()
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PreferenceFilterBinding.bind(view)
        // Registered first, so on each emission it runs before the state-reload observer below.
        homeViewModel.loadingState.observe(viewLifecycleOwner, SelectFilterObserver(ButtonEnabledCallback(this)))
        // LiveData delivers to this observer only once the view lifecycle is at least STARTED,
        // after this method has set countryId. States reload only while the stored country equals
        // the working one.
        homeViewModel.loadingState.observe(viewLifecycleOwner) {
            if (context != null && selectViewModel.page != null && countryId == selectViewModel.page) {
                loadStates(selectViewModel.page!!)
            }
        }
        // Loads states at once when a country is already stored, so the state row has data without
        // waiting for loadingState.
        if (selectViewModel.page !== null) loadStates(selectViewModel.page!!)
        faithId = selectViewModel.maxAge
        statusId = selectViewModel.minAge
        countryId = selectViewModel.page
        stateId = selectViewModel.pageSize
        // Starting values from the view model's age limits. They are replaced below when
        // setting.age_range is present.
        binding!!.ageSlider.values =
            listOf(selectViewModel.minAgeLimit, selectViewModel.maxAgeLimit)
        // The thumbs can never come closer than 4 units. For example, with the low thumb at 30 the
        // high thumb stays at 34 or above.
        binding!!.ageSlider.minSeparationValue = 4f
        binding!!.ageSlider.haloRadius = 0
        // The 12 dp thumb radius is converted to pixels for the slider's own context.
        binding!!.ageSlider.setThumbRadius(dpToPx(12, binding!!.ageSlider.context))
        // Rebuilds the label from both thumbs on every change. For example, values [25.0, 40.5]
        // give "25 - 40" because toInt truncates.
        binding!!.ageSlider.addOnChangeListener { slider, value, fromUser ->
            val values = binding!!.ageSlider.values
            // The label is written only while the slider has exactly two thumbs.
            if (values.size == 2) {
                val startIndex: Int = 0
                binding!!.ageRange.text = "${values[startIndex].toInt()} - ${values[1].toInt()}"
            }
        }
        binding!!.heightSlider.values =
            listOf(selectViewModel.defaultHeight, selectViewModel.maxHeight)
        binding!!.heightSlider.minSeparationValue = 4f
        binding!!.heightSlider.haloRadius = 0
        binding!!.heightSlider.setThumbRadius(
            dpToPx(
                12,
                binding!!.heightSlider.context
            )
        )
        // Same label logic as the age slider. For example, [150.0, 180.0] shows "150 - 180".
        binding!!.heightSlider.addOnChangeListener { slider, value, fromUser ->
            val range = binding!!.heightSlider.getValues()
            val startIndex: Int = 0
            if (range.size == 2) {
                binding!!.heightRange.text =
                    "${range[startIndex].toInt()} - ${range[1].toInt()}"
            }
        }
        // Closing copies nothing into the view model. It only notifies onClear and dismisses,
        // after which onDismiss reloads the saved values.
        binding!!.closeButton.setOnClickListener {
            if (callback !== null) {
                callback!!.onClear()
            }
            dismiss()
        }

        // The only place the working picks reach the view model, followed by onApply and
        // dismissal.
        binding!!.saveButton.setOnClickListener {
            selectViewModel.maxAge = faithId
            selectViewModel.minAge = statusId
            selectViewModel.page = countryId
            selectViewModel.pageSize = stateId
            // Index 0 is the low thumb and index 1 the high thumb, so both sliders must hold two
            // values here.
            selectViewModel.defaultHeight = binding!!.heightSlider.values[0]
            selectViewModel.maxHeight = binding!!.heightSlider.values[1]
            selectViewModel.minAgeLimit = binding!!.ageSlider.values[0]
            selectViewModel.maxAgeLimit = binding!!.ageSlider.values[1]
            selectViewModel.setting?.stateList = stateList
            if (callback !== null) {
                callback!!.onApply()
            }
            dismiss()
        }

        // The trailing icon acts as a clear button. Unlike picks, it clears the view model at once
        // instead of waiting for save.
        binding!!.faithDialog.setOnClickListener {
            binding!!.faithPreference.text = ""
            faithId = null
            selectViewModel.maxAge = null
            binding!!.faithDialog.setImageResource(R.drawable.arrow_right_grey)
        }
        binding!!.maritalDialog.setOnClickListener {
            binding!!.maritalPreference.text = ""
            statusId = null
            selectViewModel.minAge = null
            binding!!.maritalDialog.setImageResource(R.drawable.arrow_right_grey)
        }

        binding!!.stateDialog.setOnClickListener {
            binding!!.statePreference.text = ""
            stateId = null
            selectViewModel.pageSize = null
            binding!!.stateDialog.setImageResource(R.drawable.arrow_right_grey)
        }

        // Clearing the country also clears the stored state list and the state label and disables
        // the state row. loadStates(0) then fetches without overwriting countryId, because
        // loadStates skips that assignment for 0.
        binding!!.countryDialog.setOnClickListener {
            binding!!.countryPreference.text = ""
            countryId = null
            selectViewModel.setting?.stateList = null
            selectViewModel.page = null
            binding!!.stateLayout.isClickable = false
            binding!!.statePreference.text = ""
            loadStates(0)
            binding!!.stateDialog.setImageResource(R.drawable.arrow_right_grey)
            binding!!.countryDialog.setImageResource(R.drawable.arrow_right_grey)
        }

        // The lists are copied only when setting is non-null, because of the safe calls.
        if (list !== null) {
            selectViewModel.setting?.faith = list!!.faiths
            selectViewModel.setting?.countries = list!!.countries
            selectViewModel.setting?.relationship_status = list!!.statuses
        }

        if (selectViewModel.setting?.age_range !== null) {
            // Caps the stored maximum age at 55 before it is shown. For example, a max_age of 60
            // is written back into the setting as 55.
            if (selectViewModel.setting!!.age_range.max_age >= 55) {
                selectViewModel.setting!!.age_range.max_age = 55

            }

            binding!!.ageSlider.values =
                listOf(
                    selectViewModel.setting!!.age_range.min_age.toFloat(),
                    selectViewModel.setting!!.age_range.max_age.toFloat()
                )
            // The label comes from the setting's formatted string instead of the slider listener.
            binding!!.ageRange.text = selectViewModel.setting!!.getAgeRangeString()
        }

        if (selectViewModel.setting?.height !== null) {
            binding!!.heightSlider.values =
                listOf(
                    selectViewModel.setting!!.height.min_height.toFloat(),
                    selectViewModel.setting!!.height.max_height.toFloat()
                )
            binding!!.heightRange.text = selectViewModel.setting!!.getHeightString()
        }

        // Each label is restored by matching the stored id against searchList. With no match, the
        // label stays empty and the icon stays the arrow.
        if (selectViewModel.maxAge !== null) {
            val faith = selectViewModel.searchList?.faiths?.firstOrNull { it.id == selectViewModel.maxAge }
            if (faith != null) {
                binding!!.faithPreference.text = faith.name
                binding!!.faithDialog.setImageResource(R.drawable.select_cross)
            }
        }


        if (selectViewModel.minAge !== null) {
            val status = selectViewModel.searchList?.statuses?.firstOrNull { it.id == selectViewModel.minAge }
            if (status != null) {
                binding!!.maritalPreference.text = status.name
                binding!!.maritalDialog.setImageResource(R.drawable.select_cross)
            }
        }

        if (selectViewModel.page !== null) {
            val country = selectViewModel.searchList?.countries?.firstOrNull { it.id == selectViewModel.page }
            if (country != null) {
                binding!!.countryPreference.text = country.name
                binding!!.countryDialog.setImageResource(R.drawable.select_cross)
            }
        }

        if (selectViewModel.pageSize !== null) {
            // States are matched against setting.stateList, not this fragment's stateList.
            val state = selectViewModel.setting?.stateList?.states?.firstOrNull { it.id == selectViewModel.pageSize }
            if (state != null) {
                binding!!.statePreference.text = state.name
                binding!!.stateDialog.setImageResource(R.drawable.select_cross)
            }
        }

        // Runs last, after binding has been assigned, because bindClickListeners reads
        // this.binding with !!.
        bindClickListeners()

    }

    /**
     * Each call adds a new observer bound to the view lifecycle. Loading shows the spinner and
     * disables the state row, and Error hides the spinner and shows a popup. Success stores the
     * list and adopts the id unless it is 0. For example, loadStates(-1) from reset sets countryId
     * to -1 on success.
     */
    fun loadStates(countryId: Int) {
        selectViewModel.repository.getStateList(countryId).asLiveData()
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ApiResponse.Success -> {

                        stateList = state.data
                        if (countryId != 0) this.countryId = countryId
                        binding!!.progressBar.visibility = View.GONE
                        binding!!.stateLayout.isClickable = true

                    }

                    is ApiResponse.Error -> {
                        binding!!.progressBar.visibility = View.GONE
                        binding!!.stateLayout.isClickable = true
                        val errorResponse = state.errorResponse
                        val message = errorResponse.message
                        // A backend message is shown only when it is flagged as a backend error
                        // and is non-empty. Otherwise the generic error string is used.
                        if (errorResponse.is_backend_error && !message.isNullOrEmpty()) {
                            showOfflinePopup(requireContext(),
                                binding!!.root,
                                message = message,
                            )
                        } else {
                            showOfflinePopup(requireContext(),
                                binding!!.root,
                                message = resources.getString(
                                    R.string.error_message
                                ),
                            )
                        }
                    }

                    is ApiResponse.Loading -> {
                        binding!!.progressBar.visibility = View.VISIBLE
                        binding!!.stateLayout.isClickable = false
                    }
                    else -> {}
                }
            }
    }

    /**
     * Builds the sheet so that, once shown, it opens fully expanded and cannot be dragged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val getDialog = BottomSheetDialog(requireContext(), getTheme())
        getDialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        getDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val params = bottomSheet.layoutParams
            // Setting the same params object again makes the view request a new layout pass.
            bottomSheet.layoutParams = params
            // With dragging off, the user cannot swipe the sheet down to dismiss it.
            behavior.isDraggable = false

        }
        return getDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Asks the dialog's window for no title bar before the view is inflated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view: View = inflater.inflate(R.layout.select_sheet_dialog, container, false)
        return view
    }


    /**
     * Needs searchList.countries to be non-null, since the !! throws otherwise. The click index
     * selects from the same list the names were mapped from, so positions line up.
     */
    fun showCountryDialog(binding: PreferenceFilterBinding) {
        val dialog = genericListDialog
        dialog.setIconRes(R.drawable.blob_countrycode)
        dialog.setTitle("Country")

        val filterList = selectViewModel.searchList?.countries?.map {
            it.name
        }

        dialog.setItems(filterList!! as ArrayList<String>)
        dialog.setOnItemClick { index ->
            val selectedCountry = selectViewModel.searchList?.countries!![index]
            // Choosing a new country clears the chosen state, the stored state list and the state
            // label, then fetches states for that country.
            countryId = selectedCountry.id
            stateId = null
            selectViewModel.setting?.stateList = null
            binding.statePreference.text = null
            loadStates(selectedCountry.id)
            binding.countryPreference.text = selectedCountry.name
            binding.countryDialog.setImageResource(R.drawable.select_cross)
            binding.stateDialog.setImageResource(R.drawable.arrow_right_grey)
            dialog.dismiss()

        }
        dialog.showDialogSafely(childFragmentManager, "Country")

    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * onApply is called after save has copied the picks. onClear is called when the close button
     * is used, before dismissal.
     */
    interface FilterApplyCallback {
        fun onApply()

        fun onClear()

    }
    /**
     * Takes a local non-null binding once, so the listeners below capture it directly.
     */
    fun bindClickListeners() {
        val binding = this.binding!!
        // Faith Click
        binding.faithLayout.setOnClickListener {
            val dialog = genericListDialog

            dialog.setIconRes(R.drawable.blob_faith)
            dialog.setTitle("Faith")

            val faithList = selectViewModel.searchList?.faiths?.map { it.name }

            dialog.setItems(faithList as ArrayList<String>?)

            // The index refers to the faiths list that the names were mapped from.
            // searchList.faiths must be non-null when an item is tapped.
            dialog.setOnItemClick { index ->
                val selectedFaith = selectViewModel.searchList?.faiths!![index]
                faithId = selectedFaith.id
                binding.faithPreference.text = selectedFaith.name
                binding.faithDialog.setImageResource(R.drawable.select_cross)
                dialog.dismiss()
            }
            dialog.showDialogSafely(childFragmentManager, "Faith")
        }

        // Status Click
        binding.maritalLayout.setOnClickListener {
            val dialog = genericListDialog

            dialog.setIconRes(R.drawable.blob_faith)
            dialog.setTitle("Relationship Status")

            val statusList = selectViewModel.searchList?.statuses?.map { it.name }

            dialog.setItems(statusList as ArrayList<String>?)

            dialog.setOnItemClick { index ->
                val selectedStatus = selectViewModel.searchList?.statuses!![index]
                statusId = selectedStatus.id
                binding.maritalPreference.text = selectedStatus.name
                binding.maritalDialog.setImageResource(R.drawable.select_cross)
                dialog.dismiss()
            }
            dialog.showDialogSafely(childFragmentManager, "Relationship Status")
        }

        // Country Click
        binding.countryLayout.setOnClickListener {
            // Tapping the country row first asks for confirmation. Only the right button opens the
            // country list.
            val doneDialog = TwoButtonDialogFragment(
                title = "Choose Location",
                message = "Selecting a new country will reset your preferred location.",
                rightButtonText = "Confirm & Select",
                leftButtonText = "Details"
            )
            doneDialog.onRightClick = {
                showCountryDialog(binding)
                doneDialog.dismiss()
            }

            doneCallback = doneDialog
            doneDialog.showDialogSafely(childFragmentManager, "Choose Location")
        }

        // State Click
        binding.stateLayout.setOnClickListener {
            val dialog = genericListDialog
            dialog.setIconRes(R.drawable.select_state)
            dialog.setTitle("State")

            // Names come from the state list that loadStates fills. It is null until a load
            // succeeds.
            val stateNames = stateList
                ?.states
                ?.map { it.name }

            dialog.setItems(stateNames as ArrayList<String>?)

            dialog.setOnItemClick { index ->
                val selectedState = stateList?.states!![index]
                stateId = selectedState.id
                binding.statePreference.text = selectedState.name
                binding.stateDialog.setImageResource(R.drawable.select_cross)
                dialog.dismiss()
            }
            dialog.showDialogSafely(childFragmentManager, "State")
        }

        // Reset Click
        binding.resetButton.setOnClickListener {
            // Confirming sets all four working ids to -1 and clears labels and icons, then calls
            // loadStates(-1). Nothing reaches the view model until save, which would then store -1
            // for each id.
            val doneDialog = TwoButtonDialogFragment(
                title = "Reset Selection",
                message = "This will reset all your selections and preferences.",
                rightButtonText = "Confirm & Reset",
                leftButtonText = "Details",
                onRightClick = {
                    pendingFaithId = -1
                    pendingStatusId =  -1
                    pendingCountryId =  -1
                    pendingStateId = -1
                    stateId = pendingStateId
                    faithId = pendingFaithId
                    statusId = pendingStatusId
                    countryId = pendingCountryId
                    binding.faithPreference.text = ""
                    binding.maritalPreference.text = ""
                    binding.countryPreference.text = ""
                    binding.statePreference.text = ""
                    binding.faithDialog.setImageResource(R.drawable.arrow_right_grey)
                    binding.maritalDialog.setImageResource(R.drawable.arrow_right_grey)
                    binding.stateDialog.setImageResource(R.drawable.arrow_right_grey)
                    binding.countryDialog.setImageResource(R.drawable.arrow_right_grey)
                    loadStates(-1)

                }
            )

            doneCallback = doneDialog
            // Shown through showDialogSafely on the child fragment manager under the tag "Reset
            // Selection".
            doneDialog.showDialogSafely(childFragmentManager, "Reset Selection")
        }
    }
}

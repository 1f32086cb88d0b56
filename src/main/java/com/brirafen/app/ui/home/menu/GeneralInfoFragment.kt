/*
 * Shows one slice of a 19-row field list for the own profile: the first 4 rows for work, or the
 * rest for the basics. In work mode it also shows typed company and college fields. Each editable
 * row runs a picker action that receives this fragment; the pickers reach the profile and dialogs
 * through the alias properties and the forwarders to showEditOptionsPicker, which lead to
 * homeViewModel, editedProfile or that one method. The edit copy is made from selfProfile by a
 * JSON round trip when none exists, and is put back into selfProfileAlt on every onResume. Back
 * and save are handed to listeners.
 */
package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.billing.BindingAdapter
import app.billing.showDialogSafely
import app.ui.binding.EditProfileBinding
import app.ui.binding.PreferenceItemBinding
import app.ui.dialog.ListDialogFragment
import app.ui.dialog.OneButtonDialogFragment
import app.ui.home.menu.actions.DrinkingPickerLauncher
import app.ui.home.menu.actions.ExperienceListOpener
import app.ui.home.menu.actions.FaithCommunitiesLoader
import app.ui.home.menu.actions.FaithPickerOpener
import app.ui.home.menu.actions.FieldType
import app.ui.home.menu.actions.GeneralInfoBackClickListener
import app.ui.home.menu.actions.GeneralInfoFragmentArgs
import app.ui.home.menu.actions.GeneralInfoFragmentBase
import app.ui.home.menu.actions.GeneralInfoNoOpClickListener
import app.ui.home.menu.actions.HeightListAction
import app.ui.home.menu.actions.IncomeListAction
import app.ui.home.menu.actions.ItemActionClickListener
import app.ui.home.menu.actions.KidsListAction
import app.ui.home.menu.actions.MotherTongueDialogLauncher
import app.ui.home.menu.actions.PetListAction
import app.ui.home.menu.actions.PoliticsListOpener
import app.ui.home.menu.actions.RelationshipStatusPickerLauncher
import app.ui.home.menu.actions.SaveGeneralInfoClickListener
import app.ui.home.menu.actions.SettleOpenAction
import app.ui.home.menu.actions.ShowDietOptions
import app.ui.home.menu.actions.ShowQualificationOptions
import app.ui.home.menu.actions.SmokingOpenAction
import app.ui.home.menu.actions.StarOpenAction
import app.ui.home.menu.actions.StudiesListAction
import app.ui.home.menu.actions.SunSignListAction
import com.brirafen.app.data.model.Work
import com.brirafen.app.data.model.WorkV1
import com.brirafen.app.data.response.home.edit_profile.SelfProfileResponse
import com.brirafen.app.viewmodels.GeneralInfoFragmentViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.google.gson.Gson
import com.neetho.app.R

/**
 * Edits the basics ("about", args.showAboutProfile) or the work details of the own profile. The
 * edits go to HomeViewModel.selfProfileAlt, the edit copy the edit screen also works on.
 */
class GeneralInfoFragment : GeneralInfoFragmentBase(R.layout.general_info_fragment) {

    companion object {
        /**
         * These three companion functions all forward to showEditOptionsPicker on the given
         * fragment.
         */
        fun showSelectionDialog(fragment: GeneralInfoFragment, title: String, imgRes: Int, items: List<String>, onSelect: (Int) -> Unit) =
            fragment.showEditOptionsPicker(title, imgRes, items, onSelect)

        fun showOptionPicker(fragment: GeneralInfoFragment, title: String, iconRes: Int, items: ArrayList<String>, onSelect: (Int) -> Unit) =
            fragment.showEditOptionsPicker(title, iconRes, items, onSelect)

        fun showPicker(fragment: GeneralInfoFragment, title: String, iconRes: Int, items: List<String>, onSelect: (Int) -> Unit) =
            fragment.showEditOptionsPicker(title, iconRes, items, onSelect)
    }

    // Injected.
    lateinit var noCommunityShowDialog: OneButtonDialogFragment

    private val args: GeneralInfoFragmentArgs by navArgs()
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Holds the Lazy itself; the view model is created on the first read of its value.
     */
    @JvmField val viewModelLazy = viewModels<GeneralInfoFragmentViewModel>()
    lateinit var binding: EditProfileBinding
    lateinit var navController: NavController

    /** The profile being edited: HomeViewModel.selfProfileAlt. */
    lateinit var editedProfile: SelfProfileResponse
    lateinit var fieldList: List<FieldType>
    lateinit var aboutRvAdapter: BindingAdapter<FieldType, ViewBinding>

    /**
     * Overwritten from the arguments in onViewCreated.
     */
    var showAboutProfile = true
    /**
     * -1 when no faith in editedProfile.faiths has the id of the profile's current faith.
     */
    var selectedFaithIndex = -1
    var selectedFaithPosition: Int
        get() = selectedFaithIndex
        set(value) { selectedFaithIndex = value }

    /** Follows the shared loading state; while false, errors are not shown. */
    var isActive = true

    // The names the field pickers use for the same view model and the same edited profile.
    val viewModel: HomeViewModel get() = homeViewModel
    val profileViewModel: HomeViewModel get() = homeViewModel
    fun profileViewModel(): HomeViewModel = homeViewModel
    val selfProfile: SelfProfileResponse get() = editedProfile
    val profileState: SelfProfileResponse get() = editedProfile
    val profileHolder: SelfProfileResponse get() = editedProfile
    val profileData: SelfProfileResponse get() = editedProfile
    val profile: SelfProfileResponse get() = editedProfile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = EditProfileBinding.bind(view)
        navController = NavHostFragment.findNavController(this)
        showAboutProfile = args.showAboutProfile
        // The flag holds the latest loading state delivered while the view is alive.
        homeViewModel.loadingState.observe(viewLifecycleOwner) { isActive = it }

        // The edit copy is made from the saved profile when the edit screen did not keep one.
        if (homeViewModel.selfProfileAlt == null) {
            // A JSON round trip yields a copy that shares no objects with selfProfile; selfProfile
            // must be set, since a null one yields a null copy and the !! below then throws.
            homeViewModel.selfProfileAlt =
                Gson().fromJson(Gson().toJson(homeViewModel.selfProfile), SelfProfileResponse::class.java)
        }
        editedProfile = homeViewModel.selfProfileAlt!!
        val user = editedProfile.user
        // An empty WorkV1 gives the work rows and their pickers an object to write into; the !!
        // below relies on it.
        if (user.old_work_v1 == null) user.old_work_v1 = WorkV1()
        val info = user.general_information
        val work = user.old_work_v1!!
        selectedFaithIndex = editedProfile.faiths.indexOfFirst { it.id == info.faith?.id }

        // Each row holds its value at build time, its label and the action run on a click; Age has
        // no action and is not editable.
        fieldList = listOf(
            FieldType(work.study?.name, "Field of Study", StudiesListAction(this)),
            FieldType(work.highest_qualification?.name, "Highest Qualification", ShowQualificationOptions(this)),
            FieldType(work.experience?.name, "Experience", ExperienceListOpener(this)),
            FieldType(work.income?.name, "Income", IncomeListAction(this)),
            FieldType(info.age?.toString(), "Age", editable = false),
            FieldType(info.sun_sign?.name, "Sun Sign", SunSignListAction(this)),
            FieldType(info.heightString, "Height", HeightListAction(this)),
            FieldType(info.language?.name, "Mother Tongue", MotherTongueDialogLauncher(this)),
            FieldType(info.relationship_status?.name, "Status", RelationshipStatusPickerLauncher(this)),
            FieldType(info.faith?.name, "Faith", FaithPickerOpener(this)),
            FieldType(info.community?.name, "Community", FaithCommunitiesLoader(this)),
            FieldType(info.drinking?.name, "Drinking", DrinkingPickerLauncher(this)),
            FieldType(info.smoking?.name, "Smoking", SmokingOpenAction(this)),
            FieldType(info.star?.name, "Nakshatram", StarOpenAction(this)),
            FieldType(info.settle?.name, "Settle Down", SettleOpenAction(this)),
            FieldType(info.kid?.name, "Kids", KidsListAction(this)),
            FieldType(info.diet?.name, "Diet", ShowDietOptions(this)),
            FieldType(info.political_view?.name, "Politics", PoliticsListOpener(this)),
            FieldType(info.pet?.name, "Pets", PetListAction(this)),
        )
        // Rows 0 to 3 are the work details, the rest the basics.
        val shown = if (showAboutProfile) fieldList.subList(4, fieldList.size) else fieldList.subList(0, 4)
        // The adapter serves only the chosen slice, and positions count from the slice start, so
        // in about mode position 0 is Age.
        aboutRvAdapter = object : BindingAdapter<FieldType, ViewBinding>() {
            override fun getItems(): List<FieldType> = shown

            override fun createBinding(): ViewBinding = PreferenceItemBinding.inflate(layoutInflater)

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The cast holds because createBinding returns a PreferenceItemBinding.
                val row = (holder as BindingAdapter.BindingViewHolder<*>).binding as PreferenceItemBinding
                val field = shown[position]
                row.preferenceName.text = field.hint
                row.preferenceValue.visibility = View.VISIBLE
                // A field with no value shows empty text.
                row.preferenceValue.text = field.value ?: ""
                // Both branches set a listener, so a reused row never keeps the action of the
                // field it showed before.
                if (field.editable) row.root.setOnClickListener(ItemActionClickListener(field))
                else row.root.setOnClickListener(GeneralInfoNoOpClickListener.instance)
            }
        }
        binding.aboutRv.layoutManager = LinearLayoutManager(requireContext())
        binding.aboutRv.adapter = aboutRvAdapter

        binding.title.text = if (showAboutProfile) "About" else "Work"
        // The typed work details: company becomes the work, college the education.
        val workFieldsVisibility = if (showAboutProfile) View.GONE else View.VISIBLE
        binding.company.visibility = workFieldsVisibility
        binding.college.visibility = workFieldsVisibility
        // Designation and graduation year stay hidden in both modes.
        binding.designation.visibility = View.GONE
        binding.graduationYear.visibility = View.GONE
        // Filled before the watcher is added, so prefilling does not rewrite partial_work.
        binding.company.setText(user.partial_work?.work)
        binding.college.setText(user.partial_work?.education)
        val workWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // One watcher serves both fields, and each change builds a new Work from both
                // texts, so editing one field keeps the other's current text.
                user.partial_work = Work(binding.company.text.toString(), binding.college.text.toString())
            }
        }
        binding.company.addTextChangedListener(workWatcher)
        binding.college.addTextChangedListener(workWatcher)

        binding.progressBar.setOnClickListener(GeneralInfoNoOpClickListener.instance)
        binding.backButton.setOnClickListener(GeneralInfoBackClickListener(this))
        binding.save.setOnClickListener(SaveGeneralInfoClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // The edit screen drops selfProfileAlt when its view goes, which is after this view was
        // made; the pickers read selfProfileAlt, so it points at this screen's copy again.
        homeViewModel.selfProfileAlt = editedProfile
    }

    /** A list of options; the chosen index goes to onSelect. */
    fun showEditOptionsPicker(title: String, iconRes: Int, items: List<String>, onSelect: (Int) -> Unit) {
        // Shown on the child fragment manager, so the dialog belongs to this fragment, with the
        // title as its tag.
        ListDialogFragment(false, items, iconRes, title, onSelect).showDialogSafely(childFragmentManager, title)
    }

    /**
     * Alias of showEditOptionsPicker for callers that use this name; showOptionsDialog below takes
     * an ArrayList but does the same.
     */
    fun showSelectionDialog(title: String, iconRes: Int, items: List<String>, onItemSelected: (Int) -> Unit) =
        showEditOptionsPicker(title, iconRes, items, onItemSelected)

    fun showOptionsDialog(title: String, iconRes: Int, items: ArrayList<String>, onSelect: (Int) -> Unit) =
        showEditOptionsPicker(title, iconRes, items, onSelect)
}

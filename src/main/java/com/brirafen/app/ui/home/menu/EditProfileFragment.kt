/*
 * Shows and edits the signed-in user's own profile: photos, an audio prompt, icebreaker answers,
 * an about text, work text and a hide-first-name switch. The profile is cached in the
 * activity-scoped HomeViewModel; it is fetched only when that cache is empty, and then
 * populateProfile builds the screen. Edits go to selfProfileAlt, a Gson deep copy of selfProfile.
 * saveProfile sends the copy, merges the server's completion flags into it and then re-copies it
 * into selfProfile. updateProfileViews draws the warnings and the switch from selfProfile, so they
 * reflect the last loaded or saved state rather than unsaved edits.
 */
package com.brirafen.app.ui.home.menu

import android.Manifest
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.AudioPrompt
import com.brirafen.app.data.model.IceBreaker
import com.brirafen.app.data.response.home.edit_profile.IcebreakerQuestion
import com.brirafen.app.data.response.home.edit_profile.SaveProfileResponse
import com.brirafen.app.data.response.home.edit_profile.SelfProfileResponse
import com.brirafen.app.viewmodels.EditProfileViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.neetho.app.R
import app.billing.showDialogSafely
import app.billing.showOfflinePopup
import app.billing.showToast
import app.ui.binding.ProfileEditBinding
import app.callbacks.ImagesFragment
import app.chat.adapter.IceBreakerAdapter
import app.ui.dialog.ActionSheetDialogFragment
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.ImageUploadSheet
import app.ui.home.menu.actions.EditProfileHiltFragment
import app.ui.home.menu.actions.EditProfileClickListener
import app.ui.home.menu.actions.AboutProfileHideListener
import app.ui.home.menu.actions.AboutProfileShowListener
import app.ui.home.menu.actions.EditProfileNoOpClickListener
import app.ui.home.menu.actions.EditProfileObserver2
import app.ui.home.menu.actions.RefreshAction
import app.ui.home.menu.actions.EditProfileNavClickListener
import app.ui.home.menu.actions.EditModeToggleCallback
import app.ui.home.menu.actions.EditProfileStorageClickListener
import app.ui.home.menu.actions.ProfileEditClickListener
import app.ui.home.menu.actions.ProfileObserverWrapper
import app.ui.home.menu.actions.ViewOwnProfileClickListener
import app.ui.home.menu.actions.IceBreakerNavigator
import app.ui.home.menu.actions.AudioActionClickListener
import app.ui.home.menu.actions.ProfileObserver
import app.ui.home.menu.actions.GetVerifiedNavigator
import app.ui.home.menu.actions.EditProfileObserver
import app.ui.home.menu.actions.EditProfilePermissionObserver
import java.util.Collections
import java.util.Objects

class EditProfileFragment : EditProfileHiltFragment(R.layout.edit_profile_fragment) {
    /**
     * Scoped to the activity, so the cached profile, its working copy and the isUploading flag
     * outlive this fragment's view and are shared with the screens it navigates to.
     */
    private val homeViewModelLazy = activityViewModels<HomeViewModel>()
    /**
     * Set in onViewCreated and cleared in onDestroyView; every binding!! in this class assumes a
     * live view.
     */
    var binding: ProfileEditBinding? = null
    lateinit var answerListAdapter: IceBreakerAdapter
    lateinit var navController: NavController
    /**
     * Filled from the working copy in populateProfile.
     */
    @JvmField var audioPrompt: AudioPrompt? = null
    @JvmField var isSaving = false
    /**
     * Guards the navigation, dialog and popup paths below; when it is false, those callbacks do
     * nothing.
     */
    @JvmField var isActive = true
    @JvmField var actionDialog: GenericBottomDialog? = null
    lateinit var actionBottomDialog: ActionSheetDialogFragment
    lateinit var imageActionBottomDialog: ActionSheetDialogFragment
    lateinit var audioActionBottomDialog: ActionSheetDialogFragment
    lateinit var imageFragment: ImagesFragment
    /**
     * In populateProfile this is the working copy's own icebreaker list whenever that list is
     * non-null, so drag swaps reorder the copy directly.
     */
    lateinit var iceBreakerList: List<IceBreaker>
    lateinit var selfieVerifyDialog: ImageUploadSheet
    lateinit var photoLimitDialog: GenericBottomDialog
    fun getHomeViewModel(): HomeViewModel {
        return homeViewModelLazy.value
    }

    /**
     * Fragment-scoped, unlike the HomeViewModel above; it provides the repository and the save
     * call.
     */
    private val editViewModel: EditProfileViewModel by viewModels()

    fun getEditProfileViewModel(): EditProfileViewModel {
        return editViewModel
    }

    // Only answered icebreakers can be reordered by dragging.
    val icebreakerTouchCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
        0
    ) {
        // Called repeatedly while a row is dragged; each accepted call moves the row one step.
        public override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Adapter positions at or past the end of the list are refused, both as the dragged
            // row and as the drop target.
            if (viewHolder.bindingAdapterPosition >= iceBreakerList.size) {
                return false
            }
            if (target.bindingAdapterPosition >= iceBreakerList.size) {
                return false
            }
            val sourceIceBreaker: IceBreaker = iceBreakerList.get(viewHolder.bindingAdapterPosition)
            val targetIceBreaker: IceBreaker = iceBreakerList.get(target.bindingAdapterPosition)
            // A row whose answer is exactly the empty string can neither be dragged nor displaced.
            // An answer that is null does not match this check.
            if (Objects.equals(sourceIceBreaker.answer, "") || Objects.equals(
                    targetIceBreaker.answer,
                    ""
                )
            ) {
                return false
            } else {
                // The backing list is swapped before the adapter is told, so the moved rows show the
                // new order. Returning true tells ItemTouchHelper the item now sits at the target
                // position.
                Collections.swap(
                    iceBreakerList,
                    viewHolder.bindingAdapterPosition,
                    target.bindingAdapterPosition
                )
                recyclerView.adapter!!.notifyItemMoved(
                    viewHolder.bindingAdapterPosition,
                    target.bindingAdapterPosition
                )
                return true
            }
        }

        // The swipe directions passed to the constructor are 0, so this is never reached for a
        // swipe.
        public override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }
    /**
     * Created once per fragment instance; attaching it to the RecyclerView of a recreated view
     * detaches it from the old one.
     */
    val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(icebreakerTouchCallback)
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // In this class, isUploading is set to false only just before navigating to the icebreaker
        // screens. Only in that case does the unsaved copy survive the view being destroyed; in
        // every other case it is dropped and rebuilt from selfProfile next time.
        if (getHomeViewModel().isUploading) {
            getHomeViewModel().selfProfileAlt = null
        }
    }

    public override fun onResume() {
        super.onResume()
        // Uses binding!!, so this relies on the view existing whenever the fragment resumes.
        val windowInsetsController: WindowInsetsControllerCompat =
            WindowInsetsControllerCompat(
                requireActivity().getWindow(),
                binding!!.getRoot()
            )
        // Dark status-bar icons are requested because the bar is painted white just below.
        windowInsetsController.setAppearanceLightStatusBars(true)
        requireActivity().window.setStatusBarColor(
            ResourcesCompat.getColor(
                getResources(), R.color.white, null
            )
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ProfileEditBinding.bind(view)
        navController = findNavController()
        getHomeViewModel().loadingState
            .observe(getViewLifecycleOwner(), ProfileObserverWrapper(EditModeToggleCallback(this)))
        // Any click listener makes the view clickable, so taps on the progress bar are consumed
        // instead of reaching what lies beneath it.
        this.binding!!.progressBar.setOnClickListener(EditProfileNoOpClickListener.instance as View.OnClickListener)
        // The network fetch runs only when no profile is cached; a profile that is already cached
        // is drawn straight away.
        if (getHomeViewModel().selfProfile == null) {
            getEditProfileViewModel().repository.getSelfProfile().asLiveData()
                .observe(getViewLifecycleOwner(),
                    EditProfileObserver2 { apiResponse ->
                        if (apiResponse is ApiResponse.Error) {
                            // An error hides the spinner but leaves the content hidden by the
                            // Loading state.
                            this.binding!!.progressBar.setVisibility(
                                View.GONE
                            )
                            if (isActive) {
                                val error = apiResponse as ApiResponse.Error
                                // Backend errors that carry a non-empty message show that message;
                                // any other error shows the generic error string. The early return
                                // leads to the same result as the else branch.
                                if (error.errorResponse
                                        .is_backend_error && !error.errorResponse
                                        .message.isNullOrEmpty()
                                ) {
                                    showOfflinePopup(
                                        requireContext(),
                                        this.binding!!.getRoot(),
                                        error.errorResponse.message!!
                                    )
                                    return@EditProfileObserver2 Unit
                                } else {
                                    showOfflinePopup(
                                        requireContext(),
                                        this.binding!!.getRoot(),
                                        getResources()
                                            .getString(R.string.error_message)
                                    )
                                }
                            }
                        } else if (apiResponse is ApiResponse.Loading) {
                            this.binding!!.parent.setVisibility(View.GONE)
                            this.binding!!.progressBar.setVisibility(View.VISIBLE)
                        } else if (apiResponse is ApiResponse.Success<*>) {
                            // The cache is filled before populateProfile runs, because
                            // populateProfile reads selfProfile through non-null assertions.
                            getHomeViewModel().selfProfile =
                                (apiResponse as ApiResponse.Success<*>).data!! as SelfProfileResponse
                            populateProfile()
                        }
                        Unit
                    })
        } else {
            populateProfile()
        }
        this.binding!!.backButton.setOnClickListener(EditProfileNavClickListener(this))
        // A result launcher is registered once per fragment and kept when the view is recreated,
        // since each registration lasts until the fragment is destroyed.
        if (permissionLauncher == null) {
            permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                EditProfilePermissionObserver(this)
            )
        }
    }

    /**
     * Opens the audio prompt list and tells it the request did not come from discover.
     */
    fun openAudioPromptList() {
        val bundle: Bundle = Bundle()
        bundle.putBoolean("isFromDiscover", false)
        navController.navigate(R.id.start_audio_prompt_list, bundle, null)
    }

    fun populateProfile() {
        // Marks the copy for disposal when the view is destroyed, unless an icebreaker navigation
        // clears this flag first.
        getHomeViewModel().isUploading = true
        // Draws from selfProfile, so it must run after selfProfile is set, as both call sites
        // ensure.
        updateProfileViews()
        // Edits go to a copy of the loaded profile until they are saved.
        if (getHomeViewModel().selfProfileAlt == null) {
            getHomeViewModel().selfProfileAlt =
                Gson().fromJson(
                    Gson().toJson(getHomeViewModel().selfProfile),
                    SelfProfileResponse::class.java
                )
        }
        binding!!.progressBar.setVisibility(View.GONE)
        binding!!.parent.setVisibility(View.VISIBLE)
        // imageFragment and the action sheets are lateinit and must be assigned before this runs;
        // reading an unset lateinit throws.
        val imageFragment = this.imageFragment
        imageFragment.isLoading = false
        imageFragment.allowMultiple = false
        // The image fragment gets its own list. Changes come back through onImagesChanged,
        // which replaces the copy's photos.
        val activeImagePrompts = getHomeViewModel().selfProfileAlt!!
            .user.photos.toMutableList()
        imageFragment.images = activeImagePrompts
        imageFragment.onImagesChanged = { images ->
            getHomeViewModel().selfProfileAlt!!.user.photos = images
            Unit
        }
        imageFragment.onPositionSelected = {
            if (isActive) {
                imageActionBottomDialog.setFirstActionText("Replace")
                imageActionBottomDialog.firstActionCallback = RefreshAction(imageFragment)
                imageActionBottomDialog.setSecondActionText("Cancel")
                // The replace sheet is shown on the image fragment's child manager, whereas the
                // icebreaker replace sheet below uses this fragment's own child manager.
                imageActionBottomDialog.showDialogSafely(
                    imageFragment.getChildFragmentManager(),
                    "ReplaceDialog"
                )
            }
            Unit
        }
        // Replaces whatever occupies the container, so calling populateProfile again does not
        // stack a second image fragment.
        val transaction: FragmentTransaction = getChildFragmentManager().beginTransaction()
        transaction.replace(binding!!.container.getId(), imageFragment)
        transaction.commit()
        val params: LinearLayout.LayoutParams =
            binding!!.container.getLayoutParams() as LinearLayout.LayoutParams
        binding!!.container.setLayoutParams(params)
        val imageList = getHomeViewModel().selfProfileAlt!!.user.photos
        // Glide cancels the earlier request on the same view, so this load of the copy's first
        // photo takes the place of the one started from selfProfile in updateProfileViews.
        if (!imageList.isNullOrEmpty()) {
            Glide.with(requireContext()).load(imageList.get(0).photo)
                .into(this.binding!!.imageView)
        }
        audioPrompt = getHomeViewModel().selfProfileAlt!!
            .user.audio_prompt
        getHomeViewModel().imagePrompts = getHomeViewModel().selfProfileAlt!!
            .image_prompts
        // When the copy has no icebreaker list, a fresh empty list is used; it is not stored back
        // into the copy.
        iceBreakerList = getHomeViewModel().selfProfileAlt!!.user.icebreakers ?: ArrayList()
        // The adapter takes three index callbacks. The first opens the question list, the second
        // opens the answer editor and the third offers replacing that icebreaker.
        answerListAdapter = IceBreakerAdapter(this.iceBreakerList, { index ->
            if (isActive) {
                // Cleared so that onDestroyView keeps the working copy while the icebreaker screen
                // edits it.
                getHomeViewModel().isUploading = false
                getHomeViewModel().icebreakerQuestions = getHomeViewModel().selfProfileAlt!!
                    .icebreaker_questions
                val bundle: Bundle = Bundle()
                bundle.putInt("position", index)
                navController.navigate(R.id.start_ice_breaker_list, bundle, null)
            }
            Unit
        }, { index ->
            if (isActive) {
                getHomeViewModel().isUploading = false
                getHomeViewModel().icebreakerQuestions = getHomeViewModel().selfProfileAlt!!
                    .icebreaker_questions
                val icebreaker: IceBreaker = this.iceBreakerList.get(index)
                // The hint is looked up in selfProfile's questions by question_id and defaults to
                // empty. For example, an icebreaker with question_id 7 receives the hint of the
                // question whose id is 7, or "" if no such question exists.
                var s: String = ""
                for (question: IcebreakerQuestion in getHomeViewModel().selfProfile!!
                    .icebreaker_questions) {
                    if (question.question_id == icebreaker.question_id) {
                        s = question.hint ?: ""
                        break
                    }
                }
                val bundle: Bundle = Bundle()
                bundle.putInt("id", icebreaker.question_id)
                bundle.putString("question", icebreaker.question)
                bundle.putString("answer", icebreaker.answer)
                bundle.putString("hint", s)
                bundle.putInt("position", index)
                navController.navigate(R.id.start_edit_ice_breaker, bundle, null)
            }
            Unit
        }, { index ->
            if (isActive) {
                actionBottomDialog.setFirstActionText("Replace")
                actionBottomDialog.firstActionCallback = IceBreakerNavigator(this, index)
                actionBottomDialog.setSecondActionText("Cancel")
                actionBottomDialog.showDialogSafely(
                    getChildFragmentManager(),
                    "ReplaceDialog"
                )
            }
            Unit
        })
        val recyclerView: RecyclerView = binding!!.answersRv
        // The adapter and drag helper are attached only while the fragment is active; otherwise
        // the list stays unbound.
        if (isActive) {
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
            recyclerView.setAdapter(answerListAdapter)
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
        binding!!.voicePromptText.text = getHomeViewModel().selfProfileAlt!!
            .user.audio_prompt?.question
        if (getHomeViewModel().selfProfileAlt != null &&
            getHomeViewModel().selfProfileAlt!!.icebreaker_questions != null
        ) {
            getHomeViewModel().icebreakerQuestions = getHomeViewModel().selfProfileAlt!!
                .icebreaker_questions
        }
        binding!!.audioParent.setOnClickListener(EditProfileClickListener(this))
        binding!!.cancelIcon.setOnClickListener(AudioActionClickListener(this))
        binding!!.aboutText.setText(getHomeViewModel().selfProfileAlt!!
            .user.general_information.general_info_full)
        binding!!.aboutLayout.setOnClickListener(AboutProfileShowListener(this))
        // The work line is shown only when the full work text is non-empty; the !! on that text
        // throws if it is null.
        if (getHomeViewModel().selfProfileAlt!!.user.partial_work != null) {
            binding!!.workText.setText(getHomeViewModel().selfProfileAlt!!
                .user.partial_work!!.getWorkFullText())
            binding!!.workText.setVisibility(if ((getHomeViewModel().selfProfileAlt!!
                    .user.partial_work!!
                    .getWorkFullText()!!.length > 0)
            ) View.VISIBLE else View.GONE)
        } else {
            binding!!.workText.setVisibility(View.GONE)
        }
        binding!!.workLayout.setOnClickListener(AboutProfileHideListener(this))
        binding!!.save.setOnClickListener(ProfileEditClickListener(this))
        binding!!.viewProfile.setOnClickListener(ViewOwnProfileClickListener(this))
        binding!!.hideFirstNameSwitch.setOnClickListener(
            EditProfileStorageClickListener(
                this,
                binding!!
            )
        )
    }

    /**
     * pendingFlag acts as three states: null does nothing, true opens verification, and false
     * shows a failure dialog whose message is taken from the language field.
     */
    fun showSelfieVerifyResult() {
        if (getHomeViewModel().pendingFlag != null) {
            if (getHomeViewModel().pendingFlag!!) {
                val bundle: Bundle = Bundle()
                bundle.putBoolean("selfie_verify_image_inappropriate", false)
                navController.navigate(R.id.start_verification, bundle, null)
            } else {
                val title: String = getHomeViewModel().language ?: ""
                // Any open selfie sheet is dismissed first, so the failure dialog does not sit on
                // top of it.
                if (selfieVerifyDialog.isVisible) {
                    selfieVerifyDialog.dismiss()
                }
                photoLimitDialog.title = "Oops!"
                photoLimitDialog.buttonText = "Ok"
                photoLimitDialog.onButtonClick = GetVerifiedNavigator(
                    false, this
                )
                photoLimitDialog.message = title
                photoLimitDialog.showDialogSafely(
                    getChildFragmentManager(),
                    "Selfie Verify Failed"
                )
            }
        }
    }

    /**
     * Sends the working copy and, on success, turns it into the new cached profile.
     */
    fun saveProfile() {
        // Fewer than two photos blocks the save with a toast; nothing is sent in that case.
        if (getHomeViewModel().selfProfileAlt!!.user
                .photos.size < 2
        ) {
            showToast("Please add at least 2 images")
            return
        }
        // Walks the indices of the images list and reads photos at the same index, so photos needs
        // at least as many entries as images, or get throws.
        for (i: Int in 0..<getHomeViewModel().images.size) {
            if ((getHomeViewModel().images.get(i).prompt_id != null) && getHomeViewModel()
                    .selfProfileAlt!!.user.photos.get(i).prompt_id
                    .equals(getHomeViewModel().images.get(i).prompt_id)
            ) {
                getHomeViewModel().selfProfileAlt!!
                    .user.photos.get(i)
                    .prompt_id = getHomeViewModel().images.get(i).prompt_id
            }
        }
        // The observer is tied to the view lifecycle, so a response that arrives after the view is
        // gone is not delivered here.
        getEditProfileViewModel().saveProfile(getHomeViewModel().selfProfileAlt!!
            .user).observe(
                getViewLifecycleOwner(), EditProfileObserver { apiResponse ->
                        if (apiResponse is ApiResponse.Error) {
                            this.binding!!.progressBar.setVisibility(
                                View.GONE
                            )
                            if (isActive) {
                                val error = apiResponse as ApiResponse.Error
                                if (error.errorResponse
                                        .is_backend_error && !error.errorResponse
                                        .message.isNullOrEmpty()
                                ) {
                                    showOfflinePopup(
                                        requireContext(),
                                        this.binding!!.getRoot(),
                                        error.errorResponse.message!!
                                    )
                                    return@EditProfileObserver Unit
                                } else {
                                    showOfflinePopup(
                                        requireContext(),
                                        this.binding!!.getRoot(),
                                        getResources()
                                            .getString(R.string.error_message)
                                    )
                                }
                            }
                        } else if (apiResponse is ApiResponse.Loading) {
                            // Unlike the initial fetch, the content stays visible while saving;
                            // only the spinner appears.
                            this.binding!!.progressBar.setVisibility(View.VISIBLE)
                        } else if (apiResponse is ApiResponse.Success<*>) {
                            val response: SaveProfileResponse =
                                (apiResponse as ApiResponse.Success<*>).data!! as SaveProfileResponse
                            val user: SelfProfileResponse? =
                                getHomeViewModel().selfProfileAlt
                            // Server-computed completion flags are written into the copy, and the
                            // switch's current state is saved with it. The summary fields on
                            // HomeViewModel are updated at the same time.
                            if (user != null) {
                                user.general_information_filled_completely =
                                    response.general_information_filled_completely
                                user.work_filled_partially = response.work_filled_partially
                                user.can_edit_date_of_birth = response.can_edit_date_of_birth
                                user.percentage_profile_complete =
                                    response.percentage_profile_complete
                                user.hide_first_name = binding!!.hideFirstNameSwitch.isChecked()
                                getHomeViewModel().percentageComplete =
                                    response.percentage_profile_complete
                                getHomeViewModel().profileCompleteWithoutSelfie =
                                    response.profile_complete_without_selfie
                                // The two-photo check above means the list had an element when the
                                // request was sent; first() throws if it is empty.
                                getHomeViewModel().avatar =
                                    user.user.photos.first().photo ?: ""
                            }
                            // selfProfile gets its own copy of the saved profile, so further edits
                            // on selfProfileAlt do not show in selfProfile.
                            getHomeViewModel().selfProfile =
                                Gson().fromJson(
                                    Gson().toJson(getHomeViewModel().selfProfileAlt),
                                    SelfProfileResponse::class.java
                                )
                            // These flags are derived from the freshly saved profile. For example,
                            // three photos, no audio prompt and one icebreaker give false, false
                            // and true.
                            if (getHomeViewModel().ownInfo != null) {
                                // Four or more photos count as a full set. A missing icebreakers
                                // list counts as none.
                                getHomeViewModel().ownInfo!!
                                    .has_all_photos = getHomeViewModel().selfProfile!!.user
                                        .photos.size >= 4
                                getHomeViewModel().ownInfo!!
                                    .has_audio_prompt = getHomeViewModel().selfProfile!!
                                        .user.audio_prompt != null
                                getHomeViewModel().ownInfo!!
                                    .has_icebreakers = (getHomeViewModel().selfProfile!!.user
                                        .icebreakers?.size ?: 0) > 0
                            }
                            // Redraws the warnings and the switch from the new selfProfile, so
                            // cleared warnings disappear only after a successful save.
                            updateProfileViews()
                            binding!!.progressBar.setVisibility(View.GONE)
                        }
                        Unit
                    }
            )
    }

    /**
     * Requires selfProfile to be non-null, since every read here uses !!.
     */
    fun updateProfileViews() {
        val imageList =
            getHomeViewModel().selfProfile!!
                .user.photos
        if (!imageList.isNullOrEmpty()) {
            Glide.with(requireContext()).load(imageList.get(0).photo)
                .into(binding!!.imageView)
        }
        // With an audio prompt, the warning is hidden and the question and remove icon are shown;
        // without one, the reverse.
        if (getHomeViewModel().selfProfile!!.user.audio_prompt != null) {
            binding!!.audioWarning.setVisibility(View.GONE)
            binding!!.voicePromptText.text = getHomeViewModel().selfProfile!!
                .user.audio_prompt?.question
            binding!!.voicePromptText.setVisibility(View.VISIBLE)
            binding!!.cancelIcon.setVisibility(View.VISIBLE)
        } else {
            binding!!.audioWarning.setVisibility(View.VISIBLE)
            binding!!.voicePromptText.setVisibility(View.GONE)
            binding!!.cancelIcon.setVisibility(View.GONE)
        }
        // The new tag is shown when display_new_tag is false and hidden when it is true.
        binding!!.voicePromptNew.setVisibility(if (getHomeViewModel().selfProfile!!
                .user.display_new_tag
        ) View.GONE else View.VISIBLE)
        // When the text is enlarged and the tag takes up room, the title is split over two lines.
        // For example, fontScale 1.3 with the tag visible gives "Audio\nPrompt"; at fontScale 1.0
        // the title stays on one line.
        if (Configuration(getResources().getConfiguration()).fontScale > 1.0f &&
            binding!!.voicePromptNew.getVisibility() == View.VISIBLE
        ) {
            binding!!.voicePromptTitle.setText("Audio\nPrompt")
        } else {
            binding!!.voicePromptTitle.setText("Audio Prompt")
        }
        binding!!.aboutWarning.setVisibility(if (getHomeViewModel().selfProfile!!
            .general_information_filled_completely
        ) View.GONE else View.VISIBLE)
        binding!!.workWarning.setVisibility(if (getHomeViewModel().selfProfile!!
            .work_filled_partially
        ) View.GONE else View.VISIBLE)
        binding!!.hideFirstNameSwitch.isChecked =
            getHomeViewModel().selfProfile!!.hide_first_name
    }

    /**
     * Calls the repository toggle and, on success, copies the switch state into selfProfile.
     * selfProfileAlt only picks up the switch on the next save.
     */
    fun toggleHideFirstName() {
        getEditProfileViewModel().repository.toggleHideFirstName().asLiveData()
            .observe(
                getViewLifecycleOwner(), ProfileObserver { any ->
                        if (any is ApiResponse.Error) {
                            binding!!.progressBar.setVisibility(View.GONE)
                            if (isActive) {
                                val error = any as ApiResponse.Error
                                if (error.errorResponse
                                        .is_backend_error &&
                                    !error.errorResponse.message.isNullOrEmpty()
                                ) {
                                    showOfflinePopup(
                                        requireContext(),
                                        binding!!.getRoot(),
                                        error.errorResponse.message!!
                                    )
                                    return@ProfileObserver Unit
                                } else {
                                    showOfflinePopup(
                                        requireContext(),
                                        binding!!.getRoot(),
                                        getResources()
                                            .getString(R.string.error_message)
                                    )
                                }
                            }
                        } else if (any is ApiResponse.Loading) {
                            binding!!.progressBar.setVisibility(View.VISIBLE)
                        } else if (any is ApiResponse.Success<*>) {
                            binding!!.progressBar.setVisibility(View.GONE)
                            println(binding!!.hideFirstNameSwitch.isChecked())
                            binding!!.hideFirstNameSwitch.isChecked =
                                binding!!.hideFirstNameSwitch.isChecked()
                            if (getHomeViewModel().selfProfile != null) {
                                getHomeViewModel().selfProfile!!
                                    .hide_first_name = binding!!.hideFirstNameSwitch.isChecked()
                            }
                        }
                        Unit
                    }
            )
    }

    /**
     * audioPrompt must be non-null, or the !! throws. A prompt without a question_id returns
     * silently, and one with an id must also have a non-null question.
     */
    fun openEditAudioPrompt(audioPrompt: AudioPrompt?) {
        if (audioPrompt!!.question_id == null) {
            return
        }
        val questionId: Int = audioPrompt.question_id!!
        val question: String = audioPrompt.question!!
        val bundle: Bundle = Bundle()
        bundle.putInt("question_id", questionId)
        bundle.putString("question", question)
        bundle.putBoolean("isFromDiscover", false)
        navController.navigate(R.id.start_edit_audio_prompt, bundle, null)
    }

    /**
     * Stays registered across view recreation; it is set only once, in onViewCreated.
     */
    @JvmField var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * From API 33 on, READ_EXTERNAL_STORAGE no longer grants access to images, so
     * READ_MEDIA_IMAGES is requested instead; the camera is needed on every version.
     */
    @JvmField val requiredPermissions: List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        ) else listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
}

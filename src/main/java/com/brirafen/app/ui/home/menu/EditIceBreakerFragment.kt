/*
 * Lets the user edit the answer to one written prompt, shows how many of the 150 characters are
 * left, and hands saving to IceBreakerSaveClickListener. Two observer classes take the save
 * result. Both first pass it to handle, which shows progress and errors and returns true only for
 * a success while the view exists, and then they update HomeViewModel and pop the back stack.
 * IceBreakerSaveCallback handles a saved whole profile and returns to the edit screen;
 * IceBreakerUpdateCallback handles the icebreakers alone and returns home.
 */
package com.brirafen.app.ui.home.menu

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.billing.showOfflinePopup
import app.ui.binding.AnswerEditBinding
import app.ui.home.menu.actions.EditIceBreakerArgs
import app.ui.home.menu.actions.EditIceBreakerHiltFragment
import app.ui.home.menu.actions.EditIceBreakerLambdaObserver
import app.ui.home.menu.actions.EditIceBreakerNavClickListener
import app.ui.home.menu.actions.EditIceBreakerNoOpClickListener
import app.ui.home.menu.actions.IceBreakerSaveClickListener
import app.ui.home.menu.actions.IceBreakerToggleAction
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.IceBreaker
import com.brirafen.app.data.response.home.edit_profile.SaveProfileResponse
import com.brirafen.app.data.response.home.edit_profile.SelfProfileResponse
import com.brirafen.app.viewmodels.EditProfileViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.google.gson.Gson
import com.neetho.app.R

/**
 * Writes the answer to one written prompt (icebreaker). With the own profile loaded the whole
 * profile is saved; otherwise only the icebreakers are sent.
 */
class EditIceBreakerFragment : EditIceBreakerHiltFragment(R.layout.edit_ice_breaker_fragment) {

    companion object {
        /** The longest answer accepted. */
        private const val MAX_ANSWER_LENGTH = 150
    }

    /** The slot being answered and its question. */
    data class IceBreakerQuestion(val index: Int, val questionId: Int, val questionText: String)

    private val args: EditIceBreakerArgs by navArgs()
    val profileViewModel: HomeViewModel by activityViewModels()
    val editProfileViewModel: EditProfileViewModel by viewModels()
    /**
     * Nullable and cleared in onDestroyView, so a response arriving after the view is gone makes
     * handle return false and nothing else runs.
     */
    var binding: AnswerEditBinding? = null
    lateinit var navController: NavController
    lateinit var iceBreakerQuestion: IceBreakerQuestion

    /** Follows the shared loading state; while false, errors are not shown. */
    var isIceBreakerEnabled = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = AnswerEditBinding.bind(view)
        this.binding = binding
        navController = NavHostFragment.findNavController(this)
        // Built from the navigation arguments: the slot position, the entry id and the question
        // text.
        iceBreakerQuestion = IceBreakerQuestion(args.position, args.entryId, args.question)
        profileViewModel.loadingState.observe(viewLifecycleOwner, EditIceBreakerLambdaObserver(IceBreakerToggleAction(this)))

        binding.question.text = args.question
        binding.hint.text = args.hint
        // LengthFilter caps the text at 150, so the count of characters left never goes below
        // zero.
        binding.answerEditText.filters = arrayOf(InputFilter.LengthFilter(MAX_ANSWER_LENGTH))
        binding.answerEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Example: a 40-character answer shows "110 characters left", and empty text shows
                // 150.
                binding.charactersLeft.text = "${MAX_ANSWER_LENGTH - (s?.length ?: 0)} characters left"
            }
        })
        // Set after the watcher is added, so the counter already reflects the prefilled answer.
        binding.answerEditText.setText(args.answer)
        binding.progressBar.setOnClickListener(EditIceBreakerNoOpClickListener.instance)
        binding.backButton.setOnClickListener(EditIceBreakerNavClickListener(this))
        binding.saveText.setOnClickListener(IceBreakerSaveClickListener(binding, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Shows progress and errors of a save; true is returned for a success. */
    private fun handle(response: ApiResponse<*>): Boolean {
        // With no view, no progress or error is shown and false comes back.
        val binding = binding ?: return false
        when (response) {
            is ApiResponse.Loading -> binding.progressBar.visibility = View.VISIBLE
            is ApiResponse.Error -> {
                binding.progressBar.visibility = View.GONE
                // The error popup is shown only while the loading-state flag is true.
                if (isIceBreakerEnabled) {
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
                return true
            }
        }
        // Loading and Error both return false.
        return false
    }

    /**
     * The whole profile was saved: the edit copy becomes the saved profile and the edit screen
     * shows again.
     */
    class IceBreakerSaveCallback(private val fragment: EditIceBreakerFragment) : Observer<ApiResponse<SaveProfileResponse?>> {
        override fun onChanged(value: ApiResponse<SaveProfileResponse?>) {
            if (!fragment.handle(value)) return
            val viewModel = fragment.profileViewModel
            // handle returned true only for Success, so this cast holds; data may still be null.
            val response = (value as ApiResponse.Success).data
            // The edit copy is round-tripped through JSON, so selfProfile becomes a separate copy
            // and later edits to selfProfileAlt don't reach it.
            viewModel.selfProfile = Gson().fromJson(Gson().toJson(viewModel.selfProfileAlt), SelfProfileResponse::class.java)
            // Without a response body the completion values stay as they were.
            if (response != null) {
                viewModel.percentageComplete = response.percentage_profile_complete
                viewModel.profileCompleteWithoutSelfie = response.profile_complete_without_selfie
            }
            viewModel.ownInfo?.has_icebreakers = true
            // Pops back to the edit screen and keeps it on the stack.
            fragment.navController.popBackStack(R.id.editProfileFragment, false)
        }
    }

    /**
     * Only the icebreakers were sent (no own profile was loaded): home shows again.
     */
    class IceBreakerUpdateCallback(
        private val fragment: EditIceBreakerFragment,
        private val icebreakers: List<IceBreaker>
    ) : Observer<ApiResponse<*>> {
        override fun onChanged(value: ApiResponse<*>) {
            if (!fragment.handle(value)) return
            // An empty list marks the profile as having no icebreakers.
            fragment.profileViewModel.ownInfo?.has_icebreakers = icebreakers.isNotEmpty()
            fragment.navController.popBackStack(R.id.homeFragment, false)
        }
    }
}

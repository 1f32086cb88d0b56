/*
 * Shows a trivia invite in one of two directions, chosen by the isOutgoingCall argument: the
 * sender sees an invite button, the receiver sees accept and decline. Each button's listener
 * issues a request whose result comes back through the invite callbacks. Those callbacks call
 * showLoading around the request and showError on failure. isInviteVisible follows the activity's
 * loading state and gates the error popups. binding is held only between onViewCreated and
 * onDestroyView.
 */
package com.brirafen.app.ui.home.trivia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.billing.showOfflinePopup
import app.trivia.ui.nav.BaseTriviaInviteFragment
import app.trivia.ui.nav.InviteAcceptClickListener
import app.trivia.ui.nav.InviteDeclineClickListener
import app.trivia.ui.nav.InviteSendClickListener
import app.trivia.ui.nav.InviteVisibilityLambda
import app.trivia.ui.nav.TriviaInviteFragmentArgs
import app.ui.binding.InviteTriviaBinding
import app.ui.dialog.GenericBottomDialog
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.TriviaInviteViewModel
import com.bumptech.glide.Glide
import com.neetho.app.R
import javax.inject.Inject

/**
 * The trivia invite (R.id.start_trivia_call). Opened from a chat it sends an invite to the
 * partner; opened from a push it shows the partner's invite, to accept or decline. Sending or
 * accepting leads into the trivia call.
 */
class TriviaInviteFragment : BaseTriviaInviteFragment(R.layout.invite_trivia) {

    val inviteArgs: TriviaInviteFragmentArgs by navArgs()
    val viewModel: TriviaInviteViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    @Inject
    lateinit var dataStore: DataStore
    /**
     * Null outside the view's lifetime. showLoading and showError then do nothing, since request
     * results can arrive after the view is gone.
     */
    var binding: InviteTriviaBinding? = null
    lateinit var navController: NavController
    /**
     * Mirrors the activity's loading state; errors are shown only while it is true.
     */
    var isInviteVisible = true
    /**
     * Shown when an invite cannot be answered because it carries no channel; its button leaves.
     */
    val errorDialog = GenericBottomDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = InviteTriviaBinding.bind(view)
        this.binding = binding
        navController = NavHostFragment.findNavController(this)
        homeViewModel.loadingState.observe(viewLifecycleOwner, Observer(InviteVisibilityLambda(this)))

        errorDialog.title = "Oops!"
        errorDialog.message = "This trivia invite is no longer available."
        errorDialog.buttonText = "Ok"
        // Reads navController only when clicked, so it relies on the assignment above having run.
        errorDialog.onButtonClick = { navController.navigateUp() }

        // Falls back to the home view model's avatar, then to an empty string.
        val ownAvatar = inviteArgs.ownAvatar.ifEmpty { homeViewModel.avatar ?: "" }
        // The images swap with the direction: senderImage always shows whoever sent the invite, so
        // the own avatar goes there only on the outgoing side.
        if (inviteArgs.isOutgoingCall) {
            binding.inviteTitle.text = "Invite ${inviteArgs.partnerName} to play Trivia"
            Glide.with(requireContext()).load(ownAvatar).into(binding.senderImage)
            Glide.with(requireContext()).load(inviteArgs.partnerAvatar).into(binding.receiverImage)
            binding.inviteButton.visibility = View.VISIBLE
            binding.acceptInviteButton.visibility = View.GONE
            binding.cancelButton.visibility = View.GONE
        } else {
            binding.inviteTitle.text = "${inviteArgs.partnerName} invited you to play Trivia"
            Glide.with(requireContext()).load(inviteArgs.partnerAvatar).into(binding.senderImage)
            Glide.with(requireContext()).load(ownAvatar).into(binding.receiverImage)
            binding.inviteButton.visibility = View.GONE
            binding.acceptInviteButton.visibility = View.VISIBLE
            binding.cancelButton.visibility = View.VISIBLE
        }
        // Hidden until a request reports Loading through showLoading(true).
        binding.progressBar.visibility = View.GONE
        binding.inviteButton.setOnClickListener(InviteSendClickListener(this))
        binding.acceptInviteButton.setOnClickListener(InviteAcceptClickListener(this))
        binding.cancelButton.setOnClickListener(InviteDeclineClickListener(this))
        // The close view is looked up by id on the root rather than through the binding. It leaves
        // the screen without sending any request.
        binding.root.findViewById<View>(R.id.close_trivia).setOnClickListener { navController.navigateUp() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showLoading(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A backend message when there is one, else the generic error.
     */
    fun showError(response: ApiResponse.Error) {
        val root = binding?.root ?: return
        // Checked after the binding, so either a destroyed view or a hidden invite skips the
        // popup.
        if (!isInviteVisible) return
        val message = response.errorResponse.message
        // For example, a backend error carrying message M shows M. A backend error with an empty
        // message, or an error not from the backend, shows R.string.error_message.
        showOfflinePopup(requireContext(), root,
            if (response.errorResponse.is_backend_error && !message.isNullOrEmpty()) message
            else resources.getString(R.string.error_message))
    }
}

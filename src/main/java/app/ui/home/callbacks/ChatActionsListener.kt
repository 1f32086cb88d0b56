/*
 * Receives profile-card events from ProfileAdapter and turns them into actions on
 * DiscoverFragment: toggling header views, storing progress, opening the reply screen, showing
 * dialogs and navigating. It holds no state of its own. Everything it reads or writes belongs to
 * the fragment, such as binding, currentProfile, permissions, needsRefresh and homeViewModel, so
 * the fragment's binding and current profile must be set before these callbacks fire. Six of the
 * handlers return early when isFragmentActive is false, before they touch any dialog or
 * navigation.
 */
package app.ui.home.callbacks

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import app.billing.showDialogSafely
import app.chat.adapter.ProfileAdapter
import app.navigation.directions.WebView
import app.util.helpers.AppHelpers
import com.brirafen.app.data.enums.MessageType
import com.brirafen.app.data.model.profile.DiscoverAdd
import com.neetho.app.R
import java.io.File

class ChatActionsListener(private val fragment: DiscoverFragment) : ProfileAdapter.ProfileAdapterListener {
    /**
     * Swaps the header. It shows discoverInstagram and hides the three-dots button, the first name
     * and the verified badge; onPauseClicked turns them back.
     */
    override fun onPlayClicked() {
        fragment.binding!!.discoverInstagram.visibility = View.VISIBLE
        fragment.binding!!.toolbarThreeDots.visibility = View.GONE
        fragment.binding!!.discoverFirstname.visibility = View.GONE
        fragment.binding!!.discoverFirstnameVerified.visibility = View.GONE
    }

    override fun onPauseClicked() {
        fragment.binding!!.discoverInstagram.visibility = View.GONE
        fragment.binding!!.toolbarThreeDots.visibility = View.VISIBLE
        fragment.binding!!.discoverFirstname.visibility = View.VISIBLE
        // The badge comes back only for a verified profile, so an unverified one stays without it
        // after pause.
        fragment.binding!!.discoverFirstnameVerified.visibility =
            if (fragment.currentProfile.is_verified) View.VISIBLE else View.GONE
    }

    /**
     * Only records the value in selfieState; nothing is redrawn here.
     */
    override fun onProgressChanged(progress: Int) {
        fragment.selfieState = progress
    }

    override fun onSettleDownClicked() {
        if (!fragment.isFragmentActive) return
        fragment.showBlockDialog()
    }

    override fun onBackClicked() {
        fragment.homeViewModel.discoverCallback?.onFailure()
    }

    /**
     * Sends the given text as the answer to a fixed question under MessageType.settle, with every
     * trailing positional argument left empty or null.
     */
    override fun onReportClicked(settleDown: String) {
        fragment.openReplyActivity(
            refId = fragment.currentProfile.general_information.ref,
            messageType = MessageType.settle,
            question = "I’m planning to",
            answer = settleDown,
            interest_id = "",
            "", "", null, "", "", ""
        )
    }

    override fun onBlockClicked() {
        if (!fragment.isFragmentActive) return
        // needsRefresh is set only after an earlier tap found every permission granted, so that
        // case skips the check.
        if (fragment.needsRefresh) {
            fragment.showSelfieVerifyResult()
        } else {
            // Below Android 10 the list also needs WRITE_EXTERNAL_STORAGE. The !in check keeps
            // repeated taps from adding it twice to the fragment's shared list.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) &&
                Manifest.permission.WRITE_EXTERNAL_STORAGE !in fragment.permissions) {
                fragment.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // An empty permissions list counts as fully granted, since all() is true when there
            // are no elements.
            if (fragment.permissions.all {
                    ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
                }) {
                fragment.needsRefresh = true
                fragment.showSelfieVerifyResult()
            } else {
                // If permissionLauncher is null, no request is made and nothing else happens.
                fragment.needsRefresh = false
                fragment.permissionLauncher?.launch(fragment.permissions.toTypedArray())
            }
        }
    }

    /**
     * ProfileAdapter passes a photo's prompt and address, or a written prompt's (or the plan's)
     * question and answer, with the MessageType's name.
     */
    override fun onSendInvite(question: String, answer: String, messageType: String) {
        // valueOf throws IllegalArgumentException if messageType is not the exact name of a
        // MessageType constant.
        val type = MessageType.valueOf(messageType)
        val isImage = type == MessageType.image_message
        // For an image, the question and answer slots stay empty and the values move to later
        // slots: answer goes into the ninth argument and question into the tenth. For example,
        // image_message with ("Look", "u.jpg") passes "" and "" first, then "u.jpg" and "Look".
        fragment.openReplyActivity(refId = fragment.currentProfile.general_information.ref, messageType = type,
            if (isImage) "" else question, if (isImage) "" else answer,
            "", "", "", null, if (isImage) answer else "", if (isImage) question else "", ""
        )
    }

    override fun onSendAudioInvite(question:String, answer:String, position:Int) {
        // The prompt's position travels as interest_id in string form, so position 2 becomes "2".
        fragment.openReplyActivity(
            refId = fragment.currentProfile.general_information.ref,
            messageType = MessageType.icebreaker,
            question = question,
            answer = answer,
            interest_id = position.toString(),
            "", "", null, "", "", ""
        )
    }

    override fun onImageClicked(image: String) {
        if (!fragment.isFragmentActive) return
        // The URL is set on the shared dialog before it is shown, so each tap overwrites the
        // previous image.
        fragment.imageZoomDialog.imageUrl = image
        showDialogSafely(fragment.imageZoomDialog, fragment.childFragmentManager, "ImageZoomDialog")
    }

    override fun onAddDetailsClicked() {
        if (!fragment.isFragmentActive) return
        fragment.reportProfile()
    }

    override fun onDiscoverAddClicked(discoverAdd: DiscoverAdd) {
        if (!fragment.isFragmentActive) return
        // Each branch opens a different destination; any other DiscoverAdd value does nothing.
        if((discoverAdd!! == DiscoverAdd.photos)){
            fragment.navController.navigate(ActionOnlyNavDirections(R.id.start_edit_profile))
        } else if(discoverAdd == DiscoverAdd.audio_prompt){
            // Seeds icebreakerQuestions from ownInfo, or an empty list, before the prompt list opens.
            if (fragment.homeViewModel.icebreakerQuestions.isNullOrEmpty()) {
                fragment.homeViewModel.icebreakerQuestions = fragment.homeViewModel.ownInfo?.intro_questions
                    ?: ArrayList()
            }
            AppHelpers.navigateWithBooleanArg("isFromDiscover", true,fragment.navController, R.id.start_audio_prompt_list, null)
        }
        else if(discoverAdd == DiscoverAdd.written_prommpt){
            if (fragment.homeViewModel.icebreakerQuestions.isNullOrEmpty()) {
                fragment.homeViewModel.icebreakerQuestions = fragment.homeViewModel.ownInfo?.intro_questions
                    ?: ArrayList()
            }
            // Opens start_ice_breaker_list at position 0 after the same seeding as the audio
            // branch.
            AppHelpers.navigateWithIntArg("position", 0,fragment.navController, R.id.start_ice_breaker_list, null)
        }
    }

    override fun onVerifyClicked() {
        if (!fragment.isFragmentActive) return
        // The dialog is shared, so each call replaces both callbacks. No callback is set for the
        // third action here, so it keeps whatever it already had.
        fragment.actionBottomSheetDialog.setFirstActionText("Report")
        fragment.actionBottomSheetDialog.firstActionCallback = {
            fragment.reportProfile()
        }
        fragment.actionBottomSheetDialog.setSecondActionText("Block")
        fragment.actionBottomSheetDialog.secondActionCallback = {
            fragment.showBlockDialog()
        }
        fragment.actionBottomSheetDialog.setThirdActionText("Cancel")
        showDialogSafely(
            fragment.actionBottomSheetDialog,
            fragment.childFragmentManager,
            "Action bottom sheet dialog"
        )
    }

    override fun onSendAudioReply(question: String, questionId: String, audioUrl: String, audioFile: File) {
        // questionId, audioUrl and audioFile fill the sixth to eighth arguments, while answer and
        // the remaining slots stay empty.
        fragment.openReplyActivity(refId = fragment.currentProfile.general_information.ref,
            messageType = MessageType.audio_prompt,
            question,
            "","",questionId,audioUrl,audioFile,"","","")
    }

    override fun onRefresh() {
        // Navigates only when phoneCode is set; a null value makes this a no-op.
        fragment.homeViewModel.phoneCode?.let { it1 ->
            fragment.navController.navigate(WebView(it1))
        }
    }
}

/*
 * Handles the profile adapter's user actions for one viewed profile. Reply actions all call
 * openReplyActivity with the profile's ref and a MessageType, putting the relevant strings in
 * fixed argument positions and leaving the rest empty, with a null file except for audio replies.
 * Most screen actions first check fragment.isReady, so taps after the fragment is no longer ready
 * do nothing. The remaining actions open the block dialog, the image zoom dialog or the
 * report/block sheet, or navigate to profile-editing screens.
 */
package app.ui.home.callbacks

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import app.billing.showDialogSafely
import app.chat.adapter.ProfileAdapter.ProfileAdapterListener
import com.brirafen.app.data.enums.MessageType
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.profile.DiscoverAdd
import com.brirafen.app.ui.home.ViewProfileFragment
import com.neetho.app.R
import java.io.File
import app.navigation.directions.WebView

class ViewProfileActions(private val fragment: ViewProfileFragment, private val profile: Profile) :
    ProfileAdapterListener {

    /**
     * Opens the block dialog, only while the fragment is ready.
     */
    override fun onSettleDownClicked() {
        if (fragment.isReady) {
            fragment.showBlockDialog()
        }
    }

    /**
     * Sends a settle reply with the fixed lead-in text as the third argument and settleDown as the
     * fourth; every other text slot is empty and the file is null.
     */
    override fun onReportClicked(settleDown: String) {
        fragment.openReplyActivity(
            profile.general_information.ref,
            MessageType.settle,
            "I’m planning to",
            settleDown,
            "",
            "",
            "",
            null,
            "",
            "",
            ""
        )
    }

    /**
     * ProfileAdapter passes a photo's prompt and address, or a written prompt's (or the plan's)
     * question and answer, with the MessageType's name.
     */
    override fun onSendInvite(question: String, answer: String, messageType: String) {
        // valueOf throws IllegalArgumentException unless messageType exactly matches a MessageType
        // name.
        val type = MessageType.valueOf(messageType)
        val isImage = type == MessageType.image_message
        // Image messages move the strings from the third and fourth arguments to the ninth and
        // tenth, swapped; e.g. question "Beach" with answer "img1" sends "", "" then "img1" ninth
        // and "Beach" tenth.
        fragment.openReplyActivity(
            profile.general_information.ref,
            type,
            if (isImage) "" else question,
            if (isImage) "" else answer,
            "",
            "",
            "",
            null,
            if (isImage) answer else "",
            if (isImage) question else "",
            ""
        )
    }

    override fun onSendAudioReply(
        question: String,
        questionId: String,
        audioUrl: String,
        audioFile: File
    ) {
        // Audio replies carry the question third, questionId sixth, the audio URL seventh and the
        // local file eighth; the answer slot stays empty.
        fragment.openReplyActivity(
            profile.general_information.ref,
            MessageType.audio_prompt,
            question,
            "",
            "",
            questionId,
            audioUrl,
            audioFile,
            "",
            "",
            ""
        )
    }

    override fun onSendAudioInvite(question: String, answer: String, position: Int) {
        // The adapter position is sent as text in the fifth argument, e.g. position 2 becomes "2".
        fragment.openReplyActivity(
            profile.general_information.ref,
            MessageType.icebreaker,
            question,
            answer,
            position.toString(),
            "",
            "",
            null,
            "",
            "",
            ""
        )
    }

    override fun onPlayClicked() {

    }

    override fun onPauseClicked() {

    }

    override fun onBlockClicked() {

    }

    /**
     * The zoom dialog is reused, so imageUrl is set before showing it to display the tapped image.
     */
    override fun onImageClicked(image: String) {
        if (fragment.isReady) {
            fragment.imageZoomDialog.imageUrl = image
            fragment.imageZoomDialog.showDialogSafely(fragment.childFragmentManager, "ImageZoomDialog")
        }
    }

    /**
     * Starts the report flow, only while the fragment is ready.
     */
    override fun onAddDetailsClicked() {
        if (fragment.isReady) {
            fragment.reportProfile()
        }
    }

    override fun onDiscoverAddClicked(add: DiscoverAdd) {
        if (fragment.isReady) {
            when (add!!) {
                // Photos open the edit-profile screen with no arguments.
                DiscoverAdd.photos -> fragment.navController.navigate(ActionOnlyNavDirections(R.id.start_edit_profile))
                DiscoverAdd.audio_prompt -> {
                    // Seeds icebreakerQuestions from the user's own info only when it is empty, so
                    // existing questions are kept. Missing info yields an empty list.
                    if (fragment.homeViewModel.icebreakerQuestions.isNullOrEmpty()) {
                        fragment.homeViewModel.icebreakerQuestions =
                            fragment.homeViewModel.ownInfo?.intro_questions ?: ArrayList()
                    }
                    // Audio prompts open the prompt list with isFromDiscover set to false.
                    fragment.navController.navigate(
                        R.id.start_audio_prompt_list,
                        Bundle().apply { putBoolean("isFromDiscover", false) },
                        null
                    )
                }
                // Written prompts seed the questions the same way and open the ice-breaker list at
                // position 0.
                DiscoverAdd.written_prommpt -> {
                    if (fragment.homeViewModel.icebreakerQuestions.isNullOrEmpty()) {
                        fragment.homeViewModel.icebreakerQuestions =
                            fragment.homeViewModel.ownInfo?.intro_questions ?: ArrayList()
                    }
                    fragment.navController.navigate(
                        R.id.start_ice_breaker_list,
                        Bundle().apply { putInt("position", 0) },
                        null
                    )
                }
                else -> {}
            }

        }
    }

    override fun onBackClicked() {

    }

    override fun onRefresh() {
        if (fragment.isReady) {
            // Navigates to the WebView destination with the stored phone code; a null phoneCode
            // leaves the screen unchanged.
            val phoneCode = fragment.homeViewModel.phoneCode
            phoneCode?.let { fragment.navController.navigate(WebView(it)) }
        }
    }

    override fun onVerifyClicked() {
        if (fragment.isReady) {
            // The shared bottom sheet is reconfigured on each call: the first action reports, the
            // second blocks, and the third is labelled Cancel with no callback set here.
            val actionBottomSheetDialog = fragment.actionBottomSheetDialog
            actionBottomSheetDialog.setFirstActionText("Report")
            actionBottomSheetDialog.firstActionCallback = ReportActionHandler(fragment)
            actionBottomSheetDialog.setSecondActionText("Block")
            actionBottomSheetDialog.secondActionCallback = BlockActionHandler(fragment)
            actionBottomSheetDialog.setThirdActionText("Cancel")
            actionBottomSheetDialog.showDialogSafely(fragment.childFragmentManager, "Action bottom sheet dialog")
        }
    }

    override fun onProgressChanged(progress: Int) {
        // Progress values are only printed to standard output.
        println(progress)
    }

}

/*
 * Shows one member's profile as a list of rows built from a Profile and its display order, and
 * sends the pass, like, accept, note, report and block actions to the view models and repository.
 * onViewCreated reads the navigation args and takes the profile from the activity-wide
 * HomeViewModel, and refreshProfile rebuilds the rows, buttons and adapter for whatever `profile`
 * holds at that moment. After an action, refresh replaces `profile` with the next member of the
 * Select or Invites list kept in HomeViewModel, or closes the screen; along the way it removes
 * members from those shared lists and adjusts the counters in ownInfo. Notes are written in
 * SendReplyActivity and come back through onActivityResult, which turns the returned extras into
 * request parameters for ViewProfileNoteCoroutine.
 */
package com.brirafen.app.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.EventLogger
import app.billing.buildEducationItems
import app.billing.buildGeneralInfoItems
import app.billing.showDialogSafely
import app.chat.adapter.ProfileAdapter
import app.ui.binding.SwipeProfileBinding
import app.ui.dialog.ActionSheetDialogFragment
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.ImageZoomDialog
import app.ui.home.callbacks.IncrementClickListener
import app.ui.home.callbacks.InvitesObserver
import app.ui.home.callbacks.InvitesObserver2
import app.ui.home.callbacks.LikeAndNextJob
import app.ui.home.callbacks.ProfileLoadClickListener
import app.ui.home.callbacks.ProfileObserver
import app.ui.home.callbacks.ReportBlockAction
import app.ui.home.callbacks.ReportMenuClickListener
import app.ui.home.callbacks.ViewProfileActions
import app.ui.home.callbacks.ViewProfileBackListener
import app.ui.home.callbacks.ViewProfileCallback
import app.ui.home.callbacks.ViewProfileClickListener
import app.ui.home.callbacks.ViewProfileClickableToggle
import app.ui.home.callbacks.ViewProfileErrorHandler
import app.ui.home.callbacks.ViewProfileFollowClickListener
import app.ui.home.callbacks.ViewProfileFragmentArgs
import app.ui.home.callbacks.ViewProfileFragmentBase
import app.ui.home.callbacks.ViewProfileNoteCoroutine
import app.ui.home.callbacks.ViewProfileObserver4
import app.ui.home.callbacks.ViewProfileValueObserver
import app.ui.videocall.getOrCreateFile
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.enums.MessageType
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.profile.ProfileImageRV
import com.brirafen.app.data.model.profile.ProfileNameRv
import com.brirafen.app.data.model.profile.RecyclerViewType
import com.brirafen.app.ui.SendReplyActivity
import com.brirafen.app.viewmodels.HomeViewModel
import com.brirafen.app.viewmodels.ViewProfileViewModel
import com.neetho.app.R
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * One member's profile, opened from Invites (a note or a like), from the Select list, or as the
 * user's own profile from Edit Profile. The member can be liked or accepted, passed, answered with
 * a note, reported or blocked; from Invites and Select the next member of the list follows.
 */
class ViewProfileFragment : ViewProfileFragmentBase(R.layout.view_profile_fragment) {

    @Inject
    lateinit var dataStore: DataStore
    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Bound in onViewCreated; every method that touches a view assumes onViewCreated has already
     * run.
     */
    lateinit var binding: SwipeProfileBinding
    lateinit var navController: NavController
    /**
     * Read by fromDestination and most actions, so those cannot be used before onViewCreated has
     * set it.
     */
    lateinit var args: ViewProfileFragmentArgs
    /**
     * Shared with the other screens of the activity: the Select and Invites lists and the ownInfo
     * counters changed here are the same objects they read.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    val viewModel: ViewProfileViewModel by viewModels()

    // The explanation dialogs (pass, like, match, block), the photo zoom and the report/block sheet.
    var genericBottomDialog = GenericBottomDialog()
    var likeProfileDialog = GenericBottomDialog()
    var imageZoomDialog = ImageZoomDialog()
    @JvmField
    var actionBottomSheetDialog = ActionSheetDialogFragment()

    /**
     * Set in onViewCreated and replaced by refresh with the next member; it stays unset when
     * onViewCreated closes the screen because there is no profile.
     */
    lateinit var profile: Profile
    var profileAdapter: ProfileAdapter? = null
    /**
     * Cleared and refilled by buildItems on every profile change; refreshProfile then hands it to
     * a new ProfileAdapter.
     */
    private val recyclerItems: MutableList<RecyclerViewType> = mutableListOf()

    /**
     * Follows HomeViewModel.loadingState (ViewProfileClickableToggle); taps and error messages are
     * handled only while it is true.
     */
    var isReady = true

    /**
     * Index of the shown member in the Invites likes list; InvitesObserver2 shows this one after a
     * page arrives.
     */
    var currentIndex = 0

    /**
     * How many Select members were acted on here; the next one shown is position + selectCount.
     */
    @JvmField
    var selectCount = 0
    var noteCount = 0
    /**
     * Checked and reset at the end of onViewCreated, so a true value set while the view was gone
     * makes the rebuilt view call refresh exactly once.
     */
    var isRefreshRequired = false

    // The toolbar's report/block menu is offered for every profile but the user's own.
    @JvmField
    var canReport = true

    /**
     * The list this profile was opened from; after a block, ViewProfileResponseHandler2 updates it.
     */
    val fromDestination: String
        get() = when {
            // Select is checked first, so if both flags are set the result is "Select".
            args.isFromSelect -> "Select"
            args.isFromInvites -> "Invites"
            else -> ""
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SwipeProfileBinding.bind(view)
        navController = findNavController()
        args = ViewProfileFragmentArgs.fromBundle(requireArguments())
        // Observing with viewLifecycleOwner ties the observer to this view, so a rebuilt view does
        // not receive updates twice.
        homeViewModel.loadingState.observe(viewLifecycleOwner, ViewProfileValueObserver(ViewProfileClickableToggle(this)))
        // A negative position, for example when the screen was not opened from the likes list, is
        // clamped to 0.
        currentIndex = args.invitesProfilePosition.coerceAtLeast(0)
        canReport = !args.ownProfile

        binding.backButton.setOnClickListener(ViewProfileBackListener(this))
        binding.toolbarThreeDots.setOnClickListener(ReportMenuClickListener(this))
        // The menu is hidden on the user's own profile, where canReport is false.
        binding.toolbarThreeDots.visibility = if (canReport) View.VISIBLE else View.GONE
        binding.pass.setOnClickListener(ProfileLoadClickListener(this))
        binding.selectPass.setOnClickListener(IncrementClickListener(this))
        binding.selectLike.setOnClickListener(ViewProfileFollowClickListener(this))

        // The own profile comes from selfProfile.user; every other case shows
        // HomeViewModel.profile.
        val shown = if (args.ownProfile) homeViewModel.selfProfile?.user else homeViewModel.profile
        // With nothing to show, the screen closes before any profile field is read.
        if (shown == null) {
            navController.navigateUp()
            return
        }
        profile = shown
        refreshProfile()
        // Back from a report of this member (ViewProfileCallback), the screen moves on.
        if (isRefreshRequired) { isRefreshRequired = false; refresh() }
    }

    /**
     * Shows `profile`: its rows, its name in the toolbar, and the buttons that fit where it was
     * opened from.
     */
    fun refreshProfile() {
        binding.shimmerParent.visibility = View.GONE
        binding.animationBackground.visibility = View.GONE
        binding.profileRv.visibility = View.VISIBLE
        binding.userNameTop.text = profile.general_information.first_name ?: ""
        binding.userNameVerified.visibility = if (profile.is_verified) View.VISIBLE else View.GONE
        // Layouts per origin: from Invites or elsewhere the like/pass row shows; from Select only
        // the select row shows; on the own profile neither shows.
        binding.profileActionLayout.visibility =
            if (args.ownProfile || args.isFromSelect) View.GONE else View.VISIBLE
        binding.selectActionLayout.visibility = if (args.isFromSelect) View.VISIBLE else View.GONE
        // A member who sent a note is accepted (a match); anyone else is liked.
        val replied = profile.reply_id > 0 || profile.request_object != null
        binding.match.setImageDrawable(
            ResourcesCompat.getDrawable(resources, if (replied) R.drawable.discover_match else R.drawable.discover_like, null)
        )
        binding.match.setOnClickListener(if (replied) ViewProfileClickListener(this) else ViewProfileFollowClickListener(this))

        buildItems()
        // The previous adapter's audio is released before the adapter is replaced, so it does not
        // outlive the member it belongs to.
        profileAdapter?.releaseOrPauseAudio(true)
        profileAdapter = ProfileAdapter(requireContext(), recyclerItems, !args.ownProfile, !args.ownProfile, ViewProfileActions(this, profile))
        binding.profileRv.layoutManager = LinearLayoutManager(requireContext())
        binding.profileRv.adapter = profileAdapter
        profile.audio_prompt?.audio_url?.takeIf { it.isNotEmpty() }?.let { url ->
            val cachedFile = getOrCreateFile(requireContext(), "DownloadedAudio${Date().time}")
            // Runs only when the audio prompt has a non-empty URL; the observer gets the list and
            // the target file.
            viewModel.fetchAudio(url, cachedFile.path)
                .observe(viewLifecycleOwner, ViewProfileObserver4(this, binding.profileRv, cachedFile))
        }
    }

    /**
     * Fills recyclerItems in display order, using a different number for each row kind: 0 request,
     * 1 name, 2 photo, 3 basics, 4 report/block, 5 work, 6 audio, 8 settle, 9 icebreaker.
     */
    private fun buildItems() {
        recyclerItems.clear()
        // A received note or like goes above everything else, whatever the order says.
        profile.request_object?.let { recyclerItems.add(RecyclerViewType(0, requestObject = it)) }
        // A null or empty order from the server falls back to this fixed layout.
        val order = profile.discover_profile_order.takeUnless { it.isNullOrEmpty() } ?: listOf(
            "name", "photo_1", "audio", "prompt_1", "my_basics", "photo_2", "settles", "prompt_2",
            "photo_3", "old_work", "prompt_3", "photo_4"
        )
        // Unknown keys match no branch and add nothing.
        for (key in order) {
            when {
                key == "name" -> {
                    val work = StringBuilder()
                    val education = StringBuilder()
                    profile.partial_work?.run {
                        this.work?.let { work.append(it) }
                        this.education?.let { education.append(it) }
                    }
                    recyclerItems.add(
                        RecyclerViewType(
                            1, profileNameRV = ProfileNameRv(
                                name = profile.general_information.first_name ?: "",
                                age = profile.general_information.age.toString(),
                                isVerified = profile.is_verified,
                                designation = work.toString(),
                                collegeString = education.toString(),
                                showReportBlock = canReport
                            )
                        )
                    )
                }
                // Keys must end in a number. For example, "photo_3" gives index 2, the third
                // photo; a member with only two photos gets no row for it.
                key.startsWith("photo_") -> {
                    val index = key.removePrefix("photo_").toInt() - 1
                    // Only the first photo carries the distance and faith line.
                    profile.photos.getOrNull(index)?.let { photo ->
                        recyclerItems.add(
                            RecyclerViewType(
                                2, profileImageRV = ProfileImageRV(
                                    photo.photo ?: "",
                                    if (index == 0) profile.userDistanceandfaith else "",
                                    photo.prompt ?: "",
                                    photo.prompt_id ?: ""
                                )
                            )
                        )
                    }
                }
                key == "audio" -> profile.audio_prompt?.let { recyclerItems.add(RecyclerViewType(6, audioPromptRV = it)) }
                key.startsWith("prompt_") -> {
                    val index = key.removePrefix("prompt_").toInt() - 1
                    // A missing slot, or one whose question_id is 0, is skipped.
                    profile.icebreakers?.getOrNull(index)?.takeIf { it.question_id != 0 }
                        ?.let { recyclerItems.add(RecyclerViewType(9, icebreaker = it)) }
                }
                key == "my_basics" -> recyclerItems.add(RecyclerViewType(3, basics = profile.buildGeneralInfoItems()))
                // The work row appears only when old_work_v1 is present, even if the order lists
                // it.
                key == "old_work" -> if (profile.old_work_v1 != null) {
                    recyclerItems.add(RecyclerViewType(5, work = profile.buildEducationItems()))
                }
                // No row is added when the settle value or its name is missing or empty.
                key == "settles" -> profile.general_information.settle?.name?.takeIf { it.isNotEmpty() }
                    ?.let { recyclerItems.add(RecyclerViewType(8, settleDown = it)) }
            }
        }
        // As Discover's: the first flag shows the get-verified row, which is not offered here.
        if (canReport) recyclerItems.add(RecyclerViewType(4, report_block = listOf("self_verify" to false, "report_block" to true)))
    }

    /**
     * Pass: tells the server, and moves on once it has the pass (ViewProfileErrorHandler).
     */
    fun proceedWithPass() {
        // The server is told which tab the pass came from: "select" from Select, otherwise
        // "invites".
        val params = hashMapOf("ref" to profile.general_information.ref)
        params["tab_name"] = if (args.isFromSelect) "select" else "invites"
        viewModel.fetchPassProfile(params).observe(viewLifecycleOwner, ProfileObserver(ViewProfileErrorHandler(this)))
        // The animation starts right away; it does not wait for the server's answer.
        playAnimation(R.drawable.pass_animation_koode)
    }

    /**
     * Like: sends it; LikeAndNextJob logs the analytics event and moves on once it has succeeded.
     */
    fun sendLike(refId: String) {
        LikeAndNextJob(this, hashMapOf("ref" to refId)).invokeSuspend()
        playAnimation(R.drawable.like_animation_koode)
        if (args.isFromInvites) homeViewModel.combinedMatches = null
    }

    /**
     * Accepting a note or a like makes a match; the matches list reloads.
     */
    fun finishMatch() {
        // The new connection is counted locally before the like is sent; nothing happens when
        // ownInfo is null.
        homeViewModel.ownInfo?.let { it.total_connections_count = it.total_connections_count + 1 }
        sendLike(profile.general_information.ref)
    }

    /**
     * Moves on after an action: Select shows its next member, Invites the next like or note, and
     * anywhere else the screen closes.
     */
    fun refresh() {
        when {
            // The index is taken before the removal, so afterwards the same index holds the
            // following member. For example, in [A, B, C] passing B at index 1 leaves [A, C], and
            // index 1 gives C. Passing the last member, or one not found (index -1), leaves
            // nothing at that index, and the screen closes.
            args.isFromSelect -> {
                // The member after this one takes its place in the list.
                val users = homeViewModel.selectListResponse?.users
                val index = users?.indexOf(profile) ?: -1
                users?.remove(profile)
                val next = users?.getOrNull(index)
                if (next == null) navController.navigateUp() else {
                    profile = next
                    refreshProfile()
                }
            }
            // The index of the shown like is kept if it is found; otherwise the index from the
            // args stays. For example, after removing the last of three likes at index 2, index 2
            // is empty, so the next page is loaded if a cursor exists, or the screen closes.
            args.isFromInvites && args.isLikedUser -> {
                val invites = homeViewModel.invitesResponse
                invites?.users?.indexOf(profile)?.takeIf { it >= 0 }?.let { currentIndex = it }
                invites?.users?.remove(profile)
                // The received-likes badge count is lowered locally, without asking the server.
                homeViewModel.ownInfo?.let { it.likes_received_count = it.likes_received_count - 1 }
                val next = invites?.users?.getOrNull(currentIndex)
                when {
                    next != null -> {
                        profile = next
                        refreshProfile()
                    }
                    invites?.nextCursor != null -> viewModel.repository.getLikesList(hashMapOf("nextCursor" to invites.nextCursor!!))
                        .asLiveData().observe(viewLifecycleOwner, ProfileObserver(InvitesObserver2(this)))
                    else -> navController.navigateUp()
                }
            }
            // Notes are not advanced in place: the pending count drops by one and the whole
            // invites-and-likes list is reloaded.
            args.isFromInvites -> {
                homeViewModel.ownInfo?.let { it.pending_invitations_count = it.pending_invitations_count - 1 }
                viewModel.repository.getInvitesAndLikesList().asLiveData()
                    .observe(viewLifecycleOwner, ProfileObserver(InvitesObserver(this)))
            }
            else -> navController.navigateUp()
        }
    }

    /**
     * Audio is released before the dialog opens; the dialog's button runs ReportBlockAction.
     */
    fun showBlockDialog() {
        profileAdapter?.releaseOrPauseAudio(true)
        genericBottomDialog.apply {
            title = "Block"
            message = "You can block people anonymously if you don't want to see them in your feed or don't want them to contact you."
            buttonText = "Block Now"
            onButtonClick = ReportBlockAction(this@ViewProfileFragment)
        }.showDialogSafely(childFragmentManager, "Block Profile")
    }

    fun reportProfile() {
        profileAdapter?.releaseOrPauseAudio(true)
        // Back from a report made here, the invite is gone: ViewProfileCallback closes this screen.
        if (args.isFromInvites) homeViewModel.downloadHelper = ViewProfileCallback(this)
        val bundle = Bundle()
        // These keys have to match the argument names the report screen reads: refId and
        // fromDestination.
        bundle.putString("refId", profile.general_information.ref)
        bundle.putString("fromDestination", fromDestination)
        navController.navigate(R.id.start_report_account, bundle, null)
    }

    /**
     * Opens the send-reply composer (SendReplyActivity) for a note on one part of the profile.
     */
    fun openReplyActivity(
        refId: String?,
        type: MessageType,
        question: String?,
        answer: String?,
        answerId: String?,
        questionId: String?,
        audioFilePath: String?,
        audioFile: File?,
        icebreakers: String?,
        prompt: String?,
        promptId: String?
    ) {
        // Taps are ignored while loading or before the user's own info has arrived; a missing
        // notes_left counts as 0.
        if (!isReady || homeViewModel.ownInfo == null) return
        val notesLeft = homeViewModel.ownInfo?.notes_left ?: 0
        val intent = Intent(requireContext(), SendReplyActivity::class.java)
        intent.putExtra("SEND_REPLY_REFID", refId)
        intent.putExtra("SEND_REPLY_ANSWERID", answerId)
        intent.putExtra("SEND_REPLY_QUESTIONID", questionId)
        intent.putExtra("SEND_REPLY_AUDIOURL", audioFilePath)
        intent.putExtra("SEND_REPLY_INVITESLEFT", notesLeft)
        intent.putExtra("SEND_REPLY_MESSAGETYPE", type.toString())
        audioFile?.let { intent.putExtra("SEND_REPLY_AUDIOFILEPATH", Uri.fromFile(it).toString()) }
        intent.putExtra("SEND_REPLY_QUESTION", question)
        intent.putExtra("SEND_REPLY_ANSWER", answer)
        intent.putExtra("SEND_REPLY_IMAGE", icebreakers)
        intent.putExtra("SEND_REPLY_IMAGE_PROMPT", prompt)
        intent.putExtra("SEND_REPLY_IMAGE_PROMPT_ID", promptId)
        intent.putExtra(
            "SEND_REPLY_HINT",
            if (notesLeft <= 0 && !homeViewModel.hasPremiumSubscription) "Upgrade to send Notes" else "Add a message"
        )
        intent.putExtra("HAS_SELECT_SUBSCRIPTION", homeViewModel.hasSelectSubscription)
        // Request code 99 is the code onActivityResult checks for.
        startActivityForResult(intent, 99)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 100 from the composer carries a note to send.
        if (requestCode != 99 || resultCode != 100 || data == null) return
        // The composer has to return a valid MessageType name; a missing or unknown name throws
        // here.
        val type = MessageType.valueOf(data.getStringExtra("SEND_REPLY_MESSAGETYPE")!!)
        val params = HashMap<String, Any>()
        // When the composer returns no ref, the shown member's ref is used.
        params["ref"] = data.getStringExtra("SEND_REPLY_REFID") ?: profile.general_information.ref
        params["reply_message"] = data.getStringExtra("SEND_REPLY_MESSAGE") ?: ""
        params["invitation_type"] = type.toString()
        when (type) {
            MessageType.icebreaker -> params["answer_id"] = data.getStringExtra("SEND_REPLY_ANSWERID") ?: ""
            MessageType.audio_prompt -> {
                params["question_id"] = data.getStringExtra("SEND_REPLY_QUESTIONID") ?: ""
                params["audio_url"] = data.getStringExtra("SEND_REPLY_AUDIOURL") ?: ""
            }
            MessageType.image_message -> {
                params["image_url"] = data.getStringExtra("SEND_REPLY_IMAGE") ?: ""
                // prompt_id is sent only when it is a positive number; "0" or a non-numeric value
                // is left out.
                data.getStringExtra("SEND_REPLY_IMAGE_PROMPT_ID")?.toIntOrNull()?.takeIf { it > 0 }
                    ?.let { params["prompt_id"] = it.toString() }
            }
            else -> {}
        }
        params["status"] = "invite_sent"
        // The note is taken from the local allowance before it is sent.
        homeViewModel.ownInfo?.let { it.notes_left = it.notes_left - 1 }
        ViewProfileNoteCoroutine(this, params)()
    }

    /**
     * The note animation; a note to a member who already wrote first is a match, and the screen
     * moves on (ViewProfileNoteCoroutine, once the note is sent).
     */
    fun showNoteAnimation(drawable: Int, isMatch: Boolean) {
        playAnimation(drawable)
    }

    private fun playAnimation(drawable: Int) {
        binding.animationImage.setImageDrawable(ResourcesCompat.getDrawable(resources, drawable, null))
        binding.animationBackground.visibility = View.VISIBLE
        binding.animationImage.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up))
        // The overlay hides itself 700 ms later.
        binding.animationBackground.postDelayed({
            // By then the view may already be destroyed; the check keeps the callback from
            // touching a view that is gone.
            if (view != null) binding.animationBackground.visibility = View.GONE
        }, 700)
    }

    override fun onStop() {
        super.onStop()
        // Stopping the fragment releases audio with false, where a profile swap, the block dialog
        // and a report pass true.
        profileAdapter?.releaseOrPauseAudio(false)
    }

    companion object {
        // Class-init markers that the decompiled callbacks read.
        @JvmField
        val POSITION = 0
    }
}

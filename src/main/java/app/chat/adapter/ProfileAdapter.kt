/*
 * Renders a profile as a RecyclerView list of mixed rows: each RecyclerViewType in viewList picks
 * a layout through its integer viewType and supplies the one nullable payload that row reads.
 * onCreateViewHolder inflates the binding for a type, onBindViewHolder fills it, and taps go to
 * the ProfileAdapterListener the host passes in. Two AudioHandler objects hold shared playback
 * state, one for the profile's audio prompt and one for a received audio invite. setPromptAudio
 * stores a file and rebinds everything, binding reads that state to restore the play or pause
 * buttons, and releaseOrPauseAudio stops or pauses both players. The two PlaybackTask fields point
 * at the most recently bound audio rows, so pausing can also reset their buttons.
 */
package app.chat.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.dpToPx
import app.billing.sharedCounter
import app.billing.sharedIndex
import app.ui.binding.ItemDiscoverProfileNameBinding
import app.ui.binding.ItemInstagramReelBinding
import app.ui.binding.ItemProfileAddDetailsBinding
import app.ui.binding.ItemProfileAudioPromptBinding
import app.ui.binding.ItemProfileBasicsBinding
import app.ui.binding.ItemProfileIcebreakerBinding
import app.ui.binding.ItemProfileImageBinding
import app.ui.binding.ItemProfileNameBinding
import app.ui.binding.ItemProfileReportBlockBinding
import app.ui.binding.ItemProfileSettleDownBinding
import app.ui.binding.ItemProfileWorkBinding
import app.ui.binding.ItemRecievedInviteMessageBinding
import com.brirafen.app.data.enums.MessageType
import com.brirafen.app.data.model.profile.AudioHandler
import com.brirafen.app.data.model.profile.DiscoverAdd
import com.brirafen.app.data.model.profile.RecyclerViewType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.neetho.app.R
import com.squareup.picasso.Picasso
import java.io.File

/**
 * isEditMode decides whether the invite buttons appear on image, audio prompt, settle down and
 * icebreaker rows; where they are hidden, those rows get dpToPx(20, context) of bottom padding
 * instead of 0. viewList is a read-only List that this class reads by position and never changes,
 * so a host that swaps data must call a notify method itself.
 */
class ProfileAdapter(val context: Context, val viewList: List<RecyclerViewType>, val isEditMode : Boolean, printMainText : Boolean, val listener: ProfileAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Playback state for the received audio invite row (type 0); bindAudioPrompt, updatePlayback
     * and releaseOrPauseAudio read and reset its mediaPlayer, countDownTimer, promptAudioFile and
     * audioPromptProgress.
     */
    var inviteAudioHandler : AudioHandler = AudioHandler()
    @JvmField var audioPromptHandler : AudioHandler = AudioHandler()
    /**
     * Reassigned on every bind of a type 6 row to a PromptPlaybackCallback for that holder, so it
     * always refers to the last bound prompt row; releaseOrPauseAudio(false) cancels it to pause
     * and show that row's play button.
     */
    var audioPromptTask: PlaybackTask? = null
    /**
     * Reassigned on every bind of a type 0 row to an AudioPlaybackCallback for that holder, used
     * the same way as audioPromptTask.
     */
    var invitePlaybackTask : PlaybackTask? = null
    override fun getItemCount(): Int {
        return viewList.size
    }

    /**
     * The type comes straight from the item, so it must be one of the numbers onCreateViewHolder
     * handles.
     */
    override fun getItemViewType(position: Int): Int {
        return viewList[position].viewType
    }

    /**
     * The numbers here must match those in onBindViewHolder, because that method casts the holder
     * to the class it expects for the same number; a mismatch throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // profile image
            2 -> {
                val binding = ItemProfileImageBinding.inflate(layoutInflater)
                ProfileImageViewHolder(binding)
            }
            // profile name
            1 -> {
                val binding = ItemProfileNameBinding.inflate(layoutInflater)
                ProfileNameViewHolder(binding)
            }
            // discover profile name
            12 -> {
                val binding = ItemDiscoverProfileNameBinding.inflate(layoutInflater)
                DiscoverProfileNameViewHolder(binding)
            }
            // basics
            3 -> {
                val binding = ItemProfileBasicsBinding.inflate(layoutInflater)

                BasicsViewHolder(binding)
            }
            // received invite message
            0 -> {
                val binding = ItemRecievedInviteMessageBinding.inflate(layoutInflater)
                InviteMessageViewHolder(binding)
            }
            // report / block
            4 -> {
                val binding = ItemProfileReportBlockBinding.inflate(layoutInflater)
                ReportBlockViewHolder(binding)
            }
            // work
            5 -> {
                val binding = ItemProfileWorkBinding.inflate(layoutInflater)
                WorkViewHolder(binding)
            }
            // audio prompt
            6 -> {
                val binding = ItemProfileAudioPromptBinding.inflate(layoutInflater)
                AudioPromptViewHolder(binding)
            }
            // settle down
            8 -> {
                val binding = ItemProfileSettleDownBinding.inflate(layoutInflater)
                SettleDownViewHolder(binding)
            }
            // icebreaker
            9 -> {
                val binding = ItemProfileIcebreakerBinding.inflate(layoutInflater)
                IcebreakerViewHolder(binding)
            }
            // add details
            10 -> {
                val binding = ItemProfileAddDetailsBinding.inflate(layoutInflater)
                AddDetailsViewHolder(binding)
            }
            // instagram reel
            11 -> {
                val binding = ItemInstagramReelBinding.inflate(layoutInflater)
                ReelViewHolder(binding)
            }
            else -> {
                // Types not listed above, such as 7, end here, so viewList must never contain
                // them.
                throw IllegalArgumentException("Unknown view type $viewType")
            }
        }
    }
    /**
     * Switches on the item's viewType again and reads only that type's payload with !!, so an item
     * whose matching payload is null throws NullPointerException. Holders are recycled, so most
     * branches set every visibility and text they use instead of relying on the layout's defaults.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewList[position].viewType) {
            2 -> {
                val profileHolderImage = holder as ProfileImageViewHolder
                // Reached only for type 2 items, which must carry a non-null profileImageRV.
                val profileImageRV = viewList[position].profileImageRV!!

                // only the first profile image shows the gradient and location
                val pos = viewList.indexOfFirst { it.viewType == 2 }
                // Local to this bind and captured by the invite click lambda below: one bound
                // holder sends at most one invite, and the next bind captures a fresh false flag.
                var messageBound = false
                // The header takes half of sharedCounter, truncated; for example 2001 * 0.5 =
                // 1000.5, which becomes 1000.
                val height = (sharedCounter * 0.5).toInt()
                profileHolderImage.binding.imageHeader.run {
                    layoutParams.height = height
                    // Assigning the same params object back makes the view request a new layout,
                    // so the changed height takes effect.
                    layoutParams = layoutParams
                }
                // Shows the placeholder while loading, then center-crops the image and rounds its
                // corners by dpToPx(25, context).
                Glide.with(context).run {
                    load(profileImageRV.image)
                        .also {
                            it.placeholder(R.drawable.background_image_radius_25)
                            it.transform(
                                CenterCrop(),
                                RoundedCorners(dpToPx(25, this@ProfileAdapter.context))
                            )
                        }
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                return false
                            }
                        })
                        .into(profileHolderImage.binding.profileImage)
                }
                profileHolderImage.binding.profileImage.setOnClickListener{_ ->
                    listener.onImageClicked(profileImageRV.image)
                }
                // The prompt is shown only for a non-null, non-empty question; otherwise it is set
                // to GONE so a recycled holder doesn't keep an earlier row's prompt.
                if(profileImageRV.question != null && profileImageRV.question!!.isNotEmpty()) {
                    profileHolderImage.binding.promptLayout.visibility = View.VISIBLE
                    profileHolderImage.binding.promptText.text = profileImageRV.question
                }
                else {
                    profileHolderImage.binding.promptLayout.visibility = View.GONE
                }
                // indexOfFirst can't return -1 here because this row is itself type 2. With images
                // at positions 1, 3 and 5, only the holder at position 1 gets the gradient and the
                // visible location; the others get explicit transparent and GONE values, because
                // the same holder may have shown position 1 earlier.
                if(pos == profileHolderImage.adapterPosition) {
                    profileHolderImage.binding.gradient.setBackgroundResource(R.drawable.background_image_gradient_radius_25)
                    profileHolderImage.binding.location.visibility = View.VISIBLE
                }
                else {
                    profileHolderImage.binding.gradient.setBackgroundResource(android.R.color.transparent)
                    profileHolderImage.binding.location.visibility = View.GONE
                }
                // The location text is set on every image row, even where it stays hidden.
                profileHolderImage.binding.location.text = profileImageRV.location
                profileHolderImage.binding.inviteImage.visibility = if(isEditMode) View.VISIBLE else View.GONE
                // Sends the question (or an empty string) as the question, the image as the answer
                // and image_message as the type; the button hides after any tap, whether or not a
                // send happened.
                profileHolderImage.binding.inviteImage.setOnClickListener {
                    if(!messageBound) {
                        messageBound = true
                        listener.onSendInvite(profileImageRV.question ?: "", profileImageRV.image, MessageType.image_message.toString())
                    }
                    profileHolderImage.binding.inviteImage.visibility = View.GONE
                }
            }

            1 -> {
                // Name rows set only the verified badge, designation and college. Each text is
                // cleared first, and a null or empty value leaves its view GONE through the early
                // return@run.
                val nameHolder = holder as ProfileNameViewHolder
                val profileNameRV = viewList[position].profileNameRV!!
                nameHolder.binding.verified.visibility = if(profileNameRV.isVerified) View.VISIBLE else View.GONE
                nameHolder.binding.designation.run {
                    text = ""
                    if(profileNameRV.designation.isNullOrEmpty()) {
                        visibility = View.GONE
                        return@run
                    }
                    text = profileNameRV.designation
                    visibility = View.VISIBLE
                }
                nameHolder.binding.college.run {
                    text = ""
                    if(profileNameRV.collegeString.isNullOrEmpty()) {
                        visibility = View.GONE
                        return@run
                    }
                    text = profileNameRV.collegeString
                    visibility = View.VISIBLE
                }
            }
            12 -> {
                val nameHolder = holder as DiscoverProfileNameViewHolder
                val profileNameRV = viewList[position].profileNameRV!!
                nameHolder.binding.name.text = profileNameRV.name
                nameHolder.binding.age.text = profileNameRV.age
                // INVISIBLE rather than GONE keeps the menu's space in the row when
                // showReportBlock is false.
                nameHolder.binding.toolbarThreeDots.visibility = if(profileNameRV.showReportBlock) View.VISIBLE else View.INVISIBLE
                // The report/block menu (onVerifyClicked opens its sheet).
                nameHolder.binding.toolbarThreeDots.setOnClickListener{_ ->
                    listener.onVerifyClicked()
                }
            }
            3 -> {
                // Each pair supplies a drawable resource id (first) and a label (second), and one
                // profile_generalinfo_layout view is inflated per pair. removeAllViews runs first
                // so a recycled holder doesn't add to the previous row's items; an empty list
                // leaves the flow layout empty.
                val flowHolder = holder as BasicsViewHolder
                val basics = viewList[position].basics!!
                flowHolder.binding.flowLayout.removeAllViews()
                for (i in basics) {
                    val mInflater = LayoutInflater.from(context)
                    val view = mInflater.inflate(R.layout.profile_generalinfo_layout, null)
                    val textView = view.findViewById<TextView>(R.id.profile_general_text)
                    val image = view.findViewById<View>(R.id.general_image) as ImageView
                    image.setImageDrawable(ResourcesCompat.getDrawable(context.resources, i.first, null))
                    textView.text = i.second
                    flowHolder.binding.flowLayout.addView(view)
                }
            }

            0 -> {
                val inviteMessageHolder = holder as InviteMessageViewHolder
                val requestObject = viewList[position].requestObject!!

                // Points the shared invite task at this holder, replacing any earlier one.
                invitePlaybackTask = AudioPlaybackCallback(inviteMessageHolder)
                // Set visible up front; each branch below then sets its final visibility.
                inviteMessageHolder.binding.layoutInviteAnswer.visibility = View.VISIBLE
                // Exactly one of layoutInvite, layoutInviteImage, layoutInviteAudio and
                // layoutOldInvite becomes visible, chosen by comparing invitation_type with
                // MessageType names; any other value, including null, takes the last branch.
                if (requestObject.invitation_type == MessageType.image_message.toString()) {
                    inviteMessageHolder.binding.layoutInvite.visibility = View.GONE
                    inviteMessageHolder.binding.layoutInviteImage.visibility = View.VISIBLE
                    inviteMessageHolder.binding.layoutInviteAudio.visibility = View.GONE
                    inviteMessageHolder.binding.layoutOldInvite.visibility = View.GONE
                    // For image invites, message is what Picasso loads into inviteImage with fit
                    // and centerCrop. Any exception thrown while starting the load or showing the
                    // question is caught and ignored, so binding continues with the reply below.
                    try {
                        Picasso.get()
                            .load(requestObject.message)
                            .fit()
                            .centerCrop()
                            .into(inviteMessageHolder.binding.inviteImage)
                        // A non-empty question shows imagePromptLayout and sets the reply bubble's
                        // start margin to 0.
                        if(requestObject.question != null && requestObject.question!!.isNotEmpty()) {
                            inviteMessageHolder.binding.imagePromptLayout.visibility = View.VISIBLE
                            inviteMessageHolder.binding.imagePromptText.text = requestObject.question
                            val params1 = inviteMessageHolder.binding.layoutInviteAnswer.layoutParams as ViewGroup.MarginLayoutParams
                            params1.marginStart = 0
                            inviteMessageHolder.binding.layoutInviteAnswer.layoutParams = params1
                        }
                    }
                    catch (e : Exception) { }
                    inviteMessageHolder.binding.layoutInviteAnswer.visibility = if(requestObject.reply_message.isNullOrEmpty()) View.GONE else View.VISIBLE
                    inviteMessageHolder.binding.invitePromptAnswer.setText(requestObject.reply_message)
                    // Caps the reply at sharedIndex minus a quarter of it; for example 1080 -
                    // (1080 * 0.25).toInt() = 1080 - 270 = 810.
                    inviteMessageHolder.binding.invitePromptAnswer.maxWidth = sharedIndex - (sharedIndex * 0.25).toInt()
                } else if (requestObject.invitation_type == MessageType.audio_prompt.toString()) {

                    inviteMessageHolder.binding.layoutInvite.visibility = View.GONE
                    inviteMessageHolder.binding.layoutInviteImage.visibility = View.GONE
                    inviteMessageHolder.binding.layoutInviteAudio.visibility = View.VISIBLE
                    inviteMessageHolder.binding.layoutOldInvite.visibility = View.GONE
                    // For audio invites, a pause tap calls updatePlayback, which pauses only a
                    // player that is playing and not yet at its end. A play tap only notifies the
                    // listener. The buttons swap on either tap.
                    inviteMessageHolder.binding.inviteAudioQuestion.text = requestObject.question ?: ""
                    inviteMessageHolder.binding.invitePauseRecording.setOnClickListener {
                        inviteMessageHolder.updatePlayback()
                        inviteMessageHolder.binding.invitePauseRecording.visibility = View.GONE
                        inviteMessageHolder.binding.invitePlayRecording.visibility = View.VISIBLE
                    }
                    inviteMessageHolder.binding.invitePlayRecording.setOnClickListener {
                        listener.onPlayClicked()
                        inviteMessageHolder.binding.invitePlayRecording.visibility = View.GONE
                        inviteMessageHolder.binding.invitePauseRecording.visibility = View.VISIBLE
                    }
                    inviteMessageHolder.binding.layoutInviteAnswer.visibility =
                        if (requestObject.reply_message.isNullOrEmpty()) View.GONE else View.VISIBLE
                    inviteMessageHolder.binding.invitePromptAnswer.setText(requestObject.reply_message)
                    inviteMessageHolder.binding.invitePromptAnswer.maxWidth = sharedIndex - (sharedIndex * 0.25).toInt()
                    // Restores the buttons on rebind: a playing player shows pause, and a loaded
                    // file without a playing player redraws the waveform through bindAudioPrompt,
                    // which shows play. With no file, the buttons keep whatever state the holder
                    // had.
                    if(inviteAudioHandler.promptAudioFile != null &&
                            inviteAudioHandler.mediaPlayer != null &&
                            inviteAudioHandler.mediaPlayer!!.isPlaying) {
                        inviteMessageHolder.binding.invitePlayRecording.visibility = View.GONE
                        inviteMessageHolder.binding.invitePauseRecording.visibility = View.VISIBLE
                    }
                    else if(inviteAudioHandler.promptAudioFile != null) {
                        inviteMessageHolder.bindAudioPrompt()
                    }
                } else if (requestObject.invitation_type == MessageType.icebreaker.toString() ||
                    requestObject.invitation_type == MessageType.settle.toString(
                    )
                ) {
                    // Icebreaker and settle invites put question and message into the question and
                    // answer views, and show the reply only when it is non-empty.
                    inviteMessageHolder.binding.layoutInvite.visibility = View.VISIBLE
                    inviteMessageHolder.binding.layoutInviteImage.visibility = View.GONE
                    inviteMessageHolder.binding.layoutInviteAudio.visibility = View.GONE
                    inviteMessageHolder.binding.layoutOldInvite.visibility = View.GONE
                    inviteMessageHolder.binding.tvInviteQuestion.text = requestObject.question
                    inviteMessageHolder.binding.tvInviteAnswer.text = requestObject.message
                    inviteMessageHolder.binding.layoutInviteAnswer.visibility =
                        if (requestObject.reply_message.isNullOrEmpty()) View.GONE else View.VISIBLE
                    inviteMessageHolder.binding.invitePromptAnswer.setText(requestObject.reply_message)
                } else {
                    // Invites of any other type show only reply_message, inside layoutOldInvite,
                    // and always hide layoutInviteAnswer.
                    inviteMessageHolder.binding.layoutInvite.visibility = View.GONE
                    inviteMessageHolder.binding.layoutInviteImage.visibility = View.GONE
                    inviteMessageHolder.binding.layoutInviteAudio.visibility = View.GONE
                    inviteMessageHolder.binding.layoutOldInvite.visibility = View.VISIBLE
                    inviteMessageHolder.binding.inviteAnswer.text = requestObject.reply_message
                    inviteMessageHolder.binding.layoutInviteAnswer.visibility = View.GONE
                }
            }
            4 -> {
                val reportHolder = holder as ReportBlockViewHolder
                // report_block is read at indexes 0 and 1, so it needs at least two pairs; only
                // their second flags are used.
                val report_block = viewList[position].report_block!!
                reportHolder.binding.layoutGetVerified.run {
                    // The get-verified row is visible only when report_block[0].second is true.
                    visibility = if(report_block[0].second) View.VISIBLE else View.GONE
                    // Discover's onBlockClicked starts the selfie verification.
                    setOnClickListener{
                        listener.onBlockClicked()
                    }
                }
                // bottomReportParent is hidden on every bind.
                reportHolder.binding.bottomReportParent.visibility = View.GONE
                // Each action calls the listener member that does what it says: the block dialog, the
                // report screen, the list's top.
                reportHolder.binding.block.setOnClickListener{
                    listener.onSettleDownClicked()
                }
                reportHolder.binding.report.setOnClickListener{
                    listener.onAddDetailsClicked()
                }
                reportHolder.binding.backToTop.setOnClickListener{
                    listener.onBackClicked()
                }
                // Bottom padding is dpToPx(116, context) when either flag is true, and dpToPx(80,
                // context) otherwise.
                if(report_block[0].second || report_block[1].second)
                    reportHolder.binding.root.setPadding(0, 0,0, dpToPx(116, context))
                else
                    reportHolder.binding.root.setPadding(0, 0,0, dpToPx(80, context))
            }
            5 -> {
                // Builds rows the same way as the basics branch, but into workLinearLayout,
                // clearing it first for the same reason.
                val workHolder = holder as WorkViewHolder
                val work = viewList[position].work!!
                workHolder.binding.workLinearLayout.removeAllViews()
                for (i in work) {
                    val mInflater = LayoutInflater.from(context)
                    val view = mInflater.inflate(R.layout.profile_generalinfo_layout, null)
                    val textView = view.findViewById<TextView>(R.id.profile_general_text)
                    val image = view.findViewById<View>(R.id.general_image) as ImageView
                    image.setImageDrawable(ResourcesCompat.getDrawable(context.resources, i.first, null))
                    textView.text = i.second
                    workHolder.binding.workLinearLayout.addView(view)
                }
            }
            10 -> {
                val complexViewAdapter = holder as AddDetailsViewHolder
                val add_detail = viewList[position].add_detail!!
                // A new DiscoverAddAdapter is created on every bind, so its items hold only this
                // bind's add_detail; its taps go to onDiscoverAddClicked.
                val discoverAddAdapter = DiscoverAddAdapter()
                discoverAddAdapter.clickListener = object: DiscoverAddAdapter.AddClickListener {
                    override fun onAddSelected(discoverAdd: DiscoverAdd) {
                        listener.onDiscoverAddClicked(discoverAdd)
                    }
                }
                // anyAdded becomes true if any pair's second is false, and a null second throws.
                // For [(a,true),(b,false)] it is true, and the list shows both entries; for
                // [(a,true)] it is false, and the list is hidden.
                var anyAdded = false
                for(i in add_detail)
                    if(!i.second!!)
                        anyAdded = true
                if(anyAdded) {
                    complexViewAdapter.binding.recyclerViewAddPrompts.visibility = View.VISIBLE
                    // Every pair is added, including those whose second is true.
                    discoverAddAdapter.items.addAll(add_detail)
                    val layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    complexViewAdapter.binding.recyclerViewAddPrompts.layoutManager = layoutManager
                    complexViewAdapter.binding.recyclerViewAddPrompts.adapter = discoverAddAdapter
                }
                else
                    complexViewAdapter.binding.recyclerViewAddPrompts.visibility = View.GONE
            }
            6 -> {
                val audioViewAdapter = holder as AudioPromptViewHolder
                val audioPromptRV = viewList[position].audioPromptRV!!
                // Works like the flag in the image branch: at most one invite per bind of this
                // holder.
                var messageBound = false
                audioViewAdapter.binding.discoverSettleDownInvite.run {
                    if(isEditMode) {
                        visibility = View.VISIBLE
                        audioViewAdapter.binding.layout.setPadding(0,0,0, 0)
                    }
                    else {
                        visibility = View.GONE
                        audioViewAdapter.binding.layout.setPadding(0,0,0, dpToPx(20, this@ProfileAdapter.context))
                    }
                    setOnClickListener{
                        if(!messageBound) {
                            messageBound = true
                            // Sends the question (or an empty string), an empty answer and
                            // audio_prompt as the type.
                            listener.onSendInvite(audioPromptRV.question ?: "", "", MessageType.audio_prompt.toString())
                        }
                        audioViewAdapter.binding.discoverSettleDownInvite.visibility = View.GONE
                    }
                }
                // Points the shared prompt task at this holder, so releaseOrPauseAudio(false)
                // resets this row's buttons.
                audioPromptTask = PromptPlaybackCallback(audioViewAdapter)
                audioViewAdapter.binding.questionText.text = audioPromptRV.question ?: ""
                // Notifies the listener first, then runs PromptPlayClickListener with this adapter
                // and holder, then shows pause.
                audioViewAdapter.binding.playRecording.setOnClickListener {
                    listener.onPlayClicked()
                    // Starts or resumes the prompt's player.
                    PromptPlayClickListener(this@ProfileAdapter, audioViewAdapter).onClick(it)
                    audioViewAdapter.binding.playRecording.visibility = View.GONE
                    audioViewAdapter.binding.pauseRecording.visibility = View.VISIBLE
                }
                audioViewAdapter.binding.pauseRecording.setOnClickListener {
                    // Pauses only if the prompt player is playing, then shows play.
                    audioViewAdapter.updatePlayback()
                    audioViewAdapter.binding.pauseRecording.visibility = View.GONE
                    audioViewAdapter.binding.playRecording.visibility = View.VISIBLE
                }
                // Restores the buttons on rebind with the same rules as the invite branch, using
                // audioPromptHandler.
                if(audioPromptHandler.promptAudioFile != null &&
                        audioPromptHandler.mediaPlayer != null &&
                        audioPromptHandler.mediaPlayer!!.isPlaying) {
                    audioViewAdapter.binding.playRecording.visibility = View.GONE
                    audioViewAdapter.binding.pauseRecording.visibility = View.VISIBLE
                }
                else if(audioPromptHandler.promptAudioFile != null) {
                    audioViewAdapter.bindAudioPrompt()
                }
            }

            8 -> {
                val settleDownViewAdapter = holder as SettleDownViewHolder
                val settleDown = viewList[position].settleDown!!
                var messageBound = false
                // The settle text goes out as both the question and the answer of the invite, with
                // settle as the type.
                settleDownViewAdapter.binding.settleDownText.text = settleDown
                settleDownViewAdapter.binding.settleDownInvite.run {
                    if(isEditMode) {
                        visibility = View.VISIBLE
                        settleDownViewAdapter.binding.layout.setPadding(0,0,0, 0)
                    }
                    else {
                        visibility = View.GONE
                        settleDownViewAdapter.binding.layout.setPadding(0,0,0, dpToPx(20, this@ProfileAdapter.context))
                    }
                    setOnClickListener{
                        if(!messageBound) {
                            messageBound = true
                            listener.onSendInvite(settleDown, settleDown, MessageType.settle.toString())
                        }
                        settleDownViewAdapter.binding.settleDownInvite.visibility = View.GONE
                    }
                }
            }
            9 -> {
                val icebreakerAdapter = holder as IcebreakerViewHolder
                // The invite sends the question and answer, each replaced by an empty string when
                // null, with icebreaker as the type; the button hides after the tap.
                val icebreaker = viewList[position].icebreaker!!
                var messageBound = false
                icebreakerAdapter.binding.questionText.text = icebreaker.question
                icebreakerAdapter.binding.answerText.text = icebreaker.answer
                icebreakerAdapter.binding.inviteImage.run {
                    if(isEditMode) {
                        visibility = View.VISIBLE
                        icebreakerAdapter.binding.promptLayout.setPadding(0,0,0, 0)
                    }
                    else {
                        visibility = View.GONE
                        icebreakerAdapter.binding.promptLayout.setPadding(0,0,0, dpToPx(
                            20,
                            this@ProfileAdapter.context
                        ))
                    }
                    setOnClickListener{
                        if(!messageBound) {
                            messageBound = true
                            listener.onSendInvite(icebreaker.question ?: "", icebreaker.answer ?: "", MessageType.icebreaker.toString())
                        }
                        icebreakerAdapter.binding.inviteImage.visibility = View.GONE
                    }
                }
            }
            11 -> {
                // The reel row binds nothing but its icon, which calls onBackClicked.
                val reelViewHolder = holder as ReelViewHolder
                reelViewHolder.binding.reelIcon.setOnClickListener {
                    listener.onBackClicked()
                }
            }
        }
    }
    /**
     * With reset true, each handler's player is handled the same way: if it is playing, its timer
     * is cancelled and it is stopped; it is released either way; then the player and
     * promptAudioFile are set to null, so the next bind sees no file and skips bindAudioPrompt.
     * The PlaybackTasks aren't called in this branch, so the row buttons keep their state until
     * the rows are rebound.
     */
    fun releaseOrPauseAudio(reset: Boolean) {
        if(reset) {
            if(audioPromptHandler.mediaPlayer != null) {
                if(audioPromptHandler.mediaPlayer!!.isPlaying) {
                    if(audioPromptHandler.countDownTimer != null)
                        audioPromptHandler.countDownTimer!!.cancel()
                    audioPromptHandler.mediaPlayer!!.stop()
                }
                audioPromptHandler.mediaPlayer!!.release()
            }
            audioPromptHandler.mediaPlayer = null
            audioPromptHandler.promptAudioFile = null
            if(inviteAudioHandler.mediaPlayer != null) {
                if(inviteAudioHandler.mediaPlayer!!.isPlaying) {
                    if(inviteAudioHandler.countDownTimer != null)
                        inviteAudioHandler.countDownTimer!!.cancel()
                    inviteAudioHandler.mediaPlayer!!.stop()
                }
                inviteAudioHandler.mediaPlayer!!.release()
            }
            inviteAudioHandler.mediaPlayer = null
            inviteAudioHandler.promptAudioFile = null
        }
        else {
            // With reset false, the tasks run first. Each calls its holder's updatePlayback, which
            // pauses a playing player (or releases and nulls one at its end) and shows the play
            // button. The checks below then pause any player still playing, including one whose
            // task is null. Players and files are kept, so playback can resume later.
            if(audioPromptTask != null)
                audioPromptTask!!.cancel()
            if(invitePlaybackTask != null)
                invitePlaybackTask!!.cancel()
            if(audioPromptHandler.mediaPlayer != null) {
                if(audioPromptHandler.mediaPlayer!!.isPlaying) {
                    if(audioPromptHandler.countDownTimer != null)
                        audioPromptHandler.countDownTimer!!.cancel()
                    audioPromptHandler.mediaPlayer!!.pause()
                }
            }
            if(inviteAudioHandler.mediaPlayer != null) {
                if(inviteAudioHandler.mediaPlayer!!.isPlaying) {
                    if(inviteAudioHandler.countDownTimer != null)
                        inviteAudioHandler.countDownTimer!!.cancel()
                    inviteAudioHandler.mediaPlayer!!.pause()
                }
            }
        }
    }
    /**
     * A nested class, not an inner one: it holds only the holder, and reaches inviteAudioHandler
     * through that holder's updatePlayback.
     */
    class AudioPlaybackCallback(private val audioViewAdapter : InviteMessageViewHolder) : PlaybackTask {

        override fun cancel() {
            audioViewAdapter.updatePlayback()
            audioViewAdapter.binding.invitePauseRecording.visibility = View.GONE
            audioViewAdapter.binding.invitePlayRecording.visibility = View.VISIBLE
        }
    }
    /**
     * The prompt-row counterpart of AudioPlaybackCallback, acting on audioPromptHandler through
     * its holder.
     */
    class PromptPlaybackCallback(private val audioViewAdapter : AudioPromptViewHolder) : PlaybackTask {
        override fun cancel() {
            audioViewAdapter.updatePlayback()
            audioViewAdapter.binding.pauseRecording.visibility = View.GONE
            audioViewAdapter.binding.playRecording.visibility = View.VISIBLE
        }
    }
    inner class AudioPromptViewHolder(var binding: ItemProfileAudioPromptBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Draws the waveform from the file's path, sets isEnabled to false on the seek bar,
         * restores the saved progress and shows play; it does nothing when there is no file.
         */
        fun bindAudioPrompt() {
            if(audioPromptHandler.promptAudioFile != null) {
                binding.waveformSeekBar.setSampleFrom(audioPromptHandler.promptAudioFile!!.path)
                binding.waveformSeekBar.isEnabled = false
                binding.waveformSeekBar.progress = audioPromptHandler.audioPromptProgress
                binding.playRecording.visibility = View.VISIBLE
                binding.pauseRecording.visibility = View.GONE
            }
        }
        /**
         * Acts only on a playing player. Before the end it pauses and cancels the timer; at or
         * past duration it releases the player and sets it to null. promptAudioFile is kept, so a
         * later bind can still draw the waveform. A paused or null player is left alone.
         */
        fun updatePlayback() {
            if(audioPromptHandler.mediaPlayer != null) {
                if(audioPromptHandler.mediaPlayer!!.isPlaying) {
                    if(audioPromptHandler.mediaPlayer!!.currentPosition < audioPromptHandler.mediaPlayer!!.duration) {
                        audioPromptHandler.mediaPlayer!!.pause()
                        audioPromptHandler.countDownTimer?.cancel()
                    }
                    else {
                        audioPromptHandler.mediaPlayer!!.release()
                        audioPromptHandler.mediaPlayer = null
                    }
                }
            }
        }
    }
    inner class InviteMessageViewHolder(val binding: ItemRecievedInviteMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Like AudioPromptViewHolder.bindAudioPrompt, but it reads inviteAudioHandler and passes
         * the File itself rather than its path.
         */
        fun bindAudioPrompt() {
            if(inviteAudioHandler.promptAudioFile != null) {
                binding.inviteWaveformSeekBar.setSampleFrom(inviteAudioHandler.promptAudioFile!!)
                binding.inviteWaveformSeekBar.isEnabled = false
                binding.inviteWaveformSeekBar.progress = inviteAudioHandler.audioPromptProgress
                binding.invitePlayRecording.visibility = View.VISIBLE
                binding.invitePauseRecording.visibility = View.GONE
            }
        }
        /**
         * Same pause-or-release rule as AudioPromptViewHolder.updatePlayback, applied to
         * inviteAudioHandler.
         */
        fun updatePlayback() {
            if(inviteAudioHandler.mediaPlayer != null) {
                if(inviteAudioHandler.mediaPlayer!!.isPlaying) {
                    if(inviteAudioHandler.mediaPlayer!!.currentPosition < inviteAudioHandler.mediaPlayer!!.duration) {
                        inviteAudioHandler.mediaPlayer!!.pause()
                        inviteAudioHandler.countDownTimer?.cancel()
                    }
                    else {
                        inviteAudioHandler.mediaPlayer!!.release()
                        inviteAudioHandler.mediaPlayer = null
                    }

                }
            }
        }
    }
    inner class ProfileImageViewHolder(var binding: ItemProfileImageBinding) : RecyclerView.ViewHolder(binding.root) {
    }
    inner class ProfileNameViewHolder(var binding: ItemProfileNameBinding) : RecyclerView.ViewHolder(binding.root) {

    }
    inner class DiscoverProfileNameViewHolder(var binding: ItemDiscoverProfileNameBinding) : RecyclerView.ViewHolder(binding.root) {

    }
    inner class BasicsViewHolder(var binding: ItemProfileBasicsBinding) : RecyclerView.ViewHolder(binding.root) {
    }
    inner class ReportBlockViewHolder(var binding: ItemProfileReportBlockBinding) : RecyclerView.ViewHolder(binding.root) {
    }
    inner class WorkViewHolder(var binding: ItemProfileWorkBinding) : RecyclerView.ViewHolder(binding.root){
    }
    inner class SettleDownViewHolder(inflate: ItemProfileSettleDownBinding) : RecyclerView.ViewHolder(inflate.root){
        /**
         * The binding is copied from the constructor parameter into a mutable property.
         */
        var binding: ItemProfileSettleDownBinding = inflate
    }
    inner class IcebreakerViewHolder(var binding: ItemProfileIcebreakerBinding) : RecyclerView.ViewHolder(binding.root){

    }
    inner class AddDetailsViewHolder(var binding: ItemProfileAddDetailsBinding) : RecyclerView.ViewHolder(binding.root){

    }
    inner class ReelViewHolder(var binding: ItemInstagramReelBinding) : RecyclerView.ViewHolder(binding.root){

    }
    /**
     * Implemented by AudioPlaybackCallback and PromptPlaybackCallback; cancel pauses through one
     * holder and shows its play button.
     */
    interface PlaybackTask {
        fun cancel()
    }
    /**
     * Host callbacks. The third argument of onSendInvite is a MessageType name string:
     * image_message, audio_prompt, settle or icebreaker. onProgressChanged receives an adapter
     * position from the attach and detach hooks.
     */
    interface ProfileAdapterListener {
        fun onPlayClicked()
        fun onPauseClicked()
        fun onProgressChanged(binding: Int)
        fun onSettleDownClicked()
        fun onBackClicked()
        fun onReportClicked(reason: String)
        fun onBlockClicked()
        fun onSendInvite(question: String, answer: String, messageId: String)
        fun onSendAudioInvite(question: String, answer: String, progress: Int)
        fun onImageClicked(binding: String)
        fun onAddDetailsClicked()
        fun onDiscoverAddClicked(discoverAdd : DiscoverAdd)
        fun onVerifyClicked()
        fun onSendAudioReply(question: String, answer: String, id: String, audio : File)
        fun onRefresh()
    }
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Reports the holder's position on each attach; adapterPosition is
        // RecyclerView.NO_POSITION (-1) when the holder isn't tied to an item. The row at position
        // 0 coming into view also triggers onPlayClicked.
        listener.onProgressChanged(holder.adapterPosition)
        if(holder.adapterPosition == 0)
            listener.onPlayClicked()
    }
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Mirrors attach: the position is reported, and the row at position 0 leaving view
        // triggers onPauseClicked.
        listener.onProgressChanged(holder.adapterPosition)
        if(holder.adapterPosition == 0)
            listener.onPauseClicked()
    }
    /**
     * Stores the file in the handler chosen by isInvite; passing null clears it.
     * notifyDataSetChanged rebinds every row, so audio rows call bindAudioPrompt, or keep pause
     * when their player is playing.
     */
    fun setPromptAudio(file : File?, isInvite: Boolean) {
        if(isInvite)
            inviteAudioHandler.promptAudioFile = file
        else
            audioPromptHandler.promptAudioFile = file
        notifyDataSetChanged()
    }
}

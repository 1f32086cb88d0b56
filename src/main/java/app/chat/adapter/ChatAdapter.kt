/*
 * Renders a chat conversation in a RecyclerView by mapping each ChatMessage to one of twelve
 * numeric row kinds. getItemViewType picks the kind from the message type, the sender, and whether
 * the neighbouring messages share that sender. onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills it, passing the same number on to the own or partner holder's
 * bindMessage. Invite rows of type "audio_prompt" all work on the single AudioHandler2 held by the
 * adapter, so pausing, releasing and drawing the waveform act on one shared player and file.
 * Reaction taps on partner messages and retry taps on partner missed calls leave the adapter
 * through the two constructor callbacks.
 */
package app.chat.adapter

import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.billing.formatIsoDate
import app.billing.formatTime12h
import app.billing.formatTimestamp
import app.network.connectivity.RetryListener
import app.ui.binding.CallMissedBinding
import app.ui.binding.InviteBinding
import app.ui.binding.MessageTextBinding
import app.ui.binding.MissedCallBinding
import app.ui.binding.OwnMessageBinding
import app.ui.binding.PartnerMessageBinding
import com.brirafen.app.data.response.home.chat.ChatMessage
import com.neetho.app.R
import java.io.File

/**
 * The list is read by index on every layout pass, so its size and order must match what
 * RecyclerView was last notified of. own_ref_id and partner_ref_id decide which side a message is
 * drawn on, and alignOwnRight picks which of the two invite answer layouts is shown.
 */
class ChatAdapter(
    @JvmField val context: Context,
    private val chatList: List<ChatMessage>,
    private val own_ref_id: String,
    private val partner_ref_id: String,
    private val partnerName: String,
    userAvatar: String,
    ownAvatar: String,
    private val alignOwnRight: Boolean,
    @JvmField val onReactionClicked: (ChatMessage) -> Unit,
    @JvmField val chatActionListener: RetryListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One audio state for every invite row this adapter binds; releaseAudio is what frees its
     * MediaPlayer and clears its file.
     */
    @JvmField val audioHandler = AudioHandler2()

    override fun getItemCount(): Int = chatList.size

    // View types: 1 date, 2 server, 3 audio, 4-6 own message (top, middle, bottom),
    // 7-9 partner message (top, middle, bottom), 10 invite, 11 own missed call, 12 partner missed call
    override fun getItemViewType(position: Int): Int {
        val chatMessage: ChatMessage = chatList[position]
        // Checks run top to bottom, so types are matched before any sender grouping, and any type
        // not listed here, including a null type, falls into the grouping branch.
        return when {
            chatMessage.type == "date" -> 1
            chatMessage.type == "server" -> 2
            // Missed calls split by sender only: 11 when own_ref_id sent it, 12 for any other
            // sender.
            chatMessage.type == "trivia_missed_call" -> {
                if (chatMessage.sender_ref_id == own_ref_id)
                    11 else 12
            }

            chatMessage.type == "audio" -> 3
            // All four types share the invite layout; bindInvite later tells them apart by type.
            chatMessage.type == "image" || chatMessage.type == "audio_prompt" ||
                    chatMessage.type == "settle" || chatMessage.type == "icebreaker" -> 10

            else -> if (chatMessage.sender_ref_id == own_ref_id) {
                // A message followed by another from own_ref_id starts or continues a run;
                // otherwise it closes the run and gets 6, the only own kind that shows a time.
                if (chatList.size > (position + 1) && chatList[position + 1].sender_ref_id == own_ref_id) {
                    // Example: own messages at positions 3, 4 and 5 (with 2 from someone else)
                    // give 4, 5, 6. The test needs position - 1 > 0, so index 0 never counts as a
                    // previous neighbour: own messages at 0, 1, 2 give 4, 4, 6.
                    if (position - 1 > 0 && chatList[position - 1].sender_ref_id == own_ref_id) {
                        5
                    } else {
                        4
                    }
                } else {
                    6
                }
            } else {
                // Any sender other than own_ref_id lands here; neighbours count only when their
                // sender equals partner_ref_id, giving 7, 8 and 9 in the same way as the own
                // branch.
                if (chatList.size > (position + 1) && chatList[position + 1].sender_ref_id == partner_ref_id) {
                    if (position - 1 > 0 && chatList[position - 1].sender_ref_id == partner_ref_id) {
                        8
                    } else {
                        7
                    }
                } else {
                    9
                }
            }
        }
    }

    /**
     * Switches on holder.itemViewType, which RecyclerView takes from getItemViewType, so each cast
     * matches the holder that onCreateViewHolder built for that number. Kind 3 has no branch, so
     * nothing is written into that holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessage: ChatMessage = chatList[position]
        when (holder.itemViewType) {
            1 -> {
                // Stays empty if formatting throws, so the row shows a blank label instead of
                // failing the bind.
                var timeText = ""
                // Uses the numeric timestampCreated when present and parses the created_at string
                // only when it is null.
                try {
                    timeText =
                        if (chatMessage.timestampCreated == null) formatIsoDate(chatMessage.created_at) else formatTimestamp(
                            chatMessage.timestampCreated
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (holder as ServerMessageViewHolder).binding.message.text = timeText
            }

            2 -> {
                (holder as ServerMessageViewHolder).binding.message.text =
                    chatMessage.content ?: ""
            }

            10 -> {
                (holder as InviteViewHolder)
                println("Invite:- ${chatMessage.content_v1}")
                // getItemViewType returns 10 only for four non-null type strings, so this non-null
                // assertion holds for rows that reach here.
                val invitationType: String = chatMessage.type!!
                // The answer text uses content_v1 whenever it is non-null, even if empty, and
                // content only when content_v1 is null.
                bindInvite(
                    holder.binding,
                    chatMessage.question,
                    invitationType,
                    chatMessage.message,
                    if (chatMessage.content_v1 != null) chatMessage.content_v1 else chatMessage.content
                )
            }

            // Kinds 4 to 9 pass their number through so the holder can decide whether to show the
            // time.
            4 -> {
                (holder as OwnMessageViewHolder).bindMessage(
                    chatMessage, 4
                )
            }

            5 -> {
                (holder as OwnMessageViewHolder).bindMessage(
                    chatMessage, 5
                )
            }

            6 -> {
                (holder as OwnMessageViewHolder).bindMessage(
                    chatMessage, 6
                )
            }

            7 -> {
                (holder as PartnerMessageViewHolder).bindMessage(
                    chatMessage, 7
                )
            }

            8 -> {
                (holder as PartnerMessageViewHolder).bindMessage(
                    chatMessage, 8
                )
            }

            9 -> {
                (holder as PartnerMessageViewHolder).bindMessage(
                    chatMessage, 9
                )
            }

            // Missed-call rows use the same time fallback as date rows; only kind 12 adds the
            // retry action.
            11 -> {
                var timeText = ""
                val tvTime = (holder as OwnMissedCallViewHolder).binding.missedCallTime
                try {
                    timeText =
                        if (chatMessage.timestampCreated == null) formatIsoDate(chatMessage.created_at) else formatTimestamp(
                            chatMessage.timestampCreated
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                tvTime.text = timeText
            }

            12 -> {
                var timeText = ""
                val tvTime = (holder as PartnerMissedCallViewHolder).binding.missedCallTime

                try {
                    timeText =
                        if (chatMessage.timestampCreated == null) formatIsoDate(chatMessage.created_at) else formatTimestamp(
                            chatMessage.timestampCreated
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                tvTime.text = timeText
                // The text is hidden when no listener was given, and a GONE view takes no taps, so
                // the click handler below only runs when chatActionListener exists.
                holder.binding.callText.visibility =
                    if (chatActionListener == null) View.GONE else View.VISIBLE
                holder.binding.callText.setOnClickListener {
                    chatActionListener?.onRetry()
                }
            }
        }
    }

    /**
     * Kinds that share a layout share a holder class: 1 and 2 both become ServerMessageViewHolder,
     * and any number not listed, including audio kind 3, becomes an own message row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10 -> InviteViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.row_chat_invite_type, parent, false)
            )

            1 -> ServerMessageViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.chat_server_message, parent, false)
            )

            2 -> ServerMessageViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.chat_server_message, parent, false)
            )

            4 -> OwnMessageViewHolder(
                LayoutInflater.from(context).inflate(R.layout.chat_own_message, parent, false)
            )

            5 -> OwnMessageViewHolder(
                LayoutInflater.from(context).inflate(R.layout.chat_own_message, parent, false)
            )

            6 -> OwnMessageViewHolder(
                LayoutInflater.from(context).inflate(R.layout.chat_own_message, parent, false)
            )

            7 -> PartnerMessageViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.chat_partner_message, parent, false)
            )

            8 -> PartnerMessageViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.chat_partner_message, parent, false)
            )

            9 -> PartnerMessageViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.chat_partner_message, parent, false)
            )

            11 -> OwnMissedCallViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.own_trivia_missed_call, parent, false)
            )

            12 -> PartnerMissedCallViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.partner_trivia_missed_call, parent, false)
            )

            else -> OwnMessageViewHolder(
                LayoutInflater.from(context).inflate(R.layout.chat_own_message, parent, false)
            )
        }
    }

    /**
     * Shows one of three panels by type: image, audio prompt, or the text question and answer
     * panel used by every other type. It then fills the right or left answer bubble by
     * alignOwnRight. Each branch sets all three panel visibilities because a holder may be reused
     * from a row of another invite type.
     */
    fun bindInvite(
        binding: InviteBinding,
        question: String?,
        type: String,
        message: String?,
        content: String?
    ) {
        println("invitationType:-$type")
        println("Content:-$content")
        binding.inviteMessageParent.visibility = View.VISIBLE
        if (type == "image") {
            binding.layoutInvite.visibility = View.GONE
            binding.layoutInviteImage.visibility = View.VISIBLE
            binding.layoutInviteAudio.visibility = View.GONE
            // Any exception while loading the image or adjusting margins is logged and skipped, so
            // the image part may stay blank.
            binding.imagePromptLayout.visibility = View.GONE
            try {
                // In the image case message holds the location Picasso loads; centerCrop with fit
                // scales the image to the view's measured size.
                val request = com.squareup.picasso.Picasso.get().load(message)
                request.centerCrop()
                request.fit()
                request.into(binding.inviteImage)
                // With a non-empty question, the caption is shown, and the right bubble's end
                // margin and the left bubble's start margin are set to zero.
                if (!question.isNullOrEmpty()) {
                    binding.imagePromptLayout.visibility = View.VISIBLE
                    binding.imagePromptText.text = question
                    val answerParams = binding.layoutInviteAnswer.layoutParams as ViewGroup.MarginLayoutParams
                    answerParams.marginEnd = 0
                    binding.layoutInviteAnswer.layoutParams = answerParams
                    val answerLeftParams = binding.layoutInviteAnswerLeft.layoutParams as ViewGroup.MarginLayoutParams
                    answerLeftParams.marginStart = 0
                    binding.layoutInviteAnswerLeft.layoutParams = answerLeftParams
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (type == "audio_prompt") {
            binding.layoutInvite.visibility = View.GONE
            binding.layoutInviteImage.visibility = View.GONE
            binding.layoutInviteAudio.visibility = View.VISIBLE
            binding.inviteAudioQuestion.text = question ?: ""
            // Pause works on the shared player and then swaps the buttons so play is visible
            // again.
            binding.invitePauseRecording.setOnClickListener {
                pauseAudio()
                binding.invitePlayRecording.visibility = View.VISIBLE
                binding.invitePauseRecording.visibility = View.GONE
            }
            // Play taps go to PlayClickListener, which receives the adapter and this row's
            // binding.
            binding.invitePlayRecording.setOnClickListener(PlayClickListener(this, binding))
            // The waveform is drawn only once the shared handler holds a file; showAudioWaveform
            // needs this check because it asserts the file is non-null.
            if (audioHandler.audioFile != null) {
                showAudioWaveform(binding)
            }
        } else {
            binding.layoutInvite.visibility = View.VISIBLE
            binding.layoutInviteImage.visibility = View.GONE
            binding.layoutInviteAudio.visibility = View.GONE
            binding.tvInviteQuestion.text = question
            binding.tvInviteAnswer.text = message
        }
        // Only one answer layout is visible: the right one when alignOwnRight is true, the left
        // one otherwise. Its first visibility write is then replaced by the emptiness check, so
        // content null or "" hides both bubbles.
        if (alignOwnRight) {
            binding.layoutInviteAnswer.visibility = View.VISIBLE
            binding.layoutInviteAnswerLeft.visibility = View.GONE
            binding.invitePromptAnswer.text = content
            binding.layoutInviteAnswer.visibility =
                if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.layoutInviteAnswer.visibility = View.GONE
            binding.layoutInviteAnswerLeft.visibility = View.VISIBLE
            binding.invitePromptAnswerLeft.text = content
            binding.layoutInviteAnswerLeft.visibility =
                if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Used for both date rows (1) and server notices (2); each only sets the single message text.
     */
    inner class ServerMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MessageTextBinding.bind(itemView)
    }

    /**
     * The timer is cancelled and the player stopped only while it is playing, and the player is
     * released in either case. Both fields are cleared even when there was no player, so later
     * binds of audio rows skip the waveform.
     */
    fun releaseAudio() {
        val mediaPlayer = this.audioHandler.mediaPlayer
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying) {
                val countDownTimer = this.audioHandler.countDownTimer
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                }
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        }
        this.audioHandler.mediaPlayer = null
        this.audioHandler.audioFile = null
    }


    /**
     * Loads samples from the shared file and restores the saved progress, then shows play instead
     * of pause, so a rebound row appears paused at its last position. audioFile must be non-null
     * before this is called.
     */
    fun showAudioWaveform(inviteBinding: InviteBinding) {
        val waveFormSeekBar = inviteBinding.inviteWaveformSeekBar
        val file = this.audioHandler.audioFile
        waveFormSeekBar.setSampleFrom(file!!)
        inviteBinding.inviteWaveformSeekBar.progress = this.audioHandler.progress.toFloat()
        inviteBinding.invitePlayRecording.visibility = View.VISIBLE
        inviteBinding.invitePauseRecording.visibility = View.GONE
    }

    /**
     * Does nothing when there is no player or when it is not playing.
     */
    fun pauseAudio() {
        val mediaPlayer = this.audioHandler.mediaPlayer
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            // A player at or past its duration is released and cleared instead of paused, so the
            // handler holds no player afterwards.
            if (mediaPlayer.currentPosition < mediaPlayer.duration) {
                mediaPlayer.pause()
                val countDownTimer = this.audioHandler.countDownTimer
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                }
            } else {
                mediaPlayer.release()
                this.audioHandler.mediaPlayer = null
            }
        }
    }

    inner class InviteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = InviteBinding.bind(itemView)
    }

    /**
     * Own message row: kinds 4 and 5 hide the time, and kind 6 shows it.
     */
    inner class OwnMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = OwnMessageBinding.bind(itemView)
        /**
         * Read once at construction, before any bind changes minWidth, so it keeps the layout's
         * own value for the reset below.
         */
        private val defaultMinWidth = binding.messageContent.minWidth

        /**
         * All three kinds set the same background; they differ only in whether the time is shown.
         */
        fun bindMessage(chatMessage: ChatMessage, viewType: Int) {
            binding.messageContent.text = chatMessage.content
            when (viewType) {
                4 -> {
                    binding.messageContent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.chat_own_message_background_default,
                        null
                    )
                    binding.messageTime.visibility = View.GONE
                }

                5 -> {
                    binding.messageContent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.chat_own_message_background_default,
                        null
                    )
                    binding.messageTime.visibility = View.GONE
                }

                6 -> {
                    binding.messageContent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.chat_own_message_background_default,
                        null
                    )
                    // Kind 6 passes created_at together with timestampCreated, or 0 when that is
                    // null. If formatting throws, the time text and visibility stay as the
                    // previous bind left them.
                    try {
                        var timeStamp = 0L
                        if (chatMessage.timestampCreated != null) {
                            timeStamp = chatMessage.timestampCreated!!
                        }

                        binding.messageTime.text = formatTime12h(
                            chatMessage.created_at,
                            timeStamp
                        )
                        binding.messageTime.visibility = View.VISIBLE
                    } catch (e: Exception) {
                    }
                }
            }

            // A non-empty previous_message turns on the reply preview, quoting "You" when
            // own_message is true and partnerName otherwise.
            if (chatMessage.previous_message != null && chatMessage.previous_message!!.length > 0) {
                binding.layoutOwnReply.visibility = View.VISIBLE
                binding.chatReplyName.text =
                    if (chatMessage.own_message) "You" else partnerName
                binding.chatReplyMessage.text = chatMessage.previous_message
                // minWidth is in pixels and is reset to the layout's value in the else branch.
                binding.messageContent.minWidth = 220
            } else {
                binding.layoutOwnReply.visibility = View.GONE
                binding.messageContent.minWidth = defaultMinWidth
            }
            // The like animation shows only when has_receiver_liked is exactly true; null counts
            // as not liked.
            binding.animationView.visibility =
                if (chatMessage.has_receiver_liked == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Same grouping as own rows, but minWidth is read from and written to messagePartnerLayout
     * instead of the text view.
     */
    inner class PartnerMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = PartnerMessageBinding.bind(itemView)
        private val defaultMinWidth = binding.messagePartnerLayout.minWidth
        fun bindMessage(chatMessage: ChatMessage, viewType: Int) {
            binding.messageContent.text = chatMessage.content
            when (viewType) {
                7 -> {
                    binding.messageContent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.chat_partner_message_background_default,
                        null
                    )
                    binding.messageTime.visibility = View.GONE
                }

                8 -> {
                    binding.messageContent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.chat_partner_message_background_default,
                        null
                    )
                    binding.messageTime.visibility = View.GONE
                }

                9 -> {
                    binding.messageContent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.chat_partner_message_background_default,
                        null
                    )
                    try {
                        var timeStamp = 0L
                        if (chatMessage.timestampCreated != null) {
                            timeStamp = chatMessage.timestampCreated!!
                        }

                        binding.messageTime.text = formatTime12h(
                            chatMessage.created_at,
                            timeStamp
                        )
                        binding.messageTime.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (chatMessage.previous_message != null && chatMessage.previous_message!!.length > 0) {
                binding.layoutPartnerReply.visibility = View.VISIBLE
                // The names are swapped compared with the own row: own_message true quotes
                // partnerName here.
                binding.chatReplyName.text =
                    if (chatMessage.own_message) partnerName else "You"
                binding.chatReplyMessage.text = chatMessage.previous_message
                binding.messagePartnerLayout.minWidth = 220
            } else {
                binding.layoutPartnerReply.visibility = View.GONE
                binding.messagePartnerLayout.minWidth = defaultMinWidth
            }
            // The icon reflects the state at bind time, and null is drawn as grey.
            var drawable = if (chatMessage.has_receiver_liked == true)
                ResourcesCompat.getDrawable(context.resources, R.drawable.like, null)
            else
                ResourcesCompat.getDrawable(context.resources, R.drawable.like_grey, null)
            binding.animationView.setImageDrawable(drawable)
            // Each tap flips has_receiver_liked and shows the matching icon before the callback
            // gets the message.
            binding.animationView.setOnClickListener {
                // Example: has_receiver_liked null shows like and sets the field to true; the next
                // tap shows like_grey and sets false. The change is made on the list's own object,
                // so a later rebind draws the new state.
                drawable = ResourcesCompat.getDrawable(context.resources, if (chatMessage.has_receiver_liked == true) R.drawable.like_grey else R.drawable.like, null)
                binding.animationView.setImageDrawable(drawable)
                chatMessage.has_receiver_liked = chatMessage.has_receiver_liked != true
                onReactionClicked.invoke(chatMessage)
            }
        }
    }

    inner class OwnMissedCallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MissedCallBinding.bind(itemView)
    }

    /**
     * Partner missed-call row; its callText is the retry action shown or hidden in
     * onBindViewHolder.
     */
    inner class PartnerMissedCallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = CallMissedBinding.bind(itemView)
    }

    class AudioHandler2 {
        @JvmField var mediaPlayer: MediaPlayer? = null
        @JvmField var audioFile: File? = null
        @JvmField var countDownTimer: CountDownTimer? = null
        @JvmField var progress: Int = 0

        /**
         * Every parameter has a default, so AudioHandler2() starts with no player, no file, no
         * timer and progress 0.
         */
        constructor(
            mediaPLayer: MediaPlayer? = null,
            audioFile: File? = null,
            countDownTimer: CountDownTimer? = null,
            progress: Int = 0
        ) {
            this.mediaPlayer = mediaPLayer
            this.audioFile = audioFile
            this.countDownTimer = countDownTimer
            this.progress = progress
        }

        /**
         * Equal when all four fields are equal under ==, after an identity shortcut.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AudioHandler2) return false
            return mediaPlayer == other.mediaPlayer &&
                    audioFile == other.audioFile &&
                    countDownTimer == other.countDownTimer &&
                    progress == other.progress
        }

        /**
         * Folds the four values with multiplier 31, counting null as 0; e.g. all null with
         * progress 5 gives ((31*(31*0+0))+0)*31+5 = 5. Every field is mutable, so the hash changes
         * whenever one is reassigned.
         */
        override fun hashCode(): Int {
            return ((31 * (31 * (mediaPlayer?.hashCode() ?: 0) + (audioFile?.hashCode() ?: 0))) +
                    (countDownTimer?.hashCode() ?: 0)) * 31 +
                    progress
        }

        override fun toString(): String {
            return "AudioHandler(mediaPLayer=$mediaPlayer, audioFile=$audioFile, countDowntimer=$countDownTimer, progress=$progress)"
        }
    }
}

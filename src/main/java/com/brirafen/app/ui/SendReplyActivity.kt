/*
 * Reads the SEND_REPLY_* extras into fields and chooses which preview block to show by message
 * type. It then hands the send, close, play and pause taps to listener objects that receive this
 * activity. Playback state lives in mediaPlayer and countDownTimer. onPause pauses the timer and
 * the audio, and onDestroy releases both through cleanUp.
 */
package com.brirafen.app.ui

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.callbacks.AudioPlayClickListener
import app.callbacks.BackClickListener
import app.callbacks.BaseActivity
import app.callbacks.KeyboardLayoutListener
import app.callbacks.SendReplyClickListener
import app.callbacks.SendReplyOptionsClickListener
import app.ui.binding.IcebreakerReplyBinding
import com.brirafen.app.data.enums.MessageType
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import com.neetho.app.R
import java.io.File

/**
 * The send-reply composer: shows the part of a profile being answered (an icebreaker, an audio
 * prompt with playback, a photo, or the settle-down plan) and returns the typed note with result
 * 100 and the SEND_REPLY_* extras (SendReplyClickListener).
 */
class SendReplyActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener is attached, so the listeners can read it.
     */
    lateinit var binding: IcebreakerReplyBinding

    /**
     * The reply's target and context, copied from the intent so the send listener can read them.
     */
    @JvmField
    var refId: String? = null
    @JvmField
    var messageType: MessageType? = null
    @JvmField
    var questionId: String? = null
    @JvmField
    var answerId: String? = null
    @JvmField
    var audioUrl: String? = null
    @JvmField
    var imageUrl: String? = null
    @JvmField
    var imagePromptId: String? = null

    // Playback of the audio prompt being answered.
    @JvmField
    var audioFile: File? = null
    /**
     * Null until a player exists. cleanUp releases it and sets it back to null.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Cancelled on pause, on completion and in cleanUp.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var playbackProgress = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then set as the content view.
        binding = IcebreakerReplyBinding.bind(layoutInflater.inflate(R.layout.activity_send_reply, null, false))
        setContentView(binding.root)

        val extras = intent
        refId = extras.getStringExtra("SEND_REPLY_REFID")
        // valueOf throws IllegalArgumentException for a name not in MessageType. A missing extra
        // leaves messageType null.
        messageType = extras.getStringExtra("SEND_REPLY_MESSAGETYPE")?.let { MessageType.valueOf(it) }
        questionId = extras.getStringExtra("SEND_REPLY_QUESTIONID")
        answerId = extras.getStringExtra("SEND_REPLY_ANSWERID")
        audioUrl = extras.getStringExtra("SEND_REPLY_AUDIOURL")
        imageUrl = extras.getStringExtra("SEND_REPLY_IMAGE")
        imagePromptId = extras.getStringExtra("SEND_REPLY_IMAGE_PROMPT_ID")
        audioFile = extras.getStringExtra("SEND_REPLY_AUDIOFILEPATH")?.let { Uri.parse(it).path }?.let { File(it) }
        val question = extras.getStringExtra("SEND_REPLY_QUESTION") ?: ""
        val answer = extras.getStringExtra("SEND_REPLY_ANSWER") ?: ""
        val prompt = extras.getStringExtra("SEND_REPLY_IMAGE_PROMPT") ?: ""

        binding.editText.hint = extras.getStringExtra("SEND_REPLY_HINT") ?: ""
        // A missing count shows "0".
        binding.invitesLeft.text = extras.getIntExtra("SEND_REPLY_INVITESLEFT", 0).toString()
        // A null or any other type falls to the else branch, which shows the question and answer
        // block.
        when (messageType) {
            MessageType.audio_prompt -> {
                binding.layoutAudio.visibility = View.VISIBLE
                binding.audioQuestion.text = question
            }
            MessageType.image_message -> {
                binding.layoutImage.visibility = View.VISIBLE
                loadImage(binding.inviteImage, imageUrl)
                // An empty prompt leaves the prompt layout as the layout defines it.
                if (prompt.isNotEmpty()) {
                    binding.imagePromptLayout.visibility = View.VISIBLE
                    binding.imagePromptText.text = prompt
                }
            }
            else -> {
                // An icebreaker's question and answer, or the settle-down plan.
                binding.replyType.visibility = View.VISIBLE
                binding.userQuestion.text = question
                binding.userAnswer.text = answer
            }
        }

        // Each listener gets this activity, so it can read the fields above and call the playback
        // methods below.
        binding.sendButton.setOnClickListener(SendReplyClickListener(this))
        binding.closeIcon.setOnClickListener(BackClickListener(this))
        binding.playAudioPrompt.setOnClickListener(AudioPlayClickListener(this))
        binding.pauseAudioPrompt.setOnClickListener(SendReplyOptionsClickListener(this))
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, intArrayOf(-1)))
    }

    fun loadImage(view: ShapeableImageView, url: String?) {
        if (!url.isNullOrEmpty()) {
            Picasso.get().load(url).fit().centerCrop().placeholder(R.drawable.background_image_radius_25).into(view)
        }
    }

    /**
     * Stops the countdown only. The audio is left as it is.
     */
    fun pauseTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Pauses the audio and shows the play control again.
     */
    fun pausePlayback() {
        // Pauses only while playing. In every case the controls swap back to play.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        binding.pauseAudioPrompt.visibility = View.GONE
        binding.playAudioPrompt.visibility = View.VISIBLE
    }

    /**
     * Cancels the countdown and restores the play control, but keeps the player. A later tap on
     * play can reuse it.
     */
    fun onPlaybackComplete() {
        countDownTimer?.cancel()
        binding.pauseAudioPrompt.visibility = View.GONE
        binding.playAudioPrompt.visibility = View.VISIBLE
    }

    /**
     * Stops the playback and releases the player.
     */
    fun cleanUp() {
        // The timer is cancelled before the player is released, so it does not tick against a
        // released player.
        countDownTimer?.cancel()
        countDownTimer = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown and the audio whenever the screen leaves the foreground.
        pauseTimer()
        pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanUp()
    }
}

/*
 * Records a spoken answer to one prompt question from the microphone into an AAC file in the
 * cache, and lets the user play it back, delete it or save it. State is held in three places:
 * recorder is non-null from prepareRecorder until stopRecording, audioFile holds the kept
 * recording, and recordingState tells whether playback is running; refreshControls derives every
 * control's visibility from them and runs on each state change. prepareRecorder must run before
 * startRecording, which does nothing without a recorder, and stopRecording turns the file being
 * written into audioFile. Saving goes through uploadAudio and then saveAudioPrompt, which stores
 * the returned address either in the edit copy of the profile or as the voice prompt alone.
 */
package com.brirafen.app.ui.home.menu

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.billing.showOfflinePopup
import app.ui.binding.VoiceRecordingBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.dialog.TwoButtonNoTitleDialogFragment
import app.ui.home.menu.actions.AudioPermissionResultCallback
import app.ui.home.menu.actions.AudioPlayPauseClickListener
import app.ui.home.menu.actions.AudioPromptFlagAction
import app.ui.home.menu.actions.AudioPromptObserver
import app.ui.home.menu.actions.AudioPromptObserverAlt
import app.ui.home.menu.actions.AudioPromptResetAction
import app.ui.home.menu.actions.AudioPromptSaveHandler
import app.ui.home.menu.actions.DeleteRecordingClickListener
import app.ui.home.menu.actions.EditAudioPromptBackClickListener
import app.ui.home.menu.actions.EditAudioPromptFragmentArgs
import app.ui.home.menu.actions.EditAudioPromptFunctionObserver
import app.ui.home.menu.actions.EditAudioPromptHiltFragment
import app.ui.home.menu.actions.EditAudioPromptLambdaObserver
import app.ui.home.menu.actions.EditAudioPromptNoOpClickListener
import app.ui.home.menu.actions.EditAudioPromptPermissionClickListener
import app.ui.home.menu.actions.EditAudioPromptResponseHandler
import app.ui.home.menu.actions.FetchConfigClickListener
import com.brirafen.app.data.enums.RecordingState
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.model.AudioPrompt
import com.brirafen.app.data.response.discover.AudioResponse
import com.brirafen.app.viewmodels.AudioViewModel
import com.brirafen.app.viewmodels.EditProfileViewModel
import com.brirafen.app.viewmodels.HomeViewModel
import com.neetho.app.R
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Records an answer of up to 30 seconds to one audio prompt question, plays it back, and on save
 * uploads it and stores it as the profile's audio prompt.
 */
class EditAudioPromptFragment : EditAudioPromptHiltFragment(R.layout.edit_audio_prompt_fragment) {

    companion object {
        /** The longest recording, in seconds. */
        private const val MAX_SECONDS = 30
    }

    // Injected.
    lateinit var permissionDialog: GenericBottomDialog
    lateinit var genericTwoButtonNoTitleDialog: TwoButtonNoTitleDialogFragment

    private val args: EditAudioPromptFragmentArgs by navArgs()
    val viewModel: HomeViewModel by activityViewModels()
    private val audioViewModel: AudioViewModel by viewModels()
    private val editProfileViewModel: EditProfileViewModel by viewModels()
    lateinit var binding: VoiceRecordingBinding
    lateinit var navController: NavController
    /**
     * Registered only once per fragment: the null check in onViewCreated keeps a recreated view
     * from registering a second launcher.
     */
    @JvmField var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /** The finished recording; null while none exists. */
    @JvmField var audioFile: File? = null
    @JvmField var mediaPlayer: MediaPlayer? = null
    /** Playback timers: from the start, and after a pause. */
    @JvmField var playbackTimer: CountDownTimer? = null
    @JvmField var countdownTimer: CountDownTimer? = null
    /** PAUSE while playing (the pause button shows), PLAY otherwise. */
    @JvmField val recordingState = MutableLiveData(RecordingState.PLAY)
    var progress = 0
    var isPaused = true
    /**
     * Seconds recorded so far; after stopping it becomes the total shown on the playback timer.
     */
    var elapsedSeconds = 0

    /**
     * Non-null from prepareRecorder until stopRecording; refreshControls treats that whole span as
     * recording.
     */
    private var recorder: MediaRecorder? = null
    /**
     * The file being written; handed to audioFile by stopRecording, or deleted if the stop fails.
     */
    private var recordingFile: File? = null
    private var recordingTimer: CountDownTimer? = null

    /** Follows the shared loading state; while false, errors are not shown. */
    var isFlagged = true
    val showErrors: Boolean get() = isFlagged
    /** Back to home after saving when the editor was opened from Discover. */
    val fromHome: Boolean get() = args.isFromDiscover

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = VoiceRecordingBinding.bind(view)
        navController = NavHostFragment.findNavController(this)
        viewModel.loadingState.observe(viewLifecycleOwner, EditAudioPromptLambdaObserver(AudioPromptFlagAction(this)))
        // Every change of play state re-derives the visible controls.
        recordingState.observe(viewLifecycleOwner, AudioPromptObserver { refreshControls() })
        if (permissionLauncher == null) {
            permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                AudioPermissionResultCallback(this)
            )
        }
        binding.question.text = args.question
        binding.progressBar.setOnClickListener(EditAudioPromptNoOpClickListener.instance)
        binding.backButton.setOnClickListener(EditAudioPromptBackClickListener(this))
        binding.startRecordingButton.setOnClickListener(EditAudioPromptPermissionClickListener(this))
        binding.stopRecordingButton.setOnClickListener { stopRecording() }
        binding.playRecordingButton.setOnClickListener(AudioPlayPauseClickListener(this))
        binding.pauseRecordingButton.setOnClickListener { pausePlayback() }
        binding.deleteRecording.setOnClickListener(DeleteRecordingClickListener(this))
        binding.saveRecording.setOnClickListener(FetchConfigClickListener(this))
        // Both timers read 00:00 / 00:30 before anything is recorded.
        updateTimerText(binding.startStopTimer, 0, MAX_SECONDS)
        updateTimerText(binding.playPauseTimer, 0, MAX_SECONDS)
        refreshControls()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen ends a running recording, so the file is finalised and the microphone
        // released, and pauses any playback.
        if (recorder != null) stopRecording()
        if (mediaPlayer?.isPlaying == true) pausePlayback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player and its timers are released with the view; a recreated view starts with none.
        resetPlayer()
    }

    /** Shows the controls that fit the current state. */
    fun refreshControls() {
        // Returns when the views were never bound.
        if (!::binding.isInitialized) return
        val recording = recorder != null
        // A recording counts as kept only once no recorder is running.
        val recorded = audioFile != null && !recording
        val playing = recordingState.value == RecordingState.PAUSE
        // Example: no recorder, audioFile set and state PLAY hide the record container and show
        // the play/pause container, delete and save, with play shown and pause hidden.
        binding.startRecordingContainer.visibility = if (!recording && !recorded) View.VISIBLE else View.GONE
        // Playing hides the record button itself (AudioPlayPauseClickListener); its container decides.
        binding.startRecordingButton.visibility = View.VISIBLE
        binding.stopRecordingContainer.visibility = if (recording) View.VISIBLE else View.GONE
        binding.playPauseRecordingContainer.visibility = if (recorded) View.VISIBLE else View.GONE
        binding.deleteRecording.visibility = if (recorded) View.VISIBLE else View.GONE
        binding.saveRecording.visibility = if (recorded) View.VISIBLE else View.GONE
        binding.playRecordingButton.visibility = if (playing) View.GONE else View.VISIBLE
        binding.pauseRecordingButton.visibility = if (playing) View.VISIBLE else View.GONE
    }

    fun showAudioActions() = refreshControls()

    fun updatePlaybackUi() = refreshControls()

    fun updateTimerText(textView: TextView, elapsed: Int, total: Int) {
        // Minutes and seconds of both values, zero-padded: elapsed 7 and total 30 give "00:07 /
        // 00:30", and elapsed 75 gives "01:15".
        textView.text = String.format("%02d:%02d / %02d:%02d", elapsed / 60, elapsed % 60, total / 60, total % 60)
    }

    /** Gets a recorder ready that writes to a new file in the cache. */
    fun prepareRecorder() {
        // A timestamped name gives every recording a fresh file.
        val file = File(requireContext().cacheDir, "audio_prompt_${System.currentTimeMillis()}.m4a")
        // MediaRecorder needs the source, then the output format, then the encoder and file,
        // before prepare; if prepare throws, neither recorder nor recordingFile is assigned and
        // the exception reaches the caller.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.path)
            prepare()
        }
        recordingFile = file
    }

    fun setupAudioRecording() = prepareRecorder()

    /** Starts recording; it stops by itself after 30 seconds. */
    fun startRecording() {
        // Without a prepared recorder nothing starts.
        val recorder = recorder ?: return
        recorder.start()
        elapsedSeconds = 0
        updateTimerText(binding.startStopTimer, 0, MAX_SECONDS)
        // Ticks every 1000 ms over 30000 ms.
        recordingTimer = object : CountDownTimer(MAX_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds remaining, rounded down, subtracted from 30: 27400 ms left gives 27, so
                // 3 seconds elapsed.
                elapsedSeconds = (MAX_SECONDS - millisUntilFinished / 1000).toInt()
                updateTimerText(binding.startStopTimer, elapsedSeconds, MAX_SECONDS)
            }

            override fun onFinish() {
                // At the limit the recording stops on its own; elapsedSeconds keeps the value of
                // the last tick.
                stopRecording()
            }
        }.start()
        refreshControls()
    }

    fun updatePermissionUi() = startRecording()

    fun stopRecording() {
        // Cancelled first so the timer's onFinish cannot call stopRecording a second time.
        recordingTimer?.cancel()
        recordingTimer = null
        recorder?.run {
            try {
                stop()
            } catch (e: RuntimeException) {
                // Stopping right after the start leaves no usable recording.
                recordingFile?.delete()
                recordingFile = null
            }
            // Released whether or not stop succeeded.
            release()
        }
        recorder = null
        // After a failed stop recordingFile is null, so audioFile becomes null and the record
        // button shows again.
        audioFile = recordingFile
        recordingFile = null
        // The playback timer starts at zero with the recorded length as its total.
        updateTimerText(binding.playPauseTimer, 0, elapsedSeconds)
        refreshControls()
    }

    private fun pausePlayback() {
        // The player is paused only when it is playing; the timers are cancelled in any case.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        playbackTimer?.cancel()
        countdownTimer?.cancel()
        isPaused = true
        // Setting PLAY fires the observer, which shows the play button again.
        recordingState.value = RecordingState.PLAY
    }

    /** Drops the player and its timers; the next play starts from the beginning. */
    fun resetPlayer() {
        playbackTimer?.cancel()
        countdownTimer?.cancel()
        playbackTimer = null
        countdownTimer = null
        // Released and then cleared so a released player is never reused.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /** Deletes the recording and shows the record button again. */
    fun resetRecording() {
        AudioPromptResetAction(this).invoke()
    }

    fun applyEncryptionKeys(aesKey: String, aesIv: String, replay: Boolean) = uploadAudio(aesKey, aesIv, replay)

    /**
     * Uploads the recording with the given key and IV (replay marks the built-in backup key), then
     * saves the prompt with the address the server gave it.
     */
    fun uploadAudio(aesKey: String, aesIv: String, replay: Boolean) {
        // Nothing is uploaded when no recording is kept.
        val file = audioFile ?: return
        // Tied to the view's lifecycle; on success the server's audio_url goes to saveAudioPrompt.
        audioViewModel.repository.uploadAudio(file, aesKey, aesIv, replay).asLiveData()
            .observe(viewLifecycleOwner, EditAudioPromptFunctionObserver { response ->
                when (response) {
                    is ApiResponse.Loading -> binding.progressBar.visibility = View.VISIBLE
                    is ApiResponse.Error -> {
                        binding.progressBar.visibility = View.GONE
                        if (showErrors) {
                            val error = response.errorResponse
                            // The server's text shows only for a backend error with a non-empty
                            // message; otherwise the generic error string shows.
                            showOfflinePopup(
                                requireContext(),
                                binding.root,
                                if (error.is_backend_error && !error.message.isNullOrEmpty()) error.message
                                else resources.getString(R.string.error_message)
                            )
                        }
                    }
                    is ApiResponse.Success<*> -> saveAudioPrompt((response.data as AudioResponse).audio_url)
                }
                // Loading, Error and Success are handled; any other response is ignored.
                Unit
            })
    }

    /**
     * From the edit screen the prompt goes into the edit copy and the whole profile is saved;
     * otherwise only the voice prompt is sent.
     */
    private fun saveAudioPrompt(url: String?) {
        // The address may be null when the server returned none.
        val prompt = AudioPrompt(args.questionId, args.question, url)
        val profile = viewModel.selfProfileAlt
        // When opened from Discover, or with no edit copy of the profile, only the voice prompt is
        // sent; otherwise the whole profile is saved with the new prompt.
        if (!fromHome && profile != null) {
            // This changes the shared edit copy in HomeViewModel, and the change stays even if the
            // save fails.
            profile.user.audio_prompt = prompt
            editProfileViewModel.saveProfile(profile.user)
                .observe(viewLifecycleOwner, AudioPromptObserverAlt(EditAudioPromptResponseHandler(this)))
        } else {
            // The prompt is boxed and handed, together with the fragment, to
            // AudioPromptSaveHandler.
            val audioPrompt = Ref.ObjectRef<AudioPrompt?>()
            audioPrompt.element = prompt
            // A missing address is sent as an empty string, since the map holds non-null values.
            val params = hashMapOf<String, Any>("question_id" to args.questionId, "audio_url" to (url ?: ""))
            audioViewModel.repository.updateVoicePrompt(params).asLiveData()
                .observe(viewLifecycleOwner, EditAudioPromptLambdaObserver(AudioPromptSaveHandler(this, audioPrompt)))
        }
    }
}

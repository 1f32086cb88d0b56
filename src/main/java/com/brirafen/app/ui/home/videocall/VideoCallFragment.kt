/*
 * Drives one video call on the Agora RtcEngine. onViewCreated shows the outgoing or incoming
 * panel, attaches click handler objects that each receive this fragment, and checks camera and
 * microphone permissions before the engine is touched. Once both permissions are granted,
 * onPermissionsGranted either fetches channel credentials and joins at once (outgoing), or only
 * builds the engine and leaves joinChannel to ChannelStatusHandler after acceptance (incoming).
 * initEngine must run before any join or video setup, so later calls test
 * ::mRtcEngine.isInitialized. Engine events reach engineEventHandler and are handed to runnables
 * on the UI thread, and onDestroyView releases the engine.
 */
package com.brirafen.app.ui.home.videocall

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.billing.showOfflinePopup
import app.ui.binding.CallScreenBinding
import app.ui.dialog.GenericBottomDialog
import app.ui.videocall.BaseVideoCallFragment
import app.ui.videocall.CallStartRunnable
import app.ui.videocall.CameraPermissionResultCallback
import app.ui.videocall.CameraToggleClickListener
import app.ui.videocall.CancelClickListener
import app.ui.videocall.DeclineCallClickListener
import app.ui.videocall.EndCallClickListener
import app.ui.videocall.MicToggleClickListener
import app.ui.videocall.RemoteAudioStateRunnable
import app.ui.videocall.RemoteVideoStateRunnable
import app.ui.videocall.RemoveLocalViewRunnable
import app.ui.videocall.ShowParticipantRunnable
import app.ui.videocall.VideoCallButtonClickListener
import app.ui.videocall.VideoCallFragmentArgs
import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.VideoCallResponse
import com.bumptech.glide.Glide
import com.neetho.app.R
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import javax.inject.Inject

/**
 * The video call screen (R.id.start_video_call). An outgoing call asks the server for a channel
 * and joins it; an incoming one joins the channel from its arguments once accepted and the server
 * confirms it is still open. When the partner joins, both videos show and the allowed duration
 * counts down; the call ends at zero, when either side hangs up, or when the partner leaves.
 */
class VideoCallFragment : BaseVideoCallFragment(R.layout.fragment_video_call) {

    /**
     * Read lazily from the fragment arguments: partner details and call direction, plus, for an
     * incoming call, the appId, token, channelName, userId and duration strings.
     */
    val args: VideoCallFragmentArgs by navArgs()
    /**
     * Scoped to this fragment; its repository supplies the startVideoCall and leaveChannel flows.
     */
    val viewModel: VideoCallViewModel by viewModels()
    @Inject
    lateinit var dataStore: DataStore
    lateinit var binding: CallScreenBinding
    lateinit var navController: NavController
    /**
     * Assigned only in initEngine, and stays unset if RtcEngine.create throws or permissions never
     * arrive, which is why joins and leaves check isInitialized first.
     */
    lateinit var mRtcEngine: RtcEngine
    /**
     * The local preview surface, created in initEngine and placed in localVideoViewContainer.
     */
    @JvmField var localVideoView: SurfaceView? = null
    @JvmField var remoteImageUrl = ""
    @JvmField var localImageUrl = ""
    var ownAvatar = ""
    /**
     * Allowed call length in seconds: the server's duration for an outgoing call, or args.duration
     * for an incoming one, where "90" gives 90 and an unparsable string gives 0.
     */
    @JvmField var callDurationSeconds = 0
    /**
     * Set true here only when both permissions were already held at view creation.
     */
    @JvmField var permissionsGranted = false
    @JvmField var cameraOff = false
    @JvmField var micMuted = false
    @JvmField val geneicBottomDialog = GenericBottomDialog()
    /**
     * While false, showError returns without showing anything.
     */
    var showErrors = true

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires; CameraPermissionResultCallback receives the CAMERA and
     * RECORD_AUDIO results as a map.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            CameraPermissionResultCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CallScreenBinding.bind(view)
        navController = NavHostFragment.findNavController(this)
        remoteImageUrl = args.partnerAvatar
        localImageUrl = args.ownAvatar

        // Exactly one of the outgoing and incoming panels is shown; the ongoing-call panel stays
        // hidden until a partner joins.
        if (args.isOutgoingCall) {
            binding.incomingCallView.visibility = View.GONE
            binding.ongoingVideoCallView.visibility = View.GONE
            binding.outgoingCallView.visibility = View.VISIBLE
            Glide.with(requireContext()).load(args.partnerAvatar).into(binding.partnerAvatarOutgoing)
            binding.partnerNameOutgoing.text = args.partnerName
        } else {
            binding.outgoingCallView.visibility = View.GONE
            binding.ongoingVideoCallView.visibility = View.GONE
            binding.incomingCallView.visibility = View.VISIBLE
            Glide.with(requireContext()).load(args.partnerAvatar).into(binding.partnerAvatarIncoming)
            binding.partnerNameIncoming.text = args.partnerName
        }
        // Both partner badges start hidden; showParticipant decides the camera-off badge later.
        binding.participantMuteOn.visibility = View.GONE
        binding.participantCameraOff.visibility = View.GONE
        showProgress(false)

        binding.cancelCallOutgoing.setOnClickListener(CancelClickListener(this))
        binding.cancelCallIncoming.setOnClickListener(DeclineCallClickListener(this))
        binding.acceptCallIncoming.setOnClickListener(VideoCallButtonClickListener(this))
        binding.endOngoingCall.setOnClickListener(EndCallClickListener(this))
        binding.toggleCamera.setOnClickListener(CameraToggleClickListener(this))
        binding.toggleMic.setOnClickListener(MicToggleClickListener(this))

        // Both permissions must be granted. If either is missing, both are requested, and this
        // method creates no engine.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            permissionsGranted = true
            onPermissionsGranted()
        } else {
            askPermissions()
        }
    }

    override fun onStart() {
        super.onStart()
        // Keeps the display awake from onStart until onStop clears the same flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // false gives light status bar icons against the c_one colour set next; reapplied on every
        // resume.
        WindowInsetsControllerCompat(requireActivity().window, binding.root).isAppearanceLightStatusBars = false
        requireActivity().window.statusBarColor = ResourcesCompat.getColor(resources, R.color.c_one, null)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the engine when the view goes, whether or not a channel was ever joined.
        RtcEngine.destroy()
    }

    fun askPermissions() {
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }

    /**
     * With camera and microphone allowed: an outgoing call gets its channel from the server and
     * joins it; an incoming call prepares the engine and waits for the accept button.
     */
    fun onPermissionsGranted() {
        // The partner's ref is posted. The flow is observed as LiveData tied to the view
        // lifecycle, so replies after onDestroyView are not delivered.
        if (args.isOutgoingCall) {
            viewModel.repository.startVideoCall(hashMapOf("ref" to args.partnerRefId)).asLiveData()
                .observe(viewLifecycleOwner, Observer { response ->
                    when (response) {
                        is ApiResponse.Loading -> showProgress(true)
                        is ApiResponse.Success -> {
                            showProgress(false)
                            val callResponse = response.data!! as VideoCallResponse
                            callDurationSeconds = callResponse.duration
                            // The engine is built with this reply's app_id, then joined with its
                            // token, channel name and uid. If initEngine failed, isInitialized is
                            // false and no join is tried.
                            initEngine(callResponse.app_id)
                            if (::mRtcEngine.isInitialized) {
                                mRtcEngine.joinChannel(callResponse.agora_token, callResponse.channel_name,
                                    "Extra Optional Data", callResponse.uid)
                            }
                        }
                        is ApiResponse.Error -> {
                            showProgress(false)
                            showError(response)
                            // On error the popup shows and the screen closes without any engine
                            // having been created.
                            navController.navigateUp()
                        }
                    }
                })
        } else {
            // Incoming call: only the engine is prepared here; the join waits for the accept
            // button and the server's channel check.
            callDurationSeconds = args.duration.toIntOrNull() ?: 0
            initEngine(args.appId)
        }
    }

    fun initEngine(appId: String) {
        try {
            // create can throw. The catch logs the error, shows the generic error popup and leaves
            // the screen, and mRtcEngine stays unset if create itself threw.
            mRtcEngine = RtcEngine.create(requireActivity().baseContext, appId, engineEventHandler)
            mRtcEngine.enableVideo()
            // The local surface is bound through a canvas with uid 0; RENDER_MODE_HIDDEN fills the
            // view and crops the overflow.
            val view = RtcEngine.CreateRendererView(requireContext())
            localVideoView = view
            binding.localVideoViewContainer.addView(view)
            mRtcEngine.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0))
        } catch (e: Exception) {
            Log.e("TAG", Log.getStackTraceString(e))
            showOfflinePopup(requireContext(), binding.root, resources.getString(R.string.error_message))
            navController.navigateUp()
        }
    }

    /**
     * Joins the channel from the arguments (an accepted incoming call).
     */
    fun joinChannel() {
        if (::mRtcEngine.isInitialized) {
            // A userId that does not parse becomes 0, which in Agora lets the engine assign the
            // uid.
            mRtcEngine.joinChannel(args.token, args.channelName, "Extra Optional Data", args.userId.toIntOrNull() ?: 0)
        }
    }

    /**
     * Shows the partner's video, then the ongoing call with its countdown.
     */
    fun showParticipant(uid: Int, isVideoOff: Boolean) {
        val view = RtcEngine.CreateRendererView(requireContext())
        // Earlier remote views are removed first, so a partner who rejoins does not stack
        // surfaces.
        binding.remoteVideoViewContainer.removeAllViews()
        binding.remoteVideoViewContainer.addView(view)
        mRtcEngine.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        // isVideoOff drives both the dark overlay and the camera-off badge.
        binding.remoteVideoDark.visibility = if (isVideoOff) View.VISIBLE else View.GONE
        binding.participantCameraOff.visibility = if (isVideoOff) View.VISIBLE else View.GONE
        // Run directly, not posted, so it executes on the caller's thread right after the remote
        // view is set up.
        CallStartRunnable(this).run()
    }

    fun showProgress(show: Boolean) {
        binding.circularProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Tells the server, leaves the channel and closes the screen.
     */
    fun endCall() {
        // The server is told first, then the engine leaves if it was ever created, then the screen
        // closes; the reply is discarded.
        viewModel.repository.leaveChannel(hashMapOf("ref" to args.partnerRefId)).asLiveData()
            .observe(viewLifecycleOwner, Observer(DeclineCallResultHandler))
        if (::mRtcEngine.isInitialized) {
            mRtcEngine.leaveChannel()
        }
        navController.navigateUp()
    }

    fun showError(response: ApiResponse.Error) {
        // The server's own text shows only for a backend error with a non-empty message; a network
        // failure or blank message shows error_message instead.
        if (!showErrors) return
        val message = response.errorResponse.message
        showOfflinePopup(requireContext(), binding.root,
            if (response.errorResponse.is_backend_error && !message.isNullOrEmpty()) message
            else resources.getString(R.string.error_message))
    }

    /**
     * Engine callbacks may come off the main thread, so view work is posted to it.
     */
    val engineEventHandler = object : IRtcEngineEventHandler() {
        override fun onUserJoined(uid: Int, elapsed: Int) {
            // activity is null once the fragment is detached, so the safe call drops events
            // arriving after that.
            activity?.runOnUiThread(ShowParticipantRunnable(this@VideoCallFragment, uid))
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            activity?.runOnUiThread(RemoveLocalViewRunnable(this@VideoCallFragment))
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            activity?.runOnUiThread(RemoteAudioStateRunnable(uid, state, reason, this@VideoCallFragment))
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            activity?.runOnUiThread(RemoteVideoStateRunnable(uid, state, reason, this@VideoCallFragment))
        }

        override fun onError(err: Int) {
            // Engine errors are only logged; the screen stays as it is.
            Log.i("AGORA", "$err")
        }
    }

    /**
     * Result of the accept button's channel check: joins while the channel is open, else closes.
     */
    class ChannelStatusHandler(private val fragment: VideoCallFragment) : (ApiResponse<Boolean>) -> Unit {
        override fun invoke(response: ApiResponse<Boolean>) {
            when (response) {
                is ApiResponse.Loading -> fragment.showProgress(true)
                is ApiResponse.Success -> {
                    fragment.showProgress(false)
                    // null counts like false and closes the screen. An Error shows its message but
                    // leaves the incoming panel in place.
                    if (response.data == true) {
                        fragment.binding.incomingCallView.visibility = View.GONE
                        fragment.joinChannel()
                    } else {
                        fragment.navController.navigateUp()
                    }
                }
                is ApiResponse.Error -> {
                    fragment.showProgress(false)
                    fragment.showError(response)
                }
            }
        }
    }

    /**
     * Ignores the reply to declining or leaving a call.
     */
    object DeclineCallResultHandler : (ApiResponse<*>) -> Unit {
        override fun invoke(response: ApiResponse<*>) {}
    }
}

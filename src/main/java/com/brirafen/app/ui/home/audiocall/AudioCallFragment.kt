/*
 * Runs a one-to-one audio call screen. It shows an outgoing or incoming panel based on the
 * navigation arguments, plays a ringtone, and connects through an Agora RtcEngine. On view
 * creation it binds the views by hand, wires the buttons and checks the microphone permission;
 * with permission, startCall either fetches call credentials from the backend for outgoing calls
 * or builds the engine from the arguments for incoming ones. Engine events arrive in
 * engineEventHandler and are handed to the UI thread as runnables. endCall notifies the backend,
 * leaves the channel and navigates up, and onDestroyView frees the player and the engine.
 */
package com.brirafen.app.ui.home.audiocall

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.home.VideoCallResponse
import app.ui.binding.CallBinding
import app.ui.dialog.GenericBottomDialog
import app.billing.showOfflinePopup
import app.ui.audiocall.listeners.AudioCallFragmentArgs
import app.ui.audiocall.listeners.AudioCallMuteSetter
import com.brirafen.app.viewmodels.HomeViewModel
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.neetho.app.R
import com.squareup.picasso.Picasso

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine

/**
 * The layout id goes to the base class constructor, so onViewCreated only has to find views inside
 * the already inflated layout.
 */
class AudioCallFragment : HiltInjectedFragment(R.layout.fragment_audio_call) {

    /**
     * Read lazily from the fragment arguments. It carries the partner's name, avatar and ref id
     * and the call direction. For incoming calls it also carries the app id, token, channel name,
     * user id and duration.
     */
    val callArgs by navArgs<AudioCallFragmentArgs>()
    /**
     * Scoped to this fragment, while homeViewModel below is shared with the hosting activity.
     */
    val audioCallViewModel: AudioCallViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Set in onViewCreated and cleared in onDestroyView; every use of binding!! must therefore run
     * while the view exists.
     */
    var binding: CallBinding? = null
    /**
     * Created in onViewCreated and released in onDestroyView; setRingtonePlaying fails if called
     * before it is assigned.
     */
    lateinit var mPlayer: MediaPlayer
    /**
     * Stays unassigned if RtcEngine.create throws, which is why hasEngine exists.
     */
    lateinit var mRtcEngine: RtcEngine
    /**
     * Null until the outgoing-call request succeeds.
     */
    var callResponse: VideoCallResponse? = null
    /**
     * Comes from the backend response for outgoing calls and from the navigation arguments for
     * incoming ones.
     */
    var callDuration = 0
    /**
     * Gates the error popups in both startCall and JoinCallResultHandler.
     */
    var showErrors = true
    var hasAudioPermission = false
    var partnerAvatarUrl = ""
    var isCallActive = false
    lateinit var navController: NavController
    var bottomDialog: GenericBottomDialog? = null

    /**
     * Registered in a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires. The permission result is handled by
     * CameraMicPermissionCallback.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            CameraMicPermissionCallback(this))

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The ringtone is stopped before release, because a released MediaPlayer can no longer be
        // stopped.
        setRingtonePlaying(false)
        mPlayer.release()
        // RtcEngine.destroy is a static call, so it runs whether or not initEngine managed to
        // create an engine.
        RtcEngine.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Passing false asks for light status bar icons. binding!! works because onResume comes
        // after onViewCreated.
        WindowInsetsControllerCompat(requireActivity().window, binding!!.root).setAppearanceLightStatusBars(false)
        requireActivity().window.statusBarColor =
            ResourcesCompat.getColor(resources, R.color.c_one, null)
    }

    override fun onStart() {
        super.onStart()
        // Keeps the screen awake while the call screen is visible. onStop clears the flag, so it
        // doesn't outlive the screen.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Bind the layout's views, failing on the first one that is missing
        var missingId = R.id.accept_call_incoming
        // missingId is updated before each lookup. A null result makes the run block yield null,
        // and the exception then names the id that failed; for example, with toggle_mic absent,
        // the message names R.id.toggle_mic.
        val binding = run bind@{
            val acceptCallIncoming =
                view.findViewById<ImageView>(R.id.accept_call_incoming) ?: return@bind null
            // This is an unchecked cast, so a root that is not a RelativeLayout throws
            // ClassCastException instead of the missing-view error.
            val root = view as RelativeLayout
            missingId = R.id.cancel_call_incoming
            val cancelCallIncoming =
                view.findViewById<ImageView>(R.id.cancel_call_incoming) ?: return@bind null
            missingId = R.id.cancel_call_outgoing
            val cancelCallOutgoing =
                view.findViewById<ImageView>(R.id.cancel_call_outgoing) ?: return@bind null
            missingId = R.id.circularProgressBar
            val circularProgressBar =
                view.findViewById<ProgressBar>(R.id.circularProgressBar) ?: return@bind null
            missingId = R.id.control_panel
            val controlPanel =
                view.findViewById<LinearLayout>(R.id.control_panel) ?: return@bind null
            missingId = R.id.end_ongoing_call
            val endOngoingCall =
                view.findViewById<ImageView>(R.id.end_ongoing_call) ?: return@bind null
            missingId = R.id.incoming_call_view
            val incomingCallView =
                view.findViewById<ConstraintLayout>(R.id.incoming_call_view) ?: return@bind null
            missingId = R.id.ongoing_audio_call_view
            val ongoingAudioCallView =
                view.findViewById<ConstraintLayout>(R.id.ongoing_audio_call_view) ?: return@bind null
            missingId = R.id.outgoing_call_view
            val outgoingCallView =
                view.findViewById<ConstraintLayout>(R.id.outgoing_call_view) ?: return@bind null
            missingId = R.id.partner_avatar_incoming
            val partnerAvatarIncoming =
                view.findViewById<ShapeableImageView>(R.id.partner_avatar_incoming) ?: return@bind null
            missingId = R.id.partner_avatar_incoming_call
            val partnerAvatarIncomingCall =
                view.findViewById<ShapeableImageView>(R.id.partner_avatar_incoming_call) ?: return@bind null
            missingId = R.id.partner_avatar_outgoing
            val partnerAvatarOutgoing =
                view.findViewById<ShapeableImageView>(R.id.partner_avatar_outgoing) ?: return@bind null
            missingId = R.id.partner_name_incoming
            val partnerNameIncoming =
                view.findViewById<TextView>(R.id.partner_name_incoming) ?: return@bind null
            missingId = R.id.partner_name_incoming_call
            val partnerNameIncomingCall =
                view.findViewById<TextView>(R.id.partner_name_incoming_call) ?: return@bind null
            missingId = R.id.partner_name_outgoing
            val partnerNameOutgoing =
                view.findViewById<TextView>(R.id.partner_name_outgoing) ?: return@bind null
            missingId = R.id.receive_call_parent
            val receiveCallParent =
                view.findViewById<LinearLayout>(R.id.receive_call_parent) ?: return@bind null
            missingId = R.id.toggle_mic
            val toggleMic =
                view.findViewById<ImageView>(R.id.toggle_mic) ?: return@bind null
            missingId = R.id.video_call_timer
            val videoCallTimer =
                view.findViewById<Chronometer>(R.id.video_call_timer) ?: return@bind null
            // The argument order must match CallBinding's constructor; root fills both the first
            // and the third position.
            CallBinding(root, acceptCallIncoming, root, cancelCallIncoming, cancelCallOutgoing,
                circularProgressBar, controlPanel, endOngoingCall, incomingCallView,
                ongoingAudioCallView, outgoingCallView, partnerAvatarIncoming,
                partnerAvatarIncomingCall, partnerAvatarOutgoing, partnerNameIncoming,
                partnerNameIncomingCall, partnerNameOutgoing, receiveCallParent, toggleMic,
                videoCallTimer)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The local val shadows the field. Storing it makes the binding reachable from onResume,
        // startCall and the listener classes.
        this.binding = binding

        navController = NavHostFragment.findNavController(this)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        homeViewModel.loadingState.observe(viewLifecycleOwner,
            Observer(AudioCallMuteSetter(this)))

        // MediaPlayer.create returns an already prepared player, so setRingtonePlaying can call
        // start on it directly.
        mPlayer = MediaPlayer.create(requireContext(), R.raw.ringing_jalebi)

        val ownAvatar = callArgs.ownAvatar
        partnerAvatarUrl = callArgs.partnerAvatar
        // The incoming-call name and avatar views are filled for both directions, before the
        // branch below picks the visible panel.
        binding.partnerNameIncomingCall.text = callArgs.partnerName
        Glide.with(requireContext()).load(partnerAvatarUrl).into(binding.partnerAvatarIncomingCall)

        // In both branches the ringtone starts and the ongoing-call panel stays hidden; only the
        // outgoing or the incoming panel is shown.
        if (callArgs.isOutgoingCall) {

            setRingtonePlaying(true)
            binding.incomingCallView.visibility = View.GONE
            binding.ongoingAudioCallView.visibility = View.GONE
            binding.outgoingCallView.visibility = View.VISIBLE
            // fit waits until the target view is measured and resizes to it. The placeholder shows
            // while loading, and no callback is passed.
            val request = Picasso.get().load(callArgs.partnerAvatar)
            request.fit()
            request.placeholder(R.drawable.background_image_circle)
            request.into(binding.partnerAvatarOutgoing, null)
            binding.partnerNameOutgoing.text = callArgs.partnerName

        } else {

            setRingtonePlaying(true)
            binding.outgoingCallView.visibility = View.GONE
            binding.ongoingAudioCallView.visibility = View.GONE
            binding.incomingCallView.visibility = View.VISIBLE
            Glide.with(requireContext()).load(callArgs.partnerAvatar).into(binding.partnerAvatarIncoming)
            binding.partnerNameIncoming.text = callArgs.partnerName
        }


        // Each button gets its own listener object that holds the fragment.
        binding.cancelCallOutgoing.setOnClickListener(EndCallSessionClickListener(this))
        binding.cancelCallIncoming.setOnClickListener(DeclineCallClickListener(this))
        binding.acceptCallIncoming.setOnClickListener(CheckChannelClickListener(this))
        binding.endOngoingCall.setOnClickListener(EndCallClickListener(this))
        binding.toggleMic.setOnClickListener(MicToggleClickListener(this))

        // Called last, so the player, binding and listeners are ready before startCall can create
        // the engine.
        checkPermissionsAndStart()
    }

    /**
     * Work that touches the screen is posted with runOnUiThread rather than run inline in these
     * callbacks.
     */
    val engineEventHandler = object : IRtcEngineEventHandler() {
        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            Log.i("onUserJoined", "$uid ")

            // A remote user joining is the event that hands the fragment to ShowCallTimerRunnable.
            requireActivity().runOnUiThread(ShowCallTimerRunnable(this@AudioCallFragment))
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            Log.i("onUserOffline", "$uid ")
            // The remote user going offline is handed to EndCallRunnable with the fragment.
            requireActivity().runOnUiThread(EndCallRunnable(this@AudioCallFragment))
        }

        override fun onError(err: Int) {
            super.onError(err)
            // Engine errors are only logged and do not change the screen.
            Log.i("AGORA", "$err")
        }

        override fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {
            Log.i("FirstRemoteAudioDecoded", "$uid ")
        }

        override fun onRemoteAudioStateChanged(
            uid: Int,
            state: Int,
            reason: Int,
            elapsed: Int,
        ) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed)

            // Only uid, state and reason are passed; the runnable gets no reference to the
            // fragment.
            requireActivity().runOnUiThread(RemoteAudioStateRunnable(uid, state, reason))
        }

        override fun onRemoteVideoStateChanged(
            uid: Int,
            state: Int,
            reason: Int,
            elapsed: Int,
        ) {

            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)


            requireActivity().runOnUiThread(RemoteVideoStateRunnable(uid, state, reason))
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            // A successful local join is only logged; screen changes come from onUserJoined
            // instead.
            Log.i("onJoinChannelSuccess", "$channel $uid ")
        }


    }

    /**
     * Outgoing calls get their app id, token and channel from the backend. Incoming calls only
     * build the engine here, and their channel join with the argument token is done in
     * JoinCallResultHandler.
     */
    fun startCall() {

        if (callArgs.isOutgoingCall) {

            // The backend identifies the call partner by the "ref" key.
            val idMap = hashMapOf("ref" to callArgs.partnerRefId)

            // The flow is collected as LiveData tied to the view lifecycle, so collection stops
            // when the view is destroyed.
            audioCallViewModel.repository.startAudioCall(idMap).asLiveData()
                .observe(viewLifecycleOwner, Observer { response ->
                    when (response) {
                        is ApiResponse.Loading -> {
                        }
                        is ApiResponse.Success -> {
                            // Both the null assertion and the cast throw if the success payload is
                            // missing or of another type.
                            callResponse = response.data!! as VideoCallResponse
                            callDuration = callResponse!!.duration

                            initEngine(callResponse!!.app_id)

                            // The engine is created per response, and the join runs only if create
                            // succeeded. The token, channel name and uid all come from the same
                            // response.
                            if (hasEngine()) mRtcEngine.joinChannel(callResponse!!.agora_token,
                                callResponse!!.channel_name,
                                "Extra Optional Data",
                                callResponse!!.uid)

                        }
                        is ApiResponse.Error -> {
                            if (showErrors) {
                                // A backend error with a non-empty message shows that message. A
                                // network error, a null message or "" falls through to the generic
                                // error_message text.
                                if (response.errorResponse.is_backend_error) response.errorResponse.message
                                    ?.let {
                                        if (it.isNotEmpty()) {
                                            showOfflinePopup(requireContext(),
                                                binding!!.root,
                                                it)
                                            // Returns from the observer lambda only, skipping the
                                            // generic popup below.
                                            return@Observer
                                        }
                                    }
                                showOfflinePopup(requireContext(),
                                    binding!!.root,
                                    resources.getString(R.string.error_message))
                            }
                        }
                    }
                })

        } else {
            // No backend request here: the duration and app id already arrived with the incoming
            // call's arguments.
            callDuration = callArgs.duration.toInt()
            initEngine(callArgs.appId)
        }
    }

    /**
     * A failure in create is only logged. mRtcEngine then stays unassigned, and the later
     * joinChannel and leaveChannel calls are skipped.
     */
    fun initEngine(appId: String) {
        try {
            // Uses the activity's base context. The handler object receives every event from this
            // engine.
            mRtcEngine = RtcEngine.create(requireActivity().baseContext, appId, engineEventHandler)
        } catch (e: Exception) {
            Log.e("TAG", Log.getStackTraceString(e))
        }
    }

    /**
     * Checks whether the lateinit property has been assigned through its property reference,
     * without touching the value.
     */
    private fun hasEngine() = ::mRtcEngine.isInitialized

    fun endCall() {

        val idMap = hashMapOf("ref" to callArgs.partnerRefId)

        // The leave request is sent before the local channel is left. Its result goes to
        // LeaveCallCallback, which ignores it.
        audioCallViewModel.repository.leaveAudioChannel(idMap).asLiveData()
            .observe(viewLifecycleOwner, Observer(LeaveCallCallback))

        if (hasEngine()) mRtcEngine.leaveChannel()

        // Leaving the screen destroys the view, which also ends the LiveData observations tied to
        // viewLifecycleOwner.
        navController.navigateUp()
    }

    fun checkPermissionsAndStart() {
        // Only the microphone permission is checked here and requested below.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

            hasAudioPermission = true
            startCall()
        } else {
            hasAudioPermission = false
            // The second argument is the launch options, none here. The outcome arrives in
            // CameraMicPermissionCallback, not in this method.
            permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO), null)
        }
    }

    /**
     * Receives the leave-channel response and discards it.
     */
    object LeaveCallCallback : (ApiResponse<*>) -> Unit {
        override fun invoke(response: ApiResponse<*>) {}
    }

    /**
     * A stopped MediaPlayer must be prepared again before another start. The player from
     * onViewCreated is started there once and stopped in onDestroyView.
     */
    fun setRingtonePlaying(shouldPlay: Boolean) {
        if (shouldPlay) {
            mPlayer.start()
        } else {
            mPlayer.stop()
        }
    }

    // Joins the channel from the navigation arguments once the call is confirmed, else leaves the screen
    class JoinCallResultHandler(private val fragment: AudioCallFragment) :
        (ApiResponse<Boolean>) -> Unit {
        override fun invoke(response: ApiResponse<Boolean>) {
            when (response) {
                is ApiResponse.Success -> {
                    // data!! throws if a success carries no value. A false value means the call
                    // can't be joined, so the screen closes.
                    if (response.data!!) {
                        val token = fragment.callArgs.token
                        val channelName = fragment.callArgs.channelName
                        // userId is converted because joinChannel takes an Int uid.
                        val uid = fragment.callArgs.userId.toInt()
                        // No join happens when engine creation failed, and no error is shown in
                        // that case.
                        if (fragment.hasEngine()) fragment.mRtcEngine.joinChannel(token,
                            channelName,
                            "Extra Optional Data",
                            uid)
                    } else {
                        fragment.navController.navigateUp()
                    }
                }
                is ApiResponse.Loading -> Unit
                is ApiResponse.Error -> {
                    if (fragment.showErrors) {
                        // Same fallback as in startCall: a non-empty backend message is shown, and
                        // anything else gets the generic error_message text.
                        if(response.errorResponse.is_backend_error)
                            response.errorResponse.message?.let {
                                if(it.isNotEmpty())
                                {
                                    showOfflinePopup(fragment.requireContext(),
                                        fragment.binding!!.root,
                                        it)
                                    // Returns from invoke, so the generic popup is not also shown.
                                    return
                                }
                            }
                        showOfflinePopup(fragment.requireContext(),fragment.binding!!.root,
                            fragment.resources.getString(R.string.error_message))
                    }
                }
            }
        }
    }




    /**
     * Same shape as LeaveCallCallback: any response passed to it is ignored.
     */
    object NoOpCallback : (ApiResponse<*>) -> Unit {
        override fun invoke(response: ApiResponse<*>) {}
    }
}

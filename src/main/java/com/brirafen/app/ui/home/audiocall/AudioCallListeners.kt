package com.brirafen.app.ui.home.audiocall

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.billing.preventDoubleTap
import app.billing.showDialogSafely
import app.ui.audiocall.listeners.AppSettingsOpener
import app.ui.dialog.GenericBottomDialog
import com.neetho.app.R

// The audio call screen's listeners and runnables.

/**
 * Result of the microphone request: with the permission the call starts, without it a dialog
 * offers the app's settings.
 */
class CameraMicPermissionCallback(private val fragment: AudioCallFragment) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            fragment.hasAudioPermission = true
            fragment.startCall()
        } else {
            val dialog = fragment.bottomDialog ?: GenericBottomDialog().also { fragment.bottomDialog = it }
            dialog.title = "Permission Required"
            dialog.message = "Audio chat requires mic permissions. Open settings to edit permissions."
            dialog.buttonText = "Open Settings"
            dialog.onButtonClick = AppSettingsOpener(dialog)
            dialog.showDialogSafely(fragment.childFragmentManager, "Audio Dialog")
        }
    }
}

/**
 * Cancels an outgoing call before it is answered: the server closes the session and the screen
 * closes.
 */
class EndCallSessionClickListener(private val fragment: AudioCallFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.preventDoubleTap()
        fragment.audioCallViewModel.repository.leaveAudioChannel(hashMapOf("ref" to fragment.callArgs.partnerRefId))
            .asLiveData().observe(fragment.viewLifecycleOwner, Observer(AudioCallFragment.LeaveCallCallback))
        fragment.navController.navigateUp()
    }
}

/**
 * Declines an incoming call: the server is told and the screen closes.
 */
class DeclineCallClickListener(private val fragment: AudioCallFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.preventDoubleTap()
        fragment.audioCallViewModel.repository.declineAudioCall(hashMapOf("ref" to fragment.callArgs.partnerRefId))
            .asLiveData().observe(fragment.viewLifecycleOwner, Observer(AudioCallFragment.NoOpCallback))
        fragment.navController.navigateUp()
    }
}

/**
 * Accepts an incoming call: the channel is checked with the server, and JoinCallResultHandler
 * joins it while it is open. Without the microphone permission it is asked for first.
 */
class CheckChannelClickListener(private val fragment: AudioCallFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.preventDoubleTap()
        if (fragment.hasAudioPermission) {
            fragment.audioCallViewModel.repository.checkAudioChannelStatus(fragment.callArgs.channelName)
                .asLiveData().observe(fragment.viewLifecycleOwner,
                    Observer(AudioCallFragment.JoinCallResultHandler(fragment)))
        } else {
            fragment.checkPermissionsAndStart()
        }
    }
}

/**
 * Ends the ongoing call.
 */
class EndCallClickListener(private val fragment: AudioCallFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        view.preventDoubleTap()
        fragment.endCall()
    }
}

/**
 * Mutes and unmutes this side's microphone, swapping the icon.
 */
class MicToggleClickListener(private val fragment: AudioCallFragment) : View.OnClickListener {
    private var micMuted = false

    override fun onClick(view: View) {
        view.preventDoubleTap()
        fragment.mRtcEngine.muteLocalAudioStream(!micMuted)
        val drawableId = if (micMuted) R.drawable.mic_on_small else R.drawable.mic_off_small
        fragment.binding!!.toggleMic.setImageDrawable(
            ResourcesCompat.getDrawable(fragment.resources, drawableId, null))
        micMuted = !micMuted
    }
}

/**
 * The partner has joined: the ringtone stops, the ongoing call shows, and its timer counts down
 * the allowed duration, ending the call at zero.
 */
class ShowCallTimerRunnable(private val fragment: AudioCallFragment) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        fragment.isCallActive = true
        fragment.setRingtonePlaying(false)
        binding.outgoingCallView.visibility = View.GONE
        binding.incomingCallView.visibility = View.GONE
        binding.ongoingAudioCallView.visibility = View.VISIBLE
        val timer = binding.videoCallTimer
        timer.isCountDown = true
        timer.base = SystemClock.elapsedRealtime() + fragment.callDuration * 1000L
        timer.setOnChronometerTickListener {
            if (SystemClock.elapsedRealtime() >= it.base) {
                it.stop()
                fragment.endCall()
            }
        }
        timer.start()
    }
}

/**
 * The partner has left: the call ends on this side too.
 */
class EndCallRunnable(private val fragment: AudioCallFragment) : Runnable {
    override fun run() {
        if (fragment.binding != null) fragment.endCall()
    }
}

/**
 * Logs a change of the partner's audio stream.
 */
class RemoteAudioStateRunnable(private val uid: Int, private val state: Int, private val reason: Int) : Runnable {
    override fun run() {
        Log.i("RemoteAudioStateChanged", "$uid  $state $reason ")
    }
}

/**
 * Logs a change of the partner's video stream; an audio call shows no video.
 */
class RemoteVideoStateRunnable(private val uid: Int, private val state: Int, private val reason: Int) : Runnable {
    override fun run() {
        Log.i("RemoteVideoStateChanged", "$uid  $state $reason ")
    }
}

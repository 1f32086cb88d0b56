// Stand-in for the Agora RTC SDK 3.x (IRtcEngineEventHandler), which the registry does not serve: the
// engine's callbacks, each doing nothing unless overridden.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }
}

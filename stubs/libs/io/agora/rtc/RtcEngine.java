// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc), which the registry does not serve: a calls
// engine with no media and no network. Joining reports onJoinChannelSuccess and leaving reports
// onLeaveChannel, on the main looper; a test's own testRemoteUserJoined call plays the other side
// of the call.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.Random;

public class RtcEngine {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private long joinedAt;
    private boolean localAudioMuted;
    private boolean localVideoEnabled = true;
    private boolean videoEnabled;
    private VideoCanvas localCanvas;
    private VideoCanvas remoteCanvas;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        int uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        channel = channelName;
        joinedAt = SystemClock.elapsedRealtime();
        post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel != null) {
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            channel = null;
            post(() -> handler.onLeaveChannel(stats));
        }
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public synchronized int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return 0;
    }

    public synchronized int setupRemoteVideo(VideoCanvas remote) {
        remoteCanvas = remote;
        return 0;
    }

    /** Test hook: the other side joins the channel this engine is in (onUserJoined). */
    /** For tests: the channel the current engine has joined, or null. */
    public static synchronized String testJoinedChannel() {
        return instance == null ? null : instance.channel;
    }

    public static void testRemoteUserJoined(int uid) {
        RtcEngine engine = current();
        if (engine != null) post(() -> engine.handler.onUserJoined(uid, 0));
    }

    private static synchronized RtcEngine current() {
        if (instance == null) return null;
        synchronized (instance) {
            return instance.channel != null ? instance : null;
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

/*
 * Carries a remote uid so showParticipant can be run later for that user, passing false as its
 * second argument.
 */
package app.ui.videocall;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;

public final class ShowParticipantRunnable implements Runnable {
    public final VideoCallFragment fragment;
    public final int uid;

    public ShowParticipantRunnable(VideoCallFragment videoCallFragment, int uid) {
        this.fragment = videoCallFragment;
        this.uid = uid;
    }

    @Override
    public final void run() {
        VideoCallFragment fragment = this.fragment;
        int uid = this.uid;
        fragment.showParticipant(uid, false);
    }
}

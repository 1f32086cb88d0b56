/*
 * Injection entry point that BaseVideoCallFragment.injectOnce calls on the generated component.
 */
package app.ui.videocall;

import com.brirafen.app.ui.home.videocall.VideoCallFragment;

public interface VideoCallFragmentInjector {
    void inject(VideoCallFragment videoCallFragment);
}

/*
 * Completion handler that navigates the ProfileBanned fragment's controller to the web view
 * destination with a "url" argument. The URL is picked by two conditions: whether the task
 * succeeded and whether the terms link or the privacy link was asked for. The Boolean result of
 * the task is never read; only success matters.
 */
package app.quabelio;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.brirafen.app.ui.profileState.ProfileBanned;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.neetho.app.R;

/**
 * Opens the terms or privacy page in the web view, taking the URL from remote config
 * when the fetch succeeded and from the bundled strings otherwise.
 */
public final class RemoteConfigLinkListener implements OnCompleteListener<Boolean> {
    /**
     * True selects the terms-of-use link, false the privacy-policy link.
     */
    public final boolean isTerms;
    public final FirebaseRemoteConfig remoteConfig;
    public final ProfileBanned fragment;

    public RemoteConfigLinkListener(boolean isTerms, FirebaseRemoteConfig remoteConfig, ProfileBanned profileBanned) {
        this.isTerms = isTerms;
        this.remoteConfig = remoteConfig;
        this.fragment = profileBanned;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        boolean isTerms = this.isTerms;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        ProfileBanned fragment = this.fragment;
        // On success, the strings in termsofuse and privacy_policy serve as config keys whose
        // remote values are the URLs; for example, the terms branch looks up the key held in
        // R.string.termsofuse.
        if (task.isSuccessful()) {
            if (isTerms) {
                String url = remoteConfig.getString(fragment.getString(R.string.termsofuse));
                NavController controller = fragment.getNavController();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                controller.navigate(R.id.webView, bundle, null);
            } else {
                String url = remoteConfig.getString(fragment.getString(R.string.privacy_policy));
                NavController controller = fragment.getNavController();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                controller.navigate(R.id.webView, bundle, null);
            }
        } else if (isTerms) {
            String url = fragment.getString(R.string.terms);
            NavController controller = fragment.getNavController();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            controller.navigate(R.id.webView, bundle, null);
        } else {
            String url = fragment.getString(R.string.privacy);
            NavController controller = fragment.getNavController();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            controller.navigate(R.id.webView, bundle, null);
        }
    }
}

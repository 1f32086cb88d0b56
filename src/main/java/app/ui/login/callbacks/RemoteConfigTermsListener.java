/*
 * Opens the in-app web view with either the terms of use or the privacy policy once a remote
 * config task completes. showTerms picks the document. The task's success picks the URL source: a
 * remote value keyed by a resource string, or a resource string used directly.
 */
package app.ui.login.callbacks;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.brirafen.app.ui.login.LoginFragment;
import com.neetho.app.R;

public final class RemoteConfigTermsListener implements com.google.android.gms.tasks.OnCompleteListener {
    /**
     * True selects the terms of use and false the privacy policy; the choice is fixed when the
     * listener is built.
     */
    public final boolean showTerms;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    public final LoginFragment fragment;

    public RemoteConfigTermsListener(boolean showTerms, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, LoginFragment fragment) {
        this.showTerms = showTerms;
        this.remoteConfig = remoteConfig;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        boolean showTerms = this.showTerms;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        LoginFragment fragment = this.fragment;
        // When task.isSuccessful() is true, the resource string is a remote config key whose value is the
        // URL.
        if (task.isSuccessful()) {
            if (showTerms) {
                String url = remoteConfig.getString(fragment.getString(R.string.termsofuse));
                NavController navController = fragment.getNavController();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                // Each of the four branches passes its chosen string under the "url" key to the
                // webView destination, with no navigation options.
                navController.navigate(R.id.webView, bundle, null);
                return;
            }
            String url2 = remoteConfig.getString(fragment.getString(R.string.privacy_policy));
            NavController navController2 = fragment.getNavController();
            Bundle bundle2 = new Bundle();
            bundle2.putString("url", url2);
            navController2.navigate(R.id.webView, bundle2, null);
        } else if (showTerms) {
            String string = fragment.getString(R.string.terms);
            NavController navController3 = fragment.getNavController();
            Bundle bundle3 = new Bundle();
            bundle3.putString("url", string);
            navController3.navigate(R.id.webView, bundle3, null);
        } else {
            String string2 = fragment.getString(R.string.privacy);
            NavController navController4 = fragment.getNavController();
            Bundle bundle4 = new Bundle();
            bundle4.putString("url", string2);
            navController4.navigate(R.id.webView, bundle4, null);
        }
    }
}

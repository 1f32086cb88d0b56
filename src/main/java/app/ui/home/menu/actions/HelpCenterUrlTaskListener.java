/*
 * Completion listener for a Task<Boolean> that turns a help-center page key ("terms", "faq" or
 * "privacy") into a URL. It opens that URL in the webView destination, passing it under the bundle
 * key "url". When the task succeeded, the URL is read from FirebaseRemoteConfig, using a string
 * resource as the config key. When it failed, the URL comes straight from a local string resource
 * instead. Any other key matches no branch, and nothing happens.
 */
package app.ui.home.menu.actions;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.brirafen.app.ui.home.menu.HelpCenterFragment;
import com.neetho.app.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class HelpCenterUrlTaskListener implements OnCompleteListener<Boolean> {
  /**
   * Page key chosen by the caller. It is compared case-sensitively against terms, faq and privacy.
   */
  public final String page;

  /**
   * Read only when the task succeeded; the failure path never touches it.
   */
  public final FirebaseRemoteConfig remoteConfig;

  /**
   * Supplies both the resources and the navController used to open the page.
   */
  public final HelpCenterFragment fragment;

  @Override
  public final void onComplete(final Task<Boolean> task) {
    String $data = page;
    FirebaseRemoteConfig $mFirebaseRemoteConfig = remoteConfig;
    HelpCenterFragment helpCenterFragment = fragment;
    Intrinsics.checkNotNullParameter($data, "$data");
    Intrinsics.checkNotNullParameter($mFirebaseRemoteConfig, "$mFirebaseRemoteConfig");
    Intrinsics.checkNotNullParameter(helpCenterFragment, "this$0");
    Intrinsics.checkNotNullParameter(task, "task");
    // Switch sur la page demandée : "privacy", "faq" ou "terms"
    if (task.isSuccessful()) {
      // The hash is only a quick pre-check. Each branch also calls equals, so a different string
      // with a matching hash still opens nothing.
      final int hashCode = $data.hashCode();
      // The nested tests split three ways: the outer else handles privacy, the middle else handles
      // faq, and the innermost test handles terms.
      if (hashCode != -314498168) {
        if (hashCode != 101142) {
          if (hashCode == 110250375 && $data.equals("terms")) {
            // The resource R.string.termsofuse is the remote-config key, not the URL. getString
            // returns the value stored under that key.
            String url = $mFirebaseRemoteConfig.getString(helpCenterFragment.getResources().getString(R.string.termsofuse));
            Intrinsics.checkNotNullExpressionValue(url, "mFirebaseRemoteConfig.ge…ing(R.string.termsofuse))");
            Intrinsics.checkNotNullParameter(url, "url");
            NavController navController = helpCenterFragment.navController;
            if (navController != null) {
              Bundle bundle = new Bundle();
              // Every branch passes the address under the same bundle key, "url".
              bundle.putString("url", url);
              // No NavOptions are passed, so the default navigation behaviour applies.
              navController.navigate(R.id.webView, bundle, null);
            }
            else {
              // With no navController, Intrinsics.m is called and throw null raises NullPointerException
              // if it returns; nothing is opened.
              Intrinsics.throwUninitializedPropertyAccessException("navController");
              throw null;
            }
          }
        } else if ($data.equals("faq")) {
          // For faq on success, the remote-config key comes from R.string.faq.
          String url = $mFirebaseRemoteConfig.getString(helpCenterFragment.getResources().getString(R.string.faq));
          Intrinsics.checkNotNullExpressionValue(url, "mFirebaseRemoteConfig.ge….getString(R.string.faq))");
          Intrinsics.checkNotNullParameter(url, "url");
          NavController navController = helpCenterFragment.navController;
          if (navController != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            navController.navigate(R.id.webView, bundle, null);
          }
          else {
            // Same outcome as in the terms branch: a missing navController ends in an exception
            // instead of navigation.
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
          }
        }
      } else if ($data.equals("privacy")) {
        // For privacy on success, the remote-config key comes from R.string.privacy_policy.
        String url = $mFirebaseRemoteConfig.getString(helpCenterFragment.getResources().getString(R.string.privacy_policy));
        Intrinsics.checkNotNullExpressionValue(url, "mFirebaseRemoteConfig.ge…R.string.privacy_policy))");
        Intrinsics.checkNotNullParameter(url, "url");
        NavController navController = helpCenterFragment.navController;
        if (navController != null) {
          Bundle bundle = new Bundle();
          bundle.putString("url", url);
          navController.navigate(R.id.webView, bundle, null);
        }
        else {
          // As above, a missing navController stops the flow with an exception.
          Intrinsics.throwUninitializedPropertyAccessException("navController");
          throw null;
        }
      }
    } else {
      // Échec de la tâche : URL par défaut des ressources
      int hashCode = $data.hashCode();
      // Uses the same hash-then-equals dispatch as the success path, but URLs now come from local
      // resources only.
      if (hashCode != -314498168) {
        if (hashCode != 101142) {
          if (hashCode == 110250375 && $data.equals("terms")) {
            // Here the resource R.string.terms is itself the URL, unlike R.string.termsofuse,
            // which served only as a config key.
            String url = helpCenterFragment.getResources().getString(R.string.terms);
            Intrinsics.checkNotNullExpressionValue(url, "resources.getString(R.string.terms)");
            Intrinsics.checkNotNullParameter(url, "url");
            NavController navController = helpCenterFragment.navController;
            if (navController != null) {
              Bundle bundle = new Bundle();
              bundle.putString("url", url);
              navController.navigate(R.id.webView, bundle, null);
            }
            else {
              Intrinsics.throwUninitializedPropertyAccessException("navController");
              throw null;
            }
          }
        } else if ($data.equals("faq")) {
          // On failure, faq falls back to the R.string.faqUrl resource.
          String url = helpCenterFragment.getResources().getString(R.string.faqUrl);
          Intrinsics.checkNotNullExpressionValue(url, "resources.getString(R.string.faqUrl)");
          Intrinsics.checkNotNullParameter(url, "url");
          NavController navController = helpCenterFragment.navController;
          if (navController != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            navController.navigate(R.id.webView, bundle, null);
          }
          else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
          }
        }
      } else if ($data.equals("privacy")) {
        // On failure, privacy falls back to the R.string.privacy resource.
        String url = helpCenterFragment.getResources().getString(R.string.privacy);
        Intrinsics.checkNotNullExpressionValue(url, "resources.getString(R.string.privacy)");
        Intrinsics.checkNotNullParameter(url, "url");
        NavController navController = helpCenterFragment.navController;
        if (navController != null) {
          Bundle bundle = new Bundle();
          bundle.putString("url", url);
          navController.navigate(R.id.webView, bundle, null);
        }
        else {
          Intrinsics.throwUninitializedPropertyAccessException("navController");
          throw null;
        }
      }
    }
  }

  /**
   * The three arguments are null-checked only when onComplete runs, not here.
   */
  public HelpCenterUrlTaskListener(String page, FirebaseRemoteConfig remoteConfig, HelpCenterFragment fragment) {
    this.page = page;
    this.remoteConfig = remoteConfig;
    this.fragment = fragment;
  }
}

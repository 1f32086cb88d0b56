package app.ui.home.menu.actions;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.brirafen.app.ui.home.menu.HelpCenterFragment;
import com.neetho.app.R;

import d.g.a.d.m.e_2;
import d.g.a.d.m.j_2;
import d.g.d.k0.f_2;

import i.u.c.k_2;

/**
 * Opens the webView destination for page "privacy", "faq" or "terms" when a() receives a task; any
 * other page opens nothing.
 */
public final class HelpCenterUrlTaskListener implements e_2 {
  public final String page;

  public final f_2 remoteConfig;

  public final HelpCenterFragment fragment;

  @Override
  public final void a(final j_2 task) {
    String $data = page;
    f_2 $mFirebaseRemoteConfig = remoteConfig;
    HelpCenterFragment this$0 = fragment;
    int DEFAULT_FLAG = HelpCenterFragment.DEFAULT_FLAG;
    k_2.f($data, "$data");
    k_2.f($mFirebaseRemoteConfig, "$mFirebaseRemoteConfig");
    k_2.f(this$0, "this$0");
    k_2.f(task, "task");
    // Switch sur la page demandée : "privacy", "faq" ou "terms"
    if (task.p()) {
      // The hash only preselects a branch and equals() decides, e.g. "faq" gives 102·31² + 97·31 +
      // 113 = 101142; a string sharing a hash but not the text falls through silently.
      final int hashCode = $data.hashCode();
      if (hashCode != -314498168) {
        if (hashCode != 101142) {
          if (hashCode == 110250375 && $data.equals("terms")) {
            // The resource string is passed to remoteConfig.c and its result becomes the URL; the
            // other branch uses resource URLs directly.
            String url = $mFirebaseRemoteConfig.c(this$0.getResources().getString(R.string.termsofuse));
            k_2.e(url, "mFirebaseRemoteConfig.ge…ing(R.string.termsofuse))");
            k_2.f(url, "url");
            NavController navController = this$0.navController;
            if (navController != null) {
              Bundle bundle = new Bundle();
              // The URL reaches the webView destination under the key "url", its only argument.
              bundle.putString("url", url);
              navController.e(R.id.webView, bundle, null);
            }
            else {
              // With no navController, k_2.m is called and throw null raises NullPointerException
              // if it returns; nothing is opened.
              k_2.m("navController");
              throw null;
            }
          }
        } else if ($data.equals("faq")) {
          String url = $mFirebaseRemoteConfig.c(this$0.getResources().getString(R.string.faq));
          k_2.e(url, "mFirebaseRemoteConfig.ge….getString(R.string.faq))");
          k_2.f(url, "url");
          NavController navController = this$0.navController;
          if (navController != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            navController.e(R.id.webView, bundle, null);
          }
          else {
            k_2.m("navController");
            throw null;
          }
        }
      } else if ($data.equals("privacy")) {
        String url = $mFirebaseRemoteConfig.c(this$0.getResources().getString(R.string.privacy_policy));
        k_2.e(url, "mFirebaseRemoteConfig.ge…R.string.privacy_policy))");
        k_2.f(url, "url");
        NavController navController = this$0.navController;
        if (navController != null) {
          Bundle bundle = new Bundle();
          bundle.putString("url", url);
          navController.e(R.id.webView, bundle, null);
        }
        else {
          k_2.m("navController");
          throw null;
        }
      }
    } else {
      // Échec de la tâche : URL par défaut des ressources
      int hashCode = $data.hashCode();
      if (hashCode != -314498168) {
        if (hashCode != 101142) {
          if (hashCode == 110250375 && $data.equals("terms")) {
            // Fallback URLs come from separate resources (terms, faqUrl, privacy), not the ones
            // passed to remoteConfig.
            String url = this$0.getResources().getString(R.string.terms);
            k_2.e(url, "resources.getString(R.string.terms)");
            k_2.f(url, "url");
            NavController navController = this$0.navController;
            if (navController != null) {
              Bundle bundle = new Bundle();
              bundle.putString("url", url);
              navController.e(R.id.webView, bundle, null);
            }
            else {
              k_2.m("navController");
              throw null;
            }
          }
        } else if ($data.equals("faq")) {
          String url = this$0.getResources().getString(R.string.faqUrl);
          k_2.e(url, "resources.getString(R.string.faqUrl)");
          k_2.f(url, "url");
          NavController navController = this$0.navController;
          if (navController != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            navController.e(R.id.webView, bundle, null);
          }
          else {
            k_2.m("navController");
            throw null;
          }
        }
      } else if ($data.equals("privacy")) {
        String url = this$0.getResources().getString(R.string.privacy);
        k_2.e(url, "resources.getString(R.string.privacy)");
        k_2.f(url, "url");
        NavController navController = this$0.navController;
        if (navController != null) {
          Bundle bundle = new Bundle();
          bundle.putString("url", url);
          navController.e(R.id.webView, bundle, null);
        }
        else {
          k_2.m("navController");
          throw null;
        }
      }
    }
  }

  /**
   * page must be non-null when a() runs, since its hashCode() is taken.
   */
  public HelpCenterUrlTaskListener(String page, f_2 remoteConfig, HelpCenterFragment fragment) {
    this.page = page;
    this.remoteConfig = remoteConfig;
    this.fragment = fragment;
  }
}

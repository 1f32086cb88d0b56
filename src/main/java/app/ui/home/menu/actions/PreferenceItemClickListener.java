/*
 * Click handler for one row of a preferences list. It acts only while the fragment's
 * showErrorMessages flag is true. A locked entry sends the user to buy_subscription; an unlocked
 * one runs its setPreference action.
 */
package app.ui.home.menu.actions;

import android.os.Bundle;
import android.view.View;

import com.brirafen.app.ui.home.menu.PreferencesFragment;
import com.neetho.app.R;

import java.util.List;

import app.billing.UtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceItemClickListener implements View.OnClickListener {
  public final PreferencesFragment fragment;

  /**
   * Holds PreferenceModel entries; each get below casts the element to PreferenceModel.
   */
  public final List preferenceList;

  /**
   * Index into preferenceList. It must be valid at click time, or get throws
   * IndexOutOfBoundsException.
   */
  public final int position;

  @Override
  public final void onClick(final View view) {
    PreferencesFragment preferencesFragment = fragment;
    List $preferencesList = preferenceList;
    int $position = position;
    Intrinsics.checkNotNullParameter(preferencesFragment, "this$0");
    Intrinsics.checkNotNullParameter($preferencesList, "$preferencesList");

    // With the flag false, the tap is ignored entirely, including the double-tap guard.
    if (preferencesFragment.showErrorMessages) {
      Intrinsics.checkNotNullExpressionValue(view, "it");
      UtilKt.preventDoubleTap(view);
      if (((PreferenceModel) $preferencesList.get($position)).isPreferenceLocked) {
        Bundle bundle = new Bundle();
        // Passes position 1, the same value the RecentPass subscribe and upgrade listeners send to
        // buy_subscription.
        bundle.putInt("position", 1);
        preferencesFragment.navController.navigate(R.id.buy_subscription, bundle, null);
      } else {
        ((PreferenceModel) $preferencesList.get($position)).setPreference.invoke();
      }
    }
  }

  public PreferenceItemClickListener(PreferencesFragment fragment, List preferenceList, int position) {
    this.fragment = fragment;
    this.preferenceList = preferenceList;
    this.position = position;
  }
}

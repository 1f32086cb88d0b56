/*
 * Entry point that Hilt's generated component is cast to so it can inject the fields of a
 * PreferencesFragment.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.PreferencesFragment;

public interface PreferencesComponent {
  public void inject(PreferencesFragment fragment);
}

/*
 * Injection entry point that ProfileBannedFragmentBase casts the generated component to.
 */
package app.quabelio;

import com.brirafen.app.ui.profileState.ProfileBanned;

public interface ProfileBannedInjector {
    void injectProfileBanned(ProfileBanned profileBanned);
}

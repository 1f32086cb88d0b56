/*
 * Callback that GeneralInfoFragmentBase.inject invokes once, on the generated component, with the
 * fragment.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.GeneralInfoFragment;

public interface GeneralInfoListener {
    void onGeneralInfoResult(GeneralInfoFragment generalInfoFragment);
}

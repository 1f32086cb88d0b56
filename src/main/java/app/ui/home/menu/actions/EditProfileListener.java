/*
 * Single-method callback interface that receives an EditProfileFragment and returns nothing.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.EditProfileFragment;

public interface EditProfileListener {
    void onEditProfileUpdated(EditProfileFragment editProfileFragment);
}

/*
 * Single-method callback type that receives a ViewProfileFragment through onProfileReady.
 */
package app.ui.home.callbacks;

import com.brirafen.app.ui.home.ViewProfileFragment;

public interface ViewProfileVisitor {
   void onProfileReady(ViewProfileFragment fragment);
}

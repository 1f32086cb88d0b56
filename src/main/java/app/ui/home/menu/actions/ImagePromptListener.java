/*
 * Single-method callback interface that receives an ImagePromptListFragment and returns nothing.
 */
package app.ui.home.menu.actions;

import com.brirafen.app.ui.home.menu.ImagePromptListFragment;

public interface ImagePromptListener {
    void onImagePromptSelected(ImagePromptListFragment imagePromptListFragment);
}

package app.ui.home.menu.actions

import com.brirafen.app.ui.home.menu.ImagePromptListFragment

/**
 * Holds the fragment but takes no action for either value.
 */
class ImagePromptToggleListener(
    private val imagePromptListFragment: ImagePromptListFragment
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        // The toggle state is not used here
    }
}

package app.ui.home.callbacks

import com.brirafen.app.ui.home.ViewProfileFragment

/**
 * Switches all five profile action buttons together. It also records the state in isReady,
 * which the note and error handlers read before showing any error.
 */
class ViewProfileClickableToggle(private val fragment: ViewProfileFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.isReady = enabled

        if (enabled) {
            fragment.binding!!.pass.isClickable = true
            fragment.binding!!.match.isClickable = true
            fragment.binding!!.selectPass.isClickable = true
            fragment.binding!!.selectLike.isClickable = true
            fragment.binding!!.toolbarThreeDots.isClickable = true

        } else {
            fragment.binding!!.match.isClickable = false
            fragment.binding!!.pass.isClickable = false
            fragment.binding!!.selectPass.isClickable = false
            fragment.binding!!.selectLike.isClickable = false
            fragment.binding!!.toolbarThreeDots.isClickable = false
        }
    }
}

/*
 * Enables or disables taps on four discover toolbar controls and stores the same flag in
 * fragment.isFragmentActive. Pass true to unlock the controls and false to lock them. The
 * fragment's binding must be non-null when this is called.
 */
package app.ui.home.callbacks

class ChatClickableToggle(
    private val fragment: DiscoverFragment
) : (Boolean) -> Unit {
    override fun invoke(isClickable: Boolean) {
        fragment.isFragmentActive = isClickable
        if (isClickable) fragment.binding!!.run {
            connectIcon.isClickable = true
            pass.isClickable = true
            toolbarThreeDots.isClickable = true
            discoverInstagram.isClickable = true
        }
        else fragment.binding!!.run {
            pass.isClickable = false
            connectIcon.isClickable = false
            toolbarThreeDots.isClickable = false
            discoverInstagram.isClickable = false
        }
    }
}

/*
 * Marks the owning dialog initialized or not, and enables or disables its age and height sliders
 * to match the flag.
 */
package app.ui.dialog

class ButtonEnabledCallback(private val owner: SelectBottomSheetDialog) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        owner.initialized = show
        owner.binding!!.ageSlider.isEnabled = show
        owner.binding!!.heightSlider.isEnabled = show
    }
}

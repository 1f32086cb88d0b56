/*
 * Action callback that starts the profile fragment's report flow, used as the Report entry of the
 * action sheet.
 */
package app.ui.home.callbacks

import com.brirafen.app.ui.home.ViewProfileFragment

class ReportActionHandler(private val fragment: ViewProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.reportProfile()
    }
}

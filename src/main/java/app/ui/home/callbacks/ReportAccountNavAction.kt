/*
 * Opens the report-account screen for the chat partner, passing refId and Chat as the source.
 * partnerRefId must be non-null, or this throws.
 */
package app.ui.home.callbacks

import android.os.Bundle
import com.brirafen.app.ui.home.ChatFragment
import com.neetho.app.R

class ReportAccountNavAction(
    private val fragment: ChatFragment
) : () -> Unit {
    override fun invoke() {
        val refId = fragment.partnerRefId!!
        val bundle = Bundle()
        bundle.putString("refId", refId)
        bundle.putString("fromDestination", "Chat")
        fragment.navController.navigate(
            R.id.start_report_account,
            bundle
        )
    }
}

package app.ui.home.callbacks

import com.brirafen.app.ui.home.ReportAccountFragment

// Stores the observed flag on the fragment.
internal class ReportFlagObserver(
    private val fragment: ReportAccountFragment
) : (Boolean) -> Unit {
    override fun invoke(flagged: Boolean) {
        // Each emission overwrites the field, so it holds the latest value.
        fragment.showErrors = flagged
    }
}

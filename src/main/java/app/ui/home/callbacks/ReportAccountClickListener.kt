/*
 * Handles the report account screen's close action. After the double-tap guard, it hides the soft
 * keyboard only when the input method manager reports itself active, and then pops the back stack.
 */
package app.ui.home.callbacks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.billing.preventDoubleTap
import com.brirafen.app.ui.home.ReportAccountFragment

/**
 * Click listener that dismisses the soft keyboard and navigates up.
 */
class ReportAccountClickListener(
    private val reportAccountFragment: ReportAccountFragment
) : View.OnClickListener {
    override fun onClick(it: View) {
        it.preventDoubleTap()
        val imm = reportAccountFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            val context = reportAccountFragment.requireContext()
            // Any exception while hiding the keyboard is printed and swallowed, so navigateUp
            // below always runs.
            try {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        reportAccountFragment.navController.navigateUp()
    }
}

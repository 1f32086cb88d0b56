/*
 * Handles the tap that leaves a chat screen. Inside the ChatFragment's scope it first guards the
 * view against double taps and releases audio in the chat adapter. It then runs the fragment's
 * exit step, and only after that hides the soft keyboard if the input method reports itself
 * active.
 */
package app.ui.home.callbacks

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.billing.preventDoubleTap
import app.ui.binding.ChatDetailBinding
import com.brirafen.app.ui.home.ChatFragment

class ChatKeyboardHideClickListener(
    private val fragment: ChatFragment,
    private val binding: ChatDetailBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.apply {
            v.preventDoubleTap()
            chatAdapter?.releaseAudio()

            updateLastMessageAndExit()

            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            Log.e(
                "ChatFragment", "KeyboardResult :" + imm.isActive
            )
            // The keyboard is hidden using the back button's window token. Any exception from that
            // call is printed and swallowed, so the click handling still completes.
            if (imm.isActive) {
                val context = requireContext()
                try {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(binding!!.backButton.windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

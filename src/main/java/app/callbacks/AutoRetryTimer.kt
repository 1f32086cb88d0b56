/*
 * Waits 15 seconds, ignoring ticks, then clears the shared boolean flag and asks the owning
 * fragment to upload the same image uri again.
 */
package app.callbacks

import android.net.Uri
import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

class AutoRetryTimer(private val state: Ref.BooleanRef, private val owner: ImagesFragment, private val uri: Uri) :
    CountDownTimer(
        ((1000 * 15).toLong()), 1000
    ) {
    override fun onFinish() {
        state.element = false
        owner.uploadImage(
            uri,
            "iqrkUMmojoIKYtQC",
            "J4mScWKZD9CxtFAz",
            true
        )
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}

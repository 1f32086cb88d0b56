/*
 * Stores each delivered value as the fragment's canRetry flag, and a non-Boolean value makes the
 * cast throw.
 */
package d.b.a.o.verification

import com.brirafen.app.ui.verification.VerificationFragment

class VerificationStateObserver(private val verificationFragment: VerificationFragment) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        verificationFragment.canRetry = o as Boolean
    }
}

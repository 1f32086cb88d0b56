/*
 * Writes the verify-OTP response's application stage, auth token and profile state to the
 * fragment's DataStore. An empty string is stored in place of each null field, and then a console
 * line is printed.
 */
package app.ui.login.callbacks

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.response.login.VerifyOtpResponse
import com.brirafen.app.ui.login.OtpFragment

class OtpSaveSessionCoroutine(
    private val fragment: OtpFragment,
    private val response: VerifyOtpResponse
) {
    fun saveSession() {
        fragment.dataStore.setValue(DataStore.APPLICATION_STAGE, response.application_stage ?: "")
        fragment.dataStore.setValue(DataStore.AUTH_TOKEN, response.auth_token ?: "")
        fragment.dataStore.setValue(DataStore.PROFILE_STATE, response.profile_state ?: "")
        println("saved data")
    }
}

/*
 * Observer for ApiResponse streams whose every outcome, errors included, is ignored.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.model.ApiResponse

class NoOpResponseHandler : (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
    }
}

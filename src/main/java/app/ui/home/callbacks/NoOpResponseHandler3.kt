/*
 * Accepts any API response state and ignores it, leaving the UI unchanged.
 */
package app.ui.home.callbacks

import com.brirafen.app.data.model.ApiResponse

object NoOpResponseHandler3 : Function1<ApiResponse<*>, Unit> {
    override fun invoke(response: ApiResponse<*>) {
    }
}

/*
 * Shared response handler that ignores every API response, errors included.
 */
package app.ui.home.callbacks

object NoOpResponseHandler2 : (com.brirafen.app.data.model.ApiResponse<*>) -> Unit {
    override fun invoke(p1: com.brirafen.app.data.model.ApiResponse<*>) {
    }
}

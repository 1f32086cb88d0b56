/*
 * Observer that receives every ApiResponse and does nothing with it.
 */
package app.ui.home.callbacks

import androidx.lifecycle.Observer
import com.brirafen.app.data.model.ApiResponse

object IgnoreResponseObserver : Observer<ApiResponse<*>> {
    override fun onChanged(apiResponse: ApiResponse<*>) {
    }
}

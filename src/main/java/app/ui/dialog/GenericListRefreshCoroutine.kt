/*
 * Waits 100 ms, then asks the holder to refresh with three false flags.
 */
package app.ui.dialog

import kotlinx.coroutines.delay

class GenericListRefreshCoroutine(val holder: ListDialogFragment) {
    suspend operator fun invoke() {
        delay(100)
        holder.refresh(false, false, false)
    }
}

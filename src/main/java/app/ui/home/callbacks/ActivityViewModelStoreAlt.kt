/*
 * Lazily returns the host activity's view-model store, so view models are shared with the
 * activity; throws if detached.
 */
package app.ui.home.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreAlt(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return  fragment.requireActivity().viewModelStore
    }
}

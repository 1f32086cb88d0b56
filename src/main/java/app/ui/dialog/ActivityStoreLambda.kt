/*
 * Returns the host activity's ViewModelStore, so view models fetched through it are kept in the
 * activity's scope.
 */
package app.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreLambda(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}

/*
 * Returns the host activity's ViewModelStore, not the fragment's own, so view models fetched
 * through it outlive this fragment.
 */
package app.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentStoreLambda(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}

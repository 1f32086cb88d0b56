/*
 * Lazily supplies the host activity's default view-model creation extras, so a fragment can build
 * activity-scoped view models; requireActivity throws if the fragment is detached.
 */
package app.ui.home.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(extrasProducer: () -> Any?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

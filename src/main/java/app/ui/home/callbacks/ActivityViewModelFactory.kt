/*
 * Lazily supplies the host activity's default view-model factory, so view models requested through
 * the fragment are created activity-scoped; throws if detached.
 */
package app.ui.home.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return  fragment.requireActivity().defaultViewModelProviderFactory
    }
}

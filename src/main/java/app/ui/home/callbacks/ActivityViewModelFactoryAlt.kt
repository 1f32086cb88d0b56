/*
 * Lazily supplies the host activity's default view-model factory for activity-scoped view models;
 * requireActivity throws if the fragment is detached.
 */
package app.ui.home.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryAlt(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return  fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/*
 * Requests the communities for the selected faith in an edit-profile call and passes each result
 * to CommunityResourceObserver.
 */
package app.ui.home.menu.actions

import androidx.lifecycle.asLiveData
import com.brirafen.app.ui.home.menu.GeneralInfoFragment
import com.brirafen.app.viewmodels.GeneralInfoFragmentViewModel

class FaithCommunitiesLoader(private val fragment: GeneralInfoFragment) : () -> Unit {
    override fun invoke() {
        // selectedFaithPosition must be a valid index into selfProfileAlt.faiths. A null profile
        // throws here.
        val params = hashMapOf(
            "faith_id" to fragment.profileViewModel().selfProfileAlt!!.faiths[fragment.selectedFaithPosition].id.toString(),
            "call_type" to "edit_profile"
        )
        (fragment.viewModelLazy.value as GeneralInfoFragmentViewModel).repository.getCommunities(params).asLiveData()
            .observe(fragment.viewLifecycleOwner, CommunityResourceObserver(fragment))
    }
}

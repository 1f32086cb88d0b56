/*
 * Handles each state of the community-list request for the onboarding fragment. Loading shows the
 * progress bar, and an error hides it and navigates up. On success it either stores the returned
 * communities or, when none come back, removes the stage just after currentIndex. It then writes
 * the chosen faith into the profile and republishes it.
 */
package app.onboarding.stages

import android.view.View
import app.billing.Resource
import app.billing.Status
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.response.home.CommunityListResponse
import com.brirafen.app.ui.onBoarding.OnboardingFragment

class OnboardingSubmitAction(
    private val fragment: OnboardingFragment,
    private val profile: Profile,
    private val faithIndex: Int
) : (Resource<CommunityListResponse>) -> Unit {

    override fun invoke(resource: Resource<CommunityListResponse>) {
        when (resource.status) {
            Status.LOADING -> {
                fragment.binding!!.progressBarLoader.visibility = View.VISIBLE
            }
            Status.ERROR -> {
                fragment.binding!!.progressBarLoader.visibility = View.GONE
                fragment.navController.navigateUp()
            }
            Status.SUCCESS -> {
                fragment.binding!!.progressBarLoader.visibility = View.GONE
                val response = resource.data

                if (response != null && response.communities.isNotEmpty()) {
                    fragment.communities = response.communities
                } else {
                    // No communities returned: drop the stage that follows the current one
                    val nextIndex = fragment.currentIndex + 1
                    // Works on a copy and reassigns stages; e.g. currentIndex 2 removes index 3,
                    // so a stage must exist after the current one or removeAt throws.
                    val mutableList = fragment.stages.toMutableList()
                    mutableList.removeAt(nextIndex)
                    fragment.stages = mutableList
                }

                profile.general_information.faith = fragment.applicationFields!!.faiths[faithIndex]
                fragment.homeViewModel.profileLiveData.value = profile
            }
        }
    }
}

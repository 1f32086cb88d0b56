/*
 * When loaded application fields arrive non-null, has the fragment build its stages from them and
 * the current profile, stores them, then advances a stage; null is ignored.
 */
package app.onboarding.stages

import com.brirafen.app.data.model.applicationFields.ApplicationFields
import com.brirafen.app.ui.onBoarding.OnboardingFragment

class ApplicationFieldsHandler(private val fragment: OnboardingFragment) : (ApplicationFields?) -> Unit {

    override fun invoke(applicationFields: ApplicationFields?) {
        if (applicationFields != null) {
            val defaultIndex = OnboardingFragment.DEFAULT_INDEX
            // Throws if profileLiveData holds no profile yet.
            val profile = fragment.homeViewModel.profileLiveData.value!!
            fragment.buildStages(applicationFields, profile)
            fragment.applicationFields = applicationFields
            fragment.navigateToNextStage()
        }
    }
}

package app.onboarding.stages

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.data.model.Profile
import com.brirafen.app.data.model.Work
import com.brirafen.app.data.response.discover.GeneralInformation
import com.brirafen.app.ui.onBoarding.BasicInfoFragment

/**
 * 기본 정보 저장 액션.
 *
 * 나이 확인이 된 경우에만 동작한다. 18세 미만이면 온보딩 단계를 "underage"로,
 * 그 외에는 기본 정보를 프로필에 담아 업데이트를 요청하고 단계를 "photos"로 바꾼다.
 */
class SaveBasicInfoAction(
    private val fragment: BasicInfoFragment,
    private val age: Int,
) : () -> Unit {

    /**
     * This does nothing until the age is confirmed.
     */
    override fun invoke() {
        if (!fragment.isAgeConfirmed) return
        // The age is stored before the underage check, so it is saved in both branches.
        fragment.dataStore.setValue(DataStore.USER_AGE_CHECK, age)

        // The confirmed age is one less while this year's birthday is still ahead.
        if (age < 18) {
            fragment.dataStore.setValue(DataStore.APPLICATION_STAGE, "underage")
            fragment.homeViewModel.token = "underage"
            // Reassigning the same value re-notifies observers. The !! throws if the profile is
            // null.
            fragment.homeViewModel.profileLiveData.value =
                fragment.homeViewModel.profileLiveData.value!!
        } else {
            val first = fragment.firstName
            val last = fragment.lastName
            val g = fragment.gender
            val email = fragment.email
            val generalInformation = GeneralInformation(
                first_name = first, last_name = last, gender = g, email = email
            )
            // The stage is set before the profile is posted, so the stage engine sees "photos".
            fragment.dataStore.setValue(DataStore.APPLICATION_STAGE, "photos")
            fragment.homeViewModel.token = "photos"

            // This mutates the existing Profile in place and clears photos and work.
            fragment.homeViewModel.profileLiveData.value!!.let { value: Profile ->
                value.general_information = generalInformation
                value.photos = emptyList()
                value.work = Work()
                fragment.homeViewModel.profileLiveData.value = value
            }

            // The response is ignored, so the stage moves to "photos" whether or not the update
            // succeeds.
            fragment.onboardingViewModel.updateProfile(
                fragment.homeViewModel.profileLiveData.value!!
            ).observe(
                fragment.viewLifecycleOwner,
                StateLambdaObserver(IgnoreResponseHandler)
            )

        }
    }
}

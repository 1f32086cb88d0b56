/*
 * Chooses the splash screen's next destination. An age check from the data store comes first, then
 * the profile state in the view model picks a screen. Every branch except "disabled" first reads
 * the current destination and returns if it is already the target, so repeated launches do not
 * stack the same screen.
 */
package app.splash.handlers

import com.brirafen.app.data.dataStore.DataStore
import com.brirafen.app.ui.splashScreen.SplashActivity

import app.util.helpers.AppHelpers

import com.neetho.app.R

// Routes to the screen that matches the stored age check and the profile state,
// unless that screen is already shown.
internal suspend fun navigateByProfileState(activity: SplashActivity) {
    // With no stored value the default of 18 passes; a stored 17 routes to the under-age screen
    // and skips the profile state.
    if (activity.dataStore.getValue(DataStore.USER_AGE_CHECK, 18) < 18) {
        AppHelpers.navigateTo(activity.navController, R.id.start_underAge, null)
        return
    }
    val currentDestID: Int?
    when (activity.appViewModel.profileState) {
        "image_pending_approval" -> {
            currentDestID = activity.navController.currentDestination?.id
            if (currentDestID == R.id.quabeLioFragment) {
                return
            }
            // The view model's isActive flag is passed as the use_firebase_face_recognition
            // argument.
            AppHelpers.navigateWithBooleanArg(
                "use_firebase_face_recognition",
                activity.appViewModel.isActive,
                activity.navController,
                R.id.start_quabeLio,
                null
            )
        }
        "image_inappropriate" -> {
            currentDestID = activity.navController.currentDestination?.id
            if (currentDestID == R.id.quabeLioFragment) {
                return
            }
            AppHelpers.navigateWithBooleanArg(
                "use_firebase_face_recognition",
                activity.appViewModel.isActive,
                activity.navController,
                R.id.start_quabeLio,
                null
            )
        }
        "banned_state" -> {
            currentDestID = activity.navController.currentDestination?.id
            if (currentDestID == R.id.profileBanned) {
                return
            }
            AppHelpers.navigateTo(activity.navController, R.id.start_banned, null)
        }
        "disabled" -> activity.showProfileDisabledDialog()
        // No profile state means onboarding.
        null ->  {
            currentDestID = activity.navController.currentDestination?.id
            if (currentDestID == R.id.onboardingFragment) {
                return
            }
            AppHelpers.navigateWithBooleanArg(
                "use_firebase_face_recognition",
                activity.appViewModel.isActive,
                activity.navController,
                R.id.start_onboarding_nav,
                null
            )
        }
        else ->
        {
            // Any other state, including unknown ones, goes to home.
            currentDestID = activity.navController.currentDestination?.id
            if (currentDestID == R.id.homeFragment) {
                return
            }
            AppHelpers.navigateTo(activity.navController, R.id.start_home_fragment, null)
        }
    }
}

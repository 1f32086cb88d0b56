/*
 * Requests a Firebase auth token and observes it as LiveData bound to the view lifecycle, so
 * results stop after the view is destroyed.
 */
package app.ui.home.callbacks

import androidx.lifecycle.asLiveData
import com.brirafen.app.ui.home.HomeFragment

fun firebaseAuthSignInCoroutine(homeFragment: HomeFragment) {
    homeFragment.homeFragmentViewModel.repository.getFirebaseAuthToken().asLiveData().observe(
        homeFragment.viewLifecycleOwner,
        FirebaseAuthResultObserver(homeFragment)
    )
}

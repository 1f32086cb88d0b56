package app.ui.home.callbacks

import com.brirafen.app.ui.home.HomeFragment
import com.google.firebase.auth.AuthResult

/**
 * Success listener for custom-token sign-in. It only prints and changes no state.
 */
class FirebaseTokenLogger(private val homeFragment: HomeFragment) : (AuthResult) -> Unit {
    override fun invoke(result: AuthResult) {
        println(homeFragment.homeViewModel.firebaseAuth.currentUser?.b0())
    }
}

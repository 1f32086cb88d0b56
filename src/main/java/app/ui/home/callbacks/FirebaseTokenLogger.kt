package app.ui.home.callbacks

import com.brirafen.app.ui.home.HomeFragment
import com.google.firebase.auth.AuthResult

/**
 * Success listener for custom-token sign-in. It prints the uid and starts the events listener,
 * which needs that uid.
 */
class FirebaseTokenLogger(private val homeFragment: HomeFragment) : (AuthResult) -> Unit {
    override fun invoke(result: AuthResult) {
        println(homeFragment.homeViewModel.firebaseAuth.currentUser?.uid)
        homeFragment.listenForEvents()
    }
}

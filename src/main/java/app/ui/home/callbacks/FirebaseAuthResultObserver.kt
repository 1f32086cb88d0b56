/*
 * Handles the result of requesting a Firebase custom token. Errors become a popup while the home
 * fragment is active, and a token is used to sign in to Firebase Auth with both listeners run on
 * the main thread. On sign-in success FirebaseTokenLogger starts listening for events; failures go
 * to the shared FirebaseSignInFailureListener instance.
 */
package app.ui.home.callbacks

import app.billing.showOfflinePopup
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.home.HomeFragment
import com.google.android.gms.tasks.TaskExecutors
import com.neetho.app.R

class FirebaseAuthResultObserver(val homeFragment: HomeFragment) : (ApiResponse<String>) -> Unit {
    override fun invoke(value: ApiResponse<String>) {
        if (value is ApiResponse.Error) {
            if (homeFragment.isActive) {
                // The backend's message is used only when flagged as a backend error and
                // non-empty; otherwise the generic error string.
                if (value.errorResponse.is_backend_error && value.errorResponse.message?.isNotEmpty() == true) {
                    homeFragment.requireContext().showOfflinePopup(
                        homeFragment.binding.root,
                        value.errorResponse.message!!
                    )
                } else homeFragment.requireContext().showOfflinePopup(
                    homeFragment.binding.root,
                    homeFragment.resources.getString(
                        R.string.error_message
                    )
                )
            }
        } else if (value is ApiResponse.Loading) {
        } else if (value is ApiResponse.Success) {
            // data is asserted non-null, so a success carrying no token throws here.
            homeFragment.homeViewModel.firebaseAuth.signInWithCustomToken(value.data!!)
                .addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD, FirebaseTokenLogger(homeFragment)
                ).addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    FirebaseSignInFailureListener.instance
                )
        }
    }

}

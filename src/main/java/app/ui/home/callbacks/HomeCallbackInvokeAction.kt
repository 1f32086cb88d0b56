package app.ui.home.callbacks

import com.brirafen.app.ui.home.HomeFragment

/**
 * Invokes the home view model's pending callback, if one is set.
 */
class HomeCallbackInvokeAction(
    private val homeFragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        // When callback is null nothing runs.
        homeFragment.homeViewModel.callback?.onAction()
    }
}

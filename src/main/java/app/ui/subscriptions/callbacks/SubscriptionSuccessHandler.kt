package app.ui.subscriptions.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.billing.showOfflinePopup
import app.util.helpers.AppHelpers
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.ui.subscriptions.SubscriptionFragment
import com.brirafen.app.viewmodels.HomeFragmentViewModel
import com.neetho.app.R
import java.math.BigDecimal
import java.util.Currency

/**
 * Handles the subscription purchase response: logs the purchase and reloads
 * the user's own info on success.
 */
class SubscriptionSuccessHandler(
    private val fragment: SubscriptionFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (it) {
            is ApiResponse.Error -> {
                fragment.binding!!.progressBar.visibility = View.GONE
                // Errors always hide the progress bar but show a message only while flagEnabled
                // is true.
                if (fragment.flagEnabled) {
                    if (it.errorResponse.is_backend_error && !it.errorResponse.message.isNullOrEmpty()) {
                        val context = fragment.requireContext()
                        val root = fragment.binding!!.root
                        AppHelpers.showConstraintLayoutError(root, "binding.root", it, context, root)
                    } else {
                        fragment.requireContext().showOfflinePopup(fragment.binding!!.root, fragment.resources.getString(R.string.error_message))
                    }
                }
            }

            is ApiResponse.Loading -> {
                fragment.binding!!.progressBar.visibility = View.VISIBLE
            }

            is ApiResponse.Success<*> -> {
                // isSubscriptionSuccess is set first; after the logging, own info is reloaded and
                // observed on the view lifecycle.
                fragment.isSubscriptionSuccess = true
                fragment.binding!!.progressBar.visibility = View.GONE
                // Purchase event logging; a failure here must not stop the flow
                try {
                    fragment.eventLogger.logEvent("purchases", true)
                    // BigDecimal throws on a non-numeric amount string, and getInstance throws on
                    // an unknown currency code; both end up in the catch.
                    val decimal = BigDecimal(fragment.priceAndCurrency.first)
                    val instance = Currency.getInstance(fragment.priceAndCurrency.second)
                    // A null facebookLogger skips this call without an error.
                    fragment.eventLogger.facebookLogger?.logPurchase(decimal, instance)
                } catch (e: Exception) {
                    AppHelpers.logError(e, "logPurchaseEvent")
                }
                (fragment.homeFragmentViewModelFactory.value as HomeFragmentViewModel).loadOwnInfo()
                    .observe(fragment.viewLifecycleOwner, SubscriptionObserver(SubscriptionStateObserver(fragment)))
            }

            else -> {}
        }
    }
}

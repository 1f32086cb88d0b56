/*
 * Starts a Cashfree drop-in checkout for an existing payment session and order. A session is built
 * from the environment, session id and order id, then combined with a set of allowed payment modes
 * and a colour theme into one checkout payment. That payment is handed to the gateway service with
 * the caller's context. Failures reach the user only as the toast in the catch block, and the
 * caller gets no return value.
 */
package app.billing

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFSession.CFSessionBuilder
import com.cashfree.pg.core.api.CFTheme.CFThemeBuilder
import com.cashfree.pg.ui.api.CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder
import com.cashfree.pg.ui.api.CFPaymentComponent.CFPaymentComponentBuilder
import com.cashfree.pg.ui.api.CFPaymentComponent.CFPaymentModes
import com.neetho.app.R

object CashfreeCheckout {
    @JvmStatic
    @SuppressLint("ResourceType")
    fun startCheckout(
        context: Context,
        environment: CFSession.Environment,
        sessionId: String,
        orderId: String
    ) {
        // Any exception while building or starting the payment is printed and shown to the user
        // as a short message.
        try {
            // The three arguments are passed unchanged into the session, so the session id and
            // order id given by the caller decide which order this checkout pays.
            val paymentSession: CFSession = CFSessionBuilder()
                .setEnvironment(environment)
                .setPaymentSessionID(sessionId)
                .setOrderId(orderId)
                .build()
            // Each mode is null-checked before the next. The builder runs only when all four are
            // non-null, adding CARD, UPI, WALLET and NB in that order. Otherwise paymentComponent
            // is null and is still passed to setCFUIPaymentModes below.
            val paymentComponent = CFPaymentModes.CARD?.let {
                CFPaymentModes.UPI?.let { it1 ->
                    CFPaymentModes.WALLET?.let { it2 ->
                        CFPaymentModes.NB?.let { it3 ->
                            CFPaymentComponentBuilder()
                                .add(it)
                                .add(it1)
                                .add(it2)
                                .add(it3)
                                .build()
                        }
                    }
                }
            }
            // The navigation bar and button backgrounds take the colorAccent resource, read
            // through getString, which is the call the ResourceType lint suppression covers. All
            // text colours are fixed to "#000000".
            val nativeCheckoutTheme = CFThemeBuilder()
                .setNavigationBarBackgroundColor(
                    context.getString(R.color.colorAccent)
                )
                .setNavigationBarTextColor("#000000")
                .setButtonBackgroundColor(context.getString(R.color.colorAccent))
                .setButtonTextColor("#000000")
                .setPrimaryTextColor("#000000")
                .setSecondaryTextColor("#000000")
                .build()
            val cfDroppedCheckoutPayment = paymentSession
                .let {
                    CFDropCheckoutPaymentBuilder()
                        .setSession(it)
                        .setCFUIPaymentModes(paymentComponent)
                        .setCFNativeCheckoutUITheme(nativeCheckoutTheme)
                        .build()
                }
            // The gateway singleton runs the checkout from this context. Its outcome is not
            // returned to this method.
            com.cashfree.pg.api.CFPaymentGatewayService.getInstance().doPayment(context, cfDroppedCheckoutPayment)
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception is not rethrown, so the caller cannot tell that the checkout never
            // started.
            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
        }
    }
}

/*
 * Callback contract reporting a payment's success, or its failure with a message.
 */
package app.billing

interface PaymentCallback {
    fun onSuccess()
    fun onError(message: String)
}

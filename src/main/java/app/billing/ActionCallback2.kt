/*
 * Callback for a string-pair result, a bare action, and loaded product details.
 */
package app.billing

interface ActionCallback2 {
    fun onResult(result : Pair<String,String>)
    fun onAction()
    fun onItemsLoaded(productDetailsList: List<com.android.billingclient.api.ProductDetails>)
}

/*
 * Receives billing product details and stores them in homeViewModel.selectList only when the list
 * is non-empty, so an empty result keeps the earlier list. The other callbacks do nothing.
 */
package app.ui.home.callbacks

import app.billing.ActionCallback2
import com.brirafen.app.ui.home.HomeFragment
import com.android.billingclient.api.ProductDetails

class PlusSkuCallback(private val fragment: HomeFragment) : ActionCallback2 {
    override fun onResult(pair: Pair<String, String>) {
    }

    override fun onItemsLoaded(skuList: List<ProductDetails>) {
        if (skuList.isNotEmpty()) {
            fragment.homeViewModel.selectList = skuList.toMutableList()
            println("Plus List : ${fragment.homeViewModel.selectList}")
        }
    }

    override fun onAction() {
    }
}

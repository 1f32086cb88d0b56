/*
 * Wraps one shared Play Billing client that loads product details, lists existing purchases,
 * starts purchase or subscription-replacement flows, and acknowledges or consumes purchases.
 * initialize must run first: it stores the product ids, user id, mode flags and callback in the
 * object's fields, builds the client once, and then queries either at once or after the connection
 * completes. Results of each asynchronous call go to separate listener objects rather than being
 * returned. The stored flags persist between calls and decide product types and flow parameters
 * for later calls.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

object BillingManager {
    /**
     * Built once in initialize and reused by every later call; calling any other method before
     * initialize throws because the property is lateinit.
     */
    lateinit var billingClient: BillingClient
    @JvmField var productIds: List<String> = emptyList()
    private var userId: String? = null
    /**
     * Assigned from outside this object; launchBillingFlow reads only its last element, as the
     * subscription being replaced.
     */
    @JvmField var previousPurchases: List<Purchase> = emptyList()
    /**
     * Picks the product type for every id in a details query.
     */
    private var isSubscription: Boolean = false
    /**
     * Picks the purchase type that queryPurchases lists, and whether launchBillingFlow may add
     * replacement parameters.
     */
    private var isUpgrade: Boolean = false
    lateinit var callback: ActionCallback2

    fun initialize(
        context: Context,
        id: Int?,
        productIdList: List<String>,
        isSubscription: Boolean,
        fromOnCreate: Boolean,
        isUpgrade: Boolean,
        interfaceObject: ActionCallback2
    ) {
        this.productIds = productIdList
        // Kept as text and, when present, set as both account and profile id on every billing
        // flow; a null id leaves both unset.
        this.userId = id?.toString()
        this.isSubscription = isSubscription
        this.isUpgrade = isUpgrade
        this.callback = interfaceObject
        // Later calls reuse the existing client, so only the fields above change; the first
        // context and purchases-updated listener stay in place.
        if (!::billingClient.isInitialized) {
            val purchasesUpdatedListener = PurchaseUpdateListener.INSTANCE
            billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
        }

        // When already connected the queries run immediately; otherwise they wait for the setup
        // callback. The purchase query runs only when fromOnCreate is true.
        if (billingClient.isReady) {
            if (fromOnCreate) {
                queryPurchases()
            }
            queryProductDetails()
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (fromOnCreate) {
                        queryPurchases()
                    }
                    queryProductDetails()
                }

                override fun onBillingServiceDisconnected() {
                    Log.d("TAG", "onBillingServiceDisconnected")
                }
            })
        }
    }

    fun queryPurchases() {
        // For example, with isUpgrade true the query lists the user's subscription purchases
        // instead of in-app ones.
        val productToQuery = if (isUpgrade) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP


        billingClient.queryPurchasesAsync(productToQuery, object : PurchasesResponseListener {
            override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
                // Non-OK responses are dropped without logging, so the history listener only
                // receives successful results.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    PurchaseHistoryListener.INSTANCE.onQueryPurchasesResponse(billingResult, purchases)
                }
            }
        })
    }

    fun queryProductDetails() {
        // With no configured ids no request is sent, and the callback receives nothing.
        if (productIds.isEmpty()) return

        val productList = ArrayList<QueryProductDetailsParams.Product>()
        // Every id gets the same type, so ids of different types must be queried in separate
        // initialize calls.
        for (productId in productIds) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                    .build()
            )
        }

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // The listener receives the list and callback held right now, so a later initialize
        // reassigning these fields does not redirect this response.
        val listener = ProductDetailsListener(productIds, callback)
        billingClient.queryProductDetailsAsync(params, object : ProductDetailsResponseListener {
            override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener.onProductDetailsResponse(billingResult, productDetailsList)
                } else {
                    Log.d("TAG", "queryProductDetailsAsync error: ${billingResult.responseCode}")
                }
            }
        })

    }

    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        var previousPurchaseToken = ""

        val productDetailsParam = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken("")
            .build()
        val productDetailsParamsList = listOf(productDetailsParam)


        // Three outcomes: an upgrade with a stored token replaces that subscription at a prorated
        // charge; an upgrade without one, or any non-upgrade, becomes a plain purchase flow.
        val flowParams = if (isUpgrade) {
            if (previousPurchases.isNotEmpty()) {
                // With two stored purchases this takes index 1, the last one, as the old token.
                previousPurchaseToken =
                    previousPurchases[previousPurchases.size - 1].purchaseToken
            }
            if (previousPurchaseToken.isNotEmpty()) {
                println("previousPurchaseToken:- $previousPurchaseToken")
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams
                            .newBuilder()
                            .setOldPurchaseToken(previousPurchaseToken)
                            .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE)
                            .build()
                    )
                    .apply { userId?.let { setObfuscatedAccountId(it).setObfuscatedProfileId(it) } }
                    .build()
            } else {
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .apply { userId?.let { setObfuscatedAccountId(it).setObfuscatedProfileId(it) } }
                    .build()
            }
        } else {
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .apply { userId?.let { setObfuscatedAccountId(it).setObfuscatedProfileId(it) } }
                .build()
        }
        // The purchase result does not come back here; the client reports it to the
        // purchases-updated listener set when it was built.
        billingClient.launchBillingFlow(activity, flowParams)
    }

    fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        val listener = AcknowledgeListener.INSTANCE
        // The outcome is reported to the shared acknowledge listener, not to the caller.
        billingClient.acknowledgePurchase(params, listener)
    }

    fun consumePurchase(purchaseToken: String) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        val listener = ConsumeListener.INSTANCE
        // Consuming lets an in-app product be bought again; the outcome goes to the shared consume
        // listener.
        billingClient.consumeAsync(consumeParams, listener)
    }
}

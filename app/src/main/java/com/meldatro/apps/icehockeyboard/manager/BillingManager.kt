/*
 * Loads the store's price data for the ids in productIds and keeps it for the screens to read.
 * initialize builds a billing client and starts connecting; when setup reports OK it asks for the
 * in-app product details, and the asynchronous answer fills details. productDetails returns null
 * until that answer has arrived, so a screen that asks early gets no prices and must ask again
 * later.
 */
package com.meldatro.apps.icehockeyboard.manager

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.meldatro.apps.icehockeyboard.data.ProductDetailsData

/**
 * Reads the store's product list (prices) for the screens. Products are keyed by product id.
 */
object BillingManager {
    private val productIds = listOf("remove_ads")
    private var billingClient: BillingClient? = null
    private val details = LinkedHashMap<String, ProductDetailsData>()

    fun initialize(context: Context) {
        // A ready client means a connection exists, so a second call does nothing; a client still
        // connecting is not ready yet, so a call during that time builds and connects another.
        if (billingClient?.isReady == true) return
        val client = BillingClient.newBuilder(context.applicationContext)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails(client)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun queryProductDetails(client: BillingClient) {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        client.queryProductDetailsAsync(params) { billingResult, list ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            list.forEach {
                // Each product replaces any earlier entry with the same id; a product without a
                // one-time offer is stored with a null formattedPrice.
                details[it.productId] = ProductDetailsData(
                    it.productId,
                    mapOf("formattedPrice" to it.oneTimePurchaseOfferDetails?.formattedPrice)
                )
            }
        }
    }

    /** The products read so far, or null before any arrived. */
    fun productDetails(): Map<String, ProductDetailsData>? = if (details.isEmpty()) null else details
}

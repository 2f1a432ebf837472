/*
 * Wraps the billing library around one client for the whole process, connecting it on demand and
 * recording owned products. attach must run first: it builds the client once with the purchase
 * listener and keeps the activity only weakly. launchPurchase and restorePurchases both go through
 * connect, which runs its callback at once when the client is ready, or else after a successful
 * setup. Every purchase reported by the listener or by a restore goes through handlePurchase.
 * onDestroy ends the connection, and attach must run again before any further request.
 */
package billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import common.utils.Utils
import java.lang.ref.WeakReference

/**
 * Buys and restores one-time products. A purchase or restore of "remove_ads" stores the
 * preference `remove_ads` = true.
 */
object BillingHelper : DefaultLifecycleObserver {
    private const val REMOVE_ADS = "remove_ads"

    private var activityRef: WeakReference<Activity>? = null
    private var appContext: Context? = null
    private var billingClient: BillingClient? = null

    /**
     * Called by the client on purchase updates; on a result other than OK the list is ignored, and
     * a null list is allowed.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchases?.forEach { handlePurchase(it) }
        }
    }

    fun attach(activity: Activity) {
        activityRef = WeakReference(activity)
        appContext = activity.applicationContext
        // The client is built once and reused until onDestroy clears it; a second attach only
        // swaps the activity and context.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity.applicationContext)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
        }
        // The empty callback still starts the connection early, so later requests are likely to
        // find the client ready.
        connect { }
    }

    private fun connect(onReady: (BillingClient) -> Unit) {
        // Before attach, or after onDestroy, every request is dropped without a callback.
        val client = billingClient ?: return
        if (client.isReady) {
            onReady(client)
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On a failed setup onReady never runs, so the request that asked for it is
                // dropped; the next call finds the client not ready and starts the connection
                // again.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onReady(client)
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Opens the store's purchase flow for productId on the attached activity. */
    fun launchPurchase(productId: String) {
        // With no attach, or once the activity has been collected, the call ends without opening a
        // flow.
        val activity = activityRef?.get() ?: return
        connect { client ->
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            client.queryProductDetailsAsync(params) { _, list ->
                val details = list.firstOrNull() ?: return@queryProductDetailsAsync
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
                    )
                    .build()
                client.launchBillingFlow(activity, flowParams)
            }
        }
    }

    /**
     * Asks the store for the products already owned and records them. isPurchase is true when the
     * user asked for it (the restore button); it is only reported in the log.
     */
    fun restorePurchases(isPurchase: Boolean) {
        connect { client ->
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            client.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
                android.util.Log.d("BillingHelper", "restore (user: $isPurchase): ${purchases.size} owned")
                purchases.forEach { handlePurchase(it) }
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases and other products write nothing; the flag is only ever set to true
        // here, never cleared.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.contains(REMOVE_ADS)) {
            appContext?.let { Utils.putBoolean(it, REMOVE_ADS, true) }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        billingClient?.endConnection()
        billingClient = null
        activityRef = null
    }
}

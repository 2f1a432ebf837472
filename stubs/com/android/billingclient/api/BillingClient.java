// Stand-in for outside code that is not served here (Play billing client): answers "not purchased" unless a test flips it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers at once on the caller's thread. Its only product is "remove_ads"; every purchase and
 * restore answers "not purchased" unless a test has called {@link #setTestPurchased(boolean)}.
 */
public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    private static final String REMOVE_ADS = "remove_ads";
    private static final String REMOVE_ADS_PRICE = "$0.99";
    private static boolean testPurchased = false;

    /** TEST-ONLY: the app never calls this. true makes purchases and restores of "remove_ads" answer "purchased". */
    public static void setTestPurchased(boolean purchased) {
        testPurchased = purchased;
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while the real builder keeps it to bind to the Play billing
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.getProductList()) {
            if (REMOVE_ADS.equals(p.getProductId())) {
                // Product details come from fixed values rather than from the Play Store, so the
                // price never changes with the user's store or locale.
                list.add(new ProductDetails(REMOVE_ADS, REMOVE_ADS_PRICE));
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> purchases = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.getProductDetailsParamsList()) {
            if (testPurchased && REMOVE_ADS.equals(p.getProductDetails().getProductId())) {
                purchases.add(new Purchase(Collections.singletonList(REMOVE_ADS)));
            }
        }
        BillingResult result = purchases.isEmpty()
                ? new BillingResult(BillingResponseCode.USER_CANCELED)
                : new BillingResult(BillingResponseCode.OK);
        // The listener is called before this method returns, unlike the real client, which opens
        // the Play purchase screen and reports the outcome later.
        if (listener != null) listener.onPurchasesUpdated(result, purchases.isEmpty() ? null : purchases);
        return result;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        if (testPurchased && ProductType.INAPP.equals(params.getProductType())) {
            purchases.add(new Purchase(Collections.singletonList(REMOVE_ADS)));
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }
}

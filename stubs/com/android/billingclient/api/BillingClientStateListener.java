// Stand-in for outside code that is not served here (Play billing client): answers "not purchased" unless a test flips it.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

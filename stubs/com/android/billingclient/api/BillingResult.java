// Stand-in for outside code that is not served here (Play billing client): answers "not purchased" unless a test flips it.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    /**
     * Only a response code is kept; the real result also carries a debug message.
     */
    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() { return responseCode; }
}

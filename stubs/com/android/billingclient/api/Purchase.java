// Stand-in for outside code that is not served here (Play billing client): answers "not purchased" unless a test flips it.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final List<String> products;

    Purchase(List<String> products) {
        this.products = products;
    }

    public List<String> getProducts() { return products; }
    /**
     * Always PURCHASED here; a real purchase can also report a pending state.
     */
    public int getPurchaseState() { return PurchaseState.PURCHASED; }
}

// Stand-in for outside code that is not served here (Play billing client): answers "not purchased" unless a test flips it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public List<Product> getProductList() { return productList; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<Product> productList = new ArrayList<>();

        public Builder setProductList(List<Product> list) {
            productList = new ArrayList<>(list);
            return this;
        }

        public QueryProductDetailsParams build() { return new QueryProductDetailsParams(productList); }
    }

    public static final class Product {
        private final String productId;

        private Product(String productId) {
            this.productId = productId;
        }

        public String getProductId() { return productId; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String productId;

            public Builder setProductId(String id) {
                productId = id;
                return this;
            }

            /**
             * The type is ignored here; the real product keeps it and sends it with the query.
             */
            public Builder setProductType(String type) {
                return this;
            }

            public Product build() { return new Product(productId); }
        }
    }
}

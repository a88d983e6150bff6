package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's QueryProductDetailsParams. */
public final class QueryProductDetailsParams {
    final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> productList;

        public Builder setProductList(List<Product> productList) {
            this.productList = productList;
            return this;
        }

        /**
         * No check here: the library's build throws when the list is null or empty or mixes
         * product types, while this stub accepts any list.
         */
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    public static final class Product {
        final String productType;
        final String productId;

        private Product(String productType, String productId) {
            this.productType = productType;
            this.productId = productId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productType;
            private String productId;

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Product build() {
                return new Product(productType, productId);
            }
        }
    }
}

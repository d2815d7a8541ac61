/*
 * Which store's purchases to ask for: this store's, or every store's.
 */
package com.pridalio.android.gamebase.base.purchase;

/**
 * Immutable. The constructor is private, so instances come only from Builder.
 */
public class PurchasableConfiguration {
    private final boolean allStores;

    private PurchasableConfiguration(boolean allStores) {
        this.allStores = allStores;
    }

    public boolean isAllStores() {
        return allStores;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Defaults to false, so newBuilder().build() asks for this store's purchases only.
         */
        private boolean allStores;

        public Builder setAllStores(boolean allStores) {
            this.allStores = allStores;
            return this;
        }

        /**
         * Each build makes a new instance, so one builder can be reused.
         */
        public PurchasableConfiguration build() {
            return new PurchasableConfiguration(allStores);
        }
    }
}

/* TODO */
package com.pridalio.android.gamebase.base.purchase;

public class PurchasableConfiguration {
    public static Builder newBuilder() { return new Builder(); }
    public static class Builder {
        public Builder setAllStores(boolean all) { return this; }
        public PurchasableConfiguration build() { return new PurchasableConfiguration(); }
    }
}

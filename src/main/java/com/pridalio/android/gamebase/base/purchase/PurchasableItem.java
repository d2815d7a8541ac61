/* TODO */
package com.pridalio.android.gamebase.base.purchase;

public class PurchasableItem {
}

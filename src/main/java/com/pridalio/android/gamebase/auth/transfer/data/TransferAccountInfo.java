/* TODO */
package com.pridalio.android.gamebase.auth.transfer.data;

public class TransferAccountInfo {
}

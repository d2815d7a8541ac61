/* TODO */
package com.pridalio.android.gamebase.auth.data;

public class TemporaryWithdrawalInfo {
}

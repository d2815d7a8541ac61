/* TODO */
package com.pridalio.android.gamebase.contact;

public class ContactConfiguration {
}

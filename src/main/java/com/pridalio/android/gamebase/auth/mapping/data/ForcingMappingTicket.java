/* TODO */
package com.pridalio.android.gamebase.auth.mapping.data;

public class ForcingMappingTicket {
}

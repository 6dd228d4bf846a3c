/*
 * The states of a Bluetooth pairing flow: asking, scanning, failed or succeeded.
 */
package com.dorreto.rooleconnect.common.services

enum class BluetoothPairingState {
	ASK,
	SCANNING,	
	ERROR,
	OK
}

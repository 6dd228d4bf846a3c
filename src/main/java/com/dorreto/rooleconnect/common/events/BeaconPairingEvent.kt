package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * A beacon was found by the pairing scan and is being paired with the vehicle.
 */
class BeaconPairingEvent : IMessageEvent

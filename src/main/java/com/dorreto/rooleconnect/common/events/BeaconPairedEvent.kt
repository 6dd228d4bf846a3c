package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The car's beacon was paired.
 */
class BeaconPairedEvent : IMessageEvent

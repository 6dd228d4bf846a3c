/*
 * Message event with no data, so its type alone is the signal.
 */
package com.dorreto.rooleconnect.common.events.vehicle

import com.dorreto.rooleconnect.common.services.IMessageEvent

class MaintenanceBookOperationLoadingEvent : IMessageEvent

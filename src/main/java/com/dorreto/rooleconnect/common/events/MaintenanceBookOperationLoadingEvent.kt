/*
 * Carries no data; its type alone is the signal when it is passed as an IMessageEvent.
 */
package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

class MaintenanceBookOperationLoadingEvent : IMessageEvent {
}

/*
 * An IMessageEvent that carries one flag, isDone, for a declared maintenance book operation.
 */
package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

class MaintenanceBookOperationDeclaredEvent(val isDone:Boolean):IMessageEvent {
}

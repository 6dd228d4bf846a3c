/*
 * Carries no data; the mileage update callback publishes it after saving the vehicle.
 */
package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

class MaintenanceBookMileageUpdatedEvent : IMessageEvent {
}

package com.dorreto.rooleconnect.common.events.vehicle

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The next-operations step of the vehicle report was completed.
 */
class VehicleReportNextOperationsSuccessEvent : IMessageEvent

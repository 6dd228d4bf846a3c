package com.dorreto.rooleconnect.common.events.vehicle

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The diagnosis step of the vehicle report was completed.
 */
class VehicleReportDiagSuccessEvent : IMessageEvent

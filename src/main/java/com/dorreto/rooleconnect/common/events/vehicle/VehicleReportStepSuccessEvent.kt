package com.dorreto.rooleconnect.common.events.vehicle

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * A step of the vehicle report was completed.
 */
class VehicleReportStepSuccessEvent : IMessageEvent

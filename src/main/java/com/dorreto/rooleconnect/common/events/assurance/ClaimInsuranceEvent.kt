package com.dorreto.rooleconnect.common.events.assurance

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * Asks the insurance tab to start a claim (disaster declaration).
 */
class ClaimInsuranceEvent : IMessageEvent

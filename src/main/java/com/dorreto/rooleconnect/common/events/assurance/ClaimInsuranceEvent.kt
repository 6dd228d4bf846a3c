package com.dorreto.rooleconnect.common.events.assurance

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * The member wants to declare a claim to the insurance.
 */
class ClaimInsuranceEvent : IMessageEvent

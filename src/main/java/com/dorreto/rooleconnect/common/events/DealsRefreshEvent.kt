/*
 * Empty message event whose type alone is the signal it carries.
 */
package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

class DealsRefreshEvent : IMessageEvent

package com.dorreto.rooleconnect.common.services

/**
 * Marker interface for events published through [MessageService].
 */
interface IMessageEvent {

}

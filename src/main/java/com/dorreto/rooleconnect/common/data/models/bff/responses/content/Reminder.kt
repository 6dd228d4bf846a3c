package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import java.util.Date

/**
 * sendingDate defaults to the moment the Reminder is built, not to null.
 */
data class Reminder(var sendingDate: Date = Date())

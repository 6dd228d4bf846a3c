/*
 * An exception with an optional display message and cause, both null by default.
 */
package com.dorreto.rooleconnect.common.services

class BFFReportException(
    displayMessage: String? = null,
    cause: Throwable? = null,
) : Exception(displayMessage, cause)

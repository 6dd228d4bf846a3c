/*
 * An exception that carries an optional display message and an optional underlying cause.
 */
package com.dorreto.rooleconnect.common.services

class MelneBexReportException(displayMessage: String? = null, cause: Throwable? = null): Exception(displayMessage, cause) {
}

/*
 * Enumerates four steps: Receive, TryDisplay, Display and MissingInfo.
 */
package com.dorreto.rooleconnect.common.services

enum class DQStep {
    Receive,
    TryDisplay,
    Display,
    MissingInfo
}

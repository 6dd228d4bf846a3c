package com.dorreto.rooleconnect.common.viewmodels.caroole.views

/**
 * A tyre's diagnosis state, shown as a colour (green good, warn to watch, red to change, off not
 * measured, neutral unknown).
 */
enum class CarooleTireState { GREEN, WARN, RED, OFF, NEUTRAL }

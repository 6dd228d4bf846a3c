package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

/** The answer picked in a report question popup: none yet, yes or no. */
enum class ReportCTState { UNSELECT, OUI, NON }

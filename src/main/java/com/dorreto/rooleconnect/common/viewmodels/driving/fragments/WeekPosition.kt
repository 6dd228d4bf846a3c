package com.dorreto.rooleconnect.common.viewmodels.driving.fragments

/** The weeks of a month, as the graphs place them. */
enum class WeekPosition { FIRST, SECOND, THIRD, FOURTH, FIFTH }

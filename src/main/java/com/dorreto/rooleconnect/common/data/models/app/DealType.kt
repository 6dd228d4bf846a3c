package com.dorreto.rooleconnect.common.data.models.app

/**
 * Kind of good deal a deal screen shows.
 */
enum class DealType { MobilityAndLeisure, Auto }

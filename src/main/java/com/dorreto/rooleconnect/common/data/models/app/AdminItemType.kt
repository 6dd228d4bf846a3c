package com.dorreto.rooleconnect.common.data.models.app

/**
 * Administrative procedures listed for the vehicle.
 */
enum class AdminItemType { LICENSE, FINE, CRITAIR, FPS, IMPOUND_PARIS, IMPOUND_OTHER }

package com.dorreto.rooleconnect.common.data.models.bff.body

import android.os.Build

/**
 * Metadata sent with each event log: the device and app it comes from.
 */
class LogMetadataBody {
    var platform: String = "android"
    /**
     * The Elvis operator keeps the field non-null if the platform reports null.
     */
    var osVersion: String = Build.VERSION.RELEASE ?: ""
    var model: String = Build.MODEL ?: ""
}

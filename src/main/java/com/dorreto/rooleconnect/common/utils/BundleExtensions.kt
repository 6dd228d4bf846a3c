package com.dorreto.rooleconnect.common.utils

import android.os.Bundle
import org.json.JSONObject

/**
 * The bundle's entries as a JSON object (nested bundles as nested objects), for analytics tools
 * that take JSON properties.
 */
fun Bundle.toJsonObject(): JSONObject = JSONObject().also { json ->
    keySet().forEach { key ->
        @Suppress("DEPRECATION")
        val value = get(key)
        // Nested bundles are converted recursively. JSONObject.wrap gives null for values it
        // cannot wrap, and put with null drops the key.
        json.put(key, if (value is Bundle) value.toJsonObject() else JSONObject.wrap(value))
    }
}

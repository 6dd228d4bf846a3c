/*
 * Wraps a nullable fuel list; @Keep protects it from code shrinking.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import androidx.annotation.Keep

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Fuel

@Keep
data class InitFuels(
    var fuels: List<Fuel>? = null
)

/*
 * Generic serializable envelope holding an optional payload of type T and an optional error list,
 * both null by default.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DorretoError
import kotlinx.serialization.Serializable

@Serializable
data class DorretoResponse<T: Any>(
    var data: T? = null,
    var errors: ArrayList<DorretoError>? = null
)

package com.dorreto.rooleconnect.common.data.models.bff.body

/**
 * A glove-box file to record: its name, type id and the stored (encrypted) file's uuid.
 */
data class GloveBoxCreateBody(
    var uuid: String? = null,
    var filename: String? = null,
    var typeId: Long? = null
)

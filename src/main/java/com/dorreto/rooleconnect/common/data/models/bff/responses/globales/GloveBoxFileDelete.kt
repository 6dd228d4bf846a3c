package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * Answer to a file deletion, carrying the file's uuid.
 */
data class GloveBoxFileDelete(var uuid: String? = null)

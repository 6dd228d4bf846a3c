package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * The glove-box files of a contract; null when the list is absent.
 */
data class GloveBoxFilesList(var files: List<GloveBoxFile>? = null)

package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * An image given by URL; the URL may be null.
 */
data class Picture(var url: String? = null)

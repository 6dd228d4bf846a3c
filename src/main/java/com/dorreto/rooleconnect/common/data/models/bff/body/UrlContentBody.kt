/*
 * Request body carrying one required URL string, which has no default.
 */
package com.dorreto.rooleconnect.common.data.models.bff.body

data class UrlContentBody (val url: String)

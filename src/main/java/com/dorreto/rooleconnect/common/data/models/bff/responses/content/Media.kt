/*
 * Immutable response model for a media item: URLs, text labels and dimensions.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

data class Media(
    val alt: String,
    val height: Int,
    val link: String,
    val title: String,
    val url: String,
    val width: Int
)

/*
 * Display tag holding its text plus text and background colors, all kept as strings.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

data class ActivityTag(
    val text: String,
    val textColor: String,
    val backgroundColor: String,
)

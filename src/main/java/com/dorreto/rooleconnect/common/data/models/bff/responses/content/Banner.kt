package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * The defaults give an empty text and a default Picture, never null.
 */
data class Banner(var text: String = "", var picture: Picture = Picture())

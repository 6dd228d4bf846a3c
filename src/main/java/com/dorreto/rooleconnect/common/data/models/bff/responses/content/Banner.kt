package com.dorreto.rooleconnect.common.data.models.bff.responses.content

data class Banner(var text: String? = null, var picture: Picture? = null)

package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

data class GuaranteesList(var guarantees: List<Guarantee>? = null)

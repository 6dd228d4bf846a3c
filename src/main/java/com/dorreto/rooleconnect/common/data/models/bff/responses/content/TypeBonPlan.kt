package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Kind of auto deal: an appointment still to take or already taken.
 */
enum class TypeBonPlan { RDVAPRENDRE, RDVPRIS }

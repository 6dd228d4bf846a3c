package com.dorreto.rooleconnect.common.data.models.app

/**
 * Legal texts the legal screen can show.
 */
enum class LegalsType { Cgu, PolitiqueConfidentialite }

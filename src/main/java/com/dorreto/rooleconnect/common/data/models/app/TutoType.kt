package com.dorreto.rooleconnect.common.data.models.app

/**
 * Connected services a tutorial or an activation is about.
 */
enum class TutoType { BaliseConnect, BeaconPairing, Ecodriving, CommunityProtection }

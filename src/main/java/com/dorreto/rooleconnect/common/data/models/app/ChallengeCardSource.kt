package com.dorreto.rooleconnect.common.data.models.app

/**
 * Screen a challenge card is shown on.
 */
enum class ChallengeCardSource { HOME }

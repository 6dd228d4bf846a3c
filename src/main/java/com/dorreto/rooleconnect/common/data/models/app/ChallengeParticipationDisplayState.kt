package com.dorreto.rooleconnect.common.data.models.app

/**
 * What a challenge card offers: to join, or the progress.
 */
enum class ChallengeParticipationDisplayState { JOIN, PROGRESS }

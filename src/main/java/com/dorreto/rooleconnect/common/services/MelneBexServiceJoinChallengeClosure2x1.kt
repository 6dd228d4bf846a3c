/*
 * Receives the JoinChallengeSyncStatus of a join request, acting as a JoinChallengeQueryListener.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.challenge.JoinChallengeQueryListener
import com.melnebex.drivekit.challenge.JoinChallengeSyncStatus

class MelneBexServiceJoinChallengeClosure2x1 : JoinChallengeQueryListener {
    override fun onResponse(joinChallengeSyncStatus: JoinChallengeSyncStatus) {
        // ALREADY_JOINED, FAILED_TO_JOIN, JOIN_SUCCESS and CHALLENGE_NOT_FOUND each get their own
        // branch, so handling for a given outcome belongs in that status's block.
        when (joinChallengeSyncStatus) {
            JoinChallengeSyncStatus.ALREADY_JOINED -> {

            }

            JoinChallengeSyncStatus.FAILED_TO_JOIN -> {

            }

            JoinChallengeSyncStatus.JOIN_SUCCESS -> {

            }

            JoinChallengeSyncStatus.CHALLENGE_NOT_FOUND -> {

            }
        }
    }

}

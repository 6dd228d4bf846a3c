// Stand-in for the driving SDK's challenge module (com.melnebex.drivekit.challenge), which no registry serves:
// challenges and their details in the SDK's in-memory store, answered through the listeners.
package com.melnebex.drivekit.challenge

import com.melnebex.drivekit.core.DriveKitData
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.databaseutils.entity.Challenge
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail
import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus

enum class ChallengesSyncStatus { NO_ERROR, CACHE_DATA_ONLY }

enum class ChallengeDetailSyncStatus { NO_ERROR, CHALLENGE_NOT_FOUND }

enum class JoinChallengeSyncStatus { ALREADY_JOINED, FAILED_TO_JOIN, JOIN_SUCCESS, CHALLENGE_NOT_FOUND }

interface ChallengesQueryListener { fun onResponse(status: ChallengesSyncStatus, challenges: List<Challenge>) }

interface ChallengeDetailQueryListener { fun onResponse(status: ChallengeDetailSyncStatus, challengeDetail: ChallengeDetail?) }

interface JoinChallengeQueryListener { fun onResponse(joinChallengeSyncStatus: JoinChallengeSyncStatus) }

interface DriveKitChallengeListener { fun challengesUpdated() }

object DriveKitChallenge {
    private val listeners = mutableListOf<DriveKitChallengeListener>()

    fun addListener(listener: DriveKitChallengeListener) = synchronized(listeners) { listeners += listener }

    fun getChallenges(listener: ChallengesQueryListener) {
        val challenges = synchronized(DriveKitData) { DriveKitData.challenges.map { it.copy() } }
        listener.onResponse(ChallengesSyncStatus.NO_ERROR, challenges)
    }

    fun getChallengeDetail(challengeId: String, listener: ChallengeDetailQueryListener) {
        val detail = synchronized(DriveKitData) { DriveKitData.challengeDetails.firstOrNull { it.challengeId == challengeId } }
        listener.onResponse(if (detail != null) ChallengeDetailSyncStatus.NO_ERROR else ChallengeDetailSyncStatus.CHALLENGE_NOT_FOUND, detail)
    }

    /** A finished or archived challenge can no longer be joined. */
    fun joinChallenge(challengeId: String, listener: JoinChallengeQueryListener) {
        val status = synchronized(DriveKitData) {
            val challenge = DriveKitData.challenges.firstOrNull { it.challengeId == challengeId }
            when {
                challenge == null -> JoinChallengeSyncStatus.CHALLENGE_NOT_FOUND
                challenge.isRegistered -> JoinChallengeSyncStatus.ALREADY_JOINED
                challenge.status == ChallengeStatus.FINISHED || challenge.status == ChallengeStatus.ARCHIVED -> JoinChallengeSyncStatus.FAILED_TO_JOIN
                else -> { challenge.isRegistered = true; JoinChallengeSyncStatus.JOIN_SUCCESS }
            }
        }
        DriveKitLog.log("joinChallenge $challengeId: $status")
        listener.onResponse(status)
        if (status == JoinChallengeSyncStatus.JOIN_SUCCESS) synchronized(listeners) { listeners.toList() }.forEach { it.challengesUpdated() }
    }
}

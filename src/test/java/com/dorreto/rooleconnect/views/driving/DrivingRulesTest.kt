package com.dorreto.rooleconnect.views.driving

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.getEcoDrivingScoreText
import com.dorreto.rooleconnect.common.utils.getSavings
import com.dorreto.rooleconnect.common.utils.getTripsForMonth
import com.dorreto.rooleconnect.common.utils.getTripsForWeek
import com.dorreto.rooleconnect.common.viewmodels.driving.fragments.ChallengeDetailViewModel
import com.dorreto.rooleconnect.views.driving.fragments.DrivingHabitsBottomSheetFragment
import com.melnebex.drivekit.challenge.JoinChallengeSyncStatus
import com.melnebex.drivekit.databaseutils.entity.Challenge
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail
import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the driving screens rest on: week/month grouping, scores, savings, habits, challenges. */
@RunWith(RobolectricTestRunner::class)
class DrivingRulesTest {
    /**
     * Months are Calendar's zero-based constants. set() leaves the milliseconds at the current
     * instant's value.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int = 12) =
        Calendar.getInstance().apply { set(year, month, day, hour, 0, 0) }

    private fun trip(id: String, date: Calendar?, score: Double? = null, km: Double = 10.0, consumption: Double? = null) =
        Trip(itinId = id, startDate = date?.time, ecoDrivingScore = score, distance = km, fuelConsumption = consumption)

    @Test
    fun weeksRunFromMondayToSunday() {
        val sunday = at(2026, Calendar.DECEMBER, 13, 23)
        val trips = listOf(
            trip("mon", at(2026, Calendar.DECEMBER, 7, 0)), trip("sun", at(2026, Calendar.DECEMBER, 13, 22)),
            trip("prevSun", at(2026, Calendar.DECEMBER, 6, 23)), trip("undated", null)
        )
        // Week 0 holds sunday, running from Monday 00:00 to Sunday's end. The previous Sunday at
        // 23:00 falls in week 1, and an undated trip falls in no week.
        assertEquals(listOf("mon", "sun"), trips.getTripsForWeek(0, sunday).map { it.itinId })
        assertEquals(listOf("prevSun"), trips.getTripsForWeek(1, sunday).map { it.itinId })
    }

    @Test
    fun monthsCountFromTheOldestAndTheScoreIsTheMeanOfScoredTrips() {
        val now = Calendar.getInstance()
        val lastMonth = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }
        val trips = listOf(trip("a", now, 8.0), trip("b", now, 6.0), trip("c", now, null), trip("d", lastMonth, 5.0))
        // With 2 months counted, index 1 is the current month and index 0 the one before.
        assertEquals(listOf("a", "b", "c"), trips.getTripsForMonth(1, 2).map { it.itinId })
        assertEquals(listOf("d"), trips.getTripsForMonth(0, 2).map { it.itinId })
        // The mean of 8.0 and 6.0. The unscored trip c is left out.
        assertEquals("7.0", trips.getTripsForMonth(1, 2).getEcoDrivingScoreText())
        // "-" when no trip has a score.
        assertEquals("-", listOf(trip("c", now)).getEcoDrivingScoreText())
    }

    @Test
    fun savingsGrowWithTheScoreAboveFive() {
        // 100 km at 6 l/100 km = 6 l; score 7.5 saves 2.5 x 2 % of it = 0.3 l; a trip scored 5 saves nothing
        val savings = listOf(trip("a", null, 7.5, 100.0, 6.0), trip("b", null, 5.0, 50.0, 6.0), trip("c", null, 9.0)).getSavings()
        // Trip c has a score but no consumption, so it adds no fuel.
        assertEquals(0.3, savings.fuelSavings!!, 1e-9)
        assertEquals(0.57, savings.moneySavings!!, 1e-9)
        // A score under 5 saves zero, never a negative amount.
        assertEquals(0.0, listOf(trip("d", null, 3.0, 100.0, 6.0)).getSavings().moneySavings!!, 0.0)
    }

    @Test
    fun habitsSplitTheDistanceByTripLength() {
        val shares = DrivingHabitsBottomSheetFragment.distanceShares(listOf(trip("a", null, km = 5.0), trip("b", null, km = 10.0), trip("c", null, km = 85.0)))
        // Each trip's share of the 100 km total: 5, 10 and 85 km give 0.05, 0.10 and 0.85.
        assertEquals(listOf(0.05f, 0.10f, 0.85f), shares)
        // An empty list still gives three zero shares, with no division by a zero total.
        assertEquals(listOf(0f, 0f, 0f), DrivingHabitsBottomSheetFragment.distanceShares(emptyList()))
    }

    @Test
    fun challengesAreJoinedWhileOpenAndRewardedOnceOverToRankedMembers() {
        val open = Challenge("1", status = ChallengeStatus.PENDING)
        val over = Challenge("2", status = ChallengeStatus.FINISHED, isRegistered = true)
        // A challenge can be joined while pending, but not once finished.
        assertTrue(ChallengeDetailViewModel.canJoin(open))
        assertFalse(ChallengeDetailViewModel.canJoin(over))
        // A reward needs registration and a rank above 0, so rank 0 counts as unranked.
        assertTrue(ChallengeDetailViewModel.canClaimReward(over, ChallengeDetail("2", rank = 3)))
        assertFalse(ChallengeDetailViewModel.canClaimReward(over, ChallengeDetail("2", rank = 0)))
        assertFalse(ChallengeDetailViewModel.canClaimReward(over.copy(isRegistered = false), ChallengeDetail("2", rank = 3)))
        assertEquals(R.string.driving_challenge_already_joined, ChallengeDetailViewModel.joinMessage(JoinChallengeSyncStatus.ALREADY_JOINED))
        assertEquals(R.string.driving_challenge_not_found, ChallengeDetailViewModel.joinMessage(JoinChallengeSyncStatus.CHALLENGE_NOT_FOUND))
    }
}

package com.dorreto.rooleconnect

import android.app.AlarmManager
import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.views.connexion.fragments.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DorretoActivityTest {
    @Test
    fun startShowsTheSplashInTheNavHost() {
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            // The cast throws if the activity's primary navigation fragment is not a
            // NavHostFragment.
            val host = controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
            assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
            // the weekly driving review is set for a coming Sunday at 19:00, never in the past
            val review = Calendar.getInstance().apply {
                // The !! fails the test with a NullPointerException if starting the activity
                // scheduled no alarm.
                timeInMillis = shadowOf(controller.get().getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!.triggerAtTime
            }
            assertTrue(review.timeInMillis > System.currentTimeMillis())
            // Comparing the two values as one list shows both the day and the hour when either one
            // is wrong.
            assertEquals(listOf(Calendar.SUNDAY, 19), listOf(review.get(Calendar.DAY_OF_WEEK), review.get(Calendar.HOUR_OF_DAY)))
        }
    }
}

package com.dorreto.rooleconnect.views.driving

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.getEcoDrivingScoreText
import com.dorreto.rooleconnect.common.utils.getTripsForMonth
import com.dorreto.rooleconnect.common.utils.weekStart
import com.dorreto.rooleconnect.standins.BackendStandIn
import com.dorreto.rooleconnect.views.application.bottomsheetfragments.MessageBottomSheetFragment
import com.dorreto.rooleconnect.views.application.bottomsheetfragments.MessageImageBottomSheetFragment
import com.dorreto.rooleconnect.views.driving.fragments.DrivingChallengeFragment
import com.dorreto.rooleconnect.views.driving.fragments.DrivingHabitsBottomSheetFragment
import com.dorreto.rooleconnect.views.driving.fragments.DrivingSavingsBottomSheetFragment
import com.dorreto.rooleconnect.views.driving.fragments.GraphsBottomSheetFragment
import com.dorreto.rooleconnect.views.driving.fragments.RetrospectiveFragment
import com.dorreto.rooleconnect.views.driving.fragments.TripDetailsFragment
import com.dorreto.rooleconnect.views.driving.fragments.TripsFragment
import com.google.gson.JsonParser
import com.melnebex.drivekit.core.DriveKitData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The driving tab through DorretoActivity, signed in, with the real navigation service, against the
 * backend and driving SDK stand-ins: the example data, its trips moved to this week (Versailles,
 * 8.2), last week (Paris, 7.4) and the first day of last month (Orleans, 6.5).
 */
@RunWith(RobolectricTestRunner::class)
class DrivingTabTest {
    private lateinit var backend: BackendStandIn
    private lateinit var controller: org.robolectric.android.controller.ActivityController<DorretoActivity>
    private lateinit var mainNav: NavController
    private val navigation get() = IoC.getInstance<INavigationService>()
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    @Before
    fun signedInOnTheDrivingTab() {
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        val trips = data.getAsJsonObject("drivekit").getAsJsonArray("trips")
        val thisWeek = weekStart(Calendar.getInstance()).apply { add(Calendar.HOUR, 1) }
        val lastWeek = weekStart(Calendar.getInstance(), 1).apply { add(Calendar.HOUR, 1) }
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 1) }
        listOf(thisWeek, lastWeek, lastMonth).forEachIndexed { i, date ->
            trips[i].asJsonObject.addProperty("startDate", format.format(date.time))
        }
        val file = File.createTempFile("driving", ".json").apply { writeText(data.toString()); deleteOnExit() }
        backend = TestBackend.start(file)
        IoC.getInstance<ISharedPrefsService>().registerToken("token")
        runBlocking(Dispatchers.IO) {
            IoC.getInstance<IAuthenticationAuth0Service>().loadAppToken()
            IoC.getInstance<IContractsRepository>().refreshAccount()
        }
        controller = Robolectric.buildActivity(DorretoActivity::class.java).setup()
        mainNav = (controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        mainNav.navigate(R.id.mainTabFragment)
        ShadowLooper.idleMainLooper()
        controller.get().findViewById<View>(R.id.main_tab_driving)!!.performClick()
    }

    @After
    fun cleanUp() {
        controller.close()
        runBlocking(Dispatchers.IO) { IoC.getInstance<IDatabaseService>().clearBase() }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun host() = controller.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager

    private fun tab(withTrips: Boolean = true): View {
        waitFor("the driving tab") { (host().primaryNavigationFragment?.childFragmentManager?.findFragmentById(R.id.main_tab_driving_container))?.view != null }
        val trips = host().primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.main_tab_driving_container) as TripsFragment
        if (withTrips) waitFor("the trips") { trips.view?.findViewById<ViewGroup>(R.id.driving_trips_list)?.childCount ?: 0 > 0 }
        return trips.requireView()
    }

    /** The shown fragment of type T of the main graph (screen or sheet), once its view exists. */
    private inline fun <reified T : Fragment> shown(): View {
        waitFor(T::class.java.simpleName) { host().fragments.any { it is T && it.view != null } }
        return host().fragments.last { it is T }.requireView()
    }

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun View.text(id: Int) = v<TextView>(id).text.toString()

    @Test
    fun tripsByWeekAndMonthOpenADeleteableTrip() {
        val tab = tab()
        assertEquals(1, tab.v<ViewGroup>(R.id.driving_trips_list).childCount)
        assertTrue(texts(tab.v<View>(R.id.driving_trips_list)).single().contains("Versailles"))
        assertEquals("Eco-driving score: 8.2 / 10", tab.text(R.id.driving_trips_score))
        tab.v<View>(R.id.driving_trips_previous).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Eco-driving score: 7.4 / 10", tab.text(R.id.driving_trips_score))
        tab.v<View>(R.id.driving_trips_month).performClick()
        tab.v<View>(R.id.driving_trips_previous).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(texts(tab.v<View>(R.id.driving_trips_list)).any { it.contains("Orleans") })

        tab.v<View>(R.id.driving_trips_week).performClick()
        ShadowLooper.idleMainLooper()
        tab.v<ViewGroup>(R.id.driving_trips_list).getChildAt(0).performClick()
        val details = shown<TripDetailsFragment>()
        waitFor("the trip") { details.text(R.id.trip_details_text).contains("Distance: 21.0 km") }
        details.v<View>(R.id.trip_details_help).performClick()
        val help = shown<MessageImageBottomSheetFragment>()
        assertEquals("About the scores", help.text(R.id.information_dialog_title))
        (host().fragments.last { it is MessageImageBottomSheetFragment } as MessageImageBottomSheetFragment).dismiss()
        ShadowLooper.idleMainLooper()
        details.v<View>(R.id.trip_details_delete).performClick()
        waitFor("the main tab again") { mainNav.currentDestination?.id == R.id.mainTabFragment }
        assertTrue(DriveKitData.trips.none { it.itinId == "trip-1" })
        waitFor("the week without the trip") { tab(false).text(R.id.driving_trips_score) == "Eco-driving score: - / 10" }
        assertEquals(View.VISIBLE, tab(false).v<View>(R.id.driving_trips_empty).visibility)
    }

    @Test
    fun graphsAndHabitsSheetsOpenTheirHelpMessages() {
        tab().v<View>(R.id.driving_trips_graphs).performClick()
        val graphs = shown<GraphsBottomSheetFragment>()
        val thisMonth = DriveKitData.trips.getTripsForMonth(0, 1).getEcoDrivingScoreText()
        assertEquals(2, graphs.v<ViewGroup>(R.id.graphs_months).childCount)
        assertTrue(texts(graphs.v<View>(R.id.graphs_months)).last().endsWith(": $thisMonth / 10"))
        graphs.v<View>(R.id.graphs_help).performClick()
        assertEquals("Scores by month", shown<MessageBottomSheetFragment>().text(R.id.information_dialog_title))

        mainNav.popBackStack(R.id.mainTabFragment, false)
        ShadowLooper.idleMainLooper()
        navigation.navigateToDrivingHabitsTimeLine()
        val habits = shown<DrivingHabitsBottomSheetFragment>()
        assertEquals(listOf("Trips under 10 km: 0 %", "Trips of 10 to 50 km: 24 %", "Trips over 50 km: 76 %"), texts(habits.v<View>(R.id.habits_legend)))
        habits.v<View>(R.id.habits_help).performClick()
        assertEquals("Driving habits", shown<MessageBottomSheetFragment>().text(R.id.information_dialog_title))
    }

    @Test
    fun theSavingsCardOpensTheSavingsScreen() {
        tab()
        navigation.navigateToDrivingSavingsTimeLine()
        val savings = shown<DrivingSavingsBottomSheetFragment>()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        assertEquals("Your savings in $year", savings.text(R.id.savings_title))
        assertTrue(savings.text(R.id.savings_values).endsWith("kg of CO2"))
        waitFor("the stored saving") {
            runBlocking(Dispatchers.IO) { IoC.getInstance<IDatabaseService>().getDrivingAnnualSavings("M1001")?.year == year }
        }
    }

    @Test
    fun challengesAreJoinedAndTheirRewardClaimed() {
        tab().v<View>(R.id.driving_trips_challenges).performClick()
        val screen = shown<DrivingChallengeFragment>()
        waitFor("the challenges") { screen.v<ViewGroup>(R.id.challenges_list).childCount == 2 }
        screen.v<ViewGroup>(R.id.challenges_list).getChildAt(0).performClick()
        waitFor("the detail") { screen.text(R.id.challenge_title) == "Smooth driver" }
        screen.v<View>(R.id.challenge_join).performClick()
        waitFor("joined") { screen.text(R.id.challenge_message) == "You joined the challenge." }
        screen.v<View>(R.id.challenge_join).performClick()
        waitFor("already joined") { screen.text(R.id.challenge_message) == "You already take part in this challenge." }

        screen.v<View>(R.id.challenges_back).performClick()
        waitFor("the list") { screen.v<ViewGroup>(R.id.challenges_list).childCount == 2 }
        screen.v<ViewGroup>(R.id.challenges_list).getChildAt(1).performClick()
        waitFor("the rank") { screen.text(R.id.challenge_text).contains("Rank 3 of 40") }
        screen.v<View>(R.id.challenge_reward).performClick()
        waitFor("the claim") { screen.text(R.id.challenge_message) == "Your reward is claimed." }
        assertEquals(true, backend.read("challenges/ch-0/isRewardClaimed")!!.asBoolean)
    }

    @Test
    fun theRetrospectiveShowsTheYear() {
        tab()
        navigation.navigationFromMainTabToRetrospectiveScreen()
        val retrospective = shown<RetrospectiveFragment>()
        assertTrue(retrospective.text(R.id.retrospective_text).contains("Eco-driving score"))
        retrospective.v<View>(R.id.retrospective_close).performClick()
        waitFor("the main tab again") { mainNav.currentDestination?.id == R.id.mainTabFragment }
    }
}

package com.dorreto.rooleconnect.views.driving

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.SignedInApp
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.getEcoDrivingScoreText
import com.dorreto.rooleconnect.common.utils.getMyMonthCompleteInString
import com.dorreto.rooleconnect.common.utils.getTripsForMonth
import com.dorreto.rooleconnect.common.utils.weekStart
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The driving tab through DorretoActivity, signed in (SignedInApp), with the real navigation service, against the
 * backend and driving SDK stand-ins: the example data, its trips moved to this week (Versailles, 8.2), last week
 * (Paris, 7.4) and the first day of last month (Orleans, 6.5), its home showing the retrospective card.
 */
@RunWith(RobolectricTestRunner::class)
class DrivingTabTest {
    private lateinit var app: SignedInApp
    private val mainNav: NavController get() = app.mainHost.navController
    /**
     * Locale.US keeps the digits ASCII whatever the default locale. There is no zone, so dates are
     * written in the JVM's local time, the same clock Calendar.getInstance() uses.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    /**
     * The example data is rewritten on every run so that the week and month filters find trips
     * whatever day the tests run.
     */
    private fun data(): File {
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        val trips = data.getAsJsonObject("drivekit").getAsJsonArray("trips")
        // One hour past the week's start keeps the trip inside the week rather than on its
        // boundary.
        val thisWeek = weekStart(Calendar.getInstance()).apply { add(Calendar.HOUR, 1) }
        val lastWeek = weekStart(Calendar.getInstance(), 1).apply { add(Calendar.HOUR, 1) }
        // This is the first day of last month at 01:00, a month or more back. So it never falls in
        // this week or last week, and it stays clear of midnight.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 1) }
        // The list's order is the trips' order: trip 0 this week, trip 1 last week, trip 2 last
        // month. The example data must hold at least three trips.
        listOf(thisWeek, lastWeek, lastMonth).forEachIndexed { i, date ->
            trips[i].asJsonObject.addProperty("startDate", format.format(date.time))
        }
        // This turns on the home retrospective card of contract M1001, which the retrospective
        // test clicks.
        data.getAsJsonObject("contracts").getAsJsonObject("M1001").getAsJsonObject("settings").addProperty("isRetrospectiveHomeEnabled", true)
        // deleteOnExit removes the file only when the JVM ends, so each test leaves one file until
        // then.
        return File.createTempFile("driving", ".json").apply { writeText(data.toString()); deleteOnExit() }
    }

    /** Starts the app signed in on [data] and runs [test] from the main tab. */
    private fun signedIn(test: () -> Unit) = SignedInApp.start(data()) { app = it; test() }

    private fun waitFor(what: String, condition: () -> Boolean) = SignedInApp.waitFor(what, condition)

    private fun texts(view: View): List<String> = SignedInApp.texts(view)

    private fun host() = app.mainHost.childFragmentManager

    /** The driving tab, opened from the main tab (clicking it again when it shows keeps it). */
    private fun tab(withTrips: Boolean = true): View {
        val trips = app.openTab<TripsFragment>(R.id.main_tab_driving, R.id.main_tab_driving_container)
        waitFor("the driving tab") { trips.view != null }
        // The elvis binds tighter than the comparison, so a list not yet inflated counts as 0
        // trips.
        if (withTrips) waitFor("the trips") { trips.view?.findViewById<ViewGroup>(R.id.driving_trips_list)?.childCount ?: 0 > 0 }
        return trips.requireView()
    }

    /** The shown fragment of type T of the main graph (screen or sheet), once its view exists. */
    private inline fun <reified T : Fragment> shown(): View {
        // This waits for any instance with a view. The one returned is the last of that type in
        // the host, and requireView throws if that one has none.
        waitFor(T::class.java.simpleName) { host().fragments.any { it is T && it.view != null } }
        return host().fragments.last { it is T }.requireView()
    }

    /** Clicks the first clickable element of the Compose view [view]. */
    private fun clickCompose(view: View) {
        // The search is depth-first: the node itself is checked first, then its children in order.
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: node.children.firstNotNullOfOrNull { clickable(it) }
        // The Compose view's first child must be its root view, or this cast fails.
        val root = (view as ViewGroup).getChildAt(0) as ViewRootForTest
        // This throws if no node has a click action or the action has no lambda.
        clickable(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun View.text(id: Int) = v<TextView>(id).text.toString()

    @Test
    fun tripsByWeekAndMonthOpenADeleteableTrip() = signedIn {
        val tab = tab()
        // Only trip 0 lies in this week.
        assertEquals(1, tab.v<ViewGroup>(R.id.driving_trips_list).childCount)
        assertTrue(texts(tab.v<View>(R.id.driving_trips_list)).single().contains("Versailles"))
        assertEquals("Score d'écoconduite : 8.2 / 10", tab.text(R.id.driving_trips_score))
        // One week back holds only the 7.4 trip.
        tab.v<View>(R.id.driving_trips_previous).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Score d'écoconduite : 7.4 / 10", tab.text(R.id.driving_trips_score))
        // Month mode and one step back reach the month where the Orleans trip was placed.
        tab.v<View>(R.id.driving_trips_month).performClick()
        tab.v<View>(R.id.driving_trips_previous).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(texts(tab.v<View>(R.id.driving_trips_list)).any { it.contains("Orleans") })

        tab.v<View>(R.id.driving_trips_week).performClick()
        ShadowLooper.idleMainLooper()
        tab.v<ViewGroup>(R.id.driving_trips_list).getChildAt(0).performClick()
        val details = shown<TripDetailsFragment>()
        waitFor("the trip") { details.text(R.id.trip_details_text).contains("Distance : 21.0 km") }
        details.v<View>(R.id.trip_details_help).performClick()
        val help = shown<MessageImageBottomSheetFragment>()
        assertEquals("À propos des scores", help.text(R.id.information_dialog_title))
        (host().fragments.last { it is MessageImageBottomSheetFragment } as MessageImageBottomSheetFragment).dismiss()
        ShadowLooper.idleMainLooper()
        details.v<View>(R.id.trip_details_delete).performClick()
        waitFor("the main tab again") { mainNav.currentDestination?.id == R.id.mainTabFragment }
        assertTrue(DriveKitData.trips.none { it.itinId == "trip-1" })
        // The week is empty after the delete, so waiting for trips would never end. "-" is the
        // score shown with no trips.
        waitFor("the week without the trip") { tab(false).text(R.id.driving_trips_score) == "Score d'écoconduite : - / 10" }
        // tab(false) is reopened rather than reused because the tab's view may have been rebuilt
        // after the return.
        assertEquals(View.VISIBLE, tab(false).v<View>(R.id.driving_trips_empty).visibility)
    }

    @Test
    fun graphsAndHabitsSheetsOpenTheirHelpMessages() = signedIn {
        tab().v<View>(R.id.driving_trips_graphs).performClick()
        val graphs = shown<GraphsBottomSheetFragment>()
        // The expectation is computed from the same trips, so no score is hard-coded.
        val thisMonth = DriveKitData.trips.getTripsForMonth(0, 1).getEcoDrivingScoreText()
        assertEquals(2, graphs.v<ViewGroup>(R.id.graphs_months).childCount)
        val lastMonth = graphs.v<ViewGroup>(R.id.graphs_months).getChildAt(1)
        // Row 1 is expected to carry the current month's name.
        assertEquals(getMyMonthCompleteInString(Calendar.getInstance()), lastMonth.text(R.id.graph_month_values_graphs_axisx_left))
        assertEquals("$thisMonth / 10", lastMonth.text(R.id.graph_month_values_graphs_score_text))
        lastMonth.v<View>(R.id.graph_month_help_title).performClick()
        assertEquals("Scores par mois", shown<MessageBottomSheetFragment>().text(R.id.information_dialog_title))

        // Inclusive false pops the graphs and help sheets and keeps the main tab.
        mainNav.popBackStack(R.id.mainTabFragment, false)
        ShadowLooper.idleMainLooper()
        tab().v<View>(R.id.driving_trips_habits).performClick()
        val habits = shown<DrivingHabitsBottomSheetFragment>()
        // The legend fills after the sheet shows, with one line per distance bucket.
        waitFor("the legend") { habits.v<ViewGroup>(R.id.pie_values_legend).childCount == 3 }
        // The three shares sum to 100: 0 + 24 + 76.
        assertEquals(listOf("Trajets de moins de 10 km: 0 %", "Trajets de 10 à 50 km: 24 %", "Trajets de plus de 50 km: 76 %"), texts(habits.v<View>(R.id.pie_values_legend)))
        habits.v<View>(R.id.graph_month_help_title).performClick()
        assertEquals("Habitudes de conduite", shown<MessageBottomSheetFragment>().text(R.id.information_dialog_title))
    }

    @Test
    fun theSavingsCardOpensTheSavingsScreen() = signedIn {
        clickCompose(tab().v(R.id.driving_trips_savings))
        val savings = shown<DrivingSavingsBottomSheetFragment>()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        waitFor("the savings card") { savings.v<ViewGroup>(R.id.savings_view_pager).let { texts(it).isNotEmpty() } }
        // Limit 2 keeps every line after the title together in values.
        val (title, values) = texts(savings.v(R.id.savings_view_pager)).single().split("\n", limit = 2)
        assertEquals("Vos économies en $year", title)
        assertTrue(values.endsWith("kg de CO2"))
        waitFor("the stored saving") {
            // The database read is a suspend call run off the main thread. The wait repeats until
            // this year's saving is stored.
            runBlocking(Dispatchers.IO) { IoC.getInstance<IDatabaseService>().getDrivingAnnualSavings("M1001")?.year == year }
        }
    }

    @Test
    fun challengesAreJoinedAndTheirRewardClaimed() = signedIn {
        tab().v<View>(R.id.driving_trips_challenges).performClick()
        val screen = shown<DrivingChallengeFragment>()
        waitFor("the challenges") { screen.v<ViewGroup>(R.id.challenges_list).childCount == 2 }
        screen.v<ViewGroup>(R.id.challenges_list).getChildAt(0).performClick()
        val detail = screen.v<View>(R.id.challenge_detail)
        waitFor("the detail") { texts(detail).contains("Smooth driver") }
        // The click goes to the inner button of the included layout; the outer view does not
        // handle it.
        detail.v<View>(R.id.button_challenge_register).v<View>(R.id.dorreto_button).performClick()
        waitFor("joined") { screen.text(R.id.challenge_message) == "Vous participez au défi." }
        // A second join is answered with the already-joined message.
        detail.v<View>(R.id.button_challenge_register).v<View>(R.id.dorreto_button).performClick()
        waitFor("already joined") { screen.text(R.id.challenge_message) == "Vous participez déjà à ce défi." }

        detail.v<View>(R.id.back_button).performClick()
        // The list is reloaded after the detail closes.
        waitFor("the list") { screen.v<ViewGroup>(R.id.challenges_list).childCount == 2 }
        screen.v<ViewGroup>(R.id.challenges_list).getChildAt(1).performClick()
        waitFor("the rank") { detail.text(R.id.challenge_ranking_text).contains("Rang 3 sur 40") }
        detail.v<View>(R.id.button_challenge_get_reward).v<View>(R.id.dorreto_button).performClick()
        waitFor("the claim") { screen.text(R.id.challenge_message) == "Votre récompense est récupérée." }
        assertEquals(true, app.backend.read("challenges/ch-0/isRewardClaimed")!!.asBoolean)
    }

    @Test
    fun theRetrospectiveShowsTheYear() = signedIn {
        val home = app.mainTab.childFragmentManager.findFragmentById(R.id.main_tab_home_container)!!.requireView()
        // The card composes after its data loads; clicking earlier would find no clickable node
        // and fail.
        waitFor("the retrospective card") { (home.v<ViewGroup>(R.id.home_retrospective).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.children.isNotEmpty() }
        clickCompose(home.v(R.id.home_retrospective))
        val retrospective = shown<RetrospectiveFragment>()
        assertTrue(retrospective.text(R.id.retrospective_text).contains("Score d'écoconduite"))
        retrospective.v<View>(R.id.retrospective_close).performClick()
        waitFor("the main tab again") { mainNav.currentDestination?.id == R.id.mainTabFragment }
    }
}

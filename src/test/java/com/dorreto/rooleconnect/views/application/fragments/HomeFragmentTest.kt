package com.dorreto.rooleconnect.views.application.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.services.SharedPrefsService
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The home of a member signed in before (stored token), run from DorretoActivity against the backend
 * stand-in (stubs/data/example.json: Alex, a Peugeot 208, one ML deal "10% off a car wash").
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Read on each use, so it always reaches the instance currently registered.
     */
    private val mainSelector get() = IoC.getInstance<INavigationService>().mainSelector

    /**
     * Runs after each test, on the IO dispatcher, so stored data does not carry into the next
     * test.
     */
    @After
    fun clearBase() = runBlocking(Dispatchers.IO) { IoC<IDatabaseService>().clearBase(); Unit }

    /** Runs the app (main looper and the background calls) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // A 45 s wall-clock limit. Each round sleeps 10 ms, then advances the main looper 100 ms.
        val end = System.currentTimeMillis() + 45_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what: not reached")
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** Starts the app signed in (terms version 1 accepted) and hands over the home once its header is filled. */
    private fun onHome(intent: Intent? = null, test: (HomeFragment) -> Unit) {
        // commit writes synchronously, so the token and accepted terms version 1 are stored before
        // the activity reads them. The app then starts signed in.
        RuntimeEnvironment.getApplication().getSharedPreferences("DorretoSharedPrefs", Context.MODE_PRIVATE).edit()
            .putString(SharedPrefsService.sharedPrefsTokenKey, "stored-token").putInt(SharedPrefsService.sharedPrefsCguVersionKey, 1).commit()
        Robolectric.buildActivity(DorretoActivity::class.java, intent).setup().use { app ->
            var home: HomeFragment? = null
            // Fragments are created asynchronously, so the home is looked up again each round
            // through both nav hosts.
            waitFor("home shown") {
                val host = app.get().supportFragmentManager.primaryNavigationFragment as? NavHostFragment
                val mainTab = host?.childFragmentManager?.primaryNavigationFragment as? MainTabFragment
                home = mainTab?.childFragmentManager?.findFragmentById(R.id.main_tab_home_container) as? HomeFragment
                // A non-blank contract name in the header means the home has loaded.
                home?.binding?.viewModel?.userContractName?.get().orEmpty().isNotBlank()
            }
            test(home!!)
        }
    }

    @Test
    fun theHomeGreetsTheMemberAndTheServiceBookCardOpensTheVehicleTab() {
        // The backend must be up before the app starts.
        TestBackend.start()
        onHome { home ->
            val view = home.requireView()
            // The greeting holds a line break before the name.
            assertEquals("Bonjour\nAlex", view.findViewById<TextView>(R.id.home_headers_name)!!.text.toString())
            assertEquals("Peugeot 208 AB-123-CD", view.findViewById<TextView>(R.id.home_headers_contract)!!.text.toString())
            view.findViewById<android.view.View>(R.id.home_services_book)!!.findViewById<android.view.View>(R.id.services_book_scroll_constraint)!!.performClick()
            // The service book card switches the main selector to index 3.
            waitFor("vehicle tab") { mainSelector?.selected == 3 }
        }
    }

    @Test
    fun theGoodDealsCarouselShowsTheBackendsMlDeals() {
        TestBackend.start()
        onHome { home ->
            val carousel = home.binding!!.viewModel!!.goodDealsCarouselViewModel!!.carouselGoodDealsStateFlow
            // Waits for a Success state with at least one card. Loading or empty states keep
            // waiting.
            waitFor("deal cards") { (carousel.value as? FlowUiState.Success)?.value.orEmpty().isNotEmpty() }
            val cards = (carousel.value as FlowUiState.Success).value!!
            assertTrue(cards.any { it.description.value.contains("car wash", ignoreCase = true) })
        }
    }

    @Test
    fun aVehicleLinkReceivedBeforeTheMainTabIsOpenedByTheHome() {
        TestBackend.start()
        // The link comes in the launch intent. The tab switch is asserted after the home has
        // shown.
        onHome(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/x/vehicle"))) {
            waitFor("vehicle tab") { mainSelector?.selected == 3 }
        }
    }

    @Test
    fun theDealAutoSurveyOfTheBackendIsAnsweredAndSent() {
        // A copy of the example data with one more deal id in the survey, written to a temporary
        // file.
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        data.getAsJsonObject("goodDealsSurvey").getAsJsonArray("goodDealsIds").add("auto-1")
        TestBackend.start(File.createTempFile("survey", ".json").apply { deleteOnExit(); writeText(data.toString()) })
        onHome {
            // The survey fetch is triggered directly, off the main thread.
            runBlocking(Dispatchers.IO) { IoC.getInstance<IDealRepository>().getGoodDealsSurvey() }
            waitFor("survey shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val survey = ShadowDialog.getLatestDialog()!!
            // Any rating works. 4 is the value sent.
            survey.findViewById<RatingBar>(R.id.deal_dialog_rating)!!.rating = 4f
            survey.findViewById<TextView>(R.id.deal_dialog_button)!!.performClick()
            // closed only once the backend took the answer
            waitFor("survey sent") { !survey.isShowing }
        }
    }
}

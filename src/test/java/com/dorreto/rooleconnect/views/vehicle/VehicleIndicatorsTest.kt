package com.dorreto.rooleconnect.views.vehicle

import androidx.lifecycle.ViewModelProvider
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleIndicatorsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The warning lights. The dashboard tile opens the summary popup, whose button opens the lights'
 * screen; a light's detail popup shows its advice and actions; the colour filters pick the lights shown.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleIndicatorsTest {
    /** From the information screen's dashboard tile through the summary popup to the lights' screen. */
    private fun VehicleScreens.openLights() {
        waitFor("the dashboard") { texts().contains("Voyants\u00a0lumineux") }
        click("Voyants\u00a0lumineux")
        waitFor("the summary popup") { texts().contains("Voir les indicateurs") }
        click("Voir les indicateurs")
        // Waiting for the popup to leave means later text checks read only the lights' screen.
        waitFor("the summary popup to close") { !texts().contains("Voir les indicateurs") }
        // The destination can be reached before its texts show. "Rouge" confirms the filters are
        // drawn.
        waitFor("the lights' screen") { app.mainHost.navController.currentDestination?.id == R.id.vehicleMainComposeFragment && texts().contains("Rouge") }
    }

    @Test
    fun dashboardTileOpensTheSummaryAndALightsDetailCallsForAssistance() = VehicleScreens.show { screens ->
        screens.openLights()
        screens.click("Engine temperature")
        screens.waitFor("the detail popup") { screens.texts().containsAll(listOf("Engine temperature", "The engine is overheating.", "Find my garage")) }
        assertTrue(screens.texts().contains("Stop as soon as it is safe and let the engine cool."))
        screens.click("Call for assistance")
        var call: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the first one seen is kept in
        // call.
        screens.waitFor("the call") { call = shadowOf(screens.activity).nextStartedActivity; call != null }
        assertEquals("tel:+33100000002", call!!.data.toString())
    }

    @Test
    fun colourFiltersShowTheLightsOfTheSelectedColourOrAll() = VehicleScreens.show { screens ->
        screens.openLights()
        // the lights' screen's own view model
        val viewModel = ViewModelProvider(screens.app.mainHost.childFragmentManager.primaryNavigationFragment!!)[VehicleIndicatorsViewModel::class.java]
        screens.waitFor("the lights") { viewModel.allIndicators.size == 4 && viewModel.filtredIndicatorsIndicators.isNotEmpty() }
        // Red is the filter selected at first.
        assertEquals(listOf("Rouge" to true, "Orange" to false, "Vert" to false), viewModel.filterColors.toList())
        // With red selected, two of the four lights show.
        assertEquals(listOf("Engine temperature", "Oil pressure"), viewModel.filtredIndicatorsIndicators.map { it.nom })

        screens.click("Orange")
        // The view model filters at once on the click. The screen redraws later, hence the wait
        // below.
        assertEquals(listOf("Tyre pressure"), viewModel.filtredIndicatorsIndicators.map { it.nom })
        screens.waitFor("the orange light") { screens.texts().contains("Tyre pressure") && !screens.texts().contains("Engine temperature") }

        // With index -1 and an explicit filterIndicators, all four lights come back.
        viewModel.selectFilter(-1)
        viewModel.filterIndicators()
        assertEquals(4, viewModel.filtredIndicatorsIndicators.size)
    }
}

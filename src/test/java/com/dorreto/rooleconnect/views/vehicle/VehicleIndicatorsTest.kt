package com.dorreto.rooleconnect.views.vehicle

import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleIndicatorsViewModel
import com.dorreto.rooleconnect.di.AppGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J8: the warning lights. The dashboard tile opens the summary popup; a light's detail popup shows
 * its advice and actions; the colour filters pick the lights shown.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleIndicatorsTest {

    @Test
    fun dashboardTileOpensTheSummaryAndALightsDetailCallsForAssistance() = VehicleScreens().use { screens ->
        screens.waitFor("the dashboard") { screens.texts().contains("Voyants\u00a0lumineux") }
        screens.click("Voyants\u00a0lumineux")
        screens.waitFor("the summary popup") { screens.texts().contains("See the indicators") }
        screens.click("See the indicators")
        screens.waitFor("the summary popup to close") { !screens.texts().contains("See the indicators") }

        val viewModel = AppGraph.get().viewModelFactory().create(VehicleIndicatorsViewModel::class.java)
        viewModel.onInitialize()
        screens.waitFor("the lights") { viewModel.allIndicators.size == 4 }
        viewModel.openIndicator(viewModel.allIndicators.first())
        screens.waitFor("the detail popup") { screens.texts().containsAll(listOf("Engine temperature", "The engine is overheating.", "Find my garage")) }
        assertTrue(screens.texts().contains("Stop as soon as it is safe and let the engine cool."))
        screens.click("Call for assistance")
        var call: android.content.Intent? = null
        screens.waitFor("the call") { call = shadowOf(screens.activity).nextStartedActivity; call != null }
        assertEquals("tel:+33100000002", call!!.data.toString())
    }

    @Test
    fun colourFiltersShowTheLightsOfTheSelectedColourOrAll() = VehicleScreens().use { screens ->
        val viewModel = AppGraph.get().viewModelFactory().create(VehicleIndicatorsViewModel::class.java)
        viewModel.onInitialize()
        screens.waitFor("the lights") { viewModel.allIndicators.size == 4 }
        assertEquals(listOf("Rouge" to true, "Orange" to false, "Vert" to false), viewModel.filterColors.toList())
        assertEquals(listOf("Engine temperature", "Oil pressure"), viewModel.filtredIndicatorsIndicators.map { it.nom })

        viewModel.selectFilter(1)
        viewModel.filterIndicators()
        assertEquals(listOf("Tyre pressure"), viewModel.filtredIndicatorsIndicators.map { it.nom })

        viewModel.selectFilter(-1)
        viewModel.filterIndicators()
        assertEquals(4, viewModel.filtredIndicatorsIndicators.size)
    }
}

package com.dorreto.rooleconnect.views.vehicle

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState.GREEN
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState.NEUTRAL
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState.OFF
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState.RED
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState.WARN
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.EquipmentsSectionViewModel
import com.dorreto.rooleconnect.di.AppGraph
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tyres report's rules: each tyre's colour gives its state, in the wheel order front-left,
 * front-right, rear-left, rear-right; the worst state gives the tile's text, the advice shown and
 * whether an appointment is offered. The information screen loads the reports as it opens.
 */
@RunWith(RobolectricTestRunner::class)
class TyreStatesTest {

    /**
     * The equipment section after the backend's report gets tyres (in the data's order) of [colours] and the
     * information screen, opened again from the service book, shows its tile's [text].
     */
    private fun VehicleScreens.report(text: String, vararg colours: String): EquipmentsSectionViewModel {
        // The example file is read afresh on each call, so colours set by an earlier call never
        // carry over.
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        val tyres = data.getAsJsonObject("contracts").getAsJsonObject("M1001").getAsJsonObject("reports")
            .getAsJsonObject("reportPneus").getAsJsonArray("pneus")
        // Tyre i gets colour i. Any tyres past the given colours keep the example data's colour.
        colours.forEachIndexed { i, colour -> tyres[i].asJsonObject.addProperty("stateColor", colour) }
        backend.load(File.createTempFile("tyres", ".json").apply { writeText(data.toString()); deleteOnExit() })
        // Leaving and reopening the information screen makes it load the reports again, this time
        // from the new data.
        back()
        openInformation()
        waitFor("the tyres tile") { texts().contains(text) }
        // This is a new instance from the app's factory, not the screen's own, and it is
        // initialised here before its state is read.
        return AppGraph.get().viewModelFactory().create(EquipmentsSectionViewModel::class.java).apply { onInitialize() }
    }

    @Test
    fun coloursGiveTheStatesTheTileTextAndTheAdvice() = VehicleScreens.show { screens ->
        screens.report("Vos pneus devront bientôt être remplacés.", "GREEN", "ORANGE", "GREEN", "GREEN").let {
            // One orange tyre among greens gives the warning text and still offers an appointment.
            assertEquals(R.string.vehicle_equipment_tires_report_iswarn, it.tiresReport.value.contentResource.value)
            assertEquals("Check again in three months.", it.getRecommandation())
            assertTrue(it.needAppointement())
        }
        screens.report("Vos pneus doivent être remplacés.", "GREEN", "ORANGE", "GREEN", "RED").let {
            // ORANGE maps to WARN, and the list keeps the data's wheel order.
            assertEquals(listOf(GREEN, WARN, GREEN, RED), it.tiresState)
            assertEquals(R.string.vehicle_equipment_tires_report_isalert, it.tiresReport.value.contentResource.value)
            assertEquals("Replace this tyre.", it.getRecommandation())
            assertTrue(it.needAppointement())
        }
        screens.report("Vos pneus sont en bon état.", "GREEN", "GREEN", "GREEN", "GREEN").let {
            assertTrue(it.isAllGreen())
            assertEquals(R.string.vehicle_equipment_tires_report_isgood, it.tiresReport.value.contentResource.value)
            assertFalse(it.needAppointement())
        }
        // OFF gives the alert text, yet with no red or orange tyre no appointment is offered. BLUE
        // maps to NEUTRAL.
        screens.report("Vos pneus doivent être remplacés.", "OFF", "GREEN", "BLUE", "GREEN").let {
            assertEquals(listOf(OFF, GREEN, NEUTRAL, GREEN), it.tiresState)
            assertEquals(R.string.vehicle_equipment_tires_report_isalert, it.tiresReport.value.contentResource.value)
            assertFalse(it.needAppointement())
        }
    }
}

package com.dorreto.rooleconnect.views.vehicle

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vehicle information screen (the service book's mileage header) on the example data: the vehicle, its dashboard and equipment tiles. */
@RunWith(RobolectricTestRunner::class)
class VehicleInformationsTest {

    @Test
    fun informationScreenShowsTheVehicleItsDashboardAndEquipment() = VehicleScreens.show { screens ->
        screens.waitFor("the vehicle and its tyres report") {
            // The tyres text comes from the reports, so waiting for it means the tiles are loaded
            // before the checks below.
            screens.texts().containsAll(listOf("208", "Peugeot · AB-123-CD", "Petrol", "Vos pneus doivent être remplacés."))
        }
        val texts = screens.texts()
        // Each message prints all the texts, so a failure shows what the screen held.
        assertTrue(texts.toString(), texts.contains("1"))
        assertTrue(texts.toString(), texts.contains("42 000 km"))
        assertTrue(texts.toString(), texts.contains("Contrôle des pneus"))
    }
}

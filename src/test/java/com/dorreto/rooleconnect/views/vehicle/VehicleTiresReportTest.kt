package com.dorreto.rooleconnect.views.vehicle

import android.content.Intent
import com.dorreto.rooleconnect.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tyres report opened from the vehicle information's tyres tile: four tyres, advice, the PDF. */
@RunWith(RobolectricTestRunner::class)
class VehicleTiresReportTest {

    @Test
    fun tyresReportShowsFourTyresAndOpensItsPdf() = VehicleScreens.show { screens ->
        screens.waitFor("the tyres tile") { screens.texts().contains("Vos pneus doivent être remplacés.") }
        screens.click("Vos pneus doivent être remplacés.")
        screens.waitFor("the tyres report") { screens.serviceBook.currentDestination?.id == R.id.vehicleTiresReportFragment && screens.texts().contains("Ouvrir le rapport") }
        val texts = screens.texts()
        // The detail's two lines come as one text joined by \n.
        listOf("Avant gauche", "Avant droit", "Arrière gauche", "Arrière droit", "Replace this tyre.", "Tread depth 3 mm.\nUneven wear.")
            .forEach { assertTrue("$it in $texts", texts.contains(it)) }
        assertTrue(texts.contains("Prendre rendez-vous"))

        screens.click("Ouvrir le rapport")
        // click idles the main looper, so the started intent is already there without a wait.
        val intent = shadowOf(screens.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://reports.example/tyres-V1001.pdf", intent.data.toString())
        // The type is set along with the data, so a PDF viewer is chosen.
        assertEquals("application/pdf", intent.type)
    }
}

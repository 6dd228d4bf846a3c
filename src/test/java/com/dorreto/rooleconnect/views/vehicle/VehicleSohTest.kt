package com.dorreto.rooleconnect.views.vehicle

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import androidx.fragment.app.FragmentManager
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.FuelType
import com.dorreto.rooleconnect.views.application.dialog.WebViewBottomSheetDialog
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Battery health, on an electric vehicle with the check enabled: the information screen's battery tile opens
 * the summary, whose button opens the payment popup; its button activates the free check on the backend and shows the
 * free popup; the summary's button label follows the eligibility and a pending check; the tile opens the result screen
 * on the backend's check. Its media cards open the web view sheet.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleSohTest {

    /** The example data with an electric vehicle, the check enabled, its eligibility and the given SOH report. */
    private fun data(isEligible: Boolean = true, reportSoh: String? = null): File {
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        // FuelType.EL is set on the account's first contract's vehicle.
        data.getAsJsonObject("account").getAsJsonArray("contracts")[0].asJsonObject.getAsJsonObject("vehicle").addProperty("fuel", FuelType.EL.fuelValue)
        val contract = data.getAsJsonObject("contracts").getAsJsonObject("M1001")
        contract.getAsJsonObject("settings").addProperty("isSohEnabled", true)
        contract.getAsJsonObject("soh").addProperty("isEligible", isEligible)
        // With no reportSoh, the tile opens the summary. With one, it opens the result screen.
        reportSoh?.let { contract.getAsJsonObject("reports").add("reportSoh", JsonParser.parseString(it)) }
        // The changes go to a temp copy, so the example file stays as it is.
        return File.createTempFile("soh", ".json").apply { writeText(data.toString()); deleteOnExit() }
    }

    /** The battery tile of the information screen clicked once the screen has the reports (its tyres tile). */
    private fun VehicleScreens.openBattery() {
        // The tyres text proves the reports are loaded before the battery tile is clicked.
        waitFor("the reports") { texts().containsAll(listOf("Vos pneus doivent être remplacés.", "Santé de la batterie")) }
        click("Santé de la batterie")
    }

    @Test
    fun payingActivatesTheCheckAndShowsTheFreePopup() = VehicleScreens.show(data()) { screens ->
        screens.openBattery()
        screens.waitFor("the summary") { screens.texts().contains("Contrôler ma batterie") }
        screens.click("Contrôler ma batterie")
        screens.waitFor("the payment popup") { screens.texts().containsAll(listOf("Rapport de batterie", "Payer")) }
        screens.click("Payer")
        screens.waitFor("the free popup") { screens.texts().contains("Contrôle de la batterie en cours") }
        // This is waited for on its own, since the popup alone does not show the backend was
        // written.
        screens.waitFor("the activation") { screens.backend.read("contracts/M1001/soh/isActive")!!.asBoolean }
    }

    @Test
    fun summaryButtonFollowsEligibilityAndAPendingCheck() {
        // Each case starts its own app on its own data, so the cases share no state.
        fun buttonTitle(isEligible: Boolean, sohStatus: String?): String {
            var title = ""
            // A status gives a report that holds only that status.
            VehicleScreens.show(data(isEligible, sohStatus?.let { "{\"status\": \"$it\"}" })) { screens ->
                screens.openBattery()
                // The three possible labels are read from resources, so the wait matches whichever
                // one shows.
                val titles = listOf(R.string.vehicle_soh_summary_button, R.string.vehicle_soh_summary_button_no, R.string.vehicle_soh_summary_button_pending).map { screens.app.string(it) }
                screens.waitFor("the summary's button") { screens.texts().any { it in titles } }
                // first cannot throw here, since the wait above already saw one of the labels.
                title = screens.texts().first { it in titles }
            }
            return title
        }
        assertEquals("Contrôler ma batterie", buttonTitle(true, null))
        assertEquals("Indisponible pour ce véhicule", buttonTitle(false, null))
        // A PENDING check gives the pending label even for an eligible vehicle.
        assertEquals("Contrôle en cours", buttonTitle(true, "PENDING"))
    }

    /** The result screen, opened from the battery tile, on a finished check of 87 %. */
    private fun resultScreen(test: (VehicleScreens) -> Unit) =
        VehicleScreens.show(data(reportSoh = "{\"value\": 87.0, \"status\": \"AVAILABLE\", \"date\": \"2026-03-06T10:00:00.000Z\"}")) { screens ->
            screens.openBattery()
            test(screens)
        }

    /**
     * The value 87.0 shows as "87%", with no decimal.
     */
    @Test
    fun resultShowsTheBackendsCheck() = resultScreen { screens ->
        screens.waitFor("the result") { screens.texts().containsAll(listOf("87%", "Contrôlée le 06 mars 2026")) }
    }

    @Test
    fun aMediaCardOpensItsArticleInTheWebViewSheet() = resultScreen { screens ->
        fun sheet(fm: FragmentManager): WebViewBottomSheetDialog? =
            fm.fragments.firstNotNullOfOrNull { it as? WebViewBottomSheetDialog ?: sheet(it.childFragmentManager) }
        screens.waitFor("the media carousel") { screens.texts().any { it.startsWith("Contrôle technique") } }
        // Since click matches by contains, this reaches the card whose title starts with this
        // text.
        screens.click("Contrôle technique")
        // The sheet may sit in a child fragment manager, so sheet() searches every level.
        screens.waitFor("the web view sheet") {
            sheet(screens.activity.supportFragmentManager)?.url == "https://www.example.com/articles/technical-inspection"
        }
    }
}

package com.dorreto.rooleconnect.views.vehicle

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import androidx.fragment.app.FragmentManager
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleSOHViewModel
import com.dorreto.rooleconnect.di.AppGraph
import com.dorreto.rooleconnect.views.application.dialog.WebViewBottomSheetDialog
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J10, battery health: the payment popup's button activates the free check on the backend and
 * shows the free popup; the summary's button label follows the eligibility and a pending check;
 * the result screen shows the backend's check. J23: its media cards open the web view sheet.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleSohTest {

    @Test
    fun payingActivatesTheCheckAndShowsTheFreePopup() = VehicleScreens().use { screens ->
        IoC.getInstance<INavigationPopupService>().openVehicleSohPayment()
        screens.waitFor("the payment popup") { screens.texts().containsAll(listOf("Battery report", "Pay")) }
        screens.click("Pay")
        screens.waitFor("the free popup") { screens.texts().contains("Battery check in progress") }
        screens.waitFor("the activation") { screens.backend.read("contracts/M1001/soh/isActive")!!.asBoolean }
    }

    @Test
    fun summaryButtonFollowsEligibilityAndAPendingCheck() = VehicleScreens().use { screens ->
        fun buttonTitle(isEligible: Boolean, sohStatus: String?): Int {
            val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
            val contract = data.getAsJsonObject("contracts").getAsJsonObject("M1001")
            contract.getAsJsonObject("soh").addProperty("isEligible", isEligible)
            sohStatus?.let { contract.getAsJsonObject("reports").add("reportSoh", JsonParser.parseString("{\"status\": \"$it\"}")) }
            screens.backend.load(File.createTempFile("soh", ".json").apply { writeText(data.toString()); deleteOnExit() })
            runBlocking(Dispatchers.IO) { IoC.getInstance<IMaintenanceBookRepository>().loadReports() }
            val viewModel = AppGraph.get().viewModelFactory().create(VehicleSOHViewModel::class.java)
            viewModel.initEligibility()
            screens.waitFor("the eligibility") { viewModel.buttonTitle.intValue != R.string.empty_resource && !viewModel.isLoading.value }
            return viewModel.buttonTitle.intValue
        }
        assertEquals(R.string.vehicle_soh_summary_button, buttonTitle(true, null))
        assertEquals(R.string.vehicle_soh_summary_button_no, buttonTitle(false, null))
        assertEquals(R.string.vehicle_soh_summary_button_pending, buttonTitle(true, "PENDING"))
    }

    /** The result screen on the example data with a finished check of 87 %. */
    private fun resultScreen(): VehicleScreens {
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        data.getAsJsonObject("contracts").getAsJsonObject("M1001").getAsJsonObject("reports")
            .add("reportSoh", JsonParser.parseString("{\"value\": 87.0, \"status\": \"AVAILABLE\", \"date\": \"2026-03-06T10:00:00.000Z\"}"))
        val screens = VehicleScreens(File.createTempFile("soh", ".json").apply { writeText(data.toString()); deleteOnExit() })
        runBlocking(Dispatchers.IO) { IoC.getInstance<IMaintenanceBookRepository>().loadReports() }
        IoC.getInstance<INavigationService>().navigateFromVehicleInformationsToSohReport()
        return screens
    }

    @Test
    fun resultShowsTheBackendsCheck() = resultScreen().use { screens ->
        screens.waitFor("the result") { screens.texts().containsAll(listOf("87%", "Checked on 06 mars 2026")) }
    }

    @Test
    fun aMediaCardOpensItsArticleInTheWebViewSheet() = resultScreen().use { screens ->
        fun sheet(fm: FragmentManager): WebViewBottomSheetDialog? =
            fm.fragments.firstNotNullOfOrNull { it as? WebViewBottomSheetDialog ?: sheet(it.childFragmentManager) }
        screens.waitFor("the media carousel") { screens.texts().any { it.startsWith("Technical inspection") } }
        screens.click("Technical inspection")
        screens.waitFor("the web view sheet") {
            sheet(screens.activity.supportFragmentManager)?.url == "https://www.example.com/articles/technical-inspection"
        }
    }
}

package com.dorreto.rooleconnect.views.vehicle

import android.view.View
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.events.vehicle.VehicleReportStepSuccessEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportCompletionState
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportViewModel
import com.dorreto.rooleconnect.di.AppGraph
import com.dorreto.rooleconnect.views.vehicle.dialog.MajKmBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J11-J13, the vehicle history report: from the information screen's button (the vehicle tab, its
 * mileage header) through the summary popup to the steps; the three mandatory ones done, the PDF
 * request reaches the backend. Then the completion levels the validated steps give.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleReportTest {

    @Test
    fun reportGoesFromSummaryThroughStepsToThePdfRequest() = VehicleScreens.show { screens ->
        // the app loads the service book's operations as the contract is chosen
        val book = IoC.getInstance<IMaintenanceBookService>()
        screens.waitFor("the operations") { book.operations != null && book.maintenanceBookId != null }
        screens.waitFor("the information screen") { screens.texts().contains("Your tyres need to be replaced.") }
        screens.click("Report")
        screens.waitFor("the summary popup") { screens.texts().contains("Generate my report") }
        screens.click("Generate my report")
        screens.waitFor("the report") { screens.texts().containsAll(listOf("No report yet", "Mileage (required)", "Vehicle history")) }

        screens.click("Mileage (required)")
        val popups = IoC.getInstance<INavigationPopupService>()
        screens.waitFor("the mileage sheet") { (popups.openedDialog as? MajKmBottomSheetDialog)?.isShowing == true }
        val sheet = popups.openedDialog as MajKmBottomSheetDialog
        sheet.binding.viewModel!!.editViewModel.get()!!.value.set("43 000")
        sheet.findViewById<View>(R.id.action_dialog)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        screens.waitFor("the mileage step") { screens.texts().count { it == "Done" } == 1 }
        assertEquals(43000, screens.backend.read("contracts/M1001/maintenanceBook/mileage")!!.asInt)

        screens.click("Technical inspection (required)")
        screens.waitFor("the question") { screens.texts().contains("Is your technical inspection up to date?") }
        screens.click("Oui")
        screens.click("Confirm")
        screens.waitFor("the technical control step") { screens.texts().count { it == "Done" } == 2 }

        screens.click("Maintenance operations (required)")
        screens.waitFor("the operations step") { screens.texts().contains("Add an operation") }
        screens.click("Confirm")
        screens.waitFor("the basic report") { screens.texts().contains("Basic report") && screens.texts().count { it == "Done" } == 3 }

        screens.click("Generate my report")
        screens.waitFor("the request") { screens.backend.read("contracts/M1001/vehicleReports")!!.asJsonArray.size() == 1 }
        val request = screens.backend.read("contracts/M1001/vehicleReports")!!.asJsonArray[0].asJsonObject
        assertEquals("MB1001", request["carnetEntretienId"].asString)
        assertEquals(true, request["isControleTechniqueAJour"].asBoolean)
        assertEquals(false, request["isCertificatCessionNeeded"].asBoolean)
    }

    @Test
    fun stepsDoneGiveTheCompletionLevel() = VehicleScreens.show(information = false) {
        IoC.getInstance<IMaintenanceBookService>().reportSteps.clear()
        val viewModel = AppGraph.get().viewModelFactory().create(VehicleReportViewModel::class.java).apply { onInitialize() }
        fun validate(vararg steps: Int): VehicleReportCompletionState {
            steps.forEach { viewModel.reportSteps[it].isValidate.value = true }
            IoC.getInstance<MessageService>().publish(VehicleReportStepSuccessEvent())
            return viewModel.completionState.value
        }
        // mileage, technical control and operations are mandatory; more than three steps is advanced
        assertEquals(VehicleReportCompletionState.Not, validate(0, 1, 3))
        assertEquals(VehicleReportCompletionState.Advance, validate(2))
        assertEquals(R.string.vehicle_report_badge_title_advance, viewModel.badgeTitle.intValue)
        assertEquals(VehicleReportCompletionState.Complete, validate(4, 5))
    }
}

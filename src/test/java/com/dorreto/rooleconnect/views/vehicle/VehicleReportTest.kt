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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The vehicle history report: from the information screen's button (the vehicle tab, its
 * mileage header) through the summary popup to the steps; the three mandatory ones done, the PDF
 * request reaches the backend. Then the completion levels the validated steps give.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleReportTest {

    @Test
    fun reportGoesFromSummaryThroughStepsToThePdfRequest() = VehicleScreens.show { screens ->
        // the app loads the service book's operations as the contract is chosen
        val book = IoC.getInstance<IMaintenanceBookService>()
        // The PDF request below carries the book id (MB1001), so this waits for the book to load.
        screens.waitFor("the operations") { book.operations != null && book.maintenanceBookId != null }
        screens.waitFor("the information screen") { screens.texts().contains("Vos pneus doivent être remplacés.") }
        screens.click("Rapport")
        screens.waitFor("the summary popup") { screens.texts().contains("Générer mon rapport") }
        screens.click("Générer mon rapport")
        screens.waitFor("the report") { screens.texts().containsAll(listOf("Pas encore de rapport", "Kilométrage (obligatoire)", "Historique du véhicule")) }

        screens.click("Kilométrage (obligatoire)")
        val popups = IoC.getInstance<INavigationPopupService>()
        // The sheet is a dialog reached through the popup service, not through the Compose tree.
        screens.waitFor("the mileage sheet") { (popups.openedDialog as? MajKmBottomSheetDialog)?.isShowing == true }
        val sheet = popups.openedDialog as MajKmBottomSheetDialog
        val edit = sheet.binding.viewModel!!.editViewModel.get()!!
        // The send button is the toolkit button inside the sheet's action area.
        val send = sheet.findViewById<View>(R.id.action_dialog)!!.findViewById<View>(R.id.dorreto_button)!!
        // the sheet refuses an empty or zero mileage (error shown) and stays open
        edit.value.set("")
        send.performClick()
        assertTrue(edit.isError.get()!! && sheet.isShowing)
        // For zero, only the sheet staying open is asserted, not the error flag.
        edit.value.set("0")
        send.performClick()
        assertTrue(sheet.isShowing)
        // The flag is reset by hand, so the assertion below shows that a valid mileage does not
        // set it again.
        edit.isError.set(false)
        // The text is typed with a space, and the backend receives the number 43000.
        edit.value.set("43 000")
        send.performClick()
        assertFalse(edit.isError.get()!!)
        // Each finished step shows one "Terminé", so the count goes 1, 2 and then 3.
        screens.waitFor("the mileage step") { screens.texts().count { it == "Terminé" } == 1 }
        assertEquals(43000, screens.backend.read("contracts/M1001/maintenanceBook/mileage")!!.asInt)

        screens.click("Contrôle technique (obligatoire)")
        screens.waitFor("the question") { screens.texts().contains("Votre contrôle technique est-il à jour ?") }
        screens.click("Oui")
        screens.click("Valider")
        screens.waitFor("the technical control step") { screens.texts().count { it == "Terminé" } == 2 }

        screens.click("Opérations d'entretien (obligatoire)")
        screens.waitFor("the operations step") { screens.texts().contains("Ajouter une opération") }
        screens.click("Valider")
        // With the three mandatory steps done, the level reads "Rapport simple".
        screens.waitFor("the basic report") { screens.texts().contains("Rapport simple") && screens.texts().count { it == "Terminé" } == 3 }

        screens.click("Générer mon rapport")
        // Exactly one request must reach the backend.
        screens.waitFor("the request") { screens.backend.read("contracts/M1001/vehicleReports")!!.asJsonArray.size() == 1 }
        val request = screens.backend.read("contracts/M1001/vehicleReports")!!.asJsonArray[0].asJsonObject
        assertEquals("MB1001", request["carnetEntretienId"].asString)
        // Answering "Oui" to the technical control question gives true here.
        assertEquals(true, request["isControleTechniqueAJour"].asBoolean)
        assertEquals(false, request["isCertificatCessionNeeded"].asBoolean)
    }

    @Test
    fun stepsDoneGiveTheCompletionLevel() = VehicleScreens.show(information = false) {
        // Cleared so that the view model below starts with no validated steps.
        IoC.getInstance<IMaintenanceBookService>().reportSteps.clear()
        val viewModel = AppGraph.get().viewModelFactory().create(VehicleReportViewModel::class.java).apply { onInitialize() }
        // Marks the given step indices validated, then publishes the event on which the view model
        // recomputes its state.
        fun validate(vararg steps: Int): VehicleReportCompletionState {
            steps.forEach { viewModel.reportSteps[it].isValidate.value = true }
            IoC.getInstance<MessageService>().publish(VehicleReportStepSuccessEvent())
            return viewModel.completionState.value
        }
        // mileage, technical control and operations are mandatory; more than three steps is advanced
        assertEquals(VehicleReportCompletionState.Not, validate(0, 1, 3))
        // Adding step 2 gives four steps, all three mandatory ones among them.
        assertEquals(VehicleReportCompletionState.Advance, validate(2))
        assertEquals(R.string.vehicle_report_badge_title_advance, viewModel.badgeTitle.intValue)
        // All six steps, 0 to 5, give Complete.
        assertEquals(VehicleReportCompletionState.Complete, validate(4, 5))
    }
}

package com.dorreto.rooleconnect.views.vehicle

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.SignedInApp
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.views.application.fragments.HomeFragment
import com.dorreto.rooleconnect.views.glovebox.fragments.AddDocumentBottomSheetFragment
import com.dorreto.rooleconnect.views.vehicle.dialog.MaintenanceHistoryBottomSheetDialog
import com.dorreto.rooleconnect.views.vehicle.dialog.MaintenanceOperationDeleteBottomSheetDialog
import com.dorreto.rooleconnect.views.vehicle.dialog.OperationBottomSheetDialog
import com.dorreto.rooleconnect.views.vehicle.fragments.AddOperationFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.ChooseOperationDeclarationBottomSheetFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.OperationDeclarationBottomSheetFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.OperationDeclarationBottomSheetFragmentArgs
import com.dorreto.rooleconnect.views.vehicle.fragments.ServiceBookCreateBottomSheetFragment
import com.dorreto.rooleconnect.views.vehicle.vehicle.fragments.ServiceBookFragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.google.gson.JsonObject
import java.io.File
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The service book page as the app shows it: signed in, the vehicle tab clicked, its pager's first page,
 * the operations the app loaded itself; upcoming and done operations, the add, "see all", fast actions and help
 * buttons, and the sheets they open, on the real navigation and popup services and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceBookFragmentTest {

    /** Starts the app signed in on [data], clicks the vehicle tab and waits for the service book page's operations. */
    private fun showServiceBook(data: File = TestBackend.exampleData, check: (VehicleScreens, ServiceBookFragment) -> Unit) =
        VehicleScreens.show(data, information = false) { screens ->
            var page: ServiceBookFragment? = null
            screens.waitFor("the service book's operations") {
                page = screens.app.shownIn(screens.vehicleNav)?.childFragmentManager?.fragments?.firstOrNull { it is ServiceBookFragment } as ServiceBookFragment?
                page?.binding?.viewModel?.progressBarVisibility?.get() == false && page?.binding?.viewModel?.upcomingMaintenances?.isNotEmpty() == true
            }
            check(screens, page!!)
        }

    private val popups get() = IoC<INavigationPopupService>()
    private val VehicleScreens.main: NavController get() = app.mainHost.navController

    /** The screen or sheet on top of the main nav host. */
    private val VehicleScreens.mainTop: Fragment? get() = app.mainHost.childFragmentManager.fragments.lastOrNull()

    private fun texts(view: View): List<String> = SignedInApp.texts(view)

    private fun RecyclerView.layOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return this
    }

    private fun ServiceBookFragment.doneRows() = requireView().findViewById<RecyclerView>(R.id.maintenance_history_recycler_view)!!.layOut()

    /** The upcoming carousel's row [index] (the pager's list, laid out). */
    private fun ServiceBookFragment.upcomingRow(index: Int): View {
        val pager = requireView().findViewById<ViewPager2>(R.id.services_book_maintenance_upcoming_carrousel_pager)!!
        return (pager.getChildAt(0) as RecyclerView).layOut().findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** The arguments of the declaration sheet the main nav host shows. */
    private fun VehicleScreens.declared(): OperationDeclarationBottomSheetFragmentArgs {
        waitFor("the declaration sheet") { main.currentDestination?.id == R.id.operation_declaration }
        return OperationDeclarationBottomSheetFragmentArgs.fromBundle(main.currentBackStackEntry!!.arguments!!)
    }

    /** The operations the backend stand-in holds. */
    private fun VehicleScreens.stored(): List<JsonObject> =
        backend.read("contracts/M1001/operations/operations")!!.asJsonArray.map { it.asJsonObject }

    /** The example data with [operations] (id, type, date) added. */
    private fun dataWith(vararg operations: Triple<String, String, String>): File {
        val data = JSONObject(TestBackend.exampleData.readText())
        val list = data.getJSONObject("contracts").getJSONObject("M1001").getJSONObject("operations").getJSONArray("operations")
        operations.forEach { (id, type, date) ->
            list.put(JSONObject().put("id", id).put("name", id).put("operationType", type).put("date", date).put("categoryIds", JSONArray())
                .put("isDone", type == "MAINTENANCEDONE"))
        }
        return File.createTempFile("service-book", ".json").apply { writeText(data.toString()); deleteOnExit() }
    }

    /**
     * On a data file of its own, the service book lists the file's done and upcoming operations with no
     * load started by the test, and the home's service-book card shows the upcoming one.
     */
    @Test
    fun listsTheDataFilesOperationsAndTheHomeCardTheUpcomingOne() {
        val data = JSONObject(TestBackend.exampleData.readText())
        val operations = JSONArray()
        fun add(id: String, name: String, type: String, date: String, category: String) = operations.put(JSONObject().put("id", id).put("name", name)
            .put("operationType", type).put("date", date).put("categoryIds", JSONArray().put(category)).put("isDone", type == "MAINTENANCEDONE"))
        add("b-1", "Brake pads", "MAINTENANCEDONE", "2025-01-20T09:00:00.000Z", "brakes")
        add("b-2", "Timing belt", "MAINTENANCEDONE", "2025-11-04T09:00:00.000Z", "engine")
        add("b-3", "Winter tyres", "REMINDER", "2027-01-10T09:00:00.000Z", "tyres")
        add("a-4", "Inspection", "REMINDER", "2028-03-01T09:00:00.000Z", "inspection")
        data.getJSONObject("contracts").getJSONObject("M1001").getJSONObject("operations").put("operations", operations)
        val file = File.createTempFile("own-book", ".json").apply { writeText(data.toString()); deleteOnExit() }
        showServiceBook(file) { screens, page ->
            val done = page.doneRows()
            assertEquals(listOf("Timing belt", "Brake pads"), (0 until done.childCount).map { texts(done.getChildAt(it))[0] })
            assertTrue(texts(page.upcomingRow(0)).contains("Winter tyres"))

            val home = screens.app.openTab<HomeFragment>(R.id.main_tab_home, R.id.main_tab_home_container)
            screens.waitFor("the home's service-book card") { texts(home.requireView()).contains("Winter tyres") }
            assertFalse("the card shows the soonest open operation", texts(home.requireView()).contains("Inspection"))
        }
    }

    @Test
    fun showsUpcomingAndDoneOperationsAndOpensOne() = showServiceBook { screens, fragment ->
        val done = fragment.doneRows()
        // newest first
        assertEquals(listOf("Tyres", "Oil change"), (0 until done.childCount).map { texts(done.getChildAt(it))[0] })
        val upcoming = fragment.requireView().findViewById<ViewPager2>(R.id.services_book_maintenance_upcoming_carrousel_pager)!!
        assertEquals(1, upcoming.adapter!!.itemCount)
        assertEquals("Yearly service", fragment.binding!!.viewModel!!.upcomingMaintenances[0].serviceTitle.value)

        done.getChildAt(0).performClick()
        screens.waitFor("the operation's sheet") { (popups.openedDialog as? OperationBottomSheetDialog)?.isShowing == true }
        assertEquals("op-2", (popups.openedDialog as OperationBottomSheetDialog).viewModel.operation.get()!!.id)
    }

    @Test
    fun addingWithOpenOperationsOffersToDeclareOne() = showServiceBook { screens, fragment ->
        fragment.requireView().findViewById<View>(R.id.service_book_maintenance_history_button_add)!!.performClick()
        screens.waitFor("the choice of the operation to declare") { screens.mainTop is ChooseOperationDeclarationBottomSheetFragment }
    }

    /** The four fast actions' cards (appointment, Caroole diagnosis, reminder, report). */
    @Test
    fun fastActionsOpenTheirScreens() = showServiceBook { screens, fragment ->
        fun card(text: Int): View {
            val carousel = fragment.requireView().findViewById<ViewGroup>(R.id.services_book_fast_actions_carrousel)!!
            fun find(view: View): View? = if (view is TextView && view.text.toString() == screens.app.string(text)) view
                else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            var card = find(carousel)!!
            while (!card.isClickable) card = card.parent as View
            return card
        }
        card(R.string.vehicle_fast_action_appointement).performClick()
        screens.waitFor("the appointment popup") { popups.openedDialog?.javaClass?.simpleName == "AppointmentModalBottomSheetDialog" }
        popups.closeOpenedDialog()

        card(R.string.vehicle_fast_action_reminder).performClick()
        assertEquals(MaintenanceOperationType.REMINDER, screens.declared().type)
        screens.main.popBackStack()

        card(R.string.vehicle_fast_action_report).performClick()
        screens.waitFor("the report's summary popup") { screens.texts().contains("Générer mon rapport") }

        // Caroole is not enabled for this member: the contact popup instead
        card(R.string.vehicle_fast_action_diag).performClick()
        screens.waitFor("the contact popup") { popups.openedDialog?.javaClass?.simpleName == "ContactDorretoBottomSheetDialog" }
    }

    /** A long click offers to delete; cancelling keeps the operation; confirming deletes it on the backend and the lists follow. */
    @Test
    fun deletesAnOperationAfterConfirmation() = showServiceBook { screens, fragment ->
        fun deleteSheet(): MaintenanceOperationDeleteBottomSheetDialog {
            fragment.doneRows().getChildAt(1).performLongClick()
            var sheet: MaintenanceOperationDeleteBottomSheetDialog? = null
            screens.waitFor("the delete sheet") {
                sheet = screens.app.mainTab.childFragmentManager.fragments.lastOrNull { it is MaintenanceOperationDeleteBottomSheetDialog && it.view != null } as MaintenanceOperationDeleteBottomSheetDialog?
                sheet != null
            }
            return sheet!!
        }
        val first = deleteSheet()
        first.requireView().findViewById<View>(R.id.maintenance_operation_cancel_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        screens.waitFor("the sheet to close") { first.dialog?.isShowing != true }
        assertTrue(screens.stored().any { it["id"].asString == "op-1" })

        deleteSheet().requireView().findViewById<View>(R.id.maintenance_operation_delete_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        screens.waitFor("the deletion") { screens.stored().none { it["id"].asString == "op-1" } }
        assertEquals(listOf("op-2", "op-3"), screens.stored().map { it["id"].asString })
        screens.waitFor("the list") { fragment.binding!!.viewModel!!.pastMaintenanceOverview.map { it.operation.id } == listOf("op-2") }
    }

    /** The delete sheet comes back with its operation when the activity is recreated (a rotation), and still deletes it. */
    @Test
    fun deleteSheetOutlivesARecreation() = showServiceBook { screens, fragment ->
        fun sheet() = runCatching { screens.app.mainTab.childFragmentManager.fragments.lastOrNull { it is MaintenanceOperationDeleteBottomSheetDialog && it.view != null } }.getOrNull()
        fragment.doneRows().getChildAt(1).performLongClick()
        screens.waitFor("the delete sheet") { sheet() != null }
        screens.app.controller.recreate()
        screens.waitFor("the recreated sheet") { sheet() != null }
        sheet()!!.requireView().findViewById<View>(R.id.maintenance_operation_delete_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        screens.waitFor("the deletion") { screens.stored().none { it["id"].asString == "op-1" } }
    }

    /**
     * With more than three done operations, "see all" opens the history sheet, which lists every done operation,
     * newest first; its "add" closes it and offers the open ones.
     */
    @Test
    fun historySheetListsDoneOperations() = showServiceBook(dataWith(Triple("done-2024", "MAINTENANCEDONE", "2024-05-01T09:00:00.000Z"),
        Triple("done-2026", "MAINTENANCEDONE", "2026-01-01T09:00:00.000Z"))) { screens, _ ->
        screens.click("Tout voir")
        var dialog: MaintenanceHistoryBottomSheetDialog? = null
        screens.waitFor("the history sheet") { dialog = popups.openedDialog as? MaintenanceHistoryBottomSheetDialog; dialog?.viewModel?.pastMaintenances?.size == 4 }
        val list = dialog!!.findViewById<RecyclerView>(R.id.maintenance_history_list)!!.layOut()
        assertEquals(listOf("done-2026", "Tyres", "Oil change", "done-2024"), (0 until list.childCount).map { texts(list.getChildAt(it))[0] })
        dialog!!.findViewById<View>(R.id.maintenance_history_add)!!.performClick()
        screens.waitFor("the choice of the operation to declare") { screens.mainTop is ChooseOperationDeclarationBottomSheetFragment }
        assertFalse(dialog!!.isShowing)
    }

    /**
     * The "add an operation" chooser: a reminder, an appointment, or a past maintenance (open ones first).
     * Nothing in the app opens it: the test opens it through the navigation service's own method.
     */
    @Test
    fun addOperationChooserOpensTheDeclarations() = showServiceBook { screens, _ ->
        fun chooser(): View {
            IoC<INavigationService>().navigateFromMainTabToAddOperation()
            screens.waitFor("the chooser") { (screens.mainTop as? AddOperationFragment)?.view != null }
            return screens.mainTop!!.requireView()
        }
        val root = chooser()
        assertTrue(texts(root).contains(root.context.getString(R.string.service_book_add_operation_card_create_alarm)))
        root.findViewById<View>(R.id.add_operation_alarm_card)!!.performClick()
        assertEquals(MaintenanceOperationType.REMINDER, screens.declared().type)
        screens.main.popBackStack()
        chooser().findViewById<View>(R.id.add_operation_appointment_card)!!.performClick()
        assertEquals(MaintenanceOperationType.APPOINTMENT, screens.declared().type)
        screens.main.popBackStack()
        chooser().findViewById<View>(R.id.add_operation_past_maintenance_card)!!.performClick()
        screens.waitFor("the choice of the operation to declare") { screens.mainTop is ChooseOperationDeclarationBottomSheetFragment }
    }

    /** The choice sheet the service book's add button opens, once it lists the open operations. */
    private fun VehicleScreens.chooseSheet(fragment: ServiceBookFragment): ChooseOperationDeclarationBottomSheetFragment {
        fragment.requireView().findViewById<View>(R.id.service_book_maintenance_history_button_add)!!.performClick()
        waitFor("the choice sheet") { (mainTop as? ChooseOperationDeclarationBottomSheetFragment)?.binding?.viewModel?.todoOperations?.size == 1 }
        return mainTop as ChooseOperationDeclarationBottomSheetFragment
    }

    /** Choosing the open operation to declare as done (its type, categories and id go along), or a new one. */
    @Test
    fun chooseAnOpenOperationToDeclare() = showServiceBook { screens, fragment ->
        val list = screens.chooseSheet(fragment).requireView().findViewById<RecyclerView>(R.id.choose_operations_recycler_view)!!.layOut()
        assertEquals("Yearly service", texts(list.getChildAt(0))[0])
        list.getChildAt(0).performClick()
        val declared = screens.declared()
        assertEquals(listOf(MaintenanceOperationType.MAINTENANCEDONE, MaintenanceOperationType.APPOINTMENT, "op-3"), listOf(declared.type, declared.previousType, declared.operationId))
        screens.main.popBackStack()
        screens.chooseSheet(fragment).requireView().findViewById<View>(R.id.choose_operations_declare_new)!!.performClick()
        assertEquals(listOf(MaintenanceOperationType.MAINTENANCEDONE, null), screens.declared().let { listOf(it.type, it.operationId) })
    }

    /**
     * The rules: done operations (MAINTENANCEDONE) newest first, three at most, "see all" beyond three;
     * upcoming ones (APPOINTMENT, REMINDER) oldest date first; other types in neither list.
     */
    @Test
    fun doneAndUpcomingRules() = showServiceBook(dataWith(Triple("done-2024", "MAINTENANCEDONE", "2024-05-01T09:00:00.000Z"),
        Triple("done-2026", "MAINTENANCEDONE", "2026-01-01T09:00:00.000Z"), Triple("reminder-2026", "REMINDER", "2026-06-01T09:00:00.000Z"))) { screens, fragment ->
        val viewModel = fragment.binding!!.viewModel!!
        assertEquals(listOf("done-2026", "Tyres", "Oil change"), viewModel.pastMaintenanceOverview.map { it.serviceTitle.value })
        assertTrue(viewModel.showSeeAllHistory.get()!!)
        assertTrue(screens.texts(fragment.requireView()).contains("Tout voir"))
        assertEquals(listOf(MaintenanceOperationType.REMINDER, MaintenanceOperationType.APPOINTMENT), viewModel.upcomingMaintenances.map { it.type.value })
    }

    /** The declaration sheet of a new done operation: the add button, then "declare a new one"; waits for its categories. */
    private fun VehicleScreens.newDeclaration(fragment: ServiceBookFragment): OperationDeclarationBottomSheetFragment {
        chooseSheet(fragment).requireView().findViewById<View>(R.id.choose_operations_declare_new)!!.performClick()
        return declarationSheet()
    }

    private fun VehicleScreens.declarationSheet(): OperationDeclarationBottomSheetFragment {
        waitFor("the declaration's categories") { mainTop?.view?.findViewById<ViewGroup>(R.id.operation_declaration_categories)?.childCount == 5 }
        return mainTop as OperationDeclarationBottomSheetFragment
    }

    private fun View.field(id: Int) = findViewById<View>(id)!!.findViewById<EditText>(R.id.dorreto_edit_text)!!
    private fun View.send() = findViewById<View>(R.id.operation_declaration_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
    private fun View.chip(index: Int) = findViewById<ViewGroup>(R.id.operation_declaration_categories)!!.getChildAt(index).performClick()

    /** A done operation declared with its category, date, mileage, price and description is stored and listed. */
    @Test
    fun declaresAnOperationAndSeesItListed() = showServiceBook { screens, fragment ->
        val sheet = screens.newDeclaration(fragment)
        val root = sheet.requireView()
        root.chip(0)
        sheet.binding!!.viewModel!!.dateDisplay.get()!!.pick(Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 15) }.time)
        root.field(R.id.operation_declaration_km).setText("41000")
        val price = root.field(R.id.operation_declaration_price)
        // typed key by key, a leading comma and a zero after the comma stay as typed
        listOf(",", ",0").forEach { price.setText(it) }
        assertEquals(",0", price.text.toString())
        price.setText("120,5")
        root.field(R.id.operation_declaration_description).setText("Brake pads")
        root.send()
        screens.waitFor("the sheet to close") { screens.main.currentDestination?.id == R.id.mainTabFragment }
        val stored = screens.stored().single { it["name"].asString == "Révision" }
        assertEquals(listOf(41000, 120.5, "Brake pads", "ManufacturerRevision"),
            listOf(stored["mileage"].asInt, stored["price"].asDouble, stored["details"].asString, stored["categoryIds"].asJsonArray.single().asString))
        screens.waitFor("the list") { fragment.binding!!.viewModel!!.pastMaintenanceOverview.firstOrNull()?.serviceTitle?.value == "Révision" }
    }

    /** Clicks an operation's [row] and waits for its detail sheet. */
    private fun VehicleScreens.detail(fragment: ServiceBookFragment, row: View): OperationBottomSheetDialog {
        row.performClick()
        waitFor("the operation's sheet") { (popups.openedDialog as? OperationBottomSheetDialog)?.isShowing == true }
        return popups.openedDialog as OperationBottomSheetDialog
    }

    /** Chooses "edit" in the detail sheet's menu (a popup window listing the menu's items). */
    private fun OperationBottomSheetDialog.edit() {
        findViewById<View>(R.id.edit_operation_image)!!.performClick()
        ShadowLooper.idleMainLooper()
        fun list(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
        val items = list(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        val edit = (0 until items.adapter.count).first { (items.adapter.getItem(it) as MenuItem).itemId == R.id.menu_edit_operation }
        items.performItemClick(items.adapter.getView(edit, null, items), edit, items.adapter.getItemId(edit))
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Editing a done operation (its sheet's menu) starts from its stored values and stores the changes. */
    @Test
    fun editsAnOperation() = showServiceBook { screens, fragment ->
        screens.detail(fragment, fragment.doneRows().getChildAt(0)).edit()
        val sheet = screens.declarationSheet()
        val root = sheet.requireView()
        screens.waitFor("the stored values") { root.field(R.id.operation_declaration_km).text.toString() == "38000" }
        assertEquals("Two front tyres", root.field(R.id.operation_declaration_description).text.toString())
        root.chip(3)
        root.field(R.id.operation_declaration_price).setText("350")
        root.send()
        screens.waitFor("the stored change") { screens.stored().single { it["id"].asString == "op-2" }["price"].asDouble == 350.0 }
        assertEquals("Entretien des pneus", screens.stored().single { it["id"].asString == "op-2" }["name"].asString)
        screens.waitFor("the list") { fragment.binding!!.viewModel!!.pastMaintenanceOverview.any { it.operation.id == "op-2" && it.operation.price == 350.0 } }
    }

    /** The rule: a category and a date are required, and a mileage for a done operation; nothing is sent without them. */
    @Test
    fun declarationMissingRequiredFieldsIsRefused() = showServiceBook { screens, fragment ->
        val sheet = screens.newDeclaration(fragment)
        val root = sheet.requireView()
        root.send()
        ShadowLooper.idleMainLooper()
        val errors = listOf(R.id.operation_declaration_categories_error, R.id.operation_declaration_date_error).map { root.findViewById<View>(it)!!.visibility }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), errors)
        assertTrue(sheet.binding!!.viewModel!!.kilometerValue.get()!!.isError.get()!!)
        root.chip(1)
        sheet.binding!!.viewModel!!.dateDisplay.get()!!.pick(java.util.Date())
        root.send()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, root.findViewById<View>(R.id.operation_declaration_categories_error)!!.visibility)
        assertTrue(sheet.binding!!.viewModel!!.kilometerValue.get()!!.isError.get()!!)
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(3, screens.stored().size)
        assertTrue(screens.mainTop === sheet)
    }

    /** The detail sheet shows a done operation with its invoice and edits it; an appointment can be declared as done. */
    @Test
    fun operationDetailSheet() = showServiceBook { screens, fragment ->
        val done = screens.detail(fragment, fragment.doneRows().getChildAt(0))
        screens.waitFor("the invoice") { done.findViewById<ViewGroup>(R.id.invoice_list)!!.childCount == 2 }
        val shown = texts(done.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Tyres", "38 000 km", "320,00 €", "Two front tyres", "tyres-invoice.pdf")))
        assertEquals(View.GONE, done.findViewById<View>(R.id.operation_button_declare)!!.visibility)
        done.edit()
        assertEquals(listOf(MaintenanceOperationType.MAINTENANCEDONE, "op-2"), screens.declared().let { listOf(it.type, it.operationId) })
        screens.main.popBackStack()

        val appointment = screens.detail(fragment, fragment.upcomingRow(0))
        appointment.findViewById<View>(R.id.operation_button_declare)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        val declared = screens.declared()
        assertEquals(listOf(MaintenanceOperationType.MAINTENANCEDONE, MaintenanceOperationType.APPOINTMENT, "op-3"), listOf(declared.type, declared.previousType, declared.operationId))
    }

    /** The help button opens the service-book tutorial: its title and two steps; closing it goes back. */
    @Test
    fun serviceBookTutorial() = showServiceBook { screens, fragment ->
        fragment.requireView().findViewById<View>(R.id.services_book_fast_actions_help_button)!!.performClick()
        screens.waitFor("the tutorial") { (screens.mainTop as? ServiceBookCreateBottomSheetFragment)?.view?.findViewById<ViewGroup>(R.id.tutorial_steps)?.childCount == 2 }
        val root = screens.mainTop!!.requireView()
        val expected = listOf(R.string.service_book_tutorial_title, R.string.service_book_tutorial_subtitle, R.string.service_book_tutorial_first_step, R.string.service_book_tutorial_second_step)
        assertTrue(texts(root).containsAll(expected.map { root.context.getString(it) }))
        root.findViewById<View>(R.id.bottom_sheet_dialog_close)!!.performClick()
        screens.waitFor("the tutorial to close") { screens.main.currentDestination?.id == R.id.mainTabFragment }
    }

    /**
     * An invoice added from the declaration (its "add" item, the menu's file choice, the file picker the app
     * starts, the add-document sheet) is listed, uploaded encrypted to storage and stored with the operation.
     * Robolectric on Java 17 cannot open a picked file's descriptor (PdfRenderer), so the test hands the files service
     * the picked PDF and opens the add-document sheet through the navigation service's own method, as the pick's
     * result does.
     */
    @Test
    fun declaresAnOperationWithAnInvoice() = showServiceBook { screens, fragment ->
        val sheet = screens.newDeclaration(fragment)
        val root = sheet.requireView()
        fun clickText(view: View, text: String) {
            fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var target = find(view)!!
            while (!target.isClickable) target = target.parent as View
            target.performClick()
        }
        clickText(root.findViewById(R.id.operation_declaration_invoices)!!, "Ajouter un justificatif")
        screens.waitFor("the menu") { popups.openedDialog?.isShowing == true }
        clickText(popups.openedDialog!!.window!!.decorView, screens.app.string(R.string.popup_menu_select_file))
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        screens.waitFor("the file picker") { picker = shadowOf(screens.activity).nextStartedActivityForResult; picker != null }
        val asked = picker!!.intent.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(listOf(android.content.Intent.ACTION_GET_CONTENT, "application/pdf"), listOf(asked.action, asked.type))
        val pdf = File(screens.activity.cacheDir, "brakes.pdf").apply { writeBytes("%PDF-1.4 brakes".toByteArray()) }
        IoC<IFilesService>().apply { isFile = true; pdfPathFile = android.net.Uri.fromFile(pdf) }
        IoC<INavigationService>().navigateToAddDocument(GloveBoxType.BILL, true, null, MaintenanceOperationMode.Edition)
        screens.waitFor("the add-document sheet") { (screens.mainTop as? AddDocumentBottomSheetFragment)?.binding != null }
        val add = (screens.mainTop as AddDocumentBottomSheetFragment).binding!!
        add.addDocumentTitleEdit.setText("brake-invoice.pdf")
        add.addDocumentSend.performClick()
        screens.waitFor("the invoice in the declaration") { screens.mainTop === sheet && texts(root.findViewById(R.id.operation_declaration_invoices)!!).contains("brake-invoice.pdf") }
        root.chip(2)
        sheet.binding!!.viewModel!!.dateDisplay.get()!!.pick(java.util.Date())
        root.field(R.id.operation_declaration_km).setText("42000")
        root.send()
        screens.waitFor("the declaration") { screens.stored().any { it["name"].asString == "Réparation" } }
        val invoices = screens.stored().single { it["name"].asString == "Réparation" }["invoices"].asJsonArray.map { it.asJsonObject["uuid"].asString }
        assertEquals(1, invoices.size)
        assertTrue(Firebase.storage.getReference("/user-1/${invoices[0]}.dat").getBytes(Long.MAX_VALUE).isSuccessful)
    }
}

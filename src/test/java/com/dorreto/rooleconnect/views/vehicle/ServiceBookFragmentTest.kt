package com.dorreto.rooleconnect.views.vehicle

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.views.vehicle.dialog.MaintenanceHistoryBottomSheetDialog
import com.dorreto.rooleconnect.views.vehicle.fragments.AddOperationFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.ChooseOperationDeclarationBottomSheetFragment
import com.dorreto.rooleconnect.views.vehicle.dialog.MaintenanceOperationDeleteBottomSheetDialog
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.views.vehicle.vehicle.fragments.ServiceBookFragment
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The service book page (J3, J25) through DorretoActivity on the backend stand-in: upcoming and done
 * operations, the add and "see all" actions. The navigation and popup services are not in the build
 * yet: recording stand-ins take their calls.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceBookFragmentTest {
    private val calls = java.util.concurrent.CopyOnWriteArrayList<Pair<String, List<Any?>>>()

    private inline fun <reified T : Any> recording() {
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        }
        IoC.recordServiceInstance(Service("", T::class), lazyOf(proxy))
    }

    /** Starts the app on data, signs the member in, loads the operations and shows the service book page. */
    private fun showServiceBook(data: File = TestBackend.exampleData, check: (ServiceBookFragment) -> Unit) {
        TestBackend.start(data)
        ViewModelsIoC.viewModels.clear()
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            recording<INavigationService>()
            recording<INavigationPopupService>()
            runBlocking(Dispatchers.IO) { IoC<IContractsRepository>().refreshAccount() }
            IoC<IMaintenanceBookService>().loadOperations()
            waitFor { IoC<IMaintenanceBookService>().operations != null }
            val fragment = ServiceBookFragment()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            waitFor { fragment.binding?.viewModel?.progressBarVisibility?.get() == false && fragment.binding?.viewModel?.upcomingMaintenances?.isNotEmpty() == true }
            check(fragment)
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            // the main clock moves on too, for the screens' delayed posts
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
    }

    @After
    fun clearBase() = runBlocking(Dispatchers.IO) { IoC<IDatabaseService>().clearBase(); Unit }

    @Test
    fun showsUpcomingAndDoneOperationsAndOpensOne() = showServiceBook { fragment ->
        val root = fragment.requireView()
        val done = root.findViewById<RecyclerView>(R.id.maintenance_history_recycler_view)!!
        done.layOut()
        // newest first
        assertEquals(listOf("Tyres", "Oil change"), (0 until done.childCount).map { texts(done.getChildAt(it))[0] })
        val upcoming = root.findViewById<ViewPager2>(R.id.services_book_maintenance_upcoming_carrousel_pager)!!
        assertEquals(1, upcoming.adapter!!.itemCount)
        assertEquals("Yearly service", fragment.binding!!.viewModel!!.upcomingMaintenances[0].serviceTitle.value)

        done.getChildAt(0).performClick()
        val opened = calls.last { it.first == "openBottomSheetMaintenanceOperationPopupIn" }
        assertEquals("op-2", (opened.second[0] as MaintenanceOperation).id)
    }

    @Test
    fun addingWithOpenOperationsOffersToDeclareOne() = showServiceBook { fragment ->
        fragment.requireView().findViewById<View>(R.id.service_book_maintenance_history_button_add)!!.performClick()
        waitFor { calls.any { it.first == "navigateToChooseOperationDeclaration" } }
    }

    /** J4: the four fast actions (appointment, Caroole diagnosis, reminder, report). */
    @Test
    fun fastActionsOpenTheirScreens() = showServiceBook { fragment ->
        val viewModel = fragment.binding!!.viewModel!!
        viewModel.appointementFastActionViewModel.get()!!.onActionClicked()
        viewModel.reminderFastActionViewModel.get()!!.onActionClicked()
        viewModel.reportFastActionViewModel.get()!!.onActionClicked()
        viewModel.diagFastActionViewModel.get()!!.onActionClicked()
        ShadowLooper.idleMainLooper()
        val names = calls.map { it.first }
        assertTrue(names.contains("openBottomSheetAppointmentModalPopupIn"))
        assertEquals(MaintenanceOperationType.REMINDER, calls.first { it.first == "navigateToOperationDeclaration" }.second[0])
        assertTrue(names.contains("openVehicleReportSummary"))
        // Caroole is not enabled for this member: the contact popup instead
        assertTrue(names.contains("openContactDorretoPopupIn"))
    }

    /** J18: cancelling keeps the operation; confirming deletes it on the backend and the lists follow. */
    @Test
    fun deletesAnOperationAfterConfirmation() = showServiceBook { fragment ->
        val dialog = MaintenanceOperationDeleteBottomSheetDialog("op-1")
        dialog.show(fragment.parentFragmentManager, "delete")
        ShadowLooper.idleMainLooper()
        val root = dialog.requireView()
        root.findViewById<View>(R.id.maintenance_operation_cancel_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        assertTrue(calls.any { it.first == "closeOpenedDialog" })
        assertTrue(IoC<IMaintenanceBookService>().operations!!.any { it.id == "op-1" })

        root.findViewById<View>(R.id.maintenance_operation_delete_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        waitFor { IoC<IMaintenanceBookService>().operations!!.none { it.id == "op-1" } }
        val stored = runBlocking(Dispatchers.IO) { IoC<IWebApiService>().maintenanceBookOperations() } as ResultWrapper.Success
        assertEquals(listOf("op-2", "op-3"), stored.value.data!!.operations!!.map { it.id })
        waitFor { fragment.binding!!.viewModel!!.pastMaintenanceOverview.map { it.operation.id } == listOf("op-2") }
    }

    /** J19: the history sheet lists every done operation, newest first; "add" closes it and offers the open ones. */
    @Test
    fun historySheetListsDoneOperations() = showServiceBook { fragment ->
        val dialog = MaintenanceHistoryBottomSheetDialog(fragment.requireActivity())
        dialog.show()
        waitFor { dialog.viewModel.pastMaintenances.size == 2 }
        val list = dialog.findViewById<RecyclerView>(R.id.maintenance_history_list)!!
        list.layOut()
        assertEquals(listOf("Tyres", "Oil change"), (0 until list.childCount).map { texts(list.getChildAt(it))[0] })
        dialog.findViewById<View>(R.id.maintenance_history_add)!!.performClick()
        waitFor { calls.any { it.first == "navigateToChooseOperationDeclaration" } }
        assertTrue(!dialog.isShowing)
    }

    /** J14: the "add an operation" chooser: a reminder, an appointment, or a past maintenance (open ones first). */
    @Test
    fun addOperationChooserOpensTheDeclarations() = showServiceBook { fragment ->
        val chooser = AddOperationFragment()
        fragment.parentFragmentManager.beginTransaction().add(android.R.id.content, chooser).commitNow()
        val root = chooser.requireView()
        assertTrue(texts(root).contains(root.context.getString(R.string.service_book_add_operation_card_create_alarm)))
        root.findViewById<View>(R.id.add_operation_alarm_card)!!.performClick()
        root.findViewById<View>(R.id.add_operation_appointment_card)!!.performClick()
        assertEquals(listOf(MaintenanceOperationType.REMINDER, MaintenanceOperationType.APPOINTMENT),
            calls.filter { it.first == "navigateToOperationDeclaration" }.map { it.second[0] })
        root.findViewById<View>(R.id.add_operation_past_maintenance_card)!!.performClick()
        waitFor { calls.any { it.first == "navigateToChooseOperationDeclaration" } }
    }

    /** J15: choosing the open operation to declare as done (its type, categories and id go along), or a new one. */
    @Test
    fun chooseAnOpenOperationToDeclare() = showServiceBook { fragment ->
        val sheet = ChooseOperationDeclarationBottomSheetFragment()
        sheet.show(fragment.parentFragmentManager, "choose")
        waitFor { sheet.binding?.viewModel?.todoOperations?.size == 1 }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.choose_operations_recycler_view)!!
        list.layOut()
        assertEquals("Yearly service", texts(list.getChildAt(0))[0])
        list.getChildAt(0).performClick()
        @Suppress("UNCHECKED_CAST")
        (calls.last { it.first == "awaitBack" }.second[0] as () -> Unit).invoke()
        val declared = calls.last { it.first == "navigateToOperationDeclaration" }.second
        assertEquals(listOf(MaintenanceOperationType.MAINTENANCEDONE, MaintenanceOperationType.APPOINTMENT, "op-3"), listOf(declared[0], declared[1], declared[3]))
        sheet.requireView().findViewById<View>(R.id.choose_operations_declare_new)!!.performClick()
        assertEquals(2, calls.count { it.first == "awaitBack" })
    }

    /**
     * The rules: done operations (MAINTENANCEDONE) newest first, three at most, "see all" beyond three;
     * upcoming ones (APPOINTMENT, REMINDER) oldest date first; other types in neither list.
     */
    @Test
    fun doneAndUpcomingRules() {
        val data = JSONObject(TestBackend.exampleData.readText())
        val operations = data.getJSONObject("contracts").getJSONObject("M1001").getJSONObject("operations").getJSONArray("operations")
        fun add(id: String, type: String, date: String) = operations.put(JSONObject().put("id", id).put("name", id).put("operationType", type).put("date", date).put("categoryIds", org.json.JSONArray()))
        add("done-2024", "MAINTENANCEDONE", "2024-05-01T09:00:00.000Z")
        add("done-2026", "MAINTENANCEDONE", "2026-01-01T09:00:00.000Z")
        add("reminder-2026", "REMINDER", "2026-06-01T09:00:00.000Z")
        val file = File.createTempFile("service-book", ".json").apply { writeText(data.toString()); deleteOnExit() }
        showServiceBook(file) { fragment ->
            val viewModel = fragment.binding!!.viewModel!!
            assertEquals(listOf("done-2026", "Tyres", "Oil change"), viewModel.pastMaintenanceOverview.map { it.serviceTitle.value })
            assertTrue(viewModel.showSeeAllHistory.get()!!)
            assertEquals(listOf(MaintenanceOperationType.REMINDER, MaintenanceOperationType.APPOINTMENT), viewModel.upcomingMaintenances.map { it.type.value })
            viewModel.openMaintenanceHistory()
            assertTrue(calls.any { it.first == "openBottomSheetMaintenanceHistoryPopupIn" })
        }
    }
}

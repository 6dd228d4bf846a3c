package com.dorreto.rooleconnect.views.garage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.models.ISelectionListener
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageChangeDialogViewModel
import com.dorreto.rooleconnect.di.AppGraph
import com.dorreto.rooleconnect.views.garage.dialog.DealershipBottomSheetDialog
import com.dorreto.rooleconnect.views.garage.dialog.GarageAppointmentReminderBottomSheetDialog
import com.dorreto.rooleconnect.views.garage.dialog.GarageChangeReviewBottomSheetDialog
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.standins.BackendStandIn
import com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxListFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleNavFragment
import com.dorreto.rooleconnect.views.vehicle.garage.fragments.GarageFragment
import com.dorreto.rooleconnect.views.vehicle.vehicle.fragments.ServiceBookFragment
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The vehicle tab of a signed-in member through DorretoActivity and the backend stand-in: its pager
 * (service book, garage, glove box), autoStart choosing the page, and the garage page (dealership,
 * call, maps, auto deals, appointment). Navigation and popups are recorded.
 */
@RunWith(RobolectricTestRunner::class)
class GarageTabTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private lateinit var backend: BackendStandIn
    private lateinit var controller: ActivityController<DorretoActivity>
    private val keys = listOf(Service("", INavigationService::class), Service("", INavigationPopupService::class), Service("", INotificationService::class))

    private fun record(type: Class<*>, key: Service) {
        var selector: ISelectionListener? = null
        // the session keeps its autoStart in the notification service
        var autoStart = AutoStartType.NONE
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, args ->
            when (method.name) {
                "setMainSelector" -> selector = args[0] as ISelectionListener?
                "getMainSelector" -> return@newProxyInstance selector
                "setAutoStart" -> autoStart = args[0] as AutoStartType
                "getAutoStart" -> return@newProxyInstance autoStart
                else -> calls += method.name to (args?.toList() ?: emptyList())
            }
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        }
        IoC.recordServiceInstance(key, lazyOf(proxy))
    }

    /** Signs the member in, loads the auto deals, opens the main tab and shows the vehicle tab. */
    private fun vehicleTab(data: File = TestBackend.exampleData): VehicleFragment {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        backend = TestBackend.start(data)
        ViewModelsIoC.viewModels.clear()
        record(INavigationService::class.java, keys[0])
        record(INavigationPopupService::class.java, keys[1])
        record(INotificationService::class.java, keys[2])
        IoC<ISharedPrefsService>().registerToken("token")
        runBlocking(Dispatchers.IO) {
            IoC<IAuthenticationAuth0Service>().loadAppToken()
            IoC<IContractsRepository>().refreshAccount()
        }
        IoC<IDealRepository>().getGoodDealsAuto()
        waitFor { IoC<IDealRepository>().myDealsAuto?.isNotEmpty() == true }
        controller = Robolectric.buildActivity(DorretoActivity::class.java).setup()
        val activity = controller.get()
        val mainNav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        mainNav.navigate(R.id.mainTabFragment)
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.main_tab_vehicle)!!.performClick()
        val mainTab = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val nav = mainTab.childFragmentManager.findFragmentById(R.id.main_tab_vehicle_container) as VehicleNavFragment
        lateinit var vehicle: VehicleFragment
        waitFor {
            val host = nav.childFragmentManager.findFragmentById(R.id.nav_host_service_book_fragment_container) as NavHostFragment?
            (host?.childFragmentManager?.primaryNavigationFragment as? VehicleFragment)?.also { vehicle = it }?.view != null
        }
        return vehicle
    }

    private inline fun <reified F : Fragment> page(vehicle: VehicleFragment): F {
        var found: F? = null
        waitFor { found = vehicle.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }; found != null }
        return found!!
    }

    private fun garagePage(vehicle: VehicleFragment): GarageFragment {
        val pager = vehicle.requireView().findViewById<ViewPager2>(R.id.service_book_pager)!!
        pager.setCurrentItem(1, false)
        var garage: GarageFragment? = null
        waitFor({ "item=${pager.currentItem} fragments=${vehicle.childFragmentManager.fragments.map { it.javaClass.simpleName + ":" + (it.view != null) }}" }) {
            garage = vehicle.childFragmentManager.fragments.filterIsInstance<GarageFragment>().firstOrNull { it.view != null }; garage != null
        }
        val g = garage!!
        waitFor({ "vm=${g.binding?.viewModel} info=${g.binding?.viewModel?.garageInfoViewModel?.get()?.name?.get()} deals=${g.binding?.viewModel?.dealsAuto?.size} myDealsAuto=${IoC<IDealRepository>().myDealsAuto?.size} contract=${IoC<ISessionService>().currentContract?.dealership?.name}" }) { g.binding?.viewModel?.garageInfoViewModel?.get()?.appointmentButtonViewModel?.get() != null && g.binding!!.viewModel!!.dealsAuto.isNotEmpty() }
        ShadowLooper.idleMainLooper()
        return g
    }

    private fun waitFor(state: () -> String = { "" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("condition not met ${state()}", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun cleanUp() {
        if (::controller.isInitialized) controller.close()
        synchronized(IoC) { keys.forEach { IoC.services.remove(it) } }
        runBlocking(Dispatchers.IO) { IoC<IDatabaseService>().clearBase() }
    }

    /** J1: three pages, service book first, then garage and glove box. */
    @Test
    fun theVehicleTabPagerHasItsThreePages() {
        val vehicle = vehicleTab()
        val pager = vehicle.requireView().findViewById<ViewPager2>(R.id.service_book_pager)!!
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        page<ServiceBookFragment>(vehicle)
        pager.currentItem = 2
        page<GloveBoxListFragment>(vehicle)
        assertEquals(2, vehicle.binding!!.viewModel!!.tabPosition.get())
    }

    /**
     * J2: a garage autoStart (set while the member was on another vehicle screen) selects the garage
     * page on the return, once. (The pager's smooth scroll does not run here: the selection is checked.)
     */
    @Test
    fun aGarageAutoStartSelectsTheGaragePageOnce() {
        val vehicle = vehicleTab()
        val pager = vehicle.requireView().findViewById<ViewPager2>(R.id.service_book_pager)!!
        val selected = mutableListOf<Int>()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { selected += position }
        })
        IoC<ISessionService>().setAutoStart(AutoStartType.GARAGE_PAGE)
        controller.pause().resume()
        waitFor { 1 in selected }
        assertEquals(AutoStartType.NONE, vehicle.binding!!.viewModel!!.autoStart)
        selected.clear()
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertTrue(1 !in selected)
    }

    /** Job 1: the dealership (group, name, address, phone), calling it, maps, its auto-deal cards. */
    @Test
    fun theGaragePageShowsTheDealership() {
        val garage = garagePage(vehicleTab())
        val root = garage.requireView()
        val shown = texts(root)
        listOf("Centre Autos", "Garage du Centre", "10 Main Road, 75002 Paris", "+33100000010").forEach { assertTrue(it, shown.contains(it)) }
        root.findViewById<View>(R.id.layout_dealership_phone)!!.performClick()
        root.findViewById<View>(R.id.layout_dealership_address)!!.performClick()
        assertEquals(listOf("+33100000010"), calls.first { it.first == "callPhone" }.second)
        assertEquals(listOf("10 Main Road, 75002 Paris"), calls.first { it.first == "openAdresseGps" }.second)
        val deals = garage.binding!!.viewModel!!.dealsAuto
        assertEquals(listOf("Free brake check At your garage"), deals.map { it.description.value })
        assertEquals(listOf("RDV à prendre"), deals[0].categories.value.map { it.name.value })
        deals[0].onClick()
        assertEquals(listOf<Any?>("auto-1", com.dorreto.rooleconnect.common.data.models.app.DealType.Auto), calls.first { it.first == "navigateToDealInfo" }.second)
    }

    /** Job 3: the appointment reminder shows the dealership, books through the same path, and goes to the garage. */
    @Test
    fun theAppointmentReminderBooksAndLeadsToTheGarage() {
        vehicleTab()
        val reminder = GarageAppointmentReminderBottomSheetDialog(controller.get())
        reminder.show()
        ShadowLooper.idleMainLooper()
        assertEquals("Centre Autos", reminder.findViewById<TextView>(R.id.garage_reminder_group)!!.text.toString())
        reminder.findViewById<View>(R.id.garage_reminder_appointment)!!.performClick()
        waitFor { backend.read("contracts/M1001/appointments")!!.asJsonArray.size() == 1 }
        reminder.findViewById<View>(R.id.garage_reminder_garage_button)!!.performClick()
        assertTrue(calls.any { it.first == "closeOpenedDialog" })
    }

    /** Job 3: the dealership sheet names the member's dealership; its button closes it. */
    @Test
    fun theDealershipSheetNamesTheDealership() {
        vehicleTab()
        val sheet = DealershipBottomSheetDialog(controller.get())
        sheet.show()
        ShadowLooper.idleMainLooper()
        assertEquals("Garage du Centre", sheet.binding.groupName.text.toString())
        sheet.binding.actionDialog.root.findViewById<View>(R.id.dorreto_button)!!.performClick()
        assertTrue(calls.any { it.first == "closeOpenedDialog" })
    }

    /** Job 2: a digitalised dealership books through its web page; the appointment is sent to the backend. */
    @Test
    fun anAppointmentFollowsTheDealershipsMethodAndIsLogged() {
        val garage = garagePage(vehicleTab())
        garage.requireView().findViewById<View>(R.id.appointment_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        waitFor { backend.read("contracts/M1001/appointments")!!.asJsonArray.size() == 1 }
        val sent = backend.read("contracts/M1001/appointments")!!.asJsonArray[0].asJsonObject
        assertEquals("D1", sent["accountId"].asString)
        assertEquals("DIGITALISED", sent["appointmentMethod"].asString)
        assertEquals("http://127.0.0.1/appointment", calls.first { it.first == "openBottomSheetWebViewPopupIn" }.second[0])
    }

    /** The routing rule: a semi-digitalised dealership opens the appointment sheet, and nothing is sent from here. */
    @Test
    fun aSemiDigitalisedDealershipOpensTheAppointmentSheet() {
        val data = com.google.gson.JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        data.getAsJsonObject("account").getAsJsonArray("contracts")[0].asJsonObject.getAsJsonObject("dealership").addProperty("appointmentMethod", "SEMIDIGITALISED")
        val file = File.createTempFile("garage", ".json").apply { writeText(data.toString()); deleteOnExit() }
        val garage = garagePage(vehicleTab(file))
        garage.requireView().findViewById<View>(R.id.appointment_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        waitFor { calls.any { it.first == "openBottomSheetAppointmentGaragePopupIn" } }
        Thread.sleep(300)
        assertEquals(0, backend.read("contracts/M1001/appointments")!!.asJsonArray.size())
        assertTrue(calls.none { it.first == "openBottomSheetWebViewPopupIn" })
    }

    /** Job 4: "change garage?", a dealer of the backend's list, a reason; the backend attaches it, the page shows it. */
    @Test
    fun changingTheGarageAttachesTheChosenDealer() {
        val garage = garagePage(vehicleTab())
        garage.requireView().findViewById<View>(R.id.garage_card_menu)!!.performClick()
        assertTrue(calls.any { it.first == "openChangeGarage" })
        val popup = AppGraph.get().viewModelFactory().create(GarageChangeDialogViewModel::class.java)
        popup.openChangeGarage()
        assertTrue(calls.any { it.first == "navigateFromMainTabToGarageChange" })

        val dealers = runBlocking(Dispatchers.IO) { IoC<IContractsRepository>().listDistributors(48.87, 2.35, 5) } as ResultWrapper.Success
        val station = dealers.value.data!!.dealerships!!.first { it.accountId == "D2" }
        val dialog = GarageChangeReviewBottomSheetDialog(controller.get(), station)
        dialog.show()
        val send = dialog.findViewById<View>(R.id.garage_change_review_send)!!.findViewById<View>(R.id.dorreto_button)!!
        // no reason chosen: nothing is sent
        send.performClick()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals("D1", attached())
        val reasons = dialog.findViewById<android.view.ViewGroup>(R.id.garage_change_review_recycler_view)!!
        assertEquals(5, reasons.childCount)
        reasons.getChildAt(1).performClick()
        send.performClick()
        waitFor { attached() == "D2" }
        waitFor { garage.binding!!.viewModel!!.garageInfoViewModel.get()!!.name.get() == "Gare Autos" }
        waitFor { dialog.findViewById<View>(R.id.change_garage_button)!!.visibility == View.VISIBLE }
        assertTrue(texts(garage.requireView()).contains("Garage de la Gare"))
        dialog.findViewById<View>(R.id.change_garage_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        assertTrue(!dialog.isShowing)
    }

    /**
     * Job 4, the change screen: with no map drawn here, its carousel still lists the backend's dealers;
     * choosing one opens the review, whose reason attaches it.
     */
    @Test
    fun theChangeScreenListsTheDealersAndChoosingOneAttachesIt() {
        vehicleTab()
        val mainNav = (controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        mainNav.navigate(R.id.action_mainTabFragment_to_garageChangeFragment)
        lateinit var pager: ViewPager2
        waitFor {
            val screen = controller.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
            screen?.view?.findViewById<ViewPager2>(R.id.garage_carrousel)?.also { pager = it }?.adapter?.itemCount == 2
        }
        pager.setCurrentItem(1, false)
        waitFor { texts(pager).contains("Garage de la Gare") }
        assertEquals(View.VISIBLE, pager.visibility)
        val card = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        card.findViewById<View>(R.id.dorreto_button)!!.performClick()
        val dealer = calls.first { it.first == "openBottomSheetGarageChangeReviewPopupIn" }.second[0] as com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
        assertEquals("D2", dealer.accountId)
        val review = GarageChangeReviewBottomSheetDialog(controller.get(), dealer)
        review.show()
        ShadowLooper.idleMainLooper()
        review.findViewById<android.view.ViewGroup>(R.id.garage_change_review_recycler_view)!!.getChildAt(0).performClick()
        review.findViewById<View>(R.id.garage_change_review_send)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        waitFor { attached() == "D2" }
    }

    private fun attached() = backend.read("account/contracts[membershipId=M1001]/dealership/accountId")!!.asString
}

package com.dorreto.rooleconnect.views.garage

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.SignedInApp
import com.dorreto.rooleconnect.SignedInApp.Companion.composeTexts
import com.dorreto.rooleconnect.SignedInApp.Companion.nodes
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.views.application.dialog.WebViewBottomSheetDialog
import com.dorreto.rooleconnect.views.garage.dialog.AppointmentBottomSheetDialog
import com.dorreto.rooleconnect.views.garage.dialog.DealershipBottomSheetDialog
import com.dorreto.rooleconnect.views.garage.dialog.GarageAppointmentReminderBottomSheetDialog
import com.dorreto.rooleconnect.views.garage.dialog.GarageChangeReviewBottomSheetDialog
import com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxListFragment
import com.dorreto.rooleconnect.views.gooddeals.fragments.DealFragment
import com.dorreto.rooleconnect.views.application.fragments.MainTabFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.InformationsFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleComposeFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleNavFragment
import com.dorreto.rooleconnect.views.vehicle.garage.fragments.GarageFragment
import com.dorreto.rooleconnect.views.vehicle.vehicle.fragments.ServiceBookFragment
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The vehicle tab of a signed-in member: DorretoActivity on the backend stand-in, the main tab's vehicle tab clicked,
 * the real navigation, popup and notification services. Its pager (service book, garage, glove box), autoStart
 * choosing the page, and the garage page (dealership, call, maps, auto deals, appointment, change of garage).
 */
@RunWith(RobolectricTestRunner::class)
class GarageTabTest {
    private lateinit var app: SignedInApp
    private lateinit var vehicleNav: VehicleNavFragment

    /** Starts the app signed in (with [intent], e.g. a push) and clicks the vehicle tab. */
    private fun onTheVehicleTab(data: File = TestBackend.exampleData, intent: Intent? = null, test: (VehicleFragment) -> Unit) {
        ViewModelsIoC.viewModels.clear()
        // a background failure is printed (the crash reporter would otherwise end the test run)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        SignedInApp.start(data, intent) {
            app = it
            vehicleNav = app.openTab(R.id.main_tab_vehicle, R.id.main_tab_vehicle_container)
            var vehicle: VehicleFragment? = null
            waitFor("the vehicle tab") { vehicle = vehicleScreen() as? VehicleFragment; vehicle?.view != null }
            test(vehicle!!)
        }
    }

    /** The screen shown in the vehicle tab's own graph. */
    private fun vehicleScreen(): Fragment? = app.shownIn(vehicleNav.childFragmentManager.findFragmentById(R.id.nav_host_service_book_fragment_container)!!)

    private fun waitFor(what: String, condition: () -> Boolean) = SignedInApp.waitFor(what, condition)

    private fun texts(view: View): List<String> = SignedInApp.texts(view)

    private inline fun <reified F : Fragment> page(vehicle: VehicleFragment): F {
        var found: F? = null
        waitFor("the page") { found = vehicle.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }; found != null }
        return found!!
    }

    private fun pager(vehicle: VehicleFragment) = vehicle.requireView().findViewById<ViewPager2>(R.id.service_book_pager)!!

    /** Clicks the vehicle tab's tab [position] (0 service book, 1 garage, 2 glove box). */
    private fun clickPagerTab(vehicle: VehicleFragment, position: Int) {
        val tabs = vehicle.requireView().findViewById<ViewGroup>(R.id.service_book_tab_layout_parent)!!.getChildAt(0) as TabLayout
        tabs.getTabAt(position)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        // the tab selects the page; the pager's smooth scroll to it does not run here, so it is finished at once
        assertEquals(position, pager(vehicle).currentItem)
        pager(vehicle).setCurrentItem(position, false)
    }

    private fun garagePage(vehicle: VehicleFragment): GarageFragment {
        clickPagerTab(vehicle, 1)
        val garage = page<GarageFragment>(vehicle)
        waitFor("the garage and its auto deals") {
            garage.binding?.viewModel?.garageInfoViewModel?.get()?.appointmentButtonViewModel?.get() != null && garage.binding!!.viewModel!!.dealsAuto.isNotEmpty()
        }
        ShadowLooper.idleMainLooper()
        return garage
    }

    /** The main nav host's screen. */
    private fun mainScreen(): Fragment? = app.mainHost.childFragmentManager.primaryNavigationFragment

    /** Clicks the nearest clickable Compose node holding [text]. */
    private fun click(view: View, text: String) {
        var target: SemanticsNode? = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The views of every window: Compose's modal sheets open windows of their own. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    private fun <T : Dialog> latestDialog(type: Class<T>): T {
        waitFor(type.simpleName) { type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing }
        return type.cast(ShadowDialog.getLatestDialog())!!
    }

    /** Three pages, service book first, then garage and glove box. */
    @Test
    fun theVehicleTabPagerHasItsThreePages() = onTheVehicleTab { vehicle ->
        val pager = pager(vehicle)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        page<ServiceBookFragment>(vehicle)
        clickPagerTab(vehicle, 2)
        page<GloveBoxListFragment>(vehicle)
        assertEquals(2, vehicle.binding!!.viewModel!!.tabPosition.get())
    }

    /**
     * A garage autoStart, set on another vehicle screen (a dashboard light's "find my garage"), selects the
     * garage page on the return to the vehicle tab, once.
     */
    @Test
    fun aGarageAutoStartSelectsTheGaragePageOnce() = onTheVehicleTab { vehicle ->
        // the vehicle's information screen (the tab's header), its dashboard-lights item, the summary's button
        vehicle.requireView().findViewById<View>(R.id.services_book_km_header)!!.performClick()
        waitFor("the information screen") { (vehicleScreen() as? InformationsFragment)?.view != null }
        val info = vehicleScreen()!!.requireView()
        val lights = app.string(R.string.services_book_dashboard_light)
        waitFor("the dashboard") { composeTexts(info).contains(lights) }
        ShadowChoreographer.setPaused(true)
        click(info, lights)
        val summaryButton = app.string(R.string.vehicle_indicators_summary_button)
        waitFor("the lights' summary") { windows().any { composeTexts(it).contains(summaryButton) } }
        click(windows().last { composeTexts(it).contains(summaryButton) }, summaryButton)
        // the lights screen: a light's popup offers the garage page
        waitFor("the lights screen") { (mainScreen() as? VehicleComposeFragment)?.view?.let { composeTexts(it).contains("Engine temperature") } == true }
        click(mainScreen()!!.requireView(), "Engine temperature")
        waitFor("the light's popup") { windows().any { composeTexts(it).contains("Find my garage") } }
        click(windows().last { composeTexts(it).contains("Find my garage") }, "Find my garage")
        ShadowChoreographer.setPaused(false)
        // back on the main tab, the information screen; going back from it returns to the vehicle tab's pager
        waitFor("the main tab") { mainScreen() is MainTabFragment && (vehicleScreen() as? InformationsFragment)?.isResumed == true }
        app.activity.onBackPressedDispatcher.onBackPressed()
        var back: VehicleFragment? = null
        waitFor("the garage page selected") { back = vehicleScreen() as? VehicleFragment; back?.isResumed == true && pager(back!!).currentItem == 1 }
        assertEquals(AutoStartType.NONE, back!!.binding!!.viewModel!!.autoStart)
        clickPagerTab(back!!, 0)
        app.controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(0, pager(back!!).currentItem)
    }

    /** Job 1: the dealership (group, name, address, phone), calling it, maps, its auto-deal cards. */
    @Test
    fun theGaragePageShowsTheDealership() = onTheVehicleTab { vehicle ->
        val garage = garagePage(vehicle)
        val root = garage.requireView()
        val shown = texts(root)
        listOf("Centre Autos", "Garage du Centre", "10 Main Road, 75002 Paris", "+33100000010").forEach { assertTrue(it, shown.contains(it)) }
        root.findViewById<View>(R.id.layout_dealership_phone)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("tel:+33100000010", shadowOf(app.activity).nextStartedActivity.dataString)
        root.findViewById<View>(R.id.layout_dealership_address)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("google.navigation:q=10%20Main%20Road%2C%2075002%20Paris", shadowOf(app.activity).nextStartedActivity.dataString)
        val deals = garage.binding!!.viewModel!!.dealsAuto
        assertEquals(listOf("Free brake check At your garage"), deals.map { it.description.value })
        assertEquals(listOf("RDV à prendre"), deals[0].categories.value.map { it.name.value })
        val bpa = root.findViewById<View>(R.id.garage_list_bpa)!!
        waitFor("the auto-deal card") { composeTexts(bpa).contains("Free brake check At your garage") }
        click(bpa, "Free brake check At your garage")
        waitFor("the auto deal's detail") { (mainScreen() as? DealFragment)?.view?.findViewById<TextView>(R.id.deal_title)?.text?.isNotEmpty() == true }
        assertEquals("Free brake check", mainScreen()!!.requireView().findViewById<TextView>(R.id.deal_title)!!.text.toString())
    }

    /**
     * Job 3: the dealership-appointment push opens the reminder on the home; it shows the dealership, books through
     * the same path, and its garage button goes to the vehicle tab.
     */
    @Test
    fun theAppointmentReminderBooksAndLeadsToTheGarage() {
        val push = Intent(Intent.ACTION_MAIN).putExtra("batchPushPayload", Bundle().apply { putString("actionType", AutoStartType.DEALERSHIP_APPOINTMENT.value) })
        ViewModelsIoC.viewModels.clear()
        SignedInApp.start(TestBackend.exampleData, push) { app ->
            val reminder = latestDialog(GarageAppointmentReminderBottomSheetDialog::class.java)
            assertEquals("Centre Autos", reminder.findViewById<TextView>(R.id.garage_reminder_group)!!.text.toString())
            reminder.findViewById<View>(R.id.garage_reminder_appointment)!!.performClick()
            waitFor("the appointment") { app.backend.read("contracts/M1001/appointments")!!.asJsonArray.size() == 1 }
            reminder.findViewById<View>(R.id.garage_reminder_garage_button)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(!reminder.isShowing)
            assertEquals(3, app.mainTab.selected)
        }
    }

    /**
     * Job 3: the dealership sheet names the member's dealership; its button closes it. Nothing in the app opens this
     * sheet (no given call of openBottomSheetDealershipPopupIn): it is opened through the popup service's own method.
     */
    @Test
    fun theDealershipSheetNamesTheDealership() = onTheVehicleTab {
        IoC.getInstance<INavigationPopupService>().openBottomSheetDealershipPopupIn()
        val sheet = latestDialog(DealershipBottomSheetDialog::class.java)
        assertEquals("Garage du Centre", sheet.binding.groupName.text.toString())
        sheet.binding.actionDialog.root.findViewById<View>(R.id.dorreto_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(!sheet.isShowing)
    }

    /** Job 2: a digitalised dealership books through its web page; the appointment is sent to the backend. */
    @Test
    fun anAppointmentFollowsTheDealershipsMethodAndIsLogged() = onTheVehicleTab { vehicle ->
        val garage = garagePage(vehicle)
        garage.requireView().findViewById<View>(R.id.appointment_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        waitFor("the appointment") { app.backend.read("contracts/M1001/appointments")!!.asJsonArray.size() == 1 }
        val sent = app.backend.read("contracts/M1001/appointments")!!.asJsonArray[0].asJsonObject
        assertEquals("D1", sent["accountId"].asString)
        assertEquals("DIGITALISED", sent["appointmentMethod"].asString)
        waitFor("the web page") { webPages().contains("http://127.0.0.1/appointment") }
        app.controller.recreate()
        waitFor("the web page after a recreation") { runCatching { webPages() }.getOrNull()?.contains("http://127.0.0.1/appointment") == true }
    }

    /** The web view sheets shown over the current screen, by address. */
    private fun webPages(): List<String?> =
        app.mainHost.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.mapNotNull { (it as? WebViewBottomSheetDialog)?.url }

    /** The routing rule: a semi-digitalised dealership opens the appointment sheet, and nothing is sent from here. */
    @Test
    fun aSemiDigitalisedDealershipOpensTheAppointmentSheet() {
        val data = com.google.gson.JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        data.getAsJsonObject("account").getAsJsonArray("contracts")[0].asJsonObject.getAsJsonObject("dealership").addProperty("appointmentMethod", "SEMIDIGITALISED")
        val file = File.createTempFile("garage", ".json").apply { writeText(data.toString()); deleteOnExit() }
        onTheVehicleTab(file) { vehicle ->
            val garage = garagePage(vehicle)
            garage.requireView().findViewById<View>(R.id.appointment_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
            latestDialog(AppointmentBottomSheetDialog::class.java)
            Thread.sleep(300)
            ShadowLooper.idleMainLooper()
            assertEquals(0, app.backend.read("contracts/M1001/appointments")!!.asJsonArray.size())
            assertTrue(webPages().isEmpty())
        }
    }

    /**
     * Job 4: the garage card's menu opens "change garage?", whose card opens the change screen; with no map drawn
     * here its carousel still lists the backend's dealers; choosing one opens the review, which sends nothing without
     * a reason; with one the backend attaches the dealer and the garage page shows it.
     */
    @Test
    fun changingTheGarageAttachesTheChosenDealer() = onTheVehicleTab { vehicle ->
        val garage = garagePage(vehicle)
        ShadowChoreographer.setPaused(true)
        garage.requireView().findViewById<View>(R.id.garage_card_menu)!!.performClick()
        val title = app.string(R.string.garages_change_dialog_item_title)
        waitFor("the change-garage popup") { windows().any { composeTexts(it).contains(title) } }
        click(windows().last { composeTexts(it).contains(title) }, title)
        ShadowChoreographer.setPaused(false)

        lateinit var pager: ViewPager2
        waitFor("the change screen's carousel") {
            mainScreen()?.view?.findViewById<ViewPager2>(R.id.garage_carrousel)?.also { pager = it }?.adapter?.itemCount == 2
        }
        pager.setCurrentItem(1, false)
        waitFor("the second dealer") { texts(pager).contains("Garage de la Gare") }
        assertEquals(View.VISIBLE, pager.visibility)
        val card = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        card.findViewById<View>(R.id.dorreto_button)!!.performClick()
        val dialog = latestDialog(GarageChangeReviewBottomSheetDialog::class.java)
        val send = dialog.findViewById<View>(R.id.garage_change_review_send)!!.findViewById<View>(R.id.dorreto_button)!!
        // no reason chosen: nothing is sent
        send.performClick()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals("D1", attached())
        ShadowLooper.idleMainLooper()
        val reasons = dialog.findViewById<android.view.ViewGroup>(R.id.garage_change_review_recycler_view)!!
        assertEquals(5, reasons.childCount)
        reasons.getChildAt(1).performClick()
        send.performClick()
        waitFor("the dealer attached") { attached() == "D2" }
        // back from the change screen, the vehicle tab's garage page shows the new garage
        var back: VehicleFragment? = null
        waitFor("the vehicle tab again") { back = vehicleScreen() as? VehicleFragment; back?.isResumed == true }
        clickPagerTab(back!!, 1)
        val page = page<GarageFragment>(back!!)
        waitFor("the garage page's new garage") { page.binding!!.viewModel!!.garageInfoViewModel.get()!!.name.get() == "Gare Autos" }
        waitFor("the review's confirmation") { dialog.findViewById<View>(R.id.change_garage_button)!!.visibility == View.VISIBLE }
        waitFor("the new garage shown") { texts(page.requireView()).contains("Garage de la Gare") }
        dialog.findViewById<View>(R.id.change_garage_button)!!.findViewById<View>(R.id.dorreto_button)!!.performClick()
        assertTrue(!dialog.isShowing)
    }

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    private fun attached() = app.backend.read("account/contracts[membershipId=M1001]/dealership/accountId")!!.asString
}

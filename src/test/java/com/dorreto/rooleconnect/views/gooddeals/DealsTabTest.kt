package com.dorreto.rooleconnect.views.gooddeals

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.models.IReview
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.data.models.app.AppSettings
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.standins.BackendStandIn
import com.dorreto.rooleconnect.views.application.fragments.MainTabFragmentDirections
import com.dorreto.rooleconnect.views.gooddeals.dialog.DealAutoActivateBottomSheetDialog
import com.dorreto.rooleconnect.views.gooddeals.dialog.DealAutoReviewBottomSheetDialog
import com.dorreto.rooleconnect.views.gooddeals.fragments.DealFragment
import com.dorreto.rooleconnect.views.gooddeals.fragments.DealsFragment
import com.dorreto.rooleconnect.views.gooddeals.fragments.DealsFragmentDirections
import com.dorreto.rooleconnect.views.gooddeals.fragments.FilterDealsBottomSheetFragment
import com.dorreto.rooleconnect.views.gooddeals.fragments.FilterDealsBottomSheetFragmentDirections
import com.google.gson.JsonParser
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The deals tab through DorretoActivity, signed in, against the backend stand-in (example data with
 * a custom link on deal-1 and a pending survey). NavigationService and NavigationPopupService are not
 * in the build yet: the proxies below do the one navigation call of each method these screens use,
 * as those services do.
 */
@RunWith(RobolectricTestRunner::class)
class DealsTabTest {
    private lateinit var backend: BackendStandIn
    private lateinit var controller: org.robolectric.android.controller.ActivityController<DorretoActivity>
    private lateinit var activity: DorretoActivity
    private lateinit var mainNav: NavController
    private var dealNav: NavController? = null
    private val navigationKey = Service("", INavigationService::class)
    private val popupKey = Service("", INavigationPopupService::class)
    private val deals get() = IoC.getInstance<IDealRepository>()

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args ?: arrayOf()) })

    @Before
    fun signedInOnTheMainTab() {
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        data.getAsJsonObject("contracts").getAsJsonObject("M1001").getAsJsonObject("goodDeals")
            .getAsJsonArray("bonsPlans")[0].asJsonObject.addProperty("link", "https://partner.example/deal-1")
        data.getAsJsonObject("goodDealsSurvey").add("goodDealsIds", JsonParser.parseString("[\"auto-1\"]"))
        val file = File.createTempFile("deals", ".json").apply { writeText(data.toString()); deleteOnExit() }
        backend = TestBackend.start(file)
        IoC.recordServiceInstance(navigationKey, lazyOf(proxy(INavigationService::class.java) { name, args ->
            when (name) {
                "setDealNavigationController" -> dealNav = args[0] as NavController?
                "getDealNavigationController" -> return@proxy dealNav
                "navigateFromDealHomeToFilter" ->
                    dealNav!!.navigate(DealsFragmentDirections.actionDealsFragmentToFilterDealsBottomSheetFragment(args[0] as String))
                "navigateToDeal" -> dealNav!!.navigate(FilterDealsBottomSheetFragmentDirections.actionFilterDealsBottomSheetFragmentToDealsFragment())
                "navigateToDealInfo" -> mainNav.navigate(MainTabFragmentDirections.actionMainTabFragmentToDealsFragment(args[0] as String, args[1] as DealType))
            }
            null
        }))
        IoC.recordServiceInstance(popupKey, lazyOf(proxy(INavigationPopupService::class.java) { name, args ->
            @Suppress("UNCHECKED_CAST")
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                when (name) {
                    "openBottomSheetDealAutoActivate" -> DealAutoActivateBottomSheetDialog(activity, args[0] as String, args[2] as () -> Unit).show()
                    "openBottomSheetDealAutoReviewPopupIn" -> DealAutoReviewBottomSheetDialog(activity, args[0] as List<String>, args[1] as (IReview) -> Unit).show()
                }
            }
            null
        }))
        IoC.getInstance<ISharedPrefsService>().registerToken("token")
        runBlocking(Dispatchers.IO) {
            IoC.getInstance<IAuthenticationAuth0Service>().loadAppToken()
            IoC.getInstance<IContractsRepository>().refreshAccount()
        }
        startOnTheDealsTab()
    }

    private fun startOnTheDealsTab(beforeTheTab: () -> Unit = {}) {
        controller = Robolectric.buildActivity(DorretoActivity::class.java).setup()
        activity = controller.get()
        mainNav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        beforeTheTab()
        mainNav.navigate(R.id.mainTabFragment)
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.main_tab_good_deals)!!.performClick()
    }

    @After
    fun cleanUp() {
        controller.close()
        cleanBase()
    }

    private fun cleanBase() = runBlocking(Dispatchers.IO) {
        synchronized(IoC) { IoC.services.remove(navigationKey); IoC.services.remove(popupKey) }
        IoC.getInstance<IDatabaseService>().clearBase()
        Unit
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun dealsHost() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        .primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.main_tab_good_deals_container) as NavHostFragment

    private fun dealsTab(): View {
        waitFor("the deals tab") { dealsHost().childFragmentManager.primaryNavigationFragment is DealsFragment }
        return dealsHost().childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dealScreen(): View {
        waitFor("the deal screen") {
            (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? DealFragment)?.view != null
        }
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    private fun autoDealStatus() = backend.read("contracts/M1001/goodDealsAuto/goodDeals[id=auto-1]/status")!!.asString

    @Test
    fun theDealsTabShowsTheBackendsDealsAndKeepsThemInRoom() {
        val tab = dealsTab()
        waitFor("the deals") { texts(tab.v<View>(R.id.deals_list)).isNotEmpty() }
        assertEquals(listOf("10% off a car wash\nShow the app at the counter."), texts(tab.v<View>(R.id.deals_list)))
        assertEquals(listOf("Car care"), texts(tab.v<View>(R.id.deals_categories)))
        waitFor("the deals in the local base") {
            runBlocking(Dispatchers.IO) { deals.getGoodDealsFromBase().orEmpty().map { it.id } == listOf("deal-1") }
        }
        assertEquals(listOf("cat-1"), runBlocking(Dispatchers.IO) { deals.getGoodDealCategoriesFromBase().map { it.id } })
    }

    @Test
    fun aCategoryOpensTheFilterSheetWithItsDealsAndItsButtonGoesBack() {
        val tab = dealsTab()
        waitFor("the categories") { (tab.v<ViewGroup>(R.id.deals_categories)).childCount == 1 }
        tab.v<ViewGroup>(R.id.deals_categories).getChildAt(0).performClick()
        waitFor("the filter sheet") { dealsHost().childFragmentManager.fragments.any { it is FilterDealsBottomSheetFragment && it.view != null } }
        val sheet = dealsHost().childFragmentManager.fragments.first { it is FilterDealsBottomSheetFragment }.requireView()
        assertEquals("Car care", sheet.v<TextView>(R.id.filter_deals_title).text.toString())
        assertEquals(listOf("10% off a car wash\nShow the app at the counter."), texts(sheet.v<View>(R.id.filter_deals_list)))
        sheet.v<View>(R.id.filter_deals_back).performClick()
        waitFor("the deals tab again") { dealsHost().childFragmentManager.fragments.none { it is FilterDealsBottomSheetFragment } }
        assertEquals(R.id.dealsHomeFragment, dealNav!!.currentDestination!!.id)
    }

    @Test
    fun aDealOpensItsDetailAndGetsItsCustomLink() {
        val tab = dealsTab()
        waitFor("the deals") { tab.v<ViewGroup>(R.id.deals_list).childCount == 1 }
        tab.v<ViewGroup>(R.id.deals_list).getChildAt(0).performClick()
        val deal = dealScreen()
        waitFor("the deal's detail") { deal.v<TextView>(R.id.deal_title).text.isNotEmpty() }
        assertEquals("10% off a car wash", deal.v<TextView>(R.id.deal_title).text.toString())
        deal.v<TextView>(R.id.deal_button).performClick()
        waitFor("the link") { deal.v<TextView>(R.id.deal_message).text.isNotEmpty() }
        assertEquals("https://partner.example/deal-1", deal.v<TextView>(R.id.deal_message).text.toString())
        assertEquals("https://partner.example/deal-1", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun anUnknownDealShowsTheBackendsMessage() {
        dealsTab()
        mainNav.navigate(MainTabFragmentDirections.actionMainTabFragmentToDealsFragment("unknown", DealType.MobilityAndLeisure))
        val deal = dealScreen()
        waitFor("the message") { deal.v<TextView>(R.id.deal_message).text.isNotEmpty() }
        assertEquals(View.GONE, deal.v<TextView>(R.id.deal_button).visibility)
    }

    @Test
    fun anAutoDealIsActivatedFromTheTabAndDeactivatedFromItsDetail() {
        val tab = dealsTab()
        val list = tab.v<RecyclerView>(R.id.deals_auto_list)
        waitFor("the auto deals") { list.childCount == 1 }
        assertTrue(texts(list).contains("Free brake check"))
        list.getChildAt(0).performClick()
        waitFor("the activate popup") { ShadowDialog.getLatestDialog() is DealAutoActivateBottomSheetDialog }
        val popup: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        popup.v<TextView>(R.id.deal_dialog_button).performClick()
        waitFor("the activation") { !popup.isShowing }
        assertEquals("ACTIVE", autoDealStatus())

        mainNav.navigate(MainTabFragmentDirections.actionMainTabFragmentToDealsFragment("auto-1", DealType.Auto))
        val deal = dealScreen()
        waitFor("the auto deal's detail") { deal.v<TextView>(R.id.deal_button).text == activity.getString(R.string.deal_auto_deactivate) }
        deal.v<TextView>(R.id.deal_button).performClick()
        waitFor("the deactivation") { deal.v<TextView>(R.id.deal_button).text == activity.getString(R.string.deal_auto_activate) }
        assertEquals("ELIGIBLETOACTIVATE", autoDealStatus())
    }

    @Test
    fun theSurveyPopupSendsTheAnswer() {
        dealsTab()
        runBlocking(Dispatchers.IO) { deals.getGoodDealsSurvey() }
        waitFor("the survey popup") { ShadowDialog.getLatestDialog() is DealAutoReviewBottomSheetDialog }
        val popup: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(popup is DealAutoReviewBottomSheetDialog && popup.isShowing)
        popup.v<RatingBar>(R.id.deal_dialog_rating).rating = 4f
        popup.v<TextView>(R.id.deal_dialog_button).performClick()
        waitFor("the answer sent") { !popup.isShowing }
        assertFalse(popup.isShowing)
    }

    @Test
    fun whenTheBackendFailsTheTabShowsTheDealsKeptInRoom() {
        waitFor("the deals in the local base") {
            runBlocking(Dispatchers.IO) { deals.getGoodDealsFromBase().orEmpty().isNotEmpty() }
        }
        controller.close()
        // the backend now answers an error for the deals
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        data.getAsJsonObject("contracts").getAsJsonObject("M1001").remove("goodDeals")
        TestBackend.start(File.createTempFile("deals", ".json").apply { writeText(data.toString()); deleteOnExit() })
        startOnTheDealsTab {
            // a launch configuration still valid: the app may use its offline data
            IoC.getInstance<ISettingsRepository>().setAppSettings(AppSettings().apply {
                applicationRefreshRate = 24; applicationLaunchTime = System.currentTimeMillis() / 1000
            })
        }
        val tab = dealsTab()
        waitFor("the deals from the local base") { texts(tab.v(R.id.deals_list)).isNotEmpty() }
        assertEquals(listOf("10% off a car wash\nShow the app at the counter."), texts(tab.v(R.id.deals_list)))
    }

    @Test
    fun theFilterKeepsTheDealsOfTheCategoryInTheirOrder() {
        val deals = listOf(
            Deal(id = "a", categoriesIds = listOf("c1")), Deal(id = "b", categoriesIds = listOf("c2")),
            Deal(id = "c", categoriesIds = null), Deal(id = "d", categoriesIds = listOf("c2", "c1"))
        )
        assertEquals(listOf("a", "d"), FilterDealsBottomSheetFragment.dealsOfCategory(deals, "c1").map { it.id })
        assertEquals(emptyList<String>(), FilterDealsBottomSheetFragment.dealsOfCategory(deals, "c3").map { it.id })
    }
}

package com.dorreto.rooleconnect.views.gooddeals

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.SignedInApp
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.views.gooddeals.dialog.DealAutoActivateBottomSheetDialog
import com.dorreto.rooleconnect.views.gooddeals.dialog.DealAutoReviewBottomSheetDialog
import com.dorreto.rooleconnect.views.gooddeals.fragments.DealFragment
import com.dorreto.rooleconnect.views.gooddeals.fragments.DealsFragment
import com.dorreto.rooleconnect.views.gooddeals.fragments.FilterDealsBottomSheetFragment
import com.dorreto.rooleconnect.databinding.GooddealsItemListDealAutoBinding
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealAutoItemViewModel
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The deals tab of a signed-in member: DorretoActivity on the backend stand-in (example data with a custom link on
 * deal-1), the main tab's deals tab clicked, the real navigation and popup services; deal links
 * and pushes reach the running app as new intents.
 */
@RunWith(RobolectricTestRunner::class)
class DealsTabTest {
    private lateinit var app: SignedInApp
    /**
     * A getter, so the repository is looked up from IoC each time it is used, after the app has
     * started.
     */
    private val deals get() = IoC.getInstance<IDealRepository>()

    private fun dealsData(): File {
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        // Gives the first deal of member M1001 a custom link, which the detail screen shows and
        // opens.
        data.getAsJsonObject("contracts").getAsJsonObject("M1001").getAsJsonObject("goodDeals")
            .getAsJsonArray("bonsPlans")[0].asJsonObject.addProperty("link", "https://partner.example/deal-1")
        // A fresh temp file per call, deleted when the JVM exits.
        return File.createTempFile("deals", ".json").apply { writeText(data.toString()); deleteOnExit() }
    }

    /** Starts the app signed in and clicks the deals tab. */
    private fun onTheDealsTab(test: () -> Unit) = SignedInApp.start(dealsData()) {
        app = it
        app.openTab<NavHostFragment>(R.id.main_tab_good_deals, R.id.main_tab_good_deals_container)
        test()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = SignedInApp.waitFor(what, condition)

    /**
     * The deals tab has its own NavHost inside the main tab, so its screens live in that host's
     * child fragments.
     */
    private fun dealsHost() = app.mainTab.childFragmentManager.findFragmentById(R.id.main_tab_good_deals_container) as NavHostFragment

    private fun dealsTab(): View {
        waitFor("the deals tab") { dealsHost().childFragmentManager.primaryNavigationFragment is DealsFragment }
        return dealsHost().childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * A missing view fails here, at its lookup, rather than later on a null.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!

    private fun texts(view: View): List<String> = SignedInApp.texts(view)

    private fun dealScreen(): View {
        // A deal's detail opens on the main host, not inside the deals tab's host.
        waitFor("the deal screen") { (app.mainHost.childFragmentManager.primaryNavigationFragment as? DealFragment)?.view != null }
        return app.mainHost.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** A link or a push reaching the running app. */
    private fun receive(intent: Intent) = app.controller.newIntent(intent)

    private fun autoDealStatus() = app.backend.read("contracts/M1001/goodDealsAuto/goodDeals[id=auto-1]/status")!!.asString

    @Test
    fun theDealsTabShowsTheBackendsDealsAndKeepsThemInRoom() = onTheDealsTab {
        val tab = dealsTab()
        waitFor("the deals") { texts(tab.v<View>(R.id.deals_list)).isNotEmpty() }
        // One deal, whose title and description come out as a single text joined by a newline.
        assertEquals(listOf("10% off a car wash\nShow the app at the counter."), texts(tab.v<View>(R.id.deals_list)))
        assertEquals(listOf("Car care"), texts(tab.v<View>(R.id.deals_categories)))
        waitFor("the deals in the local base") {
            // The Room queries run on the IO dispatcher, because Room refuses main-thread queries
            // by default.
            runBlocking(Dispatchers.IO) { deals.getGoodDealsFromBase().orEmpty().map { it.id } == listOf("deal-1") }
        }
        assertEquals(listOf("cat-1"), runBlocking(Dispatchers.IO) { deals.getGoodDealCategoriesFromBase().map { it.id } })
    }

    @Test
    fun aCategoryOpensTheFilterSheetWithItsDealsAndItsButtonGoesBack() = onTheDealsTab {
        val tab = dealsTab()
        waitFor("the categories") { (tab.v<ViewGroup>(R.id.deals_categories)).childCount == 1 }
        tab.v<ViewGroup>(R.id.deals_categories).getChildAt(0).performClick()
        waitFor("the filter sheet") { dealsHost().childFragmentManager.fragments.any { it is FilterDealsBottomSheetFragment && it.view != null } }
        val sheet = dealsHost().childFragmentManager.fragments.first { it is FilterDealsBottomSheetFragment }.requireView()
        assertEquals("Car care", sheet.v<TextView>(R.id.filter_deals_title).text.toString())
        assertEquals(listOf("10% off a car wash\nShow the app at the counter."), texts(sheet.v<View>(R.id.filter_deals_list)))
        sheet.v<View>(R.id.filter_deals_back).performClick()
        waitFor("the deals tab again") { dealsHost().childFragmentManager.fragments.none { it is FilterDealsBottomSheetFragment } }
        // The back button returns to the deals home destination, not just to a hidden sheet.
        assertEquals(R.id.dealsHomeFragment, dealsHost().navController.currentDestination!!.id)
    }

    @Test
    fun aDealOpensItsDetailAndGetsItsCustomLink() = onTheDealsTab {
        val tab = dealsTab()
        waitFor("the deals") { tab.v<ViewGroup>(R.id.deals_list).childCount == 1 }
        tab.v<ViewGroup>(R.id.deals_list).getChildAt(0).performClick()
        val deal = dealScreen()
        waitFor("the deal's detail") { deal.v<TextView>(R.id.deal_title).text.isNotEmpty() }
        assertEquals("10% off a car wash", deal.v<TextView>(R.id.deal_title).text.toString())
        deal.v<TextView>(R.id.deal_button).performClick()
        waitFor("the link") { deal.v<TextView>(R.id.deal_message).text.isNotEmpty() }
        assertEquals("https://partner.example/deal-1", deal.v<TextView>(R.id.deal_message).text.toString())
        // The button also starts an activity that views the same link.
        assertEquals("https://partner.example/deal-1", shadowOf(app.activity).nextStartedActivity.dataString)
    }

    @Test
    fun aGoodDealLinkOpensTheDeal() = onTheDealsTab {
        dealsTab()
        receive(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/x/gooddeal?id=deal-1")))
        val deal = dealScreen()
        waitFor("the deal's detail") { deal.v<TextView>(R.id.deal_title).text.isNotEmpty() }
        assertEquals("10% off a car wash", deal.v<TextView>(R.id.deal_title).text.toString())
    }

    @Test
    fun anUnknownDealShowsTheBackendsMessage() = onTheDealsTab {
        dealsTab()
        receive(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/x/gooddeal?id=unknown")))
        val deal = dealScreen()
        waitFor("the message") { deal.v<TextView>(R.id.deal_message).text.isNotEmpty() }
        // An unknown deal gets the backend's message and no button.
        assertEquals(View.GONE, deal.v<TextView>(R.id.deal_button).visibility)
    }

    @Test
    fun anAutoDealIsActivatedFromTheTabAndDeactivatedFromItsDetail() = onTheDealsTab {
        val tab = dealsTab()
        val list = tab.v<RecyclerView>(R.id.deals_auto_list)
        waitFor("the auto deals") { list.childCount == 1 }
        assertTrue(texts(list).contains("Free brake check"))
        list.getChildAt(0).performClick()
        // While the deal is not active, tapping its card opens the activation popup rather than
        // the detail.
        waitFor("the activate popup") { ShadowDialog.getLatestDialog() is DealAutoActivateBottomSheetDialog }
        val popup: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        popup.v<TextView>(R.id.deal_dialog_button).performClick()
        waitFor("the activation") { !popup.isShowing }
        assertEquals("ACTIVE", autoDealStatus())

        // the list reloads with the deal active: its card now opens the detail
        waitFor("the active auto deal") { (list.getChildAt(0)?.let { DataBindingUtil.getBinding<GooddealsItemListDealAutoBinding>(it) }
            ?.viewModel as? DealAutoItemViewModel)?.deal?.status == "ACTIVE" }
        list.getChildAt(0).performClick()
        val deal = dealScreen()
        // The detail of an active deal offers deactivation.
        waitFor("the auto deal's detail") { deal.v<TextView>(R.id.deal_button).text == app.string(R.string.deal_auto_deactivate) }
        deal.v<TextView>(R.id.deal_button).performClick()
        waitFor("the deactivation") { deal.v<TextView>(R.id.deal_button).text == app.string(R.string.deal_auto_activate) }
        // Deactivating sets the backend status back to ELIGIBLETOACTIVATE.
        assertEquals("ELIGIBLETOACTIVATE", autoDealStatus())
    }

    @Test
    fun theSurveyPopupSendsTheAnswer() = SignedInApp.start(dealsData(), Intent(Intent.ACTION_MAIN).putExtra("batchPushPayload",
        Bundle().apply { putString("actionType", AutoStartType.DEAL_AUTO_REVIEW.value); putString("targetId", "auto-1") })) {
        // the survey push opens its popup on the home
        waitFor("the survey popup") { ShadowDialog.getLatestDialog() is DealAutoReviewBottomSheetDialog }
        val popup: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(popup is DealAutoReviewBottomSheetDialog && popup.isShowing)
        // Gives a rating, since the answer sends the chosen stars.
        popup.v<RatingBar>(R.id.deal_dialog_rating).rating = 4f
        popup.v<TextView>(R.id.deal_dialog_button).performClick()
        waitFor("the answer sent") { !popup.isShowing }
        assertFalse(popup.isShowing)
    }

    @Test
    fun theFilterKeepsTheDealsOfTheCategoryInTheirOrder() {
        val deals = listOf(
            Deal(id = "a", categoriesIds = listOf("c1")), Deal(id = "b", categoriesIds = listOf("c2")),
            Deal(id = "c", categoriesIds = null), Deal(id = "d", categoriesIds = listOf("c2", "c1"))
        )
        // Only deals listing "c1" are kept, in their input order, wherever c1 sits in their own
        // list. A null category list matches nothing.
        assertEquals(listOf("a", "d"), FilterDealsBottomSheetFragment.dealsOfCategory(deals, "c1").map { it.id })
        // An unknown category gives an empty list, not an error.
        assertEquals(emptyList<String>(), FilterDealsBottomSheetFragment.dealsOfCategory(deals, "c3").map { it.id })
    }
}

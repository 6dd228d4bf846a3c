package com.dorreto.rooleconnect.views.application.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.SignedInApp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.models.ISelectionListener
import com.dorreto.rooleconnect.common.base.interfaces.services.IAppLinkService
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.views.application.dialog.WebViewBottomSheetDialog
import com.dorreto.rooleconnect.views.assurance.fragments.DisasterWebViewActionType
import com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxTutoBottomSheetFragment
import com.dorreto.rooleconnect.views.connexion.fragments.ConnectionNumberFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainTabFragmentTest {
    /**
     * The same order as containers, so index i of both lists is one tab. mainSelector.selected
     * counts in this order, from 0 (home) to 4 (account).
     */
    private val tabs = listOf(R.id.main_tab_home, R.id.main_tab_driving, R.id.main_tab_good_deals, R.id.main_tab_vehicle, R.id.main_tab_account)
    private val containers = listOf(
        R.id.main_tab_home_container, R.id.main_tab_driving_container,
        R.id.main_tab_good_deals_container, R.id.main_tab_vehicle_container, R.id.main_tab_account_container
    )

    /**
     * A getter, so each use reads what IoC holds at that moment, not what it held when the test
     * object was built.
     */
    private val navigationService get() = IoC.getInstance<INavigationService>()
    private val mainSelector get() = navigationService.mainSelector

    /**
     * Runs test in a signed-in app whose main tab must be the navigation service's selector. The
     * main looper is drained afterwards so work posted by the test runs before start returns.
     */
    private fun onMainTab(test: (ActivityController<DorretoActivity>, MainTabFragment) -> Unit) = SignedInApp.start { app ->
        assertSame(app.mainTab, mainSelector)
        test(app.controller, app.mainTab)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Exactly one tab is selected and one container is VISIBLE, both at index. For every other
     * index the tab is unselected and the container is not VISIBLE (GONE or INVISIBLE both pass).
     */
    private fun assertShown(mainTab: MainTabFragment, index: Int) {
        assertEquals(index, mainSelector!!.selected)
        tabs.forEachIndexed { i, tab -> assertEquals(i == index, mainTab.requireView().findViewById<View>(tab)!!.isSelected) }
        containers.forEachIndexed { i, container ->
            assertEquals(i == index, mainTab.requireView().findViewById<View>(container)!!.visibility == View.VISIBLE)
        }
    }

    @Test
    fun eachTabShowsItsContainer() = onMainTab { _, mainTab ->
        for (index in 4 downTo 0) {
            // Going from the last tab down to the first, every click moves the selection away from
            // the tab clicked before.
            mainTab.requireView().findViewById<View>(tabs[index])!!.performClick()
            assertShown(mainTab, index)
        }
        // Selecting through the selector rather than by a click must update the views the same
        // way.
        mainSelector!!.onSelected(3)
        assertShown(mainTab, 3)
    }

    @Test
    fun signedInVehicleLinkOpensTheVehicleTab() = onMainTab { _, mainTab ->
        IoC.getInstance<ISharedPrefsService>().registerToken("token")
        runBlocking { IoC.getInstance<IAuthenticationAuth0Service>().loadAppToken() }

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/x/vehicle"))
        IoC.getInstance<IAppLinkService>().urlTreatment(link, true)

        // The settings are read on an IO thread, then the tab is selected on the main thread.
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s, draining the main looper each round so the main-thread step can
        // run. If time runs out, assertShown reports the failure.
        while (mainSelector!!.selected != 3 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertShown(mainTab, 3)
    }

    /** navigateSafe: an action of the main tab leaves it; from a screen without that action nothing happens. */
    @Test
    fun anActionOnlyNavigatesFromTheScreenThatHasIt() = onMainTab { controller, _ ->
        val host = controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The first call navigates from the main tab, which has the action.
        navigationService.loadConnection()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.connectionNumberFragment, host.navController.currentDestination?.id)
        val depth = host.navController.currentBackStack.value.size
        // The second call runs on the connection screen, which lacks the action, so the
        // destination and the back stack depth must not change.
        navigationService.loadConnection()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.connectionNumberFragment, host.navController.currentDestination?.id)
        assertEquals(depth, host.navController.currentBackStack.value.size)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ConnectionNumberFragment)
    }

    /**
     * The tutorials that the vehicle tab, the account's services and the home's beacon card open through the popups,
     * and the disaster declaration pages that the home and the disasters page open.
     */
    @Test
    fun tutorialsOpenFromThePopupService() = onMainTab { controller, _ ->
        val host = controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val popups = IoC.getInstance<INavigationPopupService>()
        popups.openVehicleTuto()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.serviceBookCreateFragment, host.navController.currentDestination?.id)
        // Leaves the service book screen before the next popup opens.
        host.navController.popBackStack()
        popups.openDrivingOnboardingPopup(TutoType.Ecodriving)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.tutoStepsFragment, host.navController.currentDestination?.id)
        popups.openGloveBoxTuto()
        ShadowLooper.idleMainLooper()
        // The glove box tutorial is a bottom sheet in the activity's fragment manager, not a nav
        // destination.
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is GloveBoxTutoBottomSheetFragment })
        navigationService.navigateFromMainTabToDisasterWebView(DisasterWebViewActionType.DECLARER)
        ShadowLooper.idleMainLooper()
        // The declaration page is a web sheet among the current fragment's children, matched by
        // its URL.
        assertTrue(navigationService.getCurrentFragment()!!.childFragmentManager.fragments.any {
            (it as? WebViewBottomSheetDialog)?.url == controller.get().getString(R.string.disaster_declaration_url)
        })
    }
}

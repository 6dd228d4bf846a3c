package com.dorreto.rooleconnect.views.application.fragments

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.models.ISelectionListener
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainTabFragmentTest {

    @Test
    fun mainSelectorSelectsEachTab() {
        // Only the mainSelector property of the navigation service is used by the main tab.
        var mainSelector: ISelectionListener? = null
        val navigationService = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(INavigationService::class.java)
        ) { _, method, args ->
            when (method.name) {
                "setMainSelector" -> mainSelector = args[0] as ISelectionListener?
                "getMainSelector" -> return@newProxyInstance mainSelector
            }
            null
        }
        IoC.recordServiceInstance(Service("", INavigationService::class), lazyOf(navigationService))

        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            val host = controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
            host.navController.navigate(R.id.mainTabFragment)
            ShadowLooper.idleMainLooper()
            val mainTab = host.childFragmentManager.primaryNavigationFragment as MainTabFragment
            assertSame(mainTab, mainSelector)

            val tabs = listOf(R.id.main_tab_home, R.id.main_tab_driving, R.id.main_tab_good_deals, R.id.main_tab_vehicle)
            val containers = listOf(
                R.id.main_tab_home_container, R.id.main_tab_driving_container,
                R.id.main_tab_good_deals_container, R.id.main_tab_vehicle_container
            )
            for (index in 3 downTo 0) {
                mainSelector!!.onSelected(index)
                assertEquals(index, mainSelector!!.selected)
                tabs.forEachIndexed { i, tab -> assertEquals(i == index, mainTab.requireView().findViewById<View>(tab)!!.isSelected) }
                containers.forEachIndexed { i, container ->
                    assertEquals(i == index, mainTab.requireView().findViewById<View>(container)!!.visibility == View.VISIBLE)
                }
            }
        }
    }
}

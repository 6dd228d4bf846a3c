package com.dorreto.rooleconnect

import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.views.connexion.fragments.SplashFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DorretoActivityTest {
    @Test
    fun startShowsTheSplashInTheNavHost() {
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            val host = controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
            assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
        }
    }
}

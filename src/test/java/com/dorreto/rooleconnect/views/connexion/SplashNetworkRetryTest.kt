package com.dorreto.rooleconnect.views.connexion

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.standins.BackendStandIn
import com.dorreto.rooleconnect.views.connexion.fragments.OnBoardingFragment
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The splash with no backend answering: the network popup, then its retry once the backend is up. */
@RunWith(RobolectricTestRunner::class)
class SplashNetworkRetryTest {
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Returns on timeout without failing. The assertion after it reports.
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun networkErrorOffersARetryThatGoesOnOnceTheBackendAnswers() {
        val port = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }
        // Set before the activity is built, so the app's calls go to that port.
        System.setProperty("dorreto.bff.url", "http://127.0.0.1:$port/api/")
        System.setProperty("dorreto.auth.url", "http://127.0.0.1:$port/auth/")
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { app ->
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.information_dialog_button) != null }
            val retry = ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.information_dialog_button)!!
            // Started only after the popup, so the first calls fail and only the retry reaches it.
            val backend = BackendStandIn(TestBackend.exampleData, port)
            try {
                retry.performClick()
                val host = app.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
                waitFor { host.childFragmentManager.fragments.lastOrNull() is OnBoardingFragment }
                assertTrue(host.childFragmentManager.fragments.lastOrNull() is OnBoardingFragment)
            } finally {
                // Stopped in finally, so the port is freed even when the assertion fails.
                backend.stop()
            }
        }
    }
}

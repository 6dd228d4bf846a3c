package com.dorreto.rooleconnect.views.connectedservices

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.utils.IoC
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 6: the Caroole popup the service book's fast action opens (Compose popup space of DorretoActivity). */
@RunWith(RobolectricTestRunner::class)
class CaroolePopupTest {
    /**
     * Collects every WebView under view, depth-first.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fails with the name of what was awaited after 15 s of wall time, draining 20 ms of looper
     * time each round.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun scanPageUntilItsEndThenTheSummary() {
        TestBackend.start()
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // on a screen of the main graph, as from the service book
            (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.navigate(R.id.serviceRxFragment)
            val popups = IoC.getInstance<INavigationPopupService>()
            val space = activity.findViewById<View>(R.id.compose_popup)!!
            val url = activity.getString(R.string.caroole_scan_url)
            // skipDiag = true goes straight to the scan page.
            popups.openCaroolePopup(skipDiag = true)
            waitFor("the scan page") { webViews(space).isNotEmpty() }
            val page = webViews(space).first()
            assertEquals(url, shadowOf(page).lastLoadedUrl)
            // Reports the page reaching the scan URL plus "end?result=ok"; the popup must close on
            // it.
            shadowOf(page).webViewClient.onPageFinished(page, url + "end?result=ok")
            waitFor("the end of the scan") { webViews(space).isEmpty() }
            // the summary alone: the scan page waits for its button
            popups.openCaroolePopup(skipDiag = false)
            // Drains a fixed 20 rounds of 20 ms, since the check is that no page appears.
            repeat(20) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
            assertTrue(webViews(space).isEmpty())
        }
    }
}

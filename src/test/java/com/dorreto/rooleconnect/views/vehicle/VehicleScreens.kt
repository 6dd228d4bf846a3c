package com.dorreto.rooleconnect.views.vehicle

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.SignedInApp
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.standins.BackendStandIn
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleNavFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/**
 * The vehicle tab as the app shows it: DorretoActivity signed in on the backend stand-in (SignedInApp), the main tab's
 * vehicle tab clicked (VehicleNavFragment, the service book's nav host) and, with [show]'s information, the service
 * book's mileage header clicked to open the vehicle information screen; the real navigation and popup services.
 */
class VehicleScreens(val app: SignedInApp, val vehicleNav: VehicleNavFragment) {
    val backend: BackendStandIn get() = app.backend
    val activity: DorretoActivity get() = app.activity
    /**
     * The !! requires the navigation service to hold the service book's controller once the
     * vehicle tab is shown.
     */
    val serviceBook: NavController get() = IoC.getInstance<INavigationService>().serviceBookNavigationController!!

    /**
     * Runs the app until the condition holds. Compose hears of state written off the main thread through the global
     * snapshot's apply notifications, which its own loop stops sending after the first test of a JVM: sent here.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        // The limit is 15 s. A timeout fails with what was awaited and the texts on screen.
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("waited for $what in ${texts()}", System.currentTimeMillis() < end)
            // A real sleep lets background threads progress. Then the main looper is advanced 20
            // ms so its due tasks run.
            Thread.sleep(20)
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    /** Clicks the service book's mileage header and waits for the vehicle information screen. */
    fun openInformation() {
        waitFor("the service book's header") {
            // The click below needs the header's view model bound, not only the destination
            // reached.
            serviceBook.currentDestination?.id == R.id.servicesBookFragment &&
                (app.shownIn(vehicleNav) as? VehicleFragment)?.binding?.viewModel?.headerKmViewModel?.get() != null
        }
        // The header is a classic view, so it is clicked directly rather than through semantics.
        app.shownIn(vehicleNav)!!.requireView().findViewById<View>(R.id.services_book_km_header)!!.performClick()
        // "208" is the example vehicle's text, so seeing it means the screen has content.
        waitFor("the information screen") { serviceBook.currentDestination?.id == R.id.informationsFragment && texts().contains("208") }
    }

    /** Goes back (the system back) from the information screen to the service book. */
    fun back() {
        // Back goes through the dispatcher so the nav host handles it as it would the system
        // button.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the service book") { serviceBook.currentDestination?.id == R.id.servicesBookFragment }
    }

    /** The texts the Compose views under [view] show. */
    fun texts(view: View = activity.window.decorView): List<String> = roots(view).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** Clicks the innermost clickable element that shows [text]. */
    fun click(text: String) {
        // The first root with a match wins. Within a root, children are searched before their
        // parent, so the deepest match is taken.
        val node = roots(activity.window.decorView).firstNotNullOfOrNull { clickable(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        assertTrue("a clickable \"$text\" in ${texts()}", node != null)
        // This runs the semantic click action, so no layout or touch hit test is involved.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Texts are collected depth-first, a node before its children. Unmerged nodes keep nested
     * texts apart.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * The text match uses contains, so "Contrôle technique" also matches longer labels.
     */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.contains(text) } }

    companion object {
        /** Starts the app signed in on [data], opens the vehicle tab and, when [information], the information screen. */
        fun show(data: File = TestBackend.exampleData, information: Boolean = true, test: (VehicleScreens) -> Unit) {
            // Cleared so that view models from a previous test are not reused.
            ViewModelsIoC.viewModels.clear()
            SignedInApp.start(data) { app ->
                val screens = VehicleScreens(app, app.openTab(R.id.main_tab_vehicle, R.id.main_tab_vehicle_container))
                // With information false, the test starts on the service book.
                if (information) screens.openInformation()
                test(screens)
            }
        }
    }
}

package com.dorreto.rooleconnect.views.vehicle

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The vehicle screens of the service book's navigation graph, signed in on the backend stand-in:
 * DorretoActivity shows the graph from [start] with the real navigation and popup services.
 */
class VehicleScreens(data: File = TestBackend.exampleData, start: Int = R.id.informationsFragment) : AutoCloseable {
    val backend = TestBackend.start(data)
    val controller: ActivityController<DorretoActivity>
    val activity: DorretoActivity
    val serviceBook: NavController

    init {
        ViewModelsIoC.viewModels.clear()
        IoC.getInstance<ISharedPrefsService>().registerToken("token")
        runBlocking(Dispatchers.IO) {
            IoC.getInstance<IAuthenticationAuth0Service>().loadAppToken()
            IoC.getInstance<IContractsRepository>().refreshAccount()
        }
        controller = Robolectric.buildActivity(DorretoActivity::class.java).setup()
        activity = controller.get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        serviceBook = host.navController
        serviceBook.graph = serviceBook.navInflater.inflate(R.xml.service_book_nav_graph).apply { setStartDestination(start) }
        IoC.getInstance<INavigationService>().serviceBookNavigationController = serviceBook
        ShadowLooper.idleMainLooper()
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            assertTrue("waited for $what in ${texts()}", System.currentTimeMillis() < end)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The texts the Compose views under [view] show. */
    fun texts(view: View = activity.window.decorView): List<String> = roots(view).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** Clicks the innermost clickable element that shows [text]. */
    fun click(text: String) {
        val node = roots(activity.window.decorView).firstNotNullOfOrNull { clickable(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        assertTrue("a clickable \"$text\" in ${texts()}", node != null)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.contains(text) } }

    override fun close() {
        controller.close()
        runBlocking(Dispatchers.IO) { IoC.getInstance<IDatabaseService>().clearBase() }
    }
}

package com.dorreto.rooleconnect.views.assurance

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import com.dorreto.rooleconnect.common.data.models.app.DisasterState
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Code
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Disaster
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GuaranteeFile
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.assurance.DisasterScreenViewModel
import com.dorreto.rooleconnect.views.assurance.fragments.AssuranceFragment
import java.io.File
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the insurance tab (AssuranceFragment) in DorretoActivity on the backend stand-in and reads
 * its Compose screens through their semantics. Navigation calls are recorded. One screen test per
 * class, so each runs in a JVM of its own: in a second activity of the same JVM the tab's pager
 * showed no page content (cause not found yet).
 */
abstract class InsuranceTabHarness {
    protected val calls = mutableListOf<Pair<String, List<Any?>>>()
    protected lateinit var activity: DorretoActivity
    private var uncaught: Throwable? = null

    protected inline fun <reified T : Any> recording() {
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        }
        IoC.recordServiceInstance(Service("", T::class), lazyOf(proxy))
    }

    protected fun insuranceTab(data: File = TestBackend.exampleData, check: (View) -> Unit) {
        TestBackend.start(data)
        ViewModelsIoC.viewModels.clear()
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            activity = controller.get()
            // Crashlytics' handler ends the JVM on an uncaught error: keep the error for the test instead
            Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught = e; e.printStackTrace() }
            recording<INavigationService>()
            // not in the build yet: the session reads the auto-start from it
            recording<INotificationService>()
            runBlocking(Dispatchers.IO) { IoC<IContractsRepository>().refreshAccount() }
            val fragment = AssuranceFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            check(fragment.requireView())
        }
    }

    protected fun waitFor(shown: View? = null, condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            uncaught?.let { throw it }
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met" + (shown?.let { ", shown: " + texts(it) } ?: ""))
    }

    protected fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return composeRoots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    protected fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the nearest clickable node holding [text]. */
    protected fun click(view: View, text: String) {
        val node = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    protected fun dialogView(): View = (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView

    protected fun string(id: Int) = activity.getString(id)

    @After
    fun clearBase() = runBlocking(Dispatchers.IO) { IoC<IDatabaseService>().clearBase(); Unit }
}

/** The insurance tab (job 3) and the rule the disasters page rests on. */
@RunWith(RobolectricTestRunner::class)
class AssuranceTabTest : InsuranceTabHarness() {
    /** Job 3: contract card, the declare / video / contact buttons, the guarantees page. */
    @Test
    fun insuranceTabShowsContractButtonsAndGuarantees() = insuranceTab { root ->
        waitFor(root) { texts(root).containsAll(listOf("C-0001001", "Breakdown assistance", "Engine and gearbox")) }
        assertTrue(texts(root).containsAll(listOf(string(R.string.contract_status_active), "Assistance", "Up to 500 €")))
        click(root, string(R.string.assurance_sinistre_action_btn_title))
        click(root, string(R.string.assurance_contact_action_btn_title))
        click(root, "C-0001001")
        waitFor { calls.map { it.first }.containsAll(listOf("navigateFromMainTabToDisaster", "navigateFromMainTabToQuestion", "navigateFromAccountToContract")) }
    }

    /** The grouping rule: closed once every file is refused or paid; no file means in progress; newest first. */
    @Test
    fun disastersAreGroupedByTheirFiles() {
        fun file(status: String, payment: String? = null) = GuaranteeFile(statut = Code(status), etatReglement = payment?.let { Code(it) })
        val paid = Disaster(Date(3), dossiersGaranties = listOf(file("ACCORDEE", "REGLEE"), file("REFUSE")))
        val granted = Disaster(Date(2), dossiersGaranties = listOf(file("ACCORDEE"), file("REFUSE")))
        val empty = Disaster(Date(1))
        val refused = Disaster(Date(4), dossiersGaranties = listOf(file("REFUSE")))
        val grouped = DisasterScreenViewModel.byState(listOf(empty, paid, granted, refused))
        assertEquals(listOf(granted, empty), grouped[DisasterState.IN_PROGRESS])
        assertEquals(listOf(refused, paid), grouped[DisasterState.TERMINATED])
    }
}

/** The disasters page (job 5). */
@RunWith(RobolectricTestRunner::class)
class DisasterPageTest : InsuranceTabHarness() {
    /** Job 5: in-progress and closed disasters with their files' statuses. */
    @Test
    fun disastersPageShowsInProgressAndClosed() = insuranceTab { root ->
        waitFor { texts(root).contains(string(R.string.assurance_disasters_page_title)) }
        click(root, string(R.string.assurance_disasters_page_title))
        waitFor { texts(root).contains(string(R.string.assurance_disaster_guarantee_file_in_progress_title)) }
        assertTrue(texts(root).any { it.contains("Breakdown") })
        click(root, string(R.string.assurance_disaster_terminated_state_title))
        waitFor { texts(root).contains(string(R.string.assurance_disaster_guarantee_file_action_paid_title)) }
    }
}

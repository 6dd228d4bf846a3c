package com.dorreto.rooleconnect

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.services.SharedPrefsService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.standins.BackendStandIn
import com.dorreto.rooleconnect.views.application.fragments.MainTabFragment
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The app as a member who signed in before opens it: a stored token (terms version 1 accepted), DorretoActivity
 * started on the backend stand-in (seeded from [data]) and run until its main tab shows. Tests go on from there
 * through the app's own tabs and buttons; the local base is cleared at the end.
 */
class SignedInApp(val backend: BackendStandIn, val controller: ActivityController<DorretoActivity>) {
    val activity: DorretoActivity get() = controller.get()

    /** The screen shown in the main nav host (the main tab, or a screen opened above it). */
    val mainHost: NavHostFragment get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    /**
     * first throws NoSuchElementException while no MainTabFragment is among the host's fragments.
     */
    val mainTab: MainTabFragment get() = mainHost.childFragmentManager.fragments.first { it is MainTabFragment } as MainTabFragment

    /** Clicks the main tab's tab [tab] (a view id, R.id.main_tab_*) and returns the fragment of [container]. */
    fun <T : Fragment> openTab(tab: Int, container: Int): T {
        // The !! throws if the tab id is not in the main tab's view.
        mainTab.requireView().findViewById<View>(tab)!!.performClick()
        // The cast is unchecked. A wrong T fails only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return mainTab.childFragmentManager.findFragmentById(container) as T
    }

    /** The screen shown by a nav host fragment (a tab's own graph). */
    fun shownIn(host: Fragment): Fragment? =
        (host as? NavHostFragment ?: host.childFragmentManager.fragments.firstOrNull { it is NavHostFragment } as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    fun string(id: Int): String = activity.getString(id)

    companion object {
        /** Runs the app (main looper and the background calls) until the condition holds. */
        fun waitFor(what: String = "condition", condition: () -> Boolean) {
            // Each wait is capped at 45 s of wall time, after which it fails with the given label.
            val end = System.currentTimeMillis() + 45_000
            while (!condition()) {
                if (System.currentTimeMillis() > end) throw AssertionError("$what: not reached")
                // The sleep lets the background calls progress between passes.
                Thread.sleep(10)
                // Snapshot state written outside a composition reaches the screens only after
                // apply notifications are sent.
                Snapshot.sendApplyNotifications()
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }
        }

        /** The Compose roots under [view]. */
        fun composeRoots(view: View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Every semantics node of the Compose roots under [view]. */
        fun nodes(view: View): List<SemanticsNode> {
            fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
            // The unmerged tree lists the texts inside merged nodes such as buttons one by one.
            return composeRoots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        }

        /** The texts the Compose roots under [view] show. */
        fun composeTexts(view: View): List<String> =
            nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

        // This reads only classic TextViews. Texts drawn by Compose come from composeTexts.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * Compose runs its recompositions on one main-thread dispatcher for the whole JVM; Robolectric empties the main
         * looper between tests, dropping the dispatch it had posted, so its "posted" flags stay set and a later test's
         * screens never recompose. The flags are cleared (with the old test's tasks) so that it posts again.
         */
        private fun restartComposeDispatch() {
            // The private fields are reached by their names, so a Compose version that renames
            // them breaks this.
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            // The dispatcher's own lock is held, so none of its dispatches can interleave with the
            // reset.
            synchronized(field("lock").get(dispatcher)) {
                (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
                (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
                field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
                field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            }
        }

        fun start(data: File = TestBackend.exampleData, intent: Intent? = null, test: (SignedInApp) -> Unit) {
            // The reset comes before the activity starts, so its first composition is posted
            // again.
            restartComposeDispatch()
            val backend = TestBackend.start(data)
            // The file name and keys must match what SharedPrefsService reads. commit writes them
            // synchronously, before the activity looks for a token.
            RuntimeEnvironment.getApplication().getSharedPreferences("DorretoSharedPrefs", Context.MODE_PRIVATE).edit()
                .putString(SharedPrefsService.sharedPrefsTokenKey, "stored-token").putInt(SharedPrefsService.sharedPrefsCguVersionKey, 1).commit()
            // A null intent gives the default launch.
            Robolectric.buildActivity(DorretoActivity::class.java, intent).setup().use { controller ->
                val app = SignedInApp(backend, controller)
                try {
                    waitFor("main tab") {
                        (app.activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment)
                            ?.childFragmentManager?.fragments?.any { it is MainTabFragment && it.view != null } == true
                    }
                    test(app)
                } finally {
                    // The base is cleared in finally, so a failed test does not leave its rows to
                    // the next one. The call blocks on Dispatchers.IO until the clearing is done.
                    runBlocking(Dispatchers.IO) { IoC.getInstance<IDatabaseService>().clearBase() }
                }
            }
        }
    }
}

package com.dorreto.rooleconnect.views.account

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.SignedInApp
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.standins.BackendStandIn
import com.dorreto.rooleconnect.views.account.fragments.AccountNavFragment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The account tab as the app shows it: DorretoActivity on the backend stand-in, the member signed in,
 * the main tab's account tab clicked (its nav host, AccountNavFragment); the real navigation services.
 */
class AccountScreen(val backend: BackendStandIn, val activity: DorretoActivity, val accountNav: AccountNavFragment) {
    /**
     * Looked up on each read, so it always uses the instance currently registered.
     */
    val navigation: INavigationService get() = IoC.getInstance<INavigationService>()

    /** The screen shown in the account's nav host. */
    val current: Fragment?
        get() = (accountNav.childFragmentManager.findFragmentById(R.id.nav_host_account_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The screen (or sheet) shown in the main nav host. */
    val mainCurrent: Fragment?
        get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    fun string(id: Int): String = activity.getString(id)

    /** Clicks the account home's row titled [title] (a string id), once the home lists it. */
    fun clickRow(title: Int) {
        // The home's menu list, the same one clickRow and openRow search.
        val rows = current!!.requireView().findViewById<RecyclerView>(R.id.profile_recycler_view)!!
        // Lays the list out again on each call, since rows appear once the data arrives. A row
        // matches on its first text.
        fun row() = rows.layOut().let { (0 until it.childCount).map { i -> it.getChildAt(i) } }.firstOrNull { texts(it).firstOrNull() == string(title) }
        waitFor { row() != null }
        // The row is looked up again, because a new layout can replace the row views.
        row()!!.performClick()
    }

    /** Clicks [view] and returns the account screen it opens. */
    fun open(view: View): View {
        // The screen shown before the click. The wait ends only when a different fragment with a
        // view replaces it.
        val before = current
        view.performClick()
        waitFor { current != null && current !== before && current!!.view != null }
        return current!!.requireView()
    }

    /** Clicks the account home's row titled [title] and returns the screen it opens. */
    fun openRow(title: Int): View {
        val before = current
        clickRow(title)
        waitFor { current != null && current !== before && current!!.view != null }
        return current!!.requireView()
    }

    /** Clicks the account home's contract card and returns the contract screen. */
    fun openContract(): View = open(current!!.requireView().findViewById(R.id.contract_card_glove_box)!!)

    companion object {
        /** Starts the app signed in (the backend stand-in seeded from [data]) and clicks the main tab's account tab. */
        fun show(data: File = TestBackend.exampleData, test: (AccountScreen) -> Unit) = SignedInApp.start(data) { app ->
            ViewModelsIoC.viewModels.clear()
            val accountNav = app.openTab<AccountNavFragment>(R.id.main_tab_account, R.id.main_tab_account_container)
            val screen = AccountScreen(app.backend, app.activity, accountNav)
            // The account home must have its view before any test step looks for rows.
            waitFor { screen.current?.view != null }
            test(screen)
        }

        fun waitFor(condition: () -> Boolean) {
            // At most 200 rounds, each advancing the main looper 25 ms and sleeping 25 ms: about 5
            // s of wall time plus the looper work.
            repeat(200) {
                ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
                if (condition()) return
                // The sleep gives background threads time to deliver results to the main looper.
                Thread.sleep(25)
            }
            throw AssertionError("condition not met")
        }

        fun texts(view: View): List<String> = SignedInApp.texts(view)

        fun RecyclerView.layOut(): RecyclerView {
            // 4000 px at most in height. Rows below that are never created.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 4000)
            // Returns the list so calls can chain.
            return this
        }
    }
}

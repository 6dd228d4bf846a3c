package com.dorreto.rooleconnect.views.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import java.lang.reflect.Proxy
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.standins.BackendStandIn
import com.dorreto.rooleconnect.views.account.fragments.AccountNavFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The account tab as the app shows it: DorretoActivity on the backend stand-in, the member signed in
 * and on the main tab, the account's nav host (AccountNavFragment) on top; the real navigation services.
 */
class AccountScreen(val backend: BackendStandIn, val activity: DorretoActivity, val accountNav: AccountNavFragment) {
    val navigation: INavigationService get() = IoC.getInstance<INavigationService>()

    /** The screen shown in the account's nav host. */
    val current: Fragment?
        get() = (accountNav.childFragmentManager.findFragmentById(R.id.nav_host_account_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The screen (or sheet) shown in the main nav host. */
    val mainCurrent: Fragment?
        get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    fun string(id: Int): String = activity.getString(id)

    companion object {
        fun show(test: (AccountScreen) -> Unit) {
            val backend = TestBackend.start()
            ViewModelsIoC.viewModels.clear()
            // The notification service (push) may not be registered before the activity starts; the home tab's view model asks for one.
            val notifications = Service("", INotificationService::class)
            val absent = !IoC.ckeckContains(notifications)
            if (absent) IoC.recordServiceInstance(notifications, lazyOf(Proxy.newProxyInstance(
                AccountScreen::class.java.classLoader, arrayOf(INotificationService::class.java)) { _, method, _ ->
                if (method.returnType == java.lang.Boolean.TYPE) false else null
            }))
            Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                runBlocking(Dispatchers.IO) { IoC.getInstance<IContractsRepository>().refreshAccount() }
                val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
                host.navController.navigate(R.id.mainTabFragment)
                ShadowLooper.idleMainLooper()
                val accountNav = AccountNavFragment()
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, accountNav).commitNow()
                val screen = AccountScreen(backend, activity, accountNav)
                try {
                    waitFor { screen.current != null }
                    test(screen)
                } finally {
                    runBlocking(Dispatchers.IO) { IoC.getInstance<IDatabaseService>().clearBase() }
                    if (absent) synchronized(IoC) { IoC.services.remove(notifications) }
                }
            }
        }

        fun waitFor(condition: () -> Boolean) {
            repeat(200) {
                ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
                if (condition()) return
                Thread.sleep(25)
            }
            throw AssertionError("condition not met")
        }

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun RecyclerView.layOut(): RecyclerView {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 4000)
            return this
        }
    }
}

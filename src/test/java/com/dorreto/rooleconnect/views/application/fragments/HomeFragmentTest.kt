package com.dorreto.rooleconnect.views.application.fragments

import androidx.lifecycle.ViewModelProvider
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.models.ISelectionListener
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.HomeViewModel
import com.dorreto.rooleconnect.di.AppGraph
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The home of a signed-in member (account loaded from the backend stand-in, stubs/data/example.json),
 * its view model built by the app's view-model factory in DorretoActivity. The navigation services are
 * and the notification service are not in the build yet: they stand here as recorders of the calls.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val navigations = mutableListOf<String>()

    @After
    fun clearBase() = runBlocking(Dispatchers.IO) { IoC<IDatabaseService>().clearBase(); Unit }

    private inline fun <reified T : Any> recorder() {
        var selector: ISelectionListener? = null
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when (method.name) {
                "setMainSelector" -> selector = args[0] as ISelectionListener?
                "getMainSelector" -> return@newProxyInstance selector
                else -> navigations.add(method.name)
            }
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T
        IoC.recordServiceInstance(Service("", T::class), lazyOf(proxy))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun signedInTheHomeGreetsTheMemberAndNamesTheVehicle() {
        TestBackend.start()
        runBlocking(Dispatchers.IO) { IoC<IContractsRepository>().refreshAccount() }
        recorder<INavigationService>()
        recorder<INavigationPopupService>()
        recorder<INotificationService>()

        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // Failures of the card loaders on background threads are printed, not left to the crash
            // reporter (which ends the process).
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
            val home = ViewModelProvider(activity, AppGraph.viewModelFactory(activity.defaultViewModelProviderFactory))[HomeViewModel::class.java]
            home.onInitialize()
            waitFor { home.userFirstname.get() == "Bonjour\nAlex" && home.userContractName.get().orEmpty().isNotBlank() }

            assertEquals("Bonjour\nAlex", home.userFirstname.get())
            assertEquals("Peugeot 208 AB-123-CD", home.userContractName.get())
        }
    }
}

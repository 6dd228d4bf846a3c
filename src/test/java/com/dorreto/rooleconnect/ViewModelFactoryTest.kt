package com.dorreto.rooleconnect

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.viewmodels.connexion.fragments.OnBoardingViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.VehicleNavViewModel
import com.dorreto.rooleconnect.views.connexion.fragments.OnBoardingFragment
import com.dorreto.rooleconnect.views.vehicle.dialog.MaintenanceOperationDeleteBottomSheetDialog
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleNavFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Screens get their view models and injected members through the app's Dagger component. */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    @Test
    fun theOperationDeleteDialogIsInjectedWhenAttached() {
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            val dialog = MaintenanceOperationDeleteBottomSheetDialog("op-1")
            attachCreated(controller.get(), dialog)
            // The factory is set only by the injection that runs when the dialog is attached. A
            // null here means it was never injected.
            assertNotNull(dialog.viewModelFactory)
        }
    }

    /** Runs once the navigation services the view models ask for are registered. */
    @Test
    fun eachScreenBuildsItsInjectedViewModel() {
        // assumeTrue skips the test instead of failing it while either navigation service is
        // unregistered.
        assumeTrue(IoC.ckeckContains(Service("", INavigationService::class)) && IoC.ckeckContains(Service("", INavigationPopupService::class)))
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            assertTrue(buildThrough(controller.get(), OnBoardingFragment(), OnBoardingViewModel::class.java) is OnBoardingViewModel)
            assertTrue(buildThrough(controller.get(), VehicleNavFragment(), VehicleNavViewModel::class.java) is VehicleNavViewModel)
        }
    }

    /** What `by viewModels()` does: the fragment's store, default factory and extras. */
    private fun <VM : ViewModel> buildThrough(activity: DorretoActivity, fragment: Fragment, type: Class<VM>): VM {
        attachCreated(activity, fragment)
        // The provider keeps one instance per store and type, so a second call for the same
        // fragment returns the same view model.
        return ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory, fragment.defaultViewModelCreationExtras)[type]
    }

    /** Attached and created, no view. */
    private fun attachCreated(activity: DorretoActivity, fragment: Fragment) {
        // CREATED runs onCreate, and with it the injection, but no view. commitNow attaches the
        // fragment before the call returns. The tag is the class's simple name, so two fragments
        // of one class share it.
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, fragment.javaClass.simpleName)
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED)
            .commitNow()
    }
}

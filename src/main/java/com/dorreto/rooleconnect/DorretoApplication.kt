package com.dorreto.rooleconnect

import android.app.Application
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService
import com.dorreto.rooleconnect.common.services.DatabaseService
import com.dorreto.rooleconnect.common.services.MenuService
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.PermissionsService
import com.dorreto.rooleconnect.common.services.ScreenService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.google.firebase.FirebaseApp
import timber.log.Timber

/**
 * The app: registers its services in the IoC container (each created on first use), starts Firebase
 * (local values, res/values/firebase.xml) and plants the file logger at start. The activity registers
 * the services that need it (DorretoActivity).
 */
class DorretoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        registerServices()
        FirebaseApp.initializeApp(this)
        Timber.plant(FileLoggingTree(this))
    }

    private fun registerServices() {
        val appContext = applicationContext
        register<IDatabaseService> { DatabaseService(appContext) }
        register<MessageService> { MessageService() }
        register<IPermissionsService> { PermissionsService() }
        register<IScreenService> { ScreenService() }
        register<IMenuService> { MenuService() }
    }
}

/** Records the service under its interface I; it is created on first use. */
inline fun <reified I : Any> register(noinline create: () -> I) =
    IoC.recordServiceInstance(Service("", I::class), lazy(IoC) { create() })

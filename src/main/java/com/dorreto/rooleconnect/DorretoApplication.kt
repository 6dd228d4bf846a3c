package com.dorreto.rooleconnect

import android.app.Application
import com.dorreto.rooleconnect.common.base.interfaces.repository.IAppRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IAuthRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IChallengeRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAppLinkService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITaskService
import com.dorreto.rooleconnect.common.services.NotificationService
import com.dorreto.rooleconnect.common.services.TaskService
import com.dorreto.rooleconnect.common.services.NavigationPopupService
import com.dorreto.rooleconnect.common.services.NavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.IBatchService
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IBitmapService
import com.dorreto.rooleconnect.common.base.interfaces.services.IBluetoothService
import com.dorreto.rooleconnect.common.base.interfaces.services.IChallengesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IChatSupportService
import com.dorreto.rooleconnect.common.base.interfaces.services.IContractsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDeviceService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFenrarioService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseRemoteConfigService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseFirestoreService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGoogleMapService
import com.dorreto.rooleconnect.common.base.interfaces.services.ILocationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IReportService
import com.dorreto.rooleconnect.common.base.interfaces.services.IRetrospectiveService
import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITutoStepsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IVehicleService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.repository.AppRepository
import com.dorreto.rooleconnect.common.repository.AuthRepository
import com.dorreto.rooleconnect.common.repository.ChallengeRepository
import com.dorreto.rooleconnect.common.repository.ContractsRepository
import com.dorreto.rooleconnect.common.repository.DealRepository
import com.dorreto.rooleconnect.common.repository.GloveBoxRepository
import com.dorreto.rooleconnect.common.repository.MaintenanceBookRepository
import com.dorreto.rooleconnect.common.repository.SettingsRepository
import com.dorreto.rooleconnect.common.repository.TripRepository
import com.dorreto.rooleconnect.common.services.AppLinkService
import com.dorreto.rooleconnect.common.services.AuthenticationAuth0Service
import com.dorreto.rooleconnect.common.services.BatchService
import com.dorreto.rooleconnect.common.services.BeaconService
import com.dorreto.rooleconnect.common.services.BitmapService
import com.dorreto.rooleconnect.common.services.BluetoothService
import com.dorreto.rooleconnect.common.services.ChallengesService
import com.dorreto.rooleconnect.common.services.ChatSupportService
import com.dorreto.rooleconnect.common.services.ContractsService
import com.dorreto.rooleconnect.common.services.DatabaseService
import com.dorreto.rooleconnect.common.services.DealsService
import com.dorreto.rooleconnect.common.services.DeviceService
import com.dorreto.rooleconnect.common.services.DorretoStatusService
import com.dorreto.rooleconnect.common.services.FenrarioService
import com.dorreto.rooleconnect.common.services.FilesService
import com.dorreto.rooleconnect.common.services.FirebaseRemoteConfigService
import com.dorreto.rooleconnect.common.services.FirebaseFirestoreService
import com.dorreto.rooleconnect.common.services.FirebaseStorageService
import com.dorreto.rooleconnect.common.services.GloveBoxService
import com.dorreto.rooleconnect.common.services.GoogleMapService
import com.dorreto.rooleconnect.common.services.LocationService
import com.dorreto.rooleconnect.common.services.MaintenanceBookService
import com.dorreto.rooleconnect.common.services.MelneBexService
import com.dorreto.rooleconnect.common.services.MenuService
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.PairingBeaconService
import com.dorreto.rooleconnect.common.services.PermissionsService
import com.dorreto.rooleconnect.common.services.ReportService
import com.dorreto.rooleconnect.common.services.RetrospectiveService
import com.dorreto.rooleconnect.common.services.ScreenService
import com.dorreto.rooleconnect.common.services.SessionService
import com.dorreto.rooleconnect.common.services.SettingsService
import com.dorreto.rooleconnect.common.services.SharedPrefsService
import com.dorreto.rooleconnect.common.services.TagService
import com.dorreto.rooleconnect.common.services.TutoStepsService
import com.dorreto.rooleconnect.common.services.VehicleService
import com.dorreto.rooleconnect.common.services.WebApiService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.google.firebase.FirebaseApp
import timber.log.Timber

/**
 * The app: registers its services in the IoC container under their interfaces (each created on
 * first use), starts Firebase (local values, res/values/firebase.xml) and plants the file logger at
 * start. The activity registers the services that need it (DorretoActivity).
 */
class DorretoApplication : Application() {
    /**
     * Registration only records factories, so it builds nothing here. It must still come first,
     * since the activity and screens read every service through IoC.
     */
    override fun onCreate() {
        super.onCreate()
        registerServices()
        // This runs after registration and before any activity starts. Services that use Firebase
        // are built on first use, after this line, as long as nothing in this method resolves them
        // earlier.
        FirebaseApp.initializeApp(this)
        // The tree is planted last. Timber drops log calls made while no tree is planted, so
        // anything logged above this line never reaches the file.
        Timber.plant(FileLoggingTree(this))
    }

    /**
     * Order among these lines does not matter: each lambda runs only when its type is first
     * resolved, so a service may depend on one registered further down. Every service here gets
     * the application context, never an activity, since they outlive it. Those that need the
     * activity get it from DorretoActivity.
     */
    private fun registerServices() {
        val appContext = applicationContext
        // Repositories
        register<IContractsRepository> { ContractsRepository() }
        register<ISettingsRepository> { SettingsRepository() }
        register<IAppRepository> { AppRepository() }
        register<IAuthRepository> { AuthRepository() }
        register<ITripRepository> { TripRepository() }
        register<IChallengeRepository> { ChallengeRepository() }
        register<IGloveBoxRepository> { GloveBoxRepository() }
        register<IMaintenanceBookRepository> { MaintenanceBookRepository() }
        register<IDealRepository> { DealRepository() }
        // Services
        register<IWebApiService> { WebApiService() }
        register<IDatabaseService> { DatabaseService(appContext) }
        register<INavigationService> { NavigationService() }
        register<INavigationPopupService> { NavigationPopupService() }
        register<IDorretoStatusService> { DorretoStatusService(appContext) }
        // this is the Application itself, which is also a Context.
        register<ITagService> { TagService(this) }
        // This one is registered under its class, not an interface, so it must be resolved as
        // MessageService.
        register<MessageService> { MessageService() }
        register<IAuthenticationAuth0Service> { AuthenticationAuth0Service(appContext) }
        register<IBatchService> { BatchService() }
        register<INotificationService> { NotificationService() }
        register<ITaskService> { TaskService(appContext) }
        register<IAppLinkService> { AppLinkService() }
        register<ISharedPrefsService> { SharedPrefsService(appContext) }
        register<IMelneBexService> { MelneBexService() }
        register<IBluetoothService> { BluetoothService(appContext) }
        register<IBeaconService> { BeaconService() }
        register<IBitmapService> { BitmapService(appContext) }
        register<IGoogleMapService> { GoogleMapService(appContext) }
        register<ILocationService> { LocationService(appContext) }
        register<IFilesService> { FilesService() }
        register<IFirebaseStorageService> { FirebaseStorageService() }
        register<IFirebaseFirestoreService> { FirebaseFirestoreService() }
        register<IFirebaseRemoteConfigService> { FirebaseRemoteConfigService() }
        register<IFenrarioService> { FenrarioService(appContext) }
        register<IReportService> { ReportService() }
        register<IPermissionsService> { PermissionsService() }
        register<IPairingBeaconService> { PairingBeaconService() }
        register<ITutoStepsService> { TutoStepsService() }
        register<IDeviceService> { DeviceService(appContext) }
        register<IChatSupportService> { ChatSupportService() }
        register<IScreenService> { ScreenService() }
        register<IMenuService> { MenuService() }
        register<IVehicleService> { VehicleService() }
        // The services the view models see
        register<ISessionService> { SessionService() }
        register<IDealsService> { DealsService() }
        register<IMaintenanceBookService> { MaintenanceBookService() }
        register<ISettingsService> { SettingsService() }
        register<IGloveBoxService> { GloveBoxService() }
        register<IContractsService> { ContractsService() }
        register<IChallengesService> { ChallengesService() }
        register<IRetrospectiveService> { RetrospectiveService() }
    }
}

/** Records the service under its interface I; it is created on first use. */
inline fun <reified I : Any> register(noinline create: () -> I) =
    IoC.recordServiceInstance(Service("", I::class), lazy(IoC) { create() })

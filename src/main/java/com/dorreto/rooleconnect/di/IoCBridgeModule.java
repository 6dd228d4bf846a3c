package com.dorreto.rooleconnect.di;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IChallengeRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IAppLinkService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IBatchService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IBitmapService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IChallengesService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IChatSupportService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IContractsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IGoogleMapService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ILocationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IRetrospectiveService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IVehicleService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService;
import com.dorreto.rooleconnect.common.services.MessageService;
import com.dorreto.rooleconnect.common.utils.IoC;
import com.dorreto.rooleconnect.common.utils.Service;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Hands Dagger the services of the IoC container (registered by the Application): one @Provides per
 * service type that an @Inject constructor asks for. Each call asks the container, which keeps one
 * instance of each service.
 */
@Module
public final class IoCBridgeModule {
    private IoCBridgeModule() {
    }

    /**
     * The lookup runs when a dependency is injected, not when the component is built, so a service
     * only has to be registered before its first injection.
     */
    private static <T> T ioc(Class<T> type) {
        // Service takes a Kotlin class, so the requested Java class is converted. The key is
        // exactly the type asked for, never a subtype or an implementation.
        return IoC.INSTANCE.get(new Service("", JvmClassMappingKt.getKotlinClass(type)));
    }

    @Provides
    static IAppLinkService appLinkService() {
        return ioc(IAppLinkService.class);
    }

    @Provides
    static IBatchService batchService() {
        return ioc(IBatchService.class);
    }

    @Provides
    static IBeaconService beaconService() {
        return ioc(IBeaconService.class);
    }

    @Provides
    static IBitmapService bitmapService() {
        return ioc(IBitmapService.class);
    }

    @Provides
    static IChallengeRepository challengeRepository() {
        return ioc(IChallengeRepository.class);
    }

    @Provides
    static IChallengesService challengesService() {
        return ioc(IChallengesService.class);
    }

    @Provides
    static IChatSupportService chatSupportService() {
        return ioc(IChatSupportService.class);
    }

    @Provides
    static IContractsRepository contractsRepository() {
        return ioc(IContractsRepository.class);
    }

    @Provides
    static IContractsService contractsService() {
        return ioc(IContractsService.class);
    }

    @Provides
    static IDealRepository dealRepository() {
        return ioc(IDealRepository.class);
    }

    @Provides
    static IDealsService dealsService() {
        return ioc(IDealsService.class);
    }

    @Provides
    static IDorretoStatusService dorretoStatusService() {
        return ioc(IDorretoStatusService.class);
    }

    @Provides
    static IFilesService filesService() {
        return ioc(IFilesService.class);
    }

    @Provides
    static IFirebaseStorageService firebaseStorageService() {
        return ioc(IFirebaseStorageService.class);
    }

    @Provides
    static IGloveBoxRepository gloveBoxRepository() {
        return ioc(IGloveBoxRepository.class);
    }

    @Provides
    static IGloveBoxService gloveBoxService() {
        return ioc(IGloveBoxService.class);
    }

    @Provides
    static IGoogleMapService googleMapService() {
        return ioc(IGoogleMapService.class);
    }

    @Provides
    static ILocationService locationService() {
        return ioc(ILocationService.class);
    }

    @Provides
    static IMaintenanceBookRepository maintenanceBookRepository() {
        return ioc(IMaintenanceBookRepository.class);
    }

    @Provides
    static IMaintenanceBookService maintenanceBookService() {
        return ioc(IMaintenanceBookService.class);
    }

    @Provides
    static IMelneBexService melneBexService() {
        return ioc(IMelneBexService.class);
    }

    @Provides
    static IMenuService menuService() {
        return ioc(IMenuService.class);
    }

    @Provides
    static INavigationPopupService navigationPopupService() {
        return ioc(INavigationPopupService.class);
    }

    @Provides
    static INavigationService navigationService() {
        return ioc(INavigationService.class);
    }

    @Provides
    static INotificationService notificationService() {
        return ioc(INotificationService.class);
    }

    @Provides
    static IPairingBeaconService pairingBeaconService() {
        return ioc(IPairingBeaconService.class);
    }

    @Provides
    static IPermissionsService permissionsService() {
        return ioc(IPermissionsService.class);
    }

    @Provides
    static IRetrospectiveService retrospectiveService() {
        return ioc(IRetrospectiveService.class);
    }

    @Provides
    static IScreenService screenService() {
        return ioc(IScreenService.class);
    }

    @Provides
    static ISessionService sessionService() {
        return ioc(ISessionService.class);
    }

    @Provides
    static ISettingsRepository settingsRepository() {
        return ioc(ISettingsRepository.class);
    }

    @Provides
    static ISettingsService settingsService() {
        return ioc(ISettingsService.class);
    }

    @Provides
    static ISharedPrefsService sharedPrefsService() {
        return ioc(ISharedPrefsService.class);
    }

    @Provides
    static ITagService tagService() {
        return ioc(ITagService.class);
    }

    @Provides
    static ITripRepository tripRepository() {
        return ioc(ITripRepository.class);
    }

    @Provides
    static IVehicleService vehicleService() {
        return ioc(IVehicleService.class);
    }

    @Provides
    static IWebApiService webApiService() {
        return ioc(IWebApiService.class);
    }

    /**
     * A concrete class rather than an interface, so it is looked up and injected under that class
     * itself.
     */
    @Provides
    static MessageService messageService() {
        return ioc(MessageService.class);
    }
}

package com.dorreto.rooleconnect.di;

import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService;
import com.dorreto.rooleconnect.common.utils.IoC;
import com.dorreto.rooleconnect.common.utils.Service;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Hands Dagger the services of the IoC container (registered by the Application): one @Provides per
 * service type that an @Inject constructor asks for.
 */
@Module
public final class IoCBridgeModule {
    private IoCBridgeModule() {
    }

    private static <T> T ioc(Class<T> type) {
        return IoC.INSTANCE.get(new Service("", JvmClassMappingKt.getKotlinClass(type)));
    }

    @Provides
    static ISessionService sessionService() {
        return ioc(ISessionService.class);
    }

    @Provides
    static INavigationService navigationService() {
        return ioc(INavigationService.class);
    }

    @Provides
    static ITagService tagService() {
        return ioc(ITagService.class);
    }

    @Provides
    static INavigationPopupService navigationPopupService() {
        return ioc(INavigationPopupService.class);
    }

    @Provides
    static IScreenService screenService() {
        return ioc(IScreenService.class);
    }

    @Provides
    static ISharedPrefsService sharedPrefsService() {
        return ioc(ISharedPrefsService.class);
    }
}

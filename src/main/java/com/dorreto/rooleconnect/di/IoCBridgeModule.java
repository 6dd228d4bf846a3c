package com.dorreto.rooleconnect.di;

import com.dorreto.rooleconnect.common.utils.IoC;
import com.dorreto.rooleconnect.common.utils.Service;

import dagger.Module;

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
}

package com.dorreto.rooleconnect

import com.dorreto.rooleconnect.common.utils.IoC
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ServicesStartTest {
    @Test
    fun startRegistersEveryServiceAndEachResolves() {
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use {
            ShadowLooper.idleMainLooper()
            // The keys are copied under the IoC lock, so services registered while others resolve
            // do not disturb the iteration.
            val keys = synchronized(IoC) { IoC.services.keys.toList() }
            assertTrue(keys.size > 5)
            // The class name is the failure message, so it names the service that resolved to
            // null.
            keys.forEach { key -> assertNotNull(key.instance.qualifiedName, IoC.get<Any>(key)) }
        }
    }
}

package com.dorreto.rooleconnect.common.utils

import kotlin.reflect.KProperty

/**
 * Service locator of the app: each service is recorded once, under its interface, as a lazy
 * instance; the Application records them at start (also the lock of their lazy creation).
 */
object IoC {
    /**
     * A HashMap is not thread-safe: every access goes through synchronized(this).
     */
    val services = HashMap<Service, Lazy<Any>>()

    fun ckeckContains(service: Service): Boolean = synchronized(this) { services.containsKey(service) }

    fun recordServiceInstance(service: Service, lazy: Lazy<Any>) {
        // Recording a service again replaces the earlier lazy.
        synchronized(this) { services[service] = lazy }
    }

    fun getInstance(service: Service): Lazy<*>? = synchronized(this) { services[service] }

    /**
     * The cast is unchecked: a wrong T throws where the caller uses the value. An unrecorded
     * service throws here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(service: Service): T =
        (getInstance(service) ?: error("No service recorded for ${service.instance.qualifiedName}")).value as T

    /**
     * Looked up under the name "" and T's class only, so a service recorded under another name is
     * not found this way.
     */
    inline fun <reified T> getInstance(): T = get(Service("", T::class))

    inline fun <reified T> get(): T = getInstance()

    inline fun <reified T> resolve(): T = getInstance()

    inline fun <reified T> getService(): T = getInstance()

    inline fun <reified T> getSingleInstance(): T = getInstance()

    inline operator fun <reified T> invoke(): T = getInstance()

    /**
     * Makes `by IoC` work. The lookup runs on every read of the property, not once.
     */
    inline operator fun <reified T> getValue(thisRef: Any?, property: KProperty<*>): T = getInstance()
}

package com.dorreto.rooleconnect.common.utils

/**
 * View models shared between screens: a fragment records its view model under a key so that the
 * other views showing the same data find the same instance (also the lock of their lazy creation).
 */
object ViewModelsIoC {
    val viewModels = HashMap<MyViewModel, Lazy<*>>()

    fun ckeckContains(model: MyViewModel): Boolean = synchronized(this) { viewModels.containsKey(model) }

    fun getInstance(model: MyViewModel): Lazy<*>? = synchronized(this) { viewModels[model] }

    fun recordViewModelInstance(model: MyViewModel, lazy: Lazy<*>) {
        synchronized(this) { viewModels[model] = lazy }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> iocGet(model: MyViewModel, factory: () -> T): T = synchronized(this) {
        // getOrPut runs under the lock, so callers of one key share one instance. The factory runs
        // on the first value, still inside the lock.
        viewModels.getOrPut(model) { lazy(this, factory) }.value as T
    }

    /**
     * One instance per class, under the name "", until the entry is replaced.
     */
    inline fun <reified T> getInstance(noinline factory: () -> T): T = iocGet(MyViewModel("", T::class), factory)

    inline fun <reified T> getViewModel(noinline factory: () -> T): T = getInstance(factory)
}

package com.dorreto.rooleconnect

import android.app.Application
import timber.log.Timber

/**
 * The app: plants the file logger at start.
 */
class DorretoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(FileLoggingTree(this))
    }
}

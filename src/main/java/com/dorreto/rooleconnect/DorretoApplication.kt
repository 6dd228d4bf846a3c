package com.dorreto.rooleconnect

import android.app.Application
import com.google.firebase.FirebaseApp
import timber.log.Timber

/**
 * The app: starts Firebase (local values, res/values/firebase.xml) and plants the file logger at start.
 */
class DorretoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        Timber.plant(FileLoggingTree(this))
    }
}

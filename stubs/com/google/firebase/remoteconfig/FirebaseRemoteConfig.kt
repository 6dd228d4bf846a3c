// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves: the calls
// the app makes. Values are read from the active set, then the defaults, then the static defaults ("", false, 0).
// fetch reads the server's values from the app's files dir (files/firebase/remote-config.json, a flat JSON
// object; none there fetches nothing), respecting minimumFetchIntervalInSeconds; activate makes them active.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import java.io.File

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private val defaults = HashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var lastFetch = 0L

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (k, v) -> this.defaults[k] = v.toString() }
        return Tasks.forResult(null)
    }

    @Synchronized
    fun fetch(): Task<Void> {
        val now = System.currentTimeMillis()
        if (lastFetch != 0L && now - lastFetch < settings.minimumFetchIntervalInSeconds * 1000) return Tasks.forResult(null)
        return runCatching {
            val file = File(FirebaseApp.getInstance().applicationContext.filesDir, "firebase/remote-config.json")
            if (file.isFile) fetched = JsonParser.parseString(file.readText()).asJsonObject.entrySet()
                .associate { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() }
            lastFetch = now
            Tasks.forResult<Void>(null)
        }.getOrElse { Tasks.forException(it as? Exception ?: Exception(it)) }
    }

    /** True when fetched values were made active. */
    @Synchronized
    fun activate(): Task<Boolean> {
        val next = fetched ?: return Tasks.forResult(false)
        fetched = null
        active = next
        return Tasks.forResult(true)
    }

    fun fetchAndActivate(): Task<Boolean> = fetch().continueWithTask { if (it.isSuccessful) activate() else Tasks.forException(it.exception!!) }

    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(active[key] ?: defaults[key])

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }
        @JvmStatic fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        /** 12 hours, as the real default. */
        var minimumFetchIntervalInSeconds: Long = 43200
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

/** A value as text (null: no value, so the static default). */
class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""
    fun asBoolean(): Boolean = value?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    fun asDouble(): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
    fun asLong(): Long = value?.trim()?.toLongOrNull() ?: 0L
}

package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.batch.android.Batch

/**
 * Push and in-app messages (Batch): starts the SDK, identifies the member, shows the landing message an
 * intent brings, and hears what the member does with in-app messages.
 */
interface IBatchService : Batch.Messaging.LifecycleListener {
    var myActivity: AppCompatActivity?
    var myIntent: Intent?
    fun initActivity(myActivity: AppCompatActivity, myIntent: Intent)
    fun readBatchMessageFom()
    fun setApiKey(config: String)
    fun register(userId: String?)
    fun unregister()
    /**
     * Attributes are string pairs only. The type is HashMap, so Kotlin callers pass hashMapOf
     * rather than mapOf.
     */
    fun trackEvent(name: String, attributes: HashMap<String, String>)
}

package com.dorreto.rooleconnect.common.base.interfaces.services

import android.os.Bundle

/**
 * Analytics: screen views, actions and user properties, sent to the analytics tools and logged to the backend.
 */
interface ITagService {
    val superPropertiesEmpty: Boolean
    /**
     * The id is nullable: a user can be set up without a unique id.
     */
    fun initUser(uniqueUserId: String?)
    fun resetUser()
    /**
     * params defaults to null, so a bare tag is enough.
     */
    fun tagStringEvent(tag: String, params: Bundle? = null)
    /**
     * needUpdate defaults to false.
     */
    suspend fun registerUserProperties(needUpdate: Boolean = false)
    /**
     * Takes a string resource key. The overload below takes the action text itself.
     */
    fun tagAction(stringKey: Int, params: Bundle? = null)
    fun tagAction(action: String, params: Bundle? = null)
    fun tagView(stringKey: Int, params: Bundle? = null)
    fun flushMixpanel()
}

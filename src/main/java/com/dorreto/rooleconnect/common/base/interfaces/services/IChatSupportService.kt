package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Context

/**
 * Chat with the support team: started with the chat account key, then followed online/offline.
 */
interface IChatSupportService {
    var myContext: Context?
    fun init(myContext: Context, key: String)
    fun start()
    fun reset()
    /**
     * onStart is called when the chat comes online, and onError when the connection fails.
     */
    fun subscribeConnectionChange(onStart: () -> Unit, onError: () -> Unit)
}

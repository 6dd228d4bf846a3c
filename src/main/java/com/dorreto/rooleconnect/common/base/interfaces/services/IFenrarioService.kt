package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings

/**
 * The BLE scanner: started or stopped as the account settings allow.
 */
interface IFenrarioService {
    /**
     * Both state getters return MutableLiveData, so any caller can also post to them. Observe them
     * rather than reading them once.
     */
    fun isStarted(): MutableLiveData<Boolean>
    fun isScanning(): MutableLiveData<Boolean>
    fun init(context: Context)
    fun start(intervalScan: Int, durationScan: Int)
    fun startWithInit(context: Context, intervalScan: Int, durationScan: Int)
    fun stopWithInit()
    fun stop()
    fun fenrarioMaybe(mySettings: ArrayList<AccountSettings>)
}

/*
 * Debug screen contract whose getters return Compose MutableState holders for the version and the
 * scanning and started flags, alongside the startScan and stopScan commands.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices

import androidx.compose.runtime.MutableState

import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

interface IFenrarioDebugViewModel : IBaseViewModel {
    fun getVersion(): MutableState<String>
    fun isScanning(): MutableState<Boolean>
    fun isStarted(): MutableState<Boolean>

    fun startScan()
    fun stopScan()
}

/*
 * Carries the state of a beacon pairing screen that can show a tutorial or a connection view
 * model, each in a replaceable ObservableField with its own view type flag. Permission and setup
 * flags are plain Booleans, so bindings get no change notice for them.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IPairingBeaconConnectionViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IPairingBeaconTutorialViewModel
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

interface IPairingBeaconViewModel : IBaseViewModel {

    var pairingTutorialViewModel: ObservableField<IPairingBeaconTutorialViewModel>
    var pairingConnectionViewModel: ObservableField<IPairingBeaconConnectionViewModel>
    var isTutorialViewType: ObservableField<Boolean>
    var isConnectionViewType: ObservableField<Boolean>
    /**
     * Three separate flags, so the Bluetooth, location and activity permissions can each be
     * recorded as denied on their own.
     */
    var bluetoothPermissionDenied: Boolean
    var locationPermissionDenied: Boolean
    var activityPermissionDenied: Boolean
    var needInit: Boolean
    var needTuto: Boolean

    /**
     * Starts the MelneBex pairing once needInit is set.
     */
    fun initializeMelneBexPairing()
    fun close()
}

package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** The connection part of the beacon pairing screen: searching, paired, or not found. */
interface IPairingBeaconConnectionViewModel : IBaseViewModel {
    /**
     * These are three independent flags, not one state, and nothing in the types keeps them
     * exclusive.
     */
    val isSearching: ObservableField<Boolean>
    val isPaired: ObservableField<Boolean>
    val isNotFound: ObservableField<Boolean>
}

package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** The tutorial part of the beacon pairing screen: its title and text (string resources). */
interface IPairingBeaconTutorialViewModel : IBaseViewModel {
    val title: ObservableField<Int>
    val message: ObservableField<Int>
}

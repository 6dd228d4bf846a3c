package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** One step of a tutorial: its picture (drawable resource) and its text (string resource). */
interface ITutorialItemViewModel : IBaseViewModel {
    val imageRessource: ObservableField<Int>
    val messageText: ObservableField<Int>
}

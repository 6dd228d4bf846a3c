package com.dorreto.rooleconnect.common.viewmodels.application.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMessageDialogViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/** The message popup's title and text (string resources). */
class MessageDialogViewModel(title: Int, message: Int) : BaseViewModel(), IMessageDialogViewModel {
    override val messageTitle = ObservableField(title)
    override val messageInfo = ObservableField(message)
}

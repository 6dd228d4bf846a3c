package com.dorreto.rooleconnect.common.viewmodels.application.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMessageDialogViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/** The message popup's title and text (string resources), with an image and a note (0: none). */
class MessageDialogViewModel(title: Int, message: Int, image: Int = 0, alertInfo: Int = 0) : BaseViewModel(), IMessageDialogViewModel {
    override val messageTitle = ObservableField(title)
    override val messageInfo = ObservableField(message)
    override val image = ObservableField(image)
    /**
     * The note shows only for a non-zero resource; 0 hides it.
     */
    override val messageAlertInfoVisibility = ObservableField(alertInfo != 0)
    override val alertInfoText = ObservableField(alertInfo)
}

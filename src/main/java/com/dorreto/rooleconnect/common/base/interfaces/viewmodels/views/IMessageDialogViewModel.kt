package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** A message dialog: title and text as string resources; the help sheets add an image and a note. */
interface IMessageDialogViewModel {
    val messageTitle: ObservableField<Int>
    val messageInfo: ObservableField<Int>
    val image: ObservableField<Int>
    val messageAlertInfoVisibility: ObservableField<Boolean>
    val alertInfoText: ObservableField<Int>
}

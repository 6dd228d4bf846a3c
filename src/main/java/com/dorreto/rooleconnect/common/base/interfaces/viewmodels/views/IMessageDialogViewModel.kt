package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** A message dialog: title and text as string resources. */
interface IMessageDialogViewModel {
    val messageTitle: ObservableField<Int>
    val messageInfo: ObservableField<Int>
}

package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

/** A glove-box list row drawn in Compose; [select] runs on a tap on the row. */
interface IGloveBoxComposeItemViewModel {
    fun select()
}

package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract

/**
 * The glove box (its own screen and the vehicle tab's list): the member's documents, adding one,
 * deleting the selected one.
 */
interface IGloveBoxViewModel : IBaseAppViewModel {
    val items: ObservableArrayList<IGloveBoxItemViewModel>
    val progressBarVisibility: ObservableField<Boolean>
    /**
     * May be null. Nothing in this interface promises a current contract, so callers check it.
     */
    val currentContract: Contract?
    /** The screen the vehicle tab's glove box was opened from, for its view tag. */
    var autoStartSource: String
    fun addDocument()
    fun close()
    /**
     * Works on the selected document only, not on the whole list.
     */
    fun gloveBoxDeleteFile()
}

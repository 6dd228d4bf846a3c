package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** The about screen: the app's version and the legal articles. */
interface IAboutViewModel : IBaseViewModel {
    val versionName: String
    /**
     * An ObservableArrayList, so views bound to it are told of each change.
     */
    val items: ObservableArrayList<IBaseItemViewModel>
    fun close()
}

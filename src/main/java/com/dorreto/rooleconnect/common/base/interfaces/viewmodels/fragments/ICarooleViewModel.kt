package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

/** The Caroole tyre scan: the scan page, its end, its button and its picture. */
interface ICarooleViewModel : IBaseAppViewModel {
    /**
     * These are ObservableFields, whose get() may answer null before a value is set.
     */
    val button: ObservableField<DorretoButtonViewModel>
    val isEnd: ObservableField<Boolean>
    val imageVM: ObservableField<CarooleImageViewModel>
    /** The address of the scan page. */
    val url: String

    /**
     * The scan page needs the camera, so this must run before the page is used.
     */
    fun checkCameraPermission()
}

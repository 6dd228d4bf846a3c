package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** The vehicle header of the service book: model, brand logo, plate and mileage. */
interface IServiceBookKmHeaderViewModel : IBaseViewModel {
    var model: ObservableField<String>
    val logoUri: ObservableField<GlideUrl>
    var immatriculation: ObservableField<String>
    var kilometer: ObservableField<Int>
    /** Whether a new tyre report is waiting. */
    var haveReport: ObservableField<Boolean>
    fun onHeaderClicked()
    /**
     * Distinct from the haveReport field: on the JVM the field's getter is getHaveReport(), so the
     * two do not clash.
     */
    fun haveReport()
}

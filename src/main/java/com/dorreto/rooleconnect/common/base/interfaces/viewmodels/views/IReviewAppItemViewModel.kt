package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.viewmodels.application.views.ReviewAppType

/** One answer of a review list: its [type] and whether it is [value] (selected); [select] picks it. */
interface IReviewAppItemViewModel {
    val value: ObservableField<Boolean>
    val type: ObservableField<ReviewAppType>
    fun select()
}

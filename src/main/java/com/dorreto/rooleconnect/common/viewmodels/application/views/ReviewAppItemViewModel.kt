package com.dorreto.rooleconnect.common.viewmodels.application.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IReviewAppItemViewModel

/** One answer of a review list; selecting it hands its title to [onClick]. */
class ReviewAppItemViewModel(type: ReviewAppType, value: Boolean, private val onClick: (String) -> Unit) : IReviewAppItemViewModel {
    override val value = ObservableField(value)
    override val type = ObservableField(type)

    /**
     * type starts non-null. The !! throws if it is later set to null.
     */
    override fun select() = onClick(type.get()!!.title)
}

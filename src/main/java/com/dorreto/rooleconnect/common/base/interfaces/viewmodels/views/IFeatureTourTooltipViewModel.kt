/*
 * Contract for a data-bound feature tour tooltip, set up for one FeaturesTourStepType by
 * initWithValue. Observable fields feed the layout, and the next and previous actions are
 * replaceable lambdas alongside the click entry points.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.data.models.app.FeaturesTourStepType
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

interface IFeatureTourTooltipViewModel : IBaseViewModel {

    var title: ObservableField<Int>
    var content: ObservableField<Int>
    var stepText: ObservableField<String>
    var step: ObservableField<FeaturesTourStepType>
    var nextAction: () -> Unit
    var previousAction: () -> Unit
    var isTopBubulle: ObservableField<Boolean>

    fun initWithValue(myStep: FeaturesTourStepType)
    fun nextClicked()
    fun previousClicked()
}

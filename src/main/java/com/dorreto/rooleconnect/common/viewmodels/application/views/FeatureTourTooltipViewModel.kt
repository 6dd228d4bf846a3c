/*
 * Backs one feature-tour tooltip. initWithValue stores the step, sets the previous and next
 * actions, then calls onInitialize, which fills title, content and bubble position from that step.
 * The nextClicked and previousClicked methods just run whichever actions are stored. Only HomeTuto
 * has real content, and onInitialize fills fields once per instance, so the step should be given
 * through initWithValue before anything else triggers onInitialize.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IFeatureTourService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IFeatureTourTooltipViewModel
import com.dorreto.rooleconnect.common.data.models.app.FeaturesTourStepType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

class FeatureTourTooltipViewModel : BaseViewModel(), IFeatureTourTooltipViewModel {
    override var step = ObservableField<FeaturesTourStepType>()
    /**
     * Both actions are no-ops until initWithValue replaces them.
     */
    override var previousAction: (() -> Unit) = {}
    override var nextAction: (() -> Unit) = {}
    override var title = ObservableField<Int>()
    override var content = ObservableField<Int>()
    override var isTopBubulle = ObservableField<Boolean>()
    override var stepText = ObservableField<String>()

    /**
     * Resolved from IoC on each access rather than held in a field.
     */
    private val featuresTourService get() = IoC<IFeatureTourService>()

    override fun nextClicked() {
        nextAction.invoke()
    }

    override fun previousClicked() {
        previousAction.invoke()
    }

    override fun initWithValue(myStep: FeaturesTourStepType) {
        step = ObservableField(myStep)
        previousAction = {}
        // For HomeTuto, next marks the tour as no longer on view, runs the service's end callback,
        // then cleans up the tour guide if one is set; any other step does nothing.
        nextAction = {
            when (myStep) {
                FeaturesTourStepType.HomeTuto -> {
                    featuresTourService.isOnView = false
                    featuresTourService.myEnd.invoke()
                    featuresTourService.tourGuide?.cleanUp()
                }
                else -> {}
            }
        }
        onInitialize()
    }

    override fun onInitialize() {
        super.onInitialize()
        // The guard makes the field setup below run only on the first call; later calls return
        // after the base initialization.
        if (isInitialized.get() == false) {
            isInitialized.set(true)
        } else {
            return
        }

        // For HomeTuto the title, content and isTopBubulle become the tuto strings and true; any
        // other or null step gets empty_resource and false.
        title.set(
                when (step.get()) {
                    FeaturesTourStepType.HomeTuto -> {
                        R.string.tuto_features_tour_title
                    }
                    else -> R.string.empty_resource
                }
        )
        content.set(
                when (step.get()) {
                    FeaturesTourStepType.HomeTuto -> {
                        R.string.tuto_features_tour_content
                    }
                    else -> R.string.empty_resource
                }
        )
        isTopBubulle.set(
                when (step.get()) {
                    FeaturesTourStepType.HomeTuto -> {
                        true
                    }
                    else -> false
                }
        )
    }
}

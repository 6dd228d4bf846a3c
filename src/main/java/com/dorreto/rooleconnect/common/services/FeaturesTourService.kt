/*
 * Shows a guided tour, one step at a time, as a TourGuide overlay over an activity. The public
 * initStepView stores four lists that are read at the same position (step types, target views,
 * tooltip views and pre-step actions) plus an end callback, then starts the first step.
 * displayStep runs the current action, waits, and builds the overlay for that position. The
 * overlay appears only when the navigation service's main selector has mainIndex selected. Tapping
 * the overlay clears it and runs the end callback.
 */
package com.dorreto.rooleconnect.common.services

import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IFeatureTourService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.app.FeaturesTourStepType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tourguide.tourguide.Overlay
import tourguide.tourguide.TourGuide

class FeaturesTourService(private val myActivity: AppCompatActivity): IFeatureTourService {

    override var tourGuide : TourGuide? = null
    /**
     * Position shared by all four lists; displayStep reads it once for the action and again after
     * the delay for the step, view and tooltip.
     */
    override var index = 0
    override var isOnView = false
    override var myEnd : () -> Unit = {}
    private var mainIndex = -1
    /**
     * steps, views, viewsToolTips and actions must each hold an element at index, or the step
     * coroutine throws IndexOutOfBoundsException.
     */
    private var steps = arrayListOf<FeaturesTourStepType>()
    private var views = arrayListOf<ViewGroup>()
    private var viewsToolTips = arrayListOf<ViewGroup>()
    private var actions = arrayListOf<() -> Unit>()
    private var stepJob: Job? = null

    // Resolved from the IoC container on every access
    private val navigationService: INavigationService
        get() {
            // Looks the service up with an empty name and throws if nothing is registered under
            // that type.
            val service = Service("", INavigationService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException(
                    "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
                )
            return instance.value as INavigationService
        }

    override fun initStepView(
        newMainIndex: Int,
        newSteps: ArrayList<FeaturesTourStepType>,
        newViews: ArrayList<ViewGroup>,
        newToolTipsViews: ArrayList<ViewGroup>,
        newActions: ArrayList<() -> Unit>,
        endAction: () -> Unit
    ) {

        // Removes any overlay still showing before the lists are replaced and the tour restarts at
        // position 0.
        if (this.tourGuide != null) {
            this.tourGuide?.cleanUp()
            this.tourGuide = null
        }
        this.index = 0
        this.mainIndex = newMainIndex
        this.steps = newSteps
        this.views = newViews
        this.viewsToolTips = newToolTipsViews
        this.actions = newActions
        this.myEnd = endAction
        displayStep()
    }

    override fun dismissFeaturesTour() {
        // Cancelling stops a step still waiting in its delay, so no overlay appears after
        // dismissal.
        stepJob?.cancel()
        CoroutineScope(Dispatchers.Main).launch {
            this@FeaturesTourService.tourGuide?.cleanUp()
        }
        isOnView = false
    }

    override fun displayStep() {
        // Only the latest requested step survives; a cancelled earlier job stops at its delay.
        stepJob?.cancel()
        stepJob = CoroutineScope(Dispatchers.Main).launch {
            this@FeaturesTourService.tourGuide?.cleanUp()
            actions[index].invoke()
            delay(350)
            // The activity can finish during the 350 ms wait, so no overlay is built for it.
            if (myActivity.isFinishing || myActivity.isDestroyed) return@launch
            this@FeaturesTourService.initStepView(steps[this@FeaturesTourService.index], views[this@FeaturesTourService.index], viewsToolTips[this@FeaturesTourService.index])
        }
    }

    private fun initStepView(step: FeaturesTourStepType, view: ViewGroup, toolTipView: ViewGroup) {
        CoroutineScope(Dispatchers.Main).launch {

            // HomeTuto puts the tooltip above the target; every other step type puts it below.
            val gravity = (if (step == FeaturesTourStepType.HomeTuto) Gravity.TOP else Gravity.BOTTOM)
            val animationFadeOut = AnimationUtils.loadAnimation(this@FeaturesTourService.myActivity, R.anim.exit_no_anim)

            this@FeaturesTourService.tourGuide = TourGuide.create(this@FeaturesTourService.myActivity) {
                toolTip {
                    shadow { false }
                    customView = toolTipView
                    this.gravity = gravity
                    enterAnimation = animationFadeOut
                }
                overlay {
                    style = Overlay.Style.ROUNDED_RECTANGLE
                    roundedCornerRadius = 16

                }

            }
            // Tapping the overlay ends the whole tour, not just the current step.
            this@FeaturesTourService.tourGuide?.overlay?.setOnClickListener {
                this@FeaturesTourService.tourGuide?.cleanUp()
                myEnd()
            }
            val mainSelector = navigationService.mainSelector
            // When the selector is null or on another index, nothing is played and isOnView keeps
            // its previous value.
            if  (mainSelector != null && mainSelector.selected == this@FeaturesTourService.mainIndex) {
                this@FeaturesTourService.isOnView = true
                this@FeaturesTourService.tourGuide?.playOn(view)
            }
        }
    }
}

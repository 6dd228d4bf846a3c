/*
 * Drives a step-by-step feature tour over parallel lists of step types, target views, tooltip
 * views and pre-step actions, plus an end callback. initStepView stores the lists, resets the
 * shared index to 0 and shows the first step. Each step runs its action on the main thread,
 * pauses, then builds a TourGuide whose tooltip and overlay are placed on the target view. Nothing
 * here increments index. myActivity must be assigned before any step is displayed.
 */
package com.dorreto.rooleconnect.common.services.helpers

import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IFeatureTourService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.app.FeaturesTourStepType
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tourguide.tourguide.Overlay
import tourguide.tourguide.TourGuide

class FeaturesTourService @Inject constructor(
    private val navigationService: INavigationService,
) : IFeatureTourService {

    override var isOnView = false
    override var index = 0

    override var tourGuide: TourGuide? = null

    lateinit var myActivity: AppCompatActivity

    /**
     * Stays -1 until initStepView supplies the selector position the tour belongs to.
     */
    private var mainIndex = -1
    private var steps = arrayListOf<FeaturesTourStepType>()
    private var views = arrayListOf<ViewGroup>()
    private var viewsToolTips = arrayListOf<ViewGroup>()
    private var actions = arrayListOf<() -> Unit>()

    override var myEnd: () -> Unit = {}

    override fun initStepView(newMainIndex: Int, newSteps: ArrayList<FeaturesTourStepType>, newViews: ArrayList<ViewGroup>, newToolTipsViews: ArrayList<ViewGroup>, newActions: ArrayList<() -> Unit>, endAction: () -> Unit) {

        // Removes any tour still on screen so the new sequence starts from a bare view.
        if (tourGuide != null) {
            tourGuide?.cleanUp()
            tourGuide = null
        }

        index = 0

        mainIndex = newMainIndex
        steps = newSteps
        views = newViews
        viewsToolTips = newToolTipsViews
        actions = newActions
        myEnd = endAction

        displayStep()
    }

    override fun dismissFeaturesTour() {

        CoroutineScope(Dispatchers.Main).launch {
            tourGuide?.cleanUp()
        }

        // Cleared at once, while cleanUp runs later on the main dispatcher.
        isOnView = false
    }

    override fun displayStep() {
        CoroutineScope(Dispatchers.Main).launch {

            tourGuide?.cleanUp()

            // All four lists are read at the same index, so each needs at least index+1 entries or
            // this throws IndexOutOfBoundsException.
            actions[index]()

            // short pause after running the step action before showing the step
            delay(350)
            initStepView(steps[index], views[index], viewsToolTips[index])
        }
    }

    private fun initStepView(step: FeaturesTourStepType, view: ViewGroup, toolTipView: ViewGroup) {

        CoroutineScope(Dispatchers.Main).launch {
            // HomeTuto places the tooltip above its target; every other step type places it below.
            val toolTipGravity: Int = if(step == FeaturesTourStepType.HomeTuto) {
                Gravity.TOP
            } else {
                Gravity.BOTTOM
            }

            val anim = AnimationUtils.loadAnimation(myActivity, R.anim.exit_no_anim)

            tourGuide = TourGuide.create(myActivity) {

                toolTip {
                    shadow { false }
                    customView = toolTipView
                    gravity = toolTipGravity
                    enterAnimation = anim
                }

                overlay {
                    style = Overlay.Style.ROUNDED_RECTANGLE
                    roundedCornerRadius = 16
                }
            }

            // Tapping the overlay removes it and calls myEnd, ending the tour instead of moving to
            // another step.
            tourGuide?.overlay?.setOnClickListener {
                tourGuide?.cleanUp()
                myEnd()
            }

            // If another selector position is selected, the guide is built but never played and
            // isOnView is left unchanged.
            if(navigationService.mainSelector?.selected == mainIndex) {
                isOnView = true
                tourGuide?.playOn(view)
            }
        }

    }
}

package com.dorreto.rooleconnect.common.base.interfaces.services

import android.view.ViewGroup
import com.dorreto.rooleconnect.common.data.models.app.FeaturesTourStepType
import tourguide.tourguide.TourGuide

/**
 * The guided tour of a screen's features, one tooltip step after the other.
 */
interface IFeatureTourService {
    /**
     * Nullable, so every use must check it first.
     */
    var tourGuide : TourGuide?
    var index: Int
    var isOnView: Boolean
    /**
     * A non-null function type, so an implementation needs a starting value (a no-op will do) or
     * must be declared lateinit.
     */
    var myEnd : () -> Unit
    fun initStepView(newMainIndex: Int, newSteps: ArrayList<FeaturesTourStepType>, newViews: ArrayList<ViewGroup>, newToolTipsViews: ArrayList<ViewGroup>, newActions: ArrayList<() -> Unit>, endAction: () -> Unit )
    fun dismissFeaturesTour()
    fun displayStep()
}

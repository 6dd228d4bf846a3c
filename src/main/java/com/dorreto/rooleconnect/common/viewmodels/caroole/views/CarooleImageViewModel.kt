package com.dorreto.rooleconnect.common.viewmodels.caroole.views

import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleImageViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/** The steps the Caroole pictures show. */
enum class CarooleStep { STEP1, STEP2, STEP3, STEP4 }

/** A Caroole picture: its base image, the laser drawn over it (animated or not) and their settings. */
class CarooleImageViewModel(step: CarooleStep = CarooleStep.STEP1, image: Int = 0) : BaseViewModel(), ICarooleImageViewModel {
    /**
     * Defaults: the step given (STEP1 if none), base image given or 0, no animated image,
     * fit-centre scaling, no animator, not animating and full opacity.
     */
    override val carooleImageType = MutableLiveData(step)
    override val animatedImage = MutableLiveData(0)
    override val scaleType = MutableLiveData(ImageView.ScaleType.FIT_CENTER)
    override val animator = MutableLiveData<ValueAnimator>()
    override val isAnimate = MutableLiveData(false)
    override val baseImage = MutableLiveData(image)
    override val alpha = MutableLiveData(1f)
}

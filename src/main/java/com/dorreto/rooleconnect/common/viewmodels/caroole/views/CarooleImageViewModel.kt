package com.dorreto.rooleconnect.common.viewmodels.caroole.views

import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/** The steps the Caroole pictures show. */
enum class CarooleStep { STEP1, STEP2, STEP3, STEP4 }

/** A Caroole picture: its base image, the laser drawn over it (animated or not) and their settings. */
class CarooleImageViewModel(step: CarooleStep = CarooleStep.STEP1, image: Int = 0) : BaseViewModel() {
    val carooleImageType = MutableLiveData(step)
    val animatedImage = MutableLiveData(0)
    val scaleType = MutableLiveData(ImageView.ScaleType.FIT_CENTER)
    val animator = MutableLiveData<ValueAnimator>()
    val isAnimate = MutableLiveData(false)
    val baseImage = MutableLiveData(image)
    val alpha = MutableLiveData(1f)
}

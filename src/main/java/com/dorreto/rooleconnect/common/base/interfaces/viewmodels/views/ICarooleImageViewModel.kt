package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import android.animation.ValueAnimator
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleStep

/** A Caroole picture as its binding reads it: the step, the base image and the laser over it. */
interface ICarooleImageViewModel {
    /**
     * MutableLiveData fields: the binding only follows them when it has a lifecycle owner.
     */
    val carooleImageType: MutableLiveData<CarooleStep>
    val animatedImage: MutableLiveData<Int>
    val scaleType: MutableLiveData<ImageView.ScaleType>
    val animator: MutableLiveData<ValueAnimator>
    val isAnimate: MutableLiveData<Boolean>
    val baseImage: MutableLiveData<Int>
    /**
     * A view alpha, from 0 (clear) to 1 (opaque).
     */
    val alpha: MutableLiveData<Float>
}

/*
 * Exposes mutable LiveData that an observer reads to draw a stepped tutorial image, pairing the
 * current GloveBoxTutoStep with Int image values and Compose alpha and ContentScale settings.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.MutableLiveData

import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

interface IGloveBoxTutoImageViewModel : IBaseViewModel {
    val gloveBoxImageType: MutableLiveData<GloveBoxTutoStep>
    val baseImage: MutableLiveData<Int>
    val secondImage: MutableLiveData<Int>

    val animatedImage: MutableLiveData<Int>
    val alpha: MutableLiveData<Float>
    val contentScale: MutableLiveData<ContentScale>
}

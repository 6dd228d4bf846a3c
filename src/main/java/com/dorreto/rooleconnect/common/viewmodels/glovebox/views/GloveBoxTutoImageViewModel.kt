/*
 * Supplies observable image, alpha and scaling values for one glove box tutorial step;
 * onInitialize reads gloveBoxImageType and swaps the base and animated drawables to match, so the
 * step must be set before initialization.
 */
package com.dorreto.rooleconnect.common.viewmodels.glovebox.views

import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.MutableLiveData

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.GloveBoxTutoStep
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTutoImageViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

class GloveBoxTutoImageViewModel : BaseViewModel(), IGloveBoxTutoImageViewModel {
    /**
     * Defaults to FIRST, so a view model initialized without setting a step shows the step-one
     * images.
     */
    override val gloveBoxImageType: MutableLiveData<GloveBoxTutoStep> =
        MutableLiveData(GloveBoxTutoStep.FIRST)
    override val alpha: MutableLiveData<Float> = MutableLiveData(0.5f)
    /**
     * Starts equal to the FIRST branch's choice, so images are right even before onInitialize
     * runs.
     */
    override val baseImage: MutableLiveData<Int> =
        MutableLiveData(R.drawable.glove_box_tuto_step1_dossier)
    /**
     * onInitialize never changes this, so it keeps this drawable for every step.
     */
    override val secondImage: MutableLiveData<Int> =
        MutableLiveData(R.drawable.caroole_onboarding_step3_phone)
    override val animatedImage: MutableLiveData<Int> =
        MutableLiveData(R.drawable.glove_box_tuto_step1_cadenas)
    override val contentScale: MutableLiveData<ContentScale> =
        MutableLiveData(ContentScale.FillWidth)

    override fun onInitialize() {
        super.onInitialize()
        when (this.gloveBoxImageType.value) {
            GloveBoxTutoStep.FIRST -> {
                this.baseImage.value = R.drawable.glove_box_tuto_step1_dossier
                this.animatedImage.value = R.drawable.glove_box_tuto_step1_cadenas
            }

            GloveBoxTutoStep.SECOND -> {
                this.baseImage.value = R.drawable.glove_box_tuto_step2_permis
                this.animatedImage.value = R.drawable.glove_box_tuto_step2_laser
                this.contentScale.value = ContentScale.FillWidth
            }

            else -> Unit
        }
    }
}

/*
 * Chooses the onboarding picture for one page. A caller sets position, then onInitialize maps it
 * to a drawable id in image. It picks the standard drawables above Android Q and the low ones on Q
 * and below. The isInitialized flag makes this run once until cleanup clears it, after which the
 * image is chosen again.
 */
package com.dorreto.rooleconnect.common.viewmodels.connexion.views

import android.os.Build
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOnBoardingPageViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

class OnBoardingPageViewModel : BaseViewModel(),
    IOnBoardingPageViewModel {

    override var position: ObservableField<Int> = ObservableField(0)
    override var image: ObservableField<Int> = ObservableField(0)

    override fun onInitialize() {
        super.onInitialize()
        if (isInitialized().get())
            return
        isInitialized().set(true)

        // The check is strictly above Q, so Q itself gets the low drawables.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
            // position must not be null here; a value outside 1 to 6 matches no branch and leaves
            // image unchanged, 0 by default.
            when (position.get()!!) {
                1 -> image.set(R.drawable.onboarding_step_1)
                2 -> image.set(R.drawable.onboarding_step_2)
                3 -> image.set(R.drawable.onboarding_step_3)
                4 -> image.set(R.drawable.onboarding_step_4)
                5 -> image.set(R.drawable.onboarding_step_5)
                6 -> image.set(R.drawable.onboarding_step_6)
            }
        else
            when (position.get()!!) {
                1 -> image.set(R.drawable.onboarding_step_low_1)
                2 -> image.set(R.drawable.onboarding_step_low_2)
                3 -> image.set(R.drawable.onboarding_step_low_3)
                4 -> image.set(R.drawable.onboarding_step_low_4)
                5 -> image.set(R.drawable.onboarding_step_low_5)
                6 -> image.set(R.drawable.onboarding_step_low_6)
            }
    }

    override fun cleanup() {
        super.cleanup()
        isInitialized().set(false)
    }
}

/*
 * Backs the on-boarding screen with bound state: a position starting at 0, an animation flag that
 * is off by default, and a yellow next button. Pressing the button runs scan, which records a tag
 * action and then asks the navigation service to leave on-boarding. Both services are looked up
 * from IoC on each call. Initialization is marked done once, and cleanup clears that mark.
 */
package com.dorreto.rooleconnect.common.viewmodels.caroole.fragments

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleOnBoardingViewModel
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

class CarooleOnBoardingViewModel   (
) : BaseAppViewModel(),
    ICarooleOnBoardingViewModel
{

    override var position: ObservableField<Int> = ObservableField(0)
    override var isAnimate: ObservableField<Boolean> = ObservableField(false)

    // The action lambda captures this view model, so a press calls this object's scan.
    override var nextButton : ObservableField<IDorretoButtonViewModel> = ObservableField(
        DorretoButtonViewModel(
            title           = ObservableField(R.string.caroole_onboarding_content_button),
            titleColor      = ObservableField(R.color.color_neutral_900),
            background = ObservableField(R.drawable.dorreto_default_yellow_button),
            action          = { scan() }
        )
    )

    // Looked up on every call rather than stored, so each use gets whatever the container returns
    // at that moment.
    private fun getNavigationService() = IoC.get<INavigationService>()
    private fun getTagService() = IoC.get<ITagService>()

    override fun scan() {
        getTagService().tagAction(R.string.tag_button_carool_scan)
        getNavigationService().navigateFromCarooleOnBoardingToCaroole()
    }

    override fun onInitialize() {
        super.onInitialize()

        // Makes later onInitialize calls skip setting the flag until cleanup resets it.
        if (isInitialized().get()) return

        isInitialized().set(true)
    }

    override fun cleanup() {
        super.cleanup()

        isInitialized().set(false)
    }
}

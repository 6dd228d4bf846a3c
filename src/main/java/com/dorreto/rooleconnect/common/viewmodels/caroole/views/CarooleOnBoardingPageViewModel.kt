package com.dorreto.rooleconnect.common.viewmodels.caroole.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleOnBoardingPageViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/** One page of the Caroole onboarding: the title, text and step picture of its [position] (1 to 4). */
class CarooleOnBoardingPageViewModel : BaseViewModel(), ICarooleOnBoardingPageViewModel {
    override val position = ObservableField(1)
    override val title = ObservableField<Int>()
    override val content = ObservableField<Int>()
    override val imageVM = ObservableField<CarooleImageViewModel>()

    override fun onInitialize() {
        super.onInitialize()
        // Position must be set before onInitialize. Null counts as 1 and other values are clamped:
        // 0 shows page 1, 7 shows page 4.
        val page = (position.get() ?: 1).coerceIn(1, CarooleStep.entries.size)
        title.set(TITLES[page - 1])
        content.set(CONTENTS[page - 1])
        imageVM.set(CarooleImageViewModel(CarooleStep.entries[page - 1]))
    }

    private companion object {
        /**
         * Both lists need one entry per CarooleStep, in step order, or indexing fails.
         */
        val TITLES = listOf(R.string.caroole_onboarding_title_1, R.string.caroole_onboarding_title_2, R.string.caroole_onboarding_title_3, R.string.caroole_onboarding_title_4)
        val CONTENTS = listOf(R.string.caroole_onboarding_content_1, R.string.caroole_onboarding_content_2, R.string.caroole_onboarding_content_3, R.string.caroole_onboarding_content_4)
    }
}

package com.dorreto.rooleconnect.common.viewmodels.gooddeals.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.DealsAutoCarouselSource
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAutoDealCarouselItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealsAutoCarouselViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/**
 * The dealership's auto deals block of [source]'s page (its cards list stays empty: nothing here builds
 * them); [progressBarVisibility] is set by the page
 * while it rebuilds the deals and cleared by [onInitialize] once they are in.
 */
class DealsAutoCarouselViewModel(
    private val dealsService: IDealsService,
    private val navigationService: INavigationService,
    private val tagService: ITagService,
    private val sessionService: ISessionService,
    val source: ObservableField<DealsAutoCarouselSource>,
    override val appointmentButtonVisibility: ObservableField<Boolean>
) : BaseViewModel(), IDealsAutoCarouselViewModel {
    /**
     * Starts false. The page sets it while it rebuilds the deals, and only onInitialize clears it.
     */
    override val progressBarVisibility = ObservableField(false)
    override val errorVisibility = ObservableField(false)
    override val anyActivatedDeal = ObservableField(false)
    /**
     * Nothing here updates this count or anyActivatedDeal. Whoever sets one must keep the other
     * consistent with it.
     */
    override val numberActivatedDeal = ObservableField(0)
    /**
     * Starts on the plural title, and nothing in this class switches it.
     */
    override val titleStringId = ObservableField(R.string.garage_card_auto_deals_multiple_title)
    override val dealsAutoItems = ObservableArrayList<IAutoDealCarouselItemViewModel>()
    override val appointmentButton = ObservableField<IDorretoButtonViewModel>()

    /**
     * Selecting the page reloads nothing here; the block only changes when its page rebuilds it.
     */
    override fun onPageSelected() {}

    override fun onInitialize() {
        super.onInitialize()
        // Cleared after the base initialization, so the spinner the page turned on goes away once
        // the block is set up again.
        progressBarVisibility.set(false)
    }
}

/*
 * Drives the garage screen: on first initialization it fills a contract info sub-model and a list
 * of automatic deal cards, then subscribes to deal and contract changes. onInitialize starts a
 * background coroutine that runs initializeGarage and then loadAutoDeals with the deals held by
 * the deals service. Two main-thread collectors hand every repository emission to closure objects.
 * loadAutoDeals rebuilds dealsAuto on the main thread, sets the summary flags and builds each
 * card's chips through getDealChipsCategories.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.DealsAutoCarouselSource
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealCategoryChipViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealsAutoCarouselViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDealStatus
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.TypeBonPlan
import com.dorreto.rooleconnect.common.utils.htmlToRegularString
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageInfoViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCardViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCategoryChipViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealsAutoCarouselViewModel

import javax.inject.Inject

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Plain constructor parameters go to the base class and are also in scope for the property
 * initializers, which pass them on to the sub view models built below.
 */
class GarageViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    private val dealsService: IDealsService,
    private val dealsRepository: IDealRepository,
    private val contractsRepository: IContractsRepository
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService),
    IGarageViewModel {

    /**
     * Built eagerly at construction, but its own onInitialize runs only later, from
     * initializeGarage.
     */
    override val garageInfoViewModel =
        ObservableField<IGarageInfoViewModel?>(
            GarageInfoViewModel(
                contractsRepository, dealsService, navigationService, navigationPopupService, tagService, sessionService
            )
        )

    /**
     * True for the whole of a loadAutoDeals rebuild: set at its start and cleared at its end.
     */
    override val progressBarVisibility = ObservableField(false)
    /**
     * Carousel fixed to the garage page source; loadAutoDeals switches on its progress bar and
     * calls its onInitialize after each rebuild.
     */
    override val autoDealsCardViewModel: ObservableField<IDealsAutoCarouselViewModel?> = ObservableField(
        DealsAutoCarouselViewModel(
            dealsService,
            navigationService,
            tagService,
            sessionService,
            ObservableField(DealsAutoCarouselSource.GaragePage),
            ObservableField(false)
        )
    )

    /**
     * A snapshot list, so Compose sees each clear and add; active deals end up at the front.
     */
    override val dealsAuto = SnapshotStateList<IDealCardViewModel>()
    /**
     * These flags hold null until loadAutoDeals sets them.
     */
    override val anyActivatedDealAuto = ObservableField<Boolean>()
    override val anyEligibleToActivateDealAuto = ObservableField<Boolean>()
    override val conditionsVisible = ObservableField<Boolean>()
    override val isDealsAutoEnabled = ObservableField<Boolean>()

    override fun onInitialize() {
        super.onInitialize()
        // Makes a second call return after the base initialization without starting more
        // coroutines or collectors.
        if (isInitialized.get() == true) {
            return
        }

        isInitialized.set(true)
        // A standalone scope, not viewModelScope, so this work is not cancelled when the view
        // model is cleared; initializeGarage finishes before deals load.
        CoroutineScope(Dispatchers.IO).launch {
            initializeGarage()
            // Throws ClassCastException if the service's list is not an ArrayList.
            loadAutoDeals(dealsService.myDealsAuto as ArrayList<AutoDeal>)
        }


        //Data changed notification
        viewModelScope.launch(Dispatchers.Main) {
            // When dealsAutoFlow is null the safe call skips collection, so no deal updates
            // arrive.
            dealsRepository.dealsAutoFlow?.collect(GarageViewModelOnInitializeClosure2x1(this@GarageViewModel))
        }

        viewModelScope.launch(Dispatchers.Main) {
            // Collects for as long as viewModelScope lives.
            contractsRepository.getCurrentContractFlow().collect(GarageViewModelOnInitializeClosure3x1(this@GarageViewModel))
        }
    }

    internal suspend fun initializeGarage() {
        // Read before the info sub-model initializes, so the flag is set by the time it runs.
        isDealsAutoEnabled.set(sessionService.isDealsAutoEnabled())
        garageInfoViewModel.get()?.onInitialize()
    }

    internal fun loadAutoDeals(dealsAuto: ArrayList<AutoDeal>) {
        // Switches to Main because every field touched here is observed by the UI, while
        // onInitialize calls this from an IO coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            progressBarVisibility.set(true)
            autoDealsCardViewModel.get()?.progressBarVisibility?.set(true)
            // Cleared first so that repeated loads replace the cards instead of appending
            // duplicates.
            this@GarageViewModel.dealsAuto.clear()
            // Computed from all deals, then forced to false below when good deals are disabled for
            // the dealership.
            anyActivatedDealAuto.set(dealsAuto.any { it.status == AutoDealStatus.ACTIVE.dealStatus })
            anyEligibleToActivateDealAuto.set(dealsAuto.any { it.status == AutoDealStatus.ELIGIBLETOACTIVATE.dealStatus })
            conditionsVisible.set(true)

            // A missing contract or dealership counts as disabled.
            val isGoodDealEnabled = sessionService.getCurrentContract()?.dealership?.isGoodDealAuto == true
            if (isGoodDealEnabled) {
                dealsAuto.forEach { deal ->
                    val isActive = deal.status == AutoDealStatus.ACTIVE.dealStatus
                    val dealViewModel = DealCardViewModel {
                        tagService.tagAction(R.string.tag_button_service_book_good_deals_auto_list_select)
                        navigationService.navigateToDealInfo(deal.id, DealType.Auto)
                    }.apply {
                        onInitialize()
                        // getDealChipsCategories already returns an ArrayList, so this cast does
                        // not fail.
                        categories.value = getDealChipsCategories(deal) as ArrayList
                        // Title and subtitle are stripped of HTML and joined with one space.
                        description.value = "${deal.title?.htmlToRegularString()} ${deal.subTitle?.htmlToRegularString()}"
                        // A deal without an icon keeps the card's default background.
                        deal.icon?.let { backgroundUrl.value = it }
                    }
                    // Active deals go to index 0, so for deals A (inactive), B (active), C
                    // (active) the list becomes C, B, A: active ones in reverse order, the others
                    // in their original order.
                    if (isActive) {
                        this@GarageViewModel.dealsAuto.add(index = 0, element = dealViewModel)
                    } else {
                        this@GarageViewModel.dealsAuto.add(element = dealViewModel)
                    }
                }
            } else {
                anyActivatedDealAuto.set(false)
                anyEligibleToActivateDealAuto.set(false)
                conditionsVisible.set(false)
            }
            // Runs after the list is rebuilt, whichever branch was taken.
            autoDealsCardViewModel.get()?.onInitialize()
            progressBarVisibility.set(false)
        }
    }

    /**
     * Yields one to two chips per deal: an availability chip when the deal is active, plus one
     * chip for a RDVAPRENDRE or RDVPRIS appointment type.
     */
    private fun getDealChipsCategories(deal: AutoDeal): java.util.ArrayList<IDealCategoryChipViewModel> {
        val tags = java.util.ArrayList<IDealCategoryChipViewModel>()

        if (deal.status == AutoDealStatus.ACTIVE.dealStatus) {
            tags.add(DealCategoryChipViewModel(mutableIntStateOf(R.color.color_secondary_400), mutableStateOf(value = "Coupon disponible"), mutableStateOf(R.color.color_neutral_900)))
        }
        if (deal.typeBonPlan == TypeBonPlan.RDVAPRENDRE) {
            tags.add(DealCategoryChipViewModel(mutableIntStateOf(R.color.color_warn_100), mutableStateOf(value = "RDV à prendre"), mutableStateOf(R.color.color_warn_500)))
        } else if (deal.typeBonPlan == TypeBonPlan.RDVPRIS) {
            tags.add(DealCategoryChipViewModel(mutableIntStateOf(R.color.color_validate_100), mutableStateOf(value = "RDV pris"), mutableStateOf(R.color.color_validate_500)))
        }

        // Adds a transparent, empty chip so that every card gets at least one chip.
        if (tags.isEmpty()) {
            tags.add(DealCategoryChipViewModel(mutableIntStateOf(R.color.transparent), mutableStateOf(value = ""), mutableStateOf(R.color.transparent)))
        }
        return tags
    }
}

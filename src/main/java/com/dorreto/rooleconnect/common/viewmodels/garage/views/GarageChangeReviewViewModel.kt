/*
 * Holds the state of a review step shown when the user changes garage: five selectable review
 * items, a validation button and a button that closes the view. onInitialize builds everything
 * once. Tapping an item goes through manageClic, which keeps the selection to the item whose title
 * matches. The validation button then sends the selected item's title together with the current
 * dealer to the deals service and refreshes the account afterwards. A collection of the
 * current-contract flow flags isChange so the view can react once the contract has changed.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IContractsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageChangeReviewViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IReviewAppItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.viewmodels.application.views.ReviewAppItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.application.views.ReviewAppType
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

import javax.inject.Inject

import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*****************************************************************************
 *	Class                                                                     *
 ****************************************************************************/

class GarageChangeReviewViewModel @Inject constructor(
    private val contractsService: IContractsService,
    private val contractsRepository: IContractsRepository,
    private val dealsRepository: IDealsService,
) : BaseViewModel(), IGarageChangeReviewViewModel {

    /*****************************************************************************
     *	Variables                                                                 *
     ****************************************************************************/

    override var dealer = ObservableField<Dealer>()
    /**
     * Runs through the selected review items and starts the distributor change for each one.
     */
    override var validationButton = ObservableField<IDorretoButtonViewModel>()
    override var showGarageButton = ObservableField<IDorretoButtonViewModel>()
    override var itemsInAppReview = ObservableArrayList<IReviewAppItemViewModel>()
    override var messageInfo = ObservableField(R.string.garages_change_review_content)
    override var messageTitle = ObservableField(R.string.garages_change_review_title)
    /**
     * Set to true when validation starts; this class never resets it.
     */
    override var isLoading = ObservableField<Boolean>()
    /**
     * Switches to true on every emission from the contract flow and is never set back to false
     * here.
     */
    override var isChange = ObservableField(false)

    /**
     * Empty until the host assigns it; showGarageButton invokes whatever is stored at tap time.
     */
    override var close: () -> Unit = {}

    /*****************************************************************************
     *	Standard functions                                                        *
     ****************************************************************************/

    override fun onInitialize() {
        super.onInitialize()

        // Returns early after the first run so the items and buttons are not added or created a
        // second time.
        if (isInitialized().get()){
            return
        }

        // Each item calls manageClic with a name, which is then compared against every item's type
        // title.
        itemsInAppReview.add(ReviewAppItemViewModel(type = ReviewAppType.GARAGE_1, false){ manageClic(it) })
        itemsInAppReview.add(ReviewAppItemViewModel(type = ReviewAppType.GARAGE_2, false){ manageClic(it) })
        itemsInAppReview.add(ReviewAppItemViewModel(type = ReviewAppType.GARAGE_3, false){ manageClic(it) })
        itemsInAppReview.add(ReviewAppItemViewModel(type = ReviewAppType.GARAGE_4, false){ manageClic(it) })
        itemsInAppReview.add(ReviewAppItemViewModel(type = ReviewAppType.GARAGE_5, false){ manageClic(it) })

        validationButton.set(
            DorretoButtonViewModel(
                title = ObservableField(R.string.garages_change_review_button),
                titleColor = ObservableField(R.color.color_neutral_900),
                background = ObservableField(R.drawable.dorreto_default_yellow_button),
                action = {
                    // Sends the selected review item's title with the distributor change
                    itemsInAppReview.forEach {
                       // Requires each item's value to be non-null, or this throws.
                       if (it.value.get()!!){
                           isLoading.set(true)
                           // Empties the button title while the request runs.
                           validationButton.get()?.title?.set(R.string.empty_resource)
                           // Requires dealer to be set before the button is tapped. Also requires
                           // the selected item's type title to be non-null.
                           dealsRepository.changeDistributor(dealer.get()!!, it.type.get()?.title!!){
                               // Passed as a callback to changeDistributor, so the account reload
                               // happens after the change call, not right away.
                               contractsService.initAccount()
                           }
                       }
                    }
                }
            )
        )

        showGarageButton.set(
            DorretoButtonViewModel(
                title = ObservableField(R.string.garages_change_dialog_button),
                titleColor = ObservableField(R.color.color_neutral_900),
                background = ObservableField(R.drawable.dorreto_default_yellow_button),
                action = {
                    close()
                }
            )
        )

        // The collection is cancelled with the other subscriptions when cleanup runs (the dialog
        // is dismissed).
        val contractChanges = CoroutineScope(Dispatchers.Main).launch {
            contractsRepository.getCurrentContractFlow().collect {
                // The emitted contract is ignored. Only the fact that an emission happened is
                // recorded.
                isChange.set(true)
            }
        }
        // Wrapping the cancel in a Disposable lets the existing disposables cleanup stop the
        // coroutine.
        disposables.add(Disposable.fromAction { contractChanges.cancel() })


        isInitialized().set(true)
    }

    /**
     * Acts like a radio group. For example, if the GARAGE_3 item passes its title, that item
     * becomes true and the other four become false.
     */
    private fun manageClic(name: String){
        itemsInAppReview.forEach {
            if (it.type.get()?.title!! == name){
                it.value.set(true)
            }else{
                it.value.set(false)
            }
        }
    }
}

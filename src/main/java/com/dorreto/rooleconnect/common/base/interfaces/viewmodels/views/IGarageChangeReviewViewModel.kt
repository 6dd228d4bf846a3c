package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/**
 * The review sheet of a garage change: the chosen dealer, the reasons (one to pick), sending the
 * change, and once the contract has changed, a button back to the garage.
 */
interface IGarageChangeReviewViewModel : IBaseViewModel {
    var dealer: ObservableField<Dealer>
    var validationButton: ObservableField<IDorretoButtonViewModel>
    var showGarageButton: ObservableField<IDorretoButtonViewModel>
    /**
     * Data binding sees adds and removes on this list, so the reasons can change in place without
     * replacing the list.
     */
    var itemsInAppReview: ObservableArrayList<IReviewAppItemViewModel>
    var messageInfo: ObservableField<Int>
    var messageTitle: ObservableField<Int>
    var isLoading: ObservableField<Boolean>
    /**
     * True once the contract has changed. The sheet then offers showGarageButton.
     */
    var isChange: ObservableField<Boolean>
    var close: () -> Unit
}

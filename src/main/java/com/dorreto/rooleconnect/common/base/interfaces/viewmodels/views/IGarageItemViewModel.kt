package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/**
 * A dealer's card in the change-garage carousel: its name, address, brands, logo, good deals,
 * whether it is the member's garage, and the button that chooses it.
 */
interface IGarageItemViewModel : IBaseViewModel {
    /**
     * A plain property, not observable. Bindings do not watch it, so replacing the dealer does not
     * by itself refresh the fields below.
     */
    var dealer: Dealer
    val name: ObservableField<String>
    val address: ObservableField<String>
    val brands: ObservableField<String>
    val icon: ObservableField<GlideUrl>
    /**
     * distance and nbGoodDeals are held as text, not numbers, so any formatting is done before
     * set().
     */
    val distance: ObservableField<String>
    val nbGoodDeals: ObservableField<String>
    val background: ObservableField<Int>
    val changeGarageButtonViewModel: ObservableField<IDorretoButtonViewModel>
    fun isFavorite(): ObservableField<Boolean>
}

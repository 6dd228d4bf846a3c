/*
 * Turns one dealer into the observable fields a garage card binds to. On initialization it copies
 * the dealer's name and deal count, formats the address and brand names with a capital first
 * letter, and marks the card as favorite when the dealer's account matches the current contract's
 * dealership. Favorite status then picks the card background, and the group match picks the icon.
 * The card's button tags the action and opens a bottom sheet for the dealer. Fields stay unset
 * until the coroutine started by onInitialize has run.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import java.util.Locale
import kotlinx.coroutines.launch

class GarageItemViewModel : BaseViewModel, IGarageItemViewModel {
    /*                      Attributes                                                      */
    private val navigationPopupService: INavigationPopupService
    private val sessionService: ISessionService
    private val tagService: ITagService
    /**
     * Mutable, and the button action reads it at click time, so reassigning it changes which
     * dealer the popup gets but does not refresh the displayed fields.
     */
    override var dealer: Dealer
    override val name: ObservableField<String> = ObservableField()
    override val address: ObservableField<String> = ObservableField()
    override val brands: ObservableField<String> = ObservableField()
    override val icon: ObservableField<GlideUrl> = ObservableField()
    override val distance: ObservableField<String> = ObservableField()
    override val nbGoodDeals: ObservableField<String> = ObservableField()
    /**
     * Exposed only through isFavorite, which hands out this same instance, so callers observe and
     * can set the live value.
     */
    private val favorite: ObservableField<Boolean> = ObservableField(false)
    override val background: ObservableField<Int> = ObservableField()

    /**
     * The lambda reads tagService and navigationPopupService when clicked, not when built, so the
     * constructor has assigned them by then.
     */
    override val changeGarageButtonViewModel: ObservableField<IDorretoButtonViewModel> = ObservableField(DorretoButtonViewModel(
            title = ObservableField(com.dorreto.rooleconnect.R.string.garage_item_button),
        titleColor = ObservableField(com.dorreto.rooleconnect.R.color.color_neutral_900),
        background = ObservableField(com.dorreto.rooleconnect.R.drawable.dorreto_default_black_border_button),
        action = {
            tagService.tagAction(com.dorreto.rooleconnect.R.string.tag_button_service_book_garage_edition_card_select)
            navigationPopupService.openBottomSheetGarageChangeReviewPopupIn(dealer)
        }
    ))


    /*                      Constructor                                                     */
    constructor(navigationPopupService: INavigationPopupService, sessionService: ISessionService, tagService: ITagService, dealer: Dealer) : super() {
        this.navigationPopupService = navigationPopupService
        this.sessionService = sessionService
        this.tagService = tagService
        this.dealer = dealer
    }

    /*                      Methods                                                         */
    override fun isFavorite(): ObservableField<Boolean> {
        return favorite
    }

    override fun onInitialize() {
        super.onInitialize()
        // Only blocks a repeat call while setup is running; the flag is reset at the end, so a
        // later call runs setup again. super.onInitialize still runs on every call.
        if (this.isInitializing().get()) {
            return
        }
        this.isInitializing().set(true)
        this.initializeItemDealer()
    }

    private fun initializeItemDealer() {
        viewModelScope.launch {
            this@GarageItemViewModel.name.set(dealer.name)
            // The whole address is lowercased and then only its first character is titlecased. For
            // example "12 RUE HOCHE" becomes "12 rue hoche", since the digit is left unchanged. A
            // null address stays null.
            this@GarageItemViewModel.address.set(dealer.address?.lowercase()
                    ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
            this@GarageItemViewModel.initIcon()
            val nb = dealer.goodDealsAvailables
            // Only counts above 1 take the plural suffix, so 0 and 1 both use the singular, and 3
            // gives "3 bons plans".
            this@GarageItemViewModel.nbGoodDeals.set(nb.toString() + if (nb > 1) " bons plans" else " bon plan")
            // With no current contract the right side is null, so the result is true only if
            // dealer.accountId is also null.
            this@GarageItemViewModel.favorite.set(dealer.accountId == sessionService.getCurrentContract()?.dealership?.accountId)
            this@GarageItemViewModel.background.set(if (this@GarageItemViewModel.favorite.get() == true) com.dorreto.rooleconnect.R.drawable.garage_cards_background_favorite else com.dorreto.rooleconnect.R.drawable.garage_cards_background_primary)
            // Joins the brand names with ", ", each one lowercased and then capitalized, so
            // ["PEUGEOT", "KIA"] gives "Peugeot, Kia". A null brand list leaves an empty string.
            var result = ""
            dealer.brands?.let {
                it.forEachIndexed { i, brand ->
                    if (i != 0) {
                        result += ", "
                    }
                    val b = brand.name?.lowercase()
                    result += b?.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }
                }
            }
            this@GarageItemViewModel.brands.set(result)
            // Set last, so isInitialized only turns true once every field above holds its value.
            this@GarageItemViewModel.isInitialized().set(true)
            this@GarageItemViewModel.isInitializing().set(false)
        }
    }

    private fun initIcon() {
        // The logo comes from the contract's dealership, not from this dealer, and it is shown
        // only when the group ids match and the logo is non-empty. The request is sent with a
        // fixed app-version header. Otherwise the icon is cleared to null.
        if ((dealer.groupId == sessionService.getCurrentContract()?.dealership?.groupId) && !sessionService.getCurrentContract()?.dealership?.logo.isNullOrEmpty()) {
            this@GarageItemViewModel.icon.set(LazyHeaders.Builder().addHeader("dorreto-app-version", "5.7.1")
                    .build().let { GlideUrl(sessionService.getCurrentContract()?.dealership?.logo, it) })
        } else {
            this@GarageItemViewModel.icon.set(null)
        }
    }
}

/*
 * Drives a Compose dialog offering a garage change: its icon, title and content are resource ids
 * held in Compose int state, dismiss clears the popup space, and openChangeGarage tags the tap,
 * closes the dialog, then navigates from the main tab to the garage change screen.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageChangeDialogViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

import javax.inject.Inject

class GarageChangeDialogViewModel @Inject constructor(
    private val navigationPopupService: INavigationPopupService,
    private val tagService: ITagService,
    private val navigationService: INavigationService,
) : BaseViewModel(), IGarageChangeDialogViewModel {

    /**
     * Held as MutableIntState so Compose recomposes if a caller swaps the resource id.
     */
    override var icon: MutableIntState = mutableIntStateOf(R.drawable.garage_card_item_icon)
    override var title: MutableIntState = mutableIntStateOf(R.string.garages_change_dialog_item_title)
    override var content: MutableIntState = mutableIntStateOf(R.string.garages_change_dialog_item_content)

    override fun dismiss() {
        navigationPopupService.cleanComposeSpace()
    }

    override fun openChangeGarage() {
        tagService.tagAction(R.string.tag_button_service_book_garage_edit)
        // Dismisses before navigating, so the popup space is cleared first.
        dismiss()
        navigationService.navigateFromMainTabToGarageChange()
    }

    override fun onInitialize() {
        super.onInitialize()
        // Later calls return after the base setup; only the first call sets the flag.
        if (isInitialized().get()) return
        isInitialized().set(true)
    }

}

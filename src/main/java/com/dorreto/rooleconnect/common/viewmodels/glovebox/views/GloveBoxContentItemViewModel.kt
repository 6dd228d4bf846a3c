package com.dorreto.rooleconnect.common.viewmodels.glovebox.views

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ItemResourcesType
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/**
 * One glove-box document as a tile: its title, and a tap that calls [actionClick] with the
 * document's id and the document. [mutableVisibility] shows the tile's menu; [getAlphaDisableProgress]
 * answers a long press with the document's id (true when handled).
 */
class GloveBoxContentItemViewModel(
    val menuService: IMenuService,
    private val gloveBoxDocument: GloveBoxDocument,
    val mutableVisibility: ObservableField<Boolean>,
    val getAlphaDisableProgress: (String) -> Boolean,
    action: (String, GloveBoxDocument) -> Unit
) : BaseViewModel(), IGloveBoxContentItemViewModel {
    var actionClick: (String, GloveBoxDocument) -> Unit = action

    /** The kind of list item when it is not a plain document (none for a document tile). */
    var type: ItemResourcesType? = null

    private val displayMenu = MutableLiveData(mutableVisibility.get() == true)
    private val buttonVisibility = MutableLiveData(false)
    private val displayDate = MutableLiveData(false)
    private val documentTitle = MutableLiveData(gloveBoxDocument.name.orEmpty())
    private val documentDate = MutableLiveData("")
    private val buttonViewModel = MutableLiveData<IDorretoButtonViewModel>()

    override fun getDisplayMenu(): MutableLiveData<Boolean> = displayMenu
    override fun getButtonVisibility(): MutableLiveData<Boolean> = buttonVisibility
    override fun getDisplayDate(): MutableLiveData<Boolean> = displayDate
    override fun getDocumentTitle(): MutableLiveData<String> = documentTitle
    override fun getDocumentDate(): MutableLiveData<String> = documentDate
    override fun getButtonViewModel(): MutableLiveData<IDorretoButtonViewModel> = buttonViewModel
    override fun getDocument(): GloveBoxDocument = gloveBoxDocument

    override fun select() {
        actionClick(gloveBoxDocument.uuid.orEmpty(), gloveBoxDocument)
    }

    override fun longClick(): Boolean = getAlphaDisableProgress(gloveBoxDocument.uuid.orEmpty())
}

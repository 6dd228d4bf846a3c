package com.dorreto.rooleconnect.common.viewmodels.glovebox.views

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ItemResourcesType
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A document row of the glove box (or an operation's invoice). [mutableVisibility] true makes it an
 * empty slot that offers its "add" button; a tap runs [action] with the document's uuid, a long
 * press [getAlphaDisableProgress] (true when it was handled, e.g. by asking to delete).
 */
class GloveBoxContentItemViewModel(
    val menuService: IMenuService,
    private val gloveBoxDocument: GloveBoxDocument,
    mutableVisibility: ObservableField<Boolean>,
    getAlphaDisableProgress: (String?) -> Boolean,
    date: Date? = null,
    action: (String, GloveBoxDocument) -> Unit
) : BaseViewModel(), IGloveBoxContentItemViewModel, IGloveBoxItemViewModel {

    private val displayMenu = MutableLiveData(false)
    /**
     * Read once; later changes of mutableVisibility are not followed.
     */
    private val buttonVisibility = MutableLiveData(mutableVisibility.get() == true)
    private val displayDate = MutableLiveData(date != null)
    /**
     * A document without a name shows an empty title.
     */
    private val documentTitle = MutableLiveData(gloveBoxDocument.name ?: "")
    /**
     * Day/month/year with two-digit day and month; empty without a date.
     */
    private val documentDate = MutableLiveData(date?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it) } ?: "")
    private val buttonViewModel = MutableLiveData<IDorretoButtonViewModel>(
        DorretoButtonViewModel(
            ObservableField(R.string.glove_box_add_document_title),
            ObservableField(R.color.color_neutral_900),
            ObservableField(R.drawable.dorreto_default_black_border_button),
            action = { select() }
        )
    )

    /**
     * A var, so the owner can replace the long-press handler after creation.
     */
    override var actionLongClick: (id: String?) -> Boolean = getAlphaDisableProgress
    /**
     * A null id reaches the action as an empty string, and the type is dropped.
     */
    override var actionClick: (id: String?, type: GloveBoxType) -> Unit = { id, _ -> action(id ?: "", gloveBoxDocument) }
    override var type: ItemResourcesType = ItemResourcesType.DOCUMENT
    override var needBottomPadding: ObservableField<Boolean> = ObservableField(false)

    override fun getDisplayMenu() = displayMenu
    override fun getButtonVisibility() = buttonVisibility
    override fun getDisplayDate() = displayDate
    override fun getDocumentTitle() = documentTitle
    override fun getDocumentDate() = documentDate
    override fun getButtonViewModel() = buttonViewModel
    override fun getDocument(): GloveBoxDocument = gloveBoxDocument

    override fun select() {
        // The uuid and type are always those of this row's document.
        actionClick(gloveBoxDocument.uuid, gloveBoxDocument.type)
    }

    override fun longClick(): Boolean = actionLongClick(gloveBoxDocument.uuid)
}

package com.dorreto.rooleconnect.common.viewmodels.glovebox.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxReportCardViewModel
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import java.util.Date

/**
 * A glove box report's card; with no document ([link] empty) it shows only its title.
 */
class GloveBoxReportCardViewModel(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    private val filesService: IFilesService
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IGloveBoxReportCardViewModel {
    /**
     * A placeholder title until the owner sets one.
     */
    override val title: MutableIntState = mutableIntStateOf(R.string.empty_resource)
    override val date: MutableState<Date?> = mutableStateOf(null)
    /**
     * Left empty, the card has no document and openReport does nothing.
     */
    override val link: MutableState<String> = mutableStateOf("")
    /**
     * Null until the owner sets the document's type.
     */
    override val docType: MutableState<GloveBoxType?> = mutableStateOf(null)

    /** Opens the document in the PDF viewer, fetching it first when the phone has no copy. */
    override fun openReport() {
        // The link is passed as the file's uuid to the viewer.
        if (link.value.isNotEmpty()) filesService.openViewerForPdfFile(link.value)
    }
}

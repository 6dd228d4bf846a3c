package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import java.util.Date

/**
 * A report of the glove box shown as a card (its title, date and document), which opens it.
 */
interface IGloveBoxReportCardViewModel {
    val title: MutableIntState
    /**
     * Nullable, so readers must check for null before formatting the date.
     */
    val date: MutableState<Date?>
    val link: MutableState<String>
    /**
     * Also nullable, so openReport cannot assume a document type.
     */
    val docType: MutableState<GloveBoxType?>
    fun openReport()
}

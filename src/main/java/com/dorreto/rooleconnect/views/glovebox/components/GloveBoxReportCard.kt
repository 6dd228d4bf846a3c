package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxReportCardViewModel
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import java.text.DateFormat
import unnamed.Body2Bold
import unnamed.Body3Neutral500

/** A glove box report as a card: its title and date; a tap opens the document. */
@Composable
fun GloveBoxReportCard(viewModel: IGloveBoxReportCardViewModel) {
    // The whole card is the tap target.
    GlobalCard(Modifier.fillMaxWidth().clickable { viewModel.openReport() }) {
        Column(Modifier.padding(dimensionResource(R.dimen.mid_margin))) {
            Body2Bold(stringResource(viewModel.title.intValue))
            // With no date there is no date line. The date uses the device locale's default date
            // style.
            viewModel.date.value?.let { Body3Neutral500(DateFormat.getDateInstance().format(it)) }
        }
    }
}

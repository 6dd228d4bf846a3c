package com.dorreto.rooleconnect.views.menu.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.formatDate
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import java.util.Date
import unnamed.Body1Bold
import unnamed.Body2

/** The contract card's front: the member's name, the pack and the contract number. */
@Composable
fun ContractCardFront(firstName: String, lastName: String, pack: String, contractID: String) {
    ContractCardFace {
        // The names are joined with one space, so an empty first name leaves a leading space.
        Body1Bold(text = "$firstName $lastName")
        Body2(text = pack)
        Body2(text = contractID)
    }
}

/** The contract card's back: the start date and the partner garage. */
@Composable
fun ContractCardBack(startDate: Date?, partner: String) {
    ContractCardFace {
        // A null start date leaves the title and " : " followed by nothing.
        Body2(text = stringResource(R.string.menu_contract_active_date_title) + " : " + (startDate?.formatDate("dd/MM/yyyy") ?: ""))
        Body2(text = partner)
    }
}

/** The contract's state in its words. */
@Composable
fun ContractStatusText(contractStatus: ContractStatus) {
    Body2(text = stringResource(contractStatus.title))
}

@Composable
private fun ContractCardFace(content: @Composable () -> Unit) {
    // Both faces share this card, so they have the same width, background and inner margin.
    GlobalCard(modifier = Modifier.fillMaxWidth(), backgroundColor = R.color.color_neutral_100) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.mid_margin))) { content() }
    }
}

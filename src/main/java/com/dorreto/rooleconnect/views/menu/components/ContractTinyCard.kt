package com.dorreto.rooleconnect.views.menu.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorreto.rooleconnect.R
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import unnamed.Body2Bold
import unnamed.CaptionText

/** A one-line contract card: its number and state; a tap runs [onContractClick]. */
@Composable
fun ContractTinyCard(modifier: Modifier = Modifier, contractName: String, status: ContractStatus, onContractClick: () -> Unit) {
    // clickable comes after fillMaxWidth, so the whole card width reacts to a tap.
    GlobalCard(modifier = modifier.fillMaxWidth().clickable(onClick = onContractClick), backgroundColor = R.color.color_neutral_100) {
        Row(modifier = Modifier.padding(dimensionResource(R.dimen.mid_margin)), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the text take the remaining width, which pushes the arrow to the
            // end.
            Column(modifier = Modifier.weight(1f)) {
                Body2Bold(text = contractName)
                CaptionText(text = stringResource(status.title), color = colorResource(R.color.color_neutral_500))
            }
            // The arrow is decorative. With a null description, screen readers skip it.
            Icon(painterResource(R.drawable.arrow_right), contentDescription = null)
        }
    }
}

/*
 * Supplies the content for a column slot: one phone icon, padded by a margin fixed when the object
 * is built.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

import com.dorreto.rooleconnect.R

internal class GuaranteesScreenGuaranteeDisabledPopupContentClosure1x3x1x1(private val smidMargin: Dp) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(thisCard: ColumnScope) {
        // The same margin pads all four sides, and the text gives accessibility services a
        // description of the icon.
        Icon(
            painterResource(R.drawable.deal_dealership_phone),
            "phone icon",
            modifier = Modifier.padding(smidMargin)
        )
    }
}

/*
 * Draws a drawable resource as an Icon, padded on every side by the margin given at construction,
 * with a fixed content description for accessibility. The class stands in for a composable lambda
 * with a ColumnScope receiver, so it can be passed wherever such card content is expected; the
 * scope argument itself is never read.
 */
package com.dorreto.rooleconnect.views.assurance.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.dorreto.rooleconnect.R

// Card content of the disabled guarantee popup: a padded phone icon
internal class GuaranteesScreenGuaranteeDisabledPopupContentClosure1x3x1x1(
    private val smidMargin: Dp
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(card: ColumnScope) {
        val modifier = Modifier.padding(smidMargin)
        Icon(
            painterResource(R.drawable.deal_dealership_phone),
            "phone icon",
            modifier
        )
    }
}

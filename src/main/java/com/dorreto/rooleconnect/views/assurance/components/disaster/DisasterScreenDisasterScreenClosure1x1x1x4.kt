/*
 * Draws the terminated tab label with the same padding and colour rule as the in-progress title,
 * but tests for TERMINATED. The colour is chosen inline in the StyledText call.
 */
package com.dorreto.rooleconnect.views.assurance.components.disaster

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.DisasterState

import unnamed.StyledText

// Title of the terminated tab, highlighted while that state is selected.
internal class DisasterScreenDisasterScreenClosure1x1x1x4(
    private val midMargin: Dp,
    private val smallMargin: Dp,
    private val selectedDisasterState: MutableState<DisasterState>,
    private val selectedDisasterStateTextColor: Color,
    private val unSelectedDisasterStateTextColor: Color,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        val modifier: Modifier = Modifier.padding(
            start = midMargin,
            top = smallMargin,
            end = midMargin,
            bottom = smallMargin,
        )

        // Any selection other than TERMINATED gives the unselected colour. For example, while
        // IN_PROGRESS is selected, this label is drawn in the unselected colour. Because the
        // selection is read during composition, changing it recomposes this label.
        StyledText(
            stringResource(R.string.assurance_disaster_terminated_state_title),
            modifier,
            if (selectedDisasterState.value == DisasterState.TERMINATED) selectedDisasterStateTextColor
            else
                unSelectedDisasterStateTextColor
        )
    }
}

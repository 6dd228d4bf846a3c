/*
 * Draws the in-progress tab label as StyledText with midMargin padding left and right and
 * smallMargin padding above and below. It colours the label by comparing the held selection with
 * IN_PROGRESS.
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

// Title of the in-progress tab, highlighted while that state is selected.
internal class DisasterScreenDisasterScreenClosure1x1x1x2(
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

        // The text is looked up from resources on every composition, so it follows the current
        // locale.
        val title = stringResource(R.string.assurance_disaster_in_progress_state_title)

        // Reading selectedDisasterState.value during composition subscribes this title to it. Any
        // write to that state, such as the IN_PROGRESS or TERMINATED setters, recomposes the title
        // with the matching colour.
        val titleColor =
            if (selectedDisasterState.value == DisasterState.IN_PROGRESS) selectedDisasterStateTextColor
            else
                unSelectedDisasterStateTextColor

        StyledText(
            title,
            modifier,
            titleColor,
        )
    }
}

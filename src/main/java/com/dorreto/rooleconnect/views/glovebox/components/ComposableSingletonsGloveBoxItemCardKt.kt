/*
 * Holds one reusable composable lambda that draws a delete menu row: a dark trash-bin icon
 * followed by the localized delete label.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorreto.rooleconnect.R
import unnamed.DorretoText

object ComposableSingletonsGloveBoxItemCardKt {
    internal val lambda_1: @Composable () -> Unit = {
        Row {
            Image(
                painterResource(R.drawable.ic_trash_bin_dark),
                ""
            )
            // The start padding sets the label apart from the icon by the small_margin dimension.
            // CenterVertically lines the text up with the icon's middle inside the Row.
            DorretoText(
                stringResource(R.string.service_book_operation_menu_delete),
                Modifier
                    .padding(start = dimensionResource(R.dimen.small_margin))
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

package com.dorreto.rooleconnect.views.application.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.dorreto.rooleconnect.R

/**
 * A bottom sheet shown while [sheetStatus] is true, with a close button; closing (the button or a
 * dismiss) runs [onClosableClicked], which is expected to clear [sheetStatus].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClosableModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetContent: @Composable () -> Unit,
    sheetStatus: Boolean,
    sheetState: SheetState,
    onClosableClicked: () -> Unit,
) {
    // While hidden, the sheet leaves composition; its sheetState stays with the caller.
    if (!sheetStatus) return
    ModalBottomSheet(
        onDismissRequest = onClosableClicked,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = colorResource(R.color.color_neutral_0),
    ) {
        Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.mid_margin))) {
            IconButton(onClick = onClosableClicked, modifier = Modifier.align(Alignment.End)) {
                // This description is a fixed English word, not a string resource.
                Icon(painterResource(R.drawable.assurance_close_icon), contentDescription = "close")
            }
            sheetContent()
        }
    }
}

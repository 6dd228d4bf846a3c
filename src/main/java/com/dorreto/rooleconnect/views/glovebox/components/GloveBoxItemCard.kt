/*
 * Builds the glove box item card. The public entry draws the card content inside DorretoTheme. A
 * separate dropdown menu is driven by one shared Boolean state, which both opens and closes it.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.tooling.preview.Preview
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

@Composable
fun GloveBoxItemCard(viewModel: IGloveBoxContentItemViewModel){
    // The card body is rendered inside DorretoTheme, so its content picks up the app theme.
    DorretoTheme(GloveBoxItemCardGloveBoxItemCardClosure(viewModel))
}

@Composable
@Preview(showBackground = true)
fun GloveBoxItemCardPreview(){
}

@Composable
internal fun GloveBoxItemMenu(
    menuExpanded: MutableState<Boolean>,
    viewModel: IGloveBoxContentItemViewModel
) {
    // The menu shows while menuExpanded is true. A dismiss request, such as a tap outside, sets it
    // back to false.
    DropdownMenu(expanded = menuExpanded.value,
        onDismissRequest = { menuExpanded.value = false },
        content = GloveBoxItemCardGloveBoxItemMenuClosure2(viewModel, menuExpanded))
}

/*
 * Supplies one dropdown menu entry whose label comes from a shared composable lambda and which, on
 * click, calls the view model's longClick and then closes the menu by clearing the shared
 * menuExpanded state.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel

class GloveBoxItemCardGloveBoxItemMenuClosure2(
    private val viewModel: IGloveBoxContentItemViewModel,
    private val menuExpanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = ComposableSingletonsGloveBoxItemCardKt.lambda_1,
            onClick = {
                viewModel.longClick()
                menuExpanded.value = false
            }
        )
    }
}

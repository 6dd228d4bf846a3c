/*
 * Runs the current button view model's action. If the button view model or its action is null,
 * nothing happens.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel

internal class GloveBoxItemCardGloveBoxItemCardClosure1x3x1x8x1(
    private val viewModel: IGloveBoxContentItemViewModel
):Function0<Unit> {

    override fun invoke() {
        viewModel.buttonViewModel.value?.action?.invoke()
    }
}

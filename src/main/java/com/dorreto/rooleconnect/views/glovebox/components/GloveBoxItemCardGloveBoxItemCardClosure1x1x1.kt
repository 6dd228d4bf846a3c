/*
 * Turns raw press interactions from the card's interaction source into either a long click or a
 * select call on the item view model.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.platform.ViewConfiguration
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal class GloveBoxItemCardGloveBoxItemCardClosure1x1x1(
    private val interactionSource: MutableInteractionSource,
    private val viewConfiguration: ViewConfiguration,
    private val viewModel: IGloveBoxContentItemViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Shared between press and release, so a release can tell whether the long press already
        // fired.
        var isLongClick = false
        // collectLatest cancels the pending delay when any newer interaction arrives. A release
        // before the timeout therefore calls select, and a press cancel calls neither.
        interactionSource.interactions
            .collectLatest { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> {
                        isLongClick = false
                        delay(viewConfiguration.longPressTimeoutMillis)
                        isLongClick = true
                        viewModel.longClick()
                    }

                    is PressInteraction.Release -> {
                        // After a long press, the release is swallowed so that select is not also
                        // called.
                        if (isLongClick) return@collectLatest
                        viewModel.select()
                    }

                    else -> { }
                }
            }
    }
}

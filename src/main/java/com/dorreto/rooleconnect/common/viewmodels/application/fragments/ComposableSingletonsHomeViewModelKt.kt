/*
 * Holds a composable lambda that takes the CarooleViewModel from ViewModelsIoC under an empty
 * name, or registers a lazily built one bound to the current Android context. It then initializes
 * that view model and shows CaroolePopup with it. The lookup and onInitialize call run each time
 * the lambda is composed.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.caroole.fragments.CarooleViewModel
import com.dorreto.rooleconnect.views.caroole.components.CaroolePopup

internal object ComposableSingletonsHomeViewModelKt {
    val lambda1: @Composable () -> Unit = {
        val context = LocalContext.current
        // Reuses the registered view model, or registers a lazily created one
        val viewModel: CarooleViewModel =
                if (ViewModelsIoC.ckeckContains(MyViewModel("", CarooleViewModel::class))) {
                    val key = MyViewModel("", CarooleViewModel::class)
                    // If the container reports the key but returns no instance, this throws; with
                    // an empty name the message omits the " named" part.
                    val instance = ViewModelsIoC.getInstance(key)
                            ?: throw IllegalStateException(
                                    "${key.instance}${if (key.named.isNotBlank()) " named ${key.named}" else ""} is not registered in the IoC container"
                            )
                    instance.value as CarooleViewModel
                } else {
                    val key = MyViewModel("", CarooleViewModel::class)
                    // The lazy uses ViewModelsIoC as its lock, and the view model is only
                    // constructed when the next line reads value.
                    ViewModelsIoC.recordViewModelInstance(key, lazy(ViewModelsIoC) { CarooleViewModel(context) })
                    ViewModelsIoC.getInstance(key)?.value as CarooleViewModel
                }
        viewModel.onInitialize()
        CaroolePopup(viewModel)
    }
}

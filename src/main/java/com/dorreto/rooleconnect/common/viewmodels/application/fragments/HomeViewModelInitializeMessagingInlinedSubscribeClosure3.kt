/*
 * Implements an RxJava Consumer for BeaconOrderedEvent. It logs the subscribed event type's name
 * and casts the payload, which throws for any other type. It then reloads the home view model's
 * beacon-attention state.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.events.BeaconOrderedEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModelInitializeMessagingInlinedSubscribeClosure3<T>(
    private val eventType: Class<*>,
    private val viewModel: HomeViewModel
) : Consumer<Any> {
    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        it as BeaconOrderedEvent
        // The reload runs in a coroutine launched on Dispatchers.Main, so accept returns before it
        // completes.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.reloadNeedBeaconAttention()
        }
    }
}

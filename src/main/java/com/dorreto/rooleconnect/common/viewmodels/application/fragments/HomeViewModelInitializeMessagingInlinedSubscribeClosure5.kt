/*
 * Implements an RxJava Consumer for MaintenanceBookOperationLoadingEvent that logs the subscribed
 * event type's name. It then puts the home screen's service book card into its loading state.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel
import com.dorreto.rooleconnect.common.events.vehicle.MaintenanceBookOperationLoadingEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class HomeViewModelInitializeMessagingInlinedSubscribeClosure5<T>(
    private val eventType: Class<*>,
    private val viewModel: HomeViewModel
) : Consumer<Any> {
    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        // The cast throws for any other payload type. When the service book card is null, the safe
        // calls skip setting isLoading.
        it as MaintenanceBookOperationLoadingEvent
        (viewModel.serviceBookCardViewModel.get() as IServiceBookCardViewModel?)
            ?.isLoading?.set(true)
    }
}

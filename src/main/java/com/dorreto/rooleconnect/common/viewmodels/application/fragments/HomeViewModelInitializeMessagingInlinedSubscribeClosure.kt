/*
 * Implements an RxJava Consumer that logs the subscribed event type's name, casts the payload to
 * MaintenanceBookMileageUpdatedEvent and then calls refreshHomeDataBase on the home view model. A
 * payload of any other type makes the cast throw before the refresh runs.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class HomeViewModelInitializeMessagingInlinedSubscribeClosure<T>(
    private val eventType: Class<*>,
    private val viewModel: HomeViewModel
) : Consumer<Any> {
    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        it as MaintenanceBookMileageUpdatedEvent
        viewModel.refreshHomeDataBase()
    }
}

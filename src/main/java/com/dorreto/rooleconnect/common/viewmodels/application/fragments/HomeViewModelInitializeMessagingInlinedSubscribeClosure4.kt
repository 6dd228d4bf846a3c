/*
 * Implements an RxJava Consumer for ReviewHomeEvent that logs the subscribed event type's name and
 * casts the payload. It then recomputes whether the home screen should ask for feedback, working
 * on Dispatchers.IO.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.events.ReviewHomeEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModelInitializeMessagingInlinedSubscribeClosure4<T>(
    private val eventType: Class<*>,
    private val viewModel: HomeViewModel
) : Consumer<Any> {
    override fun accept(it: Any) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        it as ReviewHomeEvent
        CoroutineScope(Dispatchers.IO).launch {
            // Settings from the session service are used when they are non-null. Otherwise the
            // settings repository supplies them.
            val appSettings = viewModel.sessionService.getAppSettings()
                ?: viewModel.settingsRepository.getAppSettings()
            // Feedback is requested only while the home vote has not been given: homeVote false
            // sets needFeedback to true.
            viewModel.needFeedback.set(!appSettings.homeVote)
        }
    }
}

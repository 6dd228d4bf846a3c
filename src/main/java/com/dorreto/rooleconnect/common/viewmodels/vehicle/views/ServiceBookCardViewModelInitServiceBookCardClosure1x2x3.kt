/*
 * Suspend callback that hides the services book event and shows the upcoming revision suggestion
 * by flipping two flags on the given card model.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import kotlinx.coroutines.CoroutineScope

internal class ServiceBookCardViewModelInitServiceBookCardClosure1x2x3(
    private val model: ServiceBookCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.needDisplayServicesBookEvent.set(false)
        model.needDisplayUpcomingRevisionSuggestion.set(true)
    }
}

/*
 * Reloads the pins from the session's distributors, preselects a distributor, fits the viewport to
 * the pins, clears both loading flags and then displays the pins.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments

import kotlinx.coroutines.CoroutineScope

internal class GarageChangeViewModelLoadPointOfInterestsClosure2x1(
    private val model: GarageChangeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            pins.clear()
            pins.addAll(sessionService.distributors!!)

            // Select the first visible pin, restricted to the contract's dealer group when filtering
            var isFirst = false
            for (pin in pins) {
                if (!isFirst && isPinOnMap(pin!!)) {
                    // Example: with A off-map, B on-map in another group and C on-map in the
                    // contract's group, filtering picks C; with no contract, only pins whose
                    // groupId is null pass.
                    if (isFilterDistrib.get()!! && pin.groupId != sessionService.currentContract?.dealership?.groupId) continue

                    selectedDistrib = pin.accountId
                    isFirst = true
                }
            }
            updateViewPortForPins(pins)
            isPinsDisplaying = false
            isPinsLoading = false
            displayPins()
        }
    }
}

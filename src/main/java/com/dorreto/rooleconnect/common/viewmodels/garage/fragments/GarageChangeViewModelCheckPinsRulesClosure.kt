package com.dorreto.rooleconnect.common.viewmodels.garage.fragments

import com.dorreto.rooleconnect.common.utils.DorretoLogger

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body taking the two flags so one closure serves every rules check.
 */
internal class GarageChangeViewModelCheckPinsRulesClosure(
    private val addPin: Boolean,
    private val refreshCards: Boolean,
    private val model: GarageChangeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DorretoLogger.log("DorretoDistrib", "check rules $addPin and $refreshCards")

        // Cards refresh before pins are added; either step is skipped when its flag is false, and
        // both false only logs. Pins are drawn only once the map is ready.
        if (refreshCards) model.updateDealersCard()
        if (addPin) model.googleMapService.checkReadyThen(model::addPinsOnMap)
    }
}

/*
 * Asks the glove box service to refresh files for the session's current contract; the !! throws
 * when no contract is set.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import kotlinx.coroutines.CoroutineScope

internal class OperationDeclarationViewModelOperationEditionClosure1x1x6 (private val model: OperationDeclarationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.gloveBoxService.updateGloveBoxFiles(model.sessionService.currentContract!!)
    }
}

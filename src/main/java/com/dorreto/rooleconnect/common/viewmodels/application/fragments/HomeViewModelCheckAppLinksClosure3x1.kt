/*
 * Suspend callback calling onSelected(3) on the navigation service's main selector; the ?. makes
 * it do nothing while mainSelector is null.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelCheckAppLinksClosure3x1(
    private val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.navigationService.mainSelector?.onSelected(3)
    }
}

/*
 * Suspend callback that reads the auto deals category stored in the deals repository's base. The
 * result may be null, and the caller must handle that case.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Category
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelHandleAutoDealsDealAutoCategoryClosure2x2x1(
    private val homeViewModel: HomeViewModel
) : suspend (CoroutineScope) -> Category? {

    override suspend fun invoke(scope: CoroutineScope): Category? {
        return homeViewModel.dealsRepository.getAutoDealsCategoryFromBase()
    }
}

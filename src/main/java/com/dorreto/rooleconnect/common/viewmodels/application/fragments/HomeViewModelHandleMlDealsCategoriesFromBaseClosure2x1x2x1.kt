/*
 * Suspend callback that returns the good deal categories stored in the deals repository's base. It
 * passes the repository's ArrayList straight back to the caller.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Category
import kotlinx.coroutines.CoroutineScope

import java.util.ArrayList

internal class HomeViewModelHandleMlDealsCategoriesFromBaseClosure2x1x2x1(
    private val homeViewModel: HomeViewModel
) : suspend (CoroutineScope) -> ArrayList<Category> {

    override suspend fun invoke(scope: CoroutineScope): ArrayList<Category> {
        return homeViewModel.dealsRepository.getGoodDealCategoriesFromBase()
    }
}

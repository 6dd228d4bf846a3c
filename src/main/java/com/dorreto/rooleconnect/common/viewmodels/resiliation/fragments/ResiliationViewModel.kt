package com.dorreto.rooleconnect.common.viewmodels.resiliation.fragments

import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.ResiliationReason
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.launch

/**
 * The termination in the app: the reasons the backend offers, the retention offer for the reasons
 * that have one, and the request itself.
 */
class ResiliationViewModel : BaseAppViewModel() {
    private val webApiService: IWebApiService by IoC

    /** The backend's reasons; none when it does not answer. */
    fun loadReasons(show: (List<ResiliationReason>) -> Unit) {
        viewModelScope.launch {
            // A failed call or a missing data or reasons field gives an empty list. show is still
            // called, so the screen is never left waiting.
            show((webApiService.listResiliationsReasons() as? ResultWrapper.Success)?.value?.data?.reasons.orEmpty())
        }
    }

    /** A reason with a retention offer shows it first; any other sends the request. */
    fun choose(reason: ResiliationReason) {
        // A reason without an id is ignored: no navigation and no request.
        val id = reason.id ?: return
        if (reason.retention) navigationService.navigateFromResiliationToRetention(id)
        else request(id) { navigationService.navigateFromResiliationToResiliationConfirmation(it) }
    }

    /** Terminates despite the retention offer. */
    fun confirmAfterRetention(reasonId: String) =
        request(reasonId) { navigationService.navigateFromResiliationRetentionToResiliationConfirmation(it) }

    private fun request(reasonId: String, then: (Boolean) -> Unit) {
        // then gets true only on Success. Every other result passes false, and the caller still
        // navigates with that flag.
        viewModelScope.launch { then(webApiService.resiliationRequest(reasonId) is ResultWrapper.Success) }
    }
}

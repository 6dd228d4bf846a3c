package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import android.os.Bundle
import androidx.compose.runtime.State
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.viewmodels.assurance.AssuranceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The insurance tab: the member's contract, the pages (guarantees, disasters) and where its
 * buttons lead. Navigation requests go out through [state] and come back to [navigate].
 */
interface IAssuranceScreenViewModel {
    /** The pages' titles (string resources), in pager order. */
    val pages: State<List<Int>>
    /**
     * Null until the contract is known. Pages and buttons must allow for that.
     */
    val contract: StateFlow<Contract?>
    val state: Flow<AssuranceState>

    fun navigate(routeState: AssuranceState.Route)
    /** Opens the page a notification or a link asked for, once. */
    fun checkAutoStart()
    fun navigateToDeclarationOfDisaster()
    fun navigateToVideoScreen()
    fun navigateToContact()
    fun navigateToContract()
    fun navigateToGuaranteeDetailsScreen(garantie: Garantie)
    /**
     * stringKey is an Int resource key, not the text itself.
     */
    fun tagView(stringKey: Int)
    /**
     * params defaults to null for actions that carry no extra data.
     */
    fun tagAction(stringKey: Int, params: Bundle? = null)
}

package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorretoState

/** The Compose contract screen: the current [contract], the member's state and its links. */
interface IContractScreenViewModel : IBaseAppViewModel {
    /**
     * Null while no contract is loaded. Setting it recomposes the screen.
     */
    val contract: MutableState<Contract?>
    fun navigateBack()
    fun navigateToResiliation()
    fun memberStatus(): UserDorretoState
    fun openUri(uri: Uri)
}

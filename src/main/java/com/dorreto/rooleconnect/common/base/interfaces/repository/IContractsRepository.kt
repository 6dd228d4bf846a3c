package com.dorreto.rooleconnect.common.base.interfaces.repository

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealersList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.FinancialCompensationCeilingResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GuaranteesList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAccount
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.Flow

/**
 * The member's contracts: the one in use (current contract, also as a flow), the account loaded from
 * the backend (`v1/init/user`), and the copies of user, vehicle and contract kept in the local base.
 */
interface IContractsRepository {
    /**
     * Answers null when no contract is in use; this is the in-memory one, not the copy in the
     * local base.
     */
    fun getCurrentContract(): Contract?
    fun getCurrentContractFlow(): Flow<FlowUiState<Contract>>

    /**
     * The last account loaded from the backend, or null before the first load.
     */
    fun getContracts(): ResultWrapper.Success<DorretoResponse<InitAccount>>?

    /**
     * Loads the account from the backend in the background, then the current contract.
     */
    fun initAccount()
    /**
     * This suspends until done, whereas initAccount only starts the load and returns.
     */
    suspend fun refreshAccount()
    suspend fun reloadLastContract()
    suspend fun loadContractWith(membershipId: String?)
    suspend fun loadContractsPopupMenu(needAddContract: Boolean)

    /**
     * These reads answer null when nothing is stored. getVehicleFromDataBase does not: it has no
     * null answer.
     */
    suspend fun getContractFromDatabase(): Contract?
    suspend fun getUserFromDatabase(): UserDorreto?
    suspend fun getLocalUser(): UserDorreto?
    /**
     * The vehicle of the contract kept in the local base (its callers count on one being stored).
     */
    suspend fun getVehicleFromDataBase(): VehicleDorreto
    suspend fun saveVehicleToDatabase(vehicle: VehicleDorreto)

    /**
     * radius is optional. Coordinates are in degrees.
     */
    suspend fun listDistributors(latitude: Double, longitude: Double, radius: Int?): ResultWrapper<DorretoResponse<DealersList>>
    suspend fun listGuarantees(): ResultWrapper<DorretoResponse<GuaranteesList>>
    suspend fun financialsCompensations(): ResultWrapper<DorretoResponse<FinancialCompensationCeilingResponse>>
}

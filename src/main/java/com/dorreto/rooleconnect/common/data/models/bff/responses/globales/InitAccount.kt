package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract

/**
 * The signed-in user's id and contracts, from the init user route.
 */
data class InitAccount(var userId: String? = null, var contracts: List<Contract>? = null)

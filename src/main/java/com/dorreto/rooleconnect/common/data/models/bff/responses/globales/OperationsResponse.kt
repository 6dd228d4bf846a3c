package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation

data class OperationsResponse(var operations: List<MaintenanceOperation>? = null)

/*
 * Vehicle report request body: the id and both flags default to null, but the operations list has
 * no default and must always be passed.
 */
package com.dorreto.rooleconnect.common.data.models.bff.body

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.VehicleReportOperation

data class VehicleReportBody(
    var carnetEntretienId: String? = null,
    var isControleTechniqueAJour: Boolean? = null,
    var isCertificatCessionNeeded: Boolean? = null,
    var operations: List<VehicleReportOperation>
)

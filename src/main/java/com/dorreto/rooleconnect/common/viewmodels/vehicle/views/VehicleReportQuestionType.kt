/*
 * Lists the question kinds a vehicle report can ask: CT, CERT.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

enum class VehicleReportQuestionType {
    CT,
    CERT
}

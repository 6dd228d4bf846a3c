package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * Fuel codes of a vehicle; fuelValue is the label shown.
 */
enum class FuelType(val fuelValue: String) {
    /**
     * The codes are the constant names; fuelValue is only the label, never the code.
     */
    ES("Petrol"),
    EL("Electric"),
    FH("Flex fuel hybrid"),
    EE("Petrol hybrid"),
    GL("LPG"),
    EH("Petrol plug-in hybrid"),
    GH("Diesel hybrid"),
    EG("Petrol LPG"),
    FE("Flex fuel"),
    GO("Diesel")
}

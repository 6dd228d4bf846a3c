package com.dorreto.rooleconnect.common.data.models.app

/**
 * Payment modes of a guarantee file, by the backend's code.
 */
enum class PaymentModeValues(val code: String, val label: String) {
    VIREMENT("VIR", "Bank transfer"),
    CHEQUE("CHQ", "Cheque");

    companion object {
        /**
         * An unknown or null code gives null. For example, "VIR" gives "Bank transfer".
         */
        fun getValueFromCode(code: String?): String? = entries.firstOrNull { it.code == code }?.label
    }
}

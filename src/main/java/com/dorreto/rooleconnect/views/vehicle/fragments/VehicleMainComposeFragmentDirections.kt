/*
 * Builds the navigation requests for leaving the vehicle main compose screen, each pairing an
 * action id with a Bundle of arguments for the destination. Callers use only the companion factory
 * functions, which return NavDirections and hide the private data classes behind them. A
 * NavController reads actionId and arguments from the returned object. The arguments getter fills
 * a fresh Bundle on every read, so the requests share no state. Keys such as "type", "operationId"
 * or "typeDoc" are the names the destinations must read back.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.data.models.app.VehicleComposeViewType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point, and no instance
 * of the outer class is ever made.
 */
class VehicleMainComposeFragmentDirections private constructor() {
    /**
     * As a data class, two requests with equal type compare equal, since equals and hashCode come
     * from the constructor properties.
     */
    private data class ActionVehicleMainComposeFragmentToVehicleMainComposeFragment(
        val type: VehicleComposeViewType
    ) : NavDirections {
        /**
         * This id must match an action declared in the navigation graph, or navigating with it
         * fails.
         */
        override val actionId: Int =
            R.id.action_vehicleMainComposeFragment_to_vehicleMainComposeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the class object at run time; if the type is an enum, it takes
                // the Serializable branch because Java enums implement Serializable.
                if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // Reached only when the type supports neither mechanism, since a Bundle can
                    // hold custom objects only as Parcelable or Serializable.
                    throw UnsupportedOperationException(VehicleComposeViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the current and previous operation type plus optional identifiers to the operation
     * declaration destination.
     */
    private data class ActionVehicleMainComposeFragmentToOperationDeclaration(
        val type: MaintenanceOperationType,
        val previousType: MaintenanceOperationType,
        val operationId: String?,
        val date: String?,
        val detail: Long,
        val categories: Array<String>? = null
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_vehicleMainComposeFragment_to_operation_declaration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // previousType goes through the same check as type but under its own key, so the
                // destination reads the two values back separately.
                if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
                    result.putParcelable("previousType", this.previousType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
                    result.putSerializable("previousType", this.previousType as Serializable)
                } else {
                    throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // When categories is left at its default of null, the key is still written and
                // holds null, as operationId and date do when they are null.
                result.putStringArray("categories", this.categories)
                result.putString("operationId", this.operationId)
                result.putString("date", this.date)
                result.putLong("detail", this.detail)
                return result
            }
    }

    private data class ActionVehicleMainComposeFragmentToAddDocument(
        val typeDoc: Long,
        val isMaintenanceOperationInvoice: Boolean = false,
        val maintenanceOperationId: String? = null,
        val maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleMainComposeFragment_to_add_document

        override val arguments: Bundle
            get() {
                // typeDoc, the flag and the id are a long, a boolean and a string, so they go in
                // directly without a type check.
                val result = Bundle()
                result.putLong("typeDoc", this.typeDoc)
                result.putBoolean("isMaintenanceOperationInvoice", this.isMaintenanceOperationInvoice)
                result.putString("maintenanceOperationId", this.maintenanceOperationId)
                // The default MaintenanceOperationMode.None goes through this check like any other
                // mode value.
                if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
                    result.putParcelable("maintenanceOperationMode",
                            this.maintenanceOperationMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
                    result.putSerializable("maintenanceOperationMode",
                            this.maintenanceOperationMode as Serializable)
                }
                return result
            }
    }

    companion object {
        fun actionVehicleMainComposeFragmentToVehicleMainComposeFragment(type: VehicleComposeViewType):
                NavDirections = ActionVehicleMainComposeFragmentToVehicleMainComposeFragment(type)

        /**
         * Uses ActionOnlyNavDirections because this destination takes no arguments, so its Bundle
         * is empty.
         */
        fun actionVehicleMainComposeFragmentToChooseOperationDeclarationBottomSheetFragment():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_vehicleMainComposeFragment_to_chooseOperationDeclarationBottomSheetFragment)

        /**
         * Forwards each parameter by name to the private class, which keeps the two argument lists
         * aligned; categories may be omitted.
         */
        fun actionVehicleMainComposeFragmentToOperationDeclaration(
            type: MaintenanceOperationType,
            previousType: MaintenanceOperationType,
            operationId: String?,
            date: String?,
            detail: Long,
            categories: Array<String>? = null
        ): NavDirections = ActionVehicleMainComposeFragmentToOperationDeclaration(
                type = type,
                previousType = previousType,
                operationId = operationId,
                date = date,
                detail = detail,
                categories = categories
        )

        /**
         * Only typeDoc is required. For example, passing typeDoc 3 alone yields
         * isMaintenanceOperationInvoice false, a null operation id and mode None.
         */
        fun actionVehicleMainComposeFragmentToAddDocument(
            typeDoc: Long,
            isMaintenanceOperationInvoice: Boolean = false,
            maintenanceOperationId: String? = null,
            maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None
        ): NavDirections = ActionVehicleMainComposeFragmentToAddDocument(
                typeDoc = typeDoc,
                isMaintenanceOperationInvoice = isMaintenanceOperationInvoice,
                maintenanceOperationId = maintenanceOperationId,
                maintenanceOperationMode = maintenanceOperationMode
        )
    }
}

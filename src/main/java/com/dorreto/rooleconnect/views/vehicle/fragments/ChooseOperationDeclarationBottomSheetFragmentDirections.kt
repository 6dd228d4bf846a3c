/*
 * Packages the arguments for moving from the operation-choice bottom sheet to the operation
 * declaration screen. The companion factory returns a private data class. Its actionId names the
 * navigation action, and its arguments getter builds a fresh Bundle each time it is read.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import java.io.Serializable

class ChooseOperationDeclarationBottomSheetFragmentDirections private constructor() {
  companion object {
    /**
     * categories defaults to null, so callers may omit it. All other parameters must be given,
     * though operationId and date may be null.
     */
    fun actionChooseOperationDeclarationBottomSheetFragmentToOperationDeclarationFragment(
        type: MaintenanceOperationType,
        previousType: MaintenanceOperationType,
        operationId: String?,
        date: String?,
        detail: Long,
        categories: Array<String>? = null
    ): NavDirections =
        ActionChooseOperationDeclarationBottomSheetFragmentToOperationDeclarationFragment(type,
            previousType, operationId, date, detail, categories)

    private data class ActionChooseOperationDeclarationBottomSheetFragmentToOperationDeclarationFragment(
        val type: MaintenanceOperationType,
        val previousType: MaintenanceOperationType,
        val operationId: String?,
        val date: String?,
        val detail: Long,
        val categories: Array<String>? = null
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_chooseOperationDeclarationBottomSheetFragment_to_operationDeclarationFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The test checks the class, not the value, so every call takes the same branch.
                // Parcelable is checked before Serializable. If the class implements neither,
                // reading arguments throws instead of returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java))
                    result.putParcelable("type", this.type as Parcelable) else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java))
                    result.putSerializable("type", this.type as Serializable) else
                    throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                // previousType follows the same rule as type under its own key, so both values are
                // stored the same way.
                if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java))
                    result.putParcelable("previousType", this.previousType as Parcelable) else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java))
                    result.putSerializable("previousType", this.previousType as Serializable) else
                    throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                // Nullable values such as categories, operationId and date are passed as they are.
                // The receiving screen must read them with these exact key strings.
                result.putStringArray("categories", this.categories)
                result.putString("operationId", this.operationId)
                result.putString("date", this.date)
                // detail is a non-null Long, so it is always written as a primitive long.
                result.putLong("detail", this.detail)
                return result
            }
    }
  }
}

/*
 * Builds navigation directions from the add-operation screen to the operation-declaration screen.
 * The private constructors leave the companion factory as the only entry point; it returns a
 * private data class whose actionId names the navigation action and whose arguments getter packs
 * all six fields into a fresh Bundle under fixed string keys on each read.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import java.io.Serializable

class AddOperationFragmentDirections private constructor() {
  private data class ActionAddOperationFragmentToOperationDeclarationFragment(
    val type: MaintenanceOperationType,
    val previousType: MaintenanceOperationType,
    val operationId: String?,
    val date: String?,
    val detail: Long,
    val categories: Array<String>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_addOperationFragment_to_operationDeclarationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Chooses storage by the declared class, not the value: Parcelable wins over Serializable,
        // and if neither applies, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule for previousType, so both type keys always take the same branch.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          result.putParcelable("previousType", this.previousType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          result.putSerializable("previousType", this.previousType as Serializable)
        } else {
          throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Null categories, the default, are stored as a null entry, so the key is still present.
        result.putStringArray("categories", this.categories)
        result.putString("operationId", this.operationId)
        result.putString("date", this.date)
        result.putLong("detail", this.detail)
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface so callers never see the private class; categories may
     * be omitted.
     */
    fun actionAddOperationFragmentToOperationDeclarationFragment(
      type: MaintenanceOperationType,
      previousType: MaintenanceOperationType,
      operationId: String?,
      date: String?,
      detail: Long,
      categories: Array<String>? = null
    ):
        NavDirections = ActionAddOperationFragmentToOperationDeclarationFragment(type, previousType,
        operationId, date, detail, categories)
  }
}

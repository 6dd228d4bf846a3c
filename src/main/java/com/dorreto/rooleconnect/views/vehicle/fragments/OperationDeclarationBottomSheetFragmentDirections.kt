/*
 * Builds the navigation request that moves from the operation declaration screen to the document
 * declaration screen. The request carries a document type, an invoice flag, an optional operation
 * id and a maintenance mode. Callers only reach it through the companion factory, which wraps the
 * four values in a private data class. The navigation component then reads its action id and asks
 * it for the arguments bundle.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import java.io.Serializable

class OperationDeclarationBottomSheetFragmentDirections private constructor() {
  private data class ActionOperationDeclarationFragmentToAddDocumentDeclarationFragment(
    val typeDoc: Long,
    val isMaintenanceOperationInvoice: Boolean = false,
    val maintenanceOperationId: String? = null,
    val maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None
  ) : NavDirections {
    override val actionId: Int = R.id.action_operationDeclarationFragment_to_addDocumentDeclarationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("typeDoc", this.typeDoc)
      result.putBoolean("isMaintenanceOperationInvoice", this.isMaintenanceOperationInvoice)
      // A null id is still written under its key, so the bundle holds the key with a null value.
      result.putString("maintenanceOperationId", this.maintenanceOperationId)
      // The mode is stored as Parcelable if its class implements that, else as Serializable; if it
      // implements neither, no mode key is written.
      if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
        result.putParcelable("maintenanceOperationMode", this.maintenanceOperationMode as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
        result.putSerializable("maintenanceOperationMode", this.maintenanceOperationMode as
            Serializable)
      }
      return result
      }
  }

  companion object {
    /**
     * The defaults match the data class, so passing only typeDoc gives invoice false, a null id
     * and mode None.
     */
    public fun actionOperationDeclarationFragmentToAddDocumentDeclarationFragment(
      typeDoc: Long,
      isMaintenanceOperationInvoice: Boolean = false,
      maintenanceOperationId: String? = null,
      maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None
    ):
        NavDirections =
        ActionOperationDeclarationFragmentToAddDocumentDeclarationFragment(typeDoc,
        isMaintenanceOperationInvoice, maintenanceOperationId, maintenanceOperationMode)
  }
}

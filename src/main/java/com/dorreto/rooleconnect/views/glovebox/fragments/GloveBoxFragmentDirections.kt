/*
 * Builds the navigation action from the glove box screen to the add-document destination. It packs
 * the document type and optional maintenance-operation details into the argument Bundle under
 * fixed keys.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import java.io.Serializable

class GloveBoxFragmentDirections private constructor() {
  companion object {
    /**
     * Only typeDoc is required; for example, actionGloveBoxFragmentToAddDocument(3L) gives a
     * non-invoice action with a null id and mode None.
     */
    fun actionGloveBoxFragmentToAddDocument(
      typeDoc: Long,
      isMaintenanceOperationInvoice: Boolean = false,
      maintenanceOperationId: String? = null,
      maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None
    ): NavDirections = ActionGloveBoxFragmentToAddDocument(typeDoc, isMaintenanceOperationInvoice,
        maintenanceOperationId, maintenanceOperationMode)
  }

  private data class ActionGloveBoxFragmentToAddDocument(
    val typeDoc: Long,
    val isMaintenanceOperationInvoice: Boolean = false,
    val maintenanceOperationId: String? = null,
    val maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None
  ) : NavDirections {
    override val actionId: Int = R.id.action_gloveBoxFragment_to_add_document

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("typeDoc", this.typeDoc)
        result.putBoolean("isMaintenanceOperationInvoice", this.isMaintenanceOperationInvoice)
        // A null id is still written, so the key is present with a null value.
        result.putString("maintenanceOperationId", this.maintenanceOperationId)
        // Parcelable is checked first, so a mode type implementing both interfaces is parcelled;
        // if it implements neither, the key is left out of the Bundle.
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
}

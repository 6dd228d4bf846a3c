/*
 * Builds the navigation directions that leave the vehicle compose screen. Each companion factory
 * returns a NavDirections that pairs an action id with an argument Bundle. Actions without
 * arguments use ActionOnlyNavDirections. Actions with arguments use private data classes, and each
 * one builds a new Bundle every time its arguments getter is read. Arguments of app-specific types
 * are stored as Parcelable or Serializable according to which interface their declared class
 * implements, checked by reflection when the Bundle is built.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.app.PoiDetail
import com.dorreto.rooleconnect.common.data.models.app.VehicleComposeViewType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import java.io.Serializable

/**
 * The private constructor means nothing can create an instance, so callers reach the directions
 * only through the companion factories.
 */
class VehicleComposeFragmentDirections private constructor() {
  /**
   * Navigates from the vehicle compose fragment back to itself, carrying a new view type under the
   * key "type".
   */
  private data class ActionVehicleComposeFragmentToVehicleComposeFragment(
    val type: VehicleComposeViewType
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleComposeFragment_to_vehicleComposeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime value, so every call takes the same
        // branch. A Kotlin enum passes the Serializable branch because java.lang.Enum implements
        // Serializable. If neither branch matches, the exception is thrown when arguments are
        // read, not when the directions are constructed.
        if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(VehicleComposeViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The default values here match the companion factory's defaults, so omitted arguments produce
   * the same Bundle however the object is created.
   */
  private data class ActionVehicleComposeFragmentToAddDocument(
    val typeDoc: Long,
    val isMaintenanceOperationInvoice: Boolean = false,
    val maintenanceOperationId: String? = null,
    val maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleComposeFragment_to_add_document

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("typeDoc", this.typeDoc)
        result.putBoolean("isMaintenanceOperationInvoice", this.isMaintenanceOperationInvoice)
        // putString accepts null, so a missing operation id is stored as a null value under its
        // key rather than being left out.
        result.putString("maintenanceOperationId", this.maintenanceOperationId)
        // This chain has no else branch: if MaintenanceOperationMode implements neither interface,
        // the "maintenanceOperationMode" key is simply not added.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
          result.putParcelable("maintenanceOperationMode",
              this.maintenanceOperationMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java))
            {
          result.putSerializable("maintenanceOperationMode",
              this.maintenanceOperationMode as Serializable)
        }
        return result
      }
  }

  /**
   * operationId and date are nullable but have no default value, so callers must pass them
   * explicitly, even when null.
   */
  private data class ActionVehicleComposeFragmentToOperationDeclaration(
    val type: MaintenanceOperationType,
    val previousType: MaintenanceOperationType,
    val operationId: String?,
    val date: String?,
    val detail: Long,
    val categories: Array<String>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleComposeFragment_to_operation_declaration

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
        // previousType is checked against the same class as type, so both checks always take the
        // same branch; if the first one throws, this one is never reached.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          result.putParcelable("previousType", this.previousType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java))
            {
          result.putSerializable("previousType", this.previousType as Serializable)
        } else {
          throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null categories array is stored as a null value under its key.
        result.putStringArray("categories", this.categories)
        result.putString("operationId", this.operationId)
        result.putString("date", this.date)
        // Here "detail" is a Long, whereas the deals action uses the same key for a PoiDetail
        // object.
        result.putLong("detail", this.detail)
        return result
      }
  }

  private data class ActionVehicleComposeFragmentToDealsFragment(
    val dealId: String,
    val type: DealType,
    val source: String? = null,
    val detail: PoiDetail? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleComposeFragment_to_dealsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("dealId", this.dealId)
        if (Parcelable::class.java.isAssignableFrom(DealType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DealType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(DealType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("source", this.source)
        // The nullable casts let a null detail be stored as null; a non-null cast such as "as
        // Parcelable" would fail at runtime on null.
        if (Parcelable::class.java.isAssignableFrom(PoiDetail::class.java)) {
          result.putParcelable("detail", this.detail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PoiDetail::class.java)) {
          result.putSerializable("detail", this.detail as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Returns directions that carry only the action id and an empty argument Bundle; the services
     * book factory below works the same way.
     */
    fun actionVehicleComposeFragmentToInformationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vehicleComposeFragment_to_informationsFragment)

    fun actionVehicleComposeFragmentToServicesBookFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_vehicleComposeFragment_to_servicesBookFragment)

    fun actionVehicleComposeFragmentToVehicleComposeFragment(type: VehicleComposeViewType):
        NavDirections = ActionVehicleComposeFragmentToVehicleComposeFragment(type)

    /**
     * For example, actionVehicleComposeFragmentToAddDocument(3L) yields typeDoc 3, invoice flag
     * false, a null operation id and mode None.
     */
    fun actionVehicleComposeFragmentToAddDocument(
      typeDoc: Long,
      isMaintenanceOperationInvoice: Boolean = false,
      maintenanceOperationId: String? = null,
      maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None
    ): NavDirections = ActionVehicleComposeFragmentToAddDocument(
        typeDoc = typeDoc,
        isMaintenanceOperationInvoice = isMaintenanceOperationInvoice,
        maintenanceOperationId = maintenanceOperationId,
        maintenanceOperationMode = maintenanceOperationMode
    )

    fun actionVehicleComposeFragmentToChooseOperationDeclarationBottomSheetFragment():
        NavDirections = ActionOnlyNavDirections(
        R.id.action_vehicleComposeFragment_to_chooseOperationDeclarationBottomSheetFragment)

    fun actionVehicleComposeFragmentToOperationDeclaration(
      type: MaintenanceOperationType,
      previousType: MaintenanceOperationType,
      operationId: String?,
      date: String?,
      detail: Long,
      categories: Array<String>? = null
    ): NavDirections = ActionVehicleComposeFragmentToOperationDeclaration(
        type = type,
        previousType = previousType,
        operationId = operationId,
        date = date,
        detail = detail,
        categories = categories
    )

    /**
     * dealId and type are required; source and detail default to null, and both are then written
     * to the Bundle as null values.
     */
    fun actionVehicleComposeFragmentToDealsFragment(
      dealId: String,
      type: DealType,
      source: String? = null,
      detail: PoiDetail? = null
    ): NavDirections = ActionVehicleComposeFragmentToDealsFragment(
        dealId = dealId,
        type = type,
        source = source,
        detail = detail
    )
  }
}

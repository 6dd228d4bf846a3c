package com.dorreto.rooleconnect.views.application.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee
import com.dorreto.rooleconnect.common.data.models.app.LegalsType
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.app.PoiDetail
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.data.models.app.VehicleComposeViewType
import java.io.Serializable

/**
 * Navigation actions leaving the main tab; built only through the companion factory.
 */
class MainTabFragmentDirections private constructor() {
  /**
   * A data class, so two directions with the same guarantee compare equal and hash alike.
   */
  private data class ActionMainTabFragmentToGuarantee(
    val guarantee: Guarantee
  ) : NavDirections {
    /**
     * Must name an action declared from the main tab in the navigation graph, or navigating with
     * it fails.
     */
    override val actionId: Int = R.id.action_mainTabFragment_to_guarantee

    /**
     * Each cast below runs only after a runtime isAssignableFrom check proves it; the compiler
     * cannot see that.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both travels as
        // Parcelable and must be read back that way.
        if (Parcelable::class.java.isAssignableFrom(Guarantee::class.java)) {
          result.putParcelable("guarantee", this.guarantee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Guarantee::class.java)) {
          result.putSerializable("guarantee", this.guarantee as Serializable)
        } else {
          // This is thrown when arguments is read at navigation time, not when the directions
          // object is built.
          throw UnsupportedOperationException(Guarantee::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainTabFragmentToTutoStepsFragment(
    val type: TutoType
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_tutoStepsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // If TutoType is an enum, it takes the Serializable branch, since every enum is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(TutoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TutoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(TutoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainTabFragmentToMessage(
    val title: Int,
    val subtitle: Int,
    val message: Int,
    val needHybridThermMessage: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_message

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each key must match the argument name declared for the destination; renaming one on a
        // single side breaks the hand-off.
        result.putInt("title", this.title)
        result.putInt("subtitle", this.subtitle)
        result.putInt("message", this.message)
        // Always written, so the destination gets false when the caller leaves it out.
        result.putBoolean("needHybridThermMessage", this.needHybridThermMessage)
        return result
      }
  }

  private data class ActionMainTabFragmentToResiliationSuccess(
    val isSucess: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_resiliationSuccess

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key keeps the spelling isSucess and must match the destination's argument name
        // letter for letter.
        result.putBoolean("isSucess", this.isSucess)
        return result
      }
  }

  private data class ActionMainTabFragmentToAddDocument(
    val typeDoc: Long,
    val isMaintenanceOperationInvoice: Boolean = false,
    val maintenanceOperationId: String? = null,
    val maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_add_document

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("typeDoc", this.typeDoc)
        result.putBoolean("isMaintenanceOperationInvoice", this.isMaintenanceOperationInvoice)
        // A null id is stored as null; the key is still present in the bundle.
        result.putString("maintenanceOperationId", this.maintenanceOperationId)
        // The mode always has a value, None by default, so this branch never receives null.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
          result.putParcelable("maintenanceOperationMode", this.maintenanceOperationMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
          result.putSerializable("maintenanceOperationMode", this.maintenanceOperationMode as Serializable)
        } else {
          throw UnsupportedOperationException(MaintenanceOperationMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainTabFragmentToAddContract(
    val isFirstInit: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_addContract

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFirstInit", this.isFirstInit)
        return result
      }
  }

  /**
   * As a data class with an Array field, equality and hashing compare categories by reference, not
   * by content.
   */
  private data class ActionMainTabFragmentToOperationDeclaration(
    val type: MaintenanceOperationType,
    val previousType: MaintenanceOperationType,
    val operationId: String?,
    val date: String?,
    val detail: Long,
    val categories: Array<String>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_operation_declaration

    @Suppress("CAST_NEVER_SUCCEEDS")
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
        // previousType goes through the same type check as type, under its own key.
        if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          result.putParcelable("previousType", this.previousType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          result.putSerializable("previousType", this.previousType as Serializable)
        } else {
          throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // operationId and date may be null; their keys are written either way.
        result.putString("operationId", this.operationId)
        result.putString("date", this.date)
        result.putLong("detail", this.detail)
        // A null categories array is stored as null under its key.
        result.putStringArray("categories", this.categories)
        return result
      }
  }

  private data class ActionMainTabFragmentToDiagnosticBottomSheet(
    val diagnosticType: String,
    val isActivated: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_diagnosticBottomSheet

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The diagnostic type travels as a plain string, so its values must agree with what the
        // destination expects.
        result.putString("diagnosticType", this.diagnosticType)
        result.putBoolean("isActivated", this.isActivated)
        return result
      }
  }

  private data class ActionMainTabFragmentToTripDetailsFragment(
    val itinId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_tripDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("itinId", this.itinId)
        return result
      }
  }

  private data class ActionMainTabFragmentToLegalsArticles(
    val legalsType: LegalsType
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_legalsArticles

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LegalsType::class.java)) {
          result.putParcelable("legalsType", this.legalsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalsType::class.java)) {
          result.putSerializable("legalsType", this.legalsType as Serializable)
        } else {
          throw UnsupportedOperationException(LegalsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainTabFragmentToDealsFragment(
    val dealId: String,
    val type: DealType,
    val source: String? = null,
    val detail: PoiDetail? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_dealsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // dealId is required; source and detail may be null, but all their keys are written.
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
        if (Parcelable::class.java.isAssignableFrom(PoiDetail::class.java)) {
          // The nullable cast lets a null detail through as a null entry instead of failing the
          // cast.
          result.putParcelable("detail", this.detail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PoiDetail::class.java)) {
          result.putSerializable("detail", this.detail as Serializable?)
        } else {
          // Only the class is checked, so this throws even for a null detail if PoiDetail is
          // neither Parcelable nor Serializable.
          throw UnsupportedOperationException(PoiDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMainTabFragmentToVehicleMainComposeFragment(
    val type: VehicleComposeViewType
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainTabFragment_to_vehicleMainComposeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
   * The only way to get these directions: the constructor is private, and each action has one
   * factory here.
   */
  companion object {
    /**
     * Actions without arguments use ActionOnlyNavDirections, whose arguments bundle is empty.
     */
    fun actionMainTabFragmentToConnectionNumberFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_connectionNumberFragment)

    fun actionMainTabFragmentToFenrarioDebugBottomSheetFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_fenrarioDebugBottomSheetFragment)

    fun actionMainTabFragmentToGuarantee(
      guarantee: Guarantee
    ): NavDirections = ActionMainTabFragmentToGuarantee(guarantee)

    fun actionMainTabFragmentToGarageChangeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_garageChangeFragment)

    fun actionMainTabFragmentToServiceRxFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_serviceRxFragment)

    fun actionMainTabFragmentToTutoStepsFragment(
      type: TutoType
    ): NavDirections = ActionMainTabFragmentToTutoStepsFragment(type)

    fun actionMainTabFragmentToServiceBookCreateFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_serviceBookCreateFragment)

    fun actionMainTabFragmentToBaliseRxTutorialFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_baliseRxTutorialFragment)

    /**
     * needHybridThermMessage defaults to false, as in the data class.
     */
    fun actionMainTabFragmentToMessage(
      title: Int,
      subtitle: Int,
      message: Int,
      needHybridThermMessage: Boolean = false
    ): NavDirections = ActionMainTabFragmentToMessage(title, subtitle, message, needHybridThermMessage)

    fun actionMainTabFragmentToDisaster(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_disaster)

    fun actionMainTabFragmentToResiliation(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_resiliation)

    fun actionMainTabFragmentToResiliationWebview(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_resiliationWebview)

    fun actionMainTabFragmentToResiliationSuccess(
      isSucess: Boolean
    ): NavDirections = ActionMainTabFragmentToResiliationSuccess(isSucess)

    /**
     * The defaults mirror those of the data class, so callers that leave them out send false, null
     * and None.
     */
    fun actionMainTabFragmentToAddDocument(
      typeDoc: Long,
      isMaintenanceOperationInvoice: Boolean = false,
      maintenanceOperationId: String? = null,
      maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None
    ): NavDirections = ActionMainTabFragmentToAddDocument(typeDoc, isMaintenanceOperationInvoice, maintenanceOperationId, maintenanceOperationMode)

    /**
     * isFirstInit defaults to false when left out.
     */
    fun actionMainTabFragmentToAddContract(
      isFirstInit: Boolean = false
    ): NavDirections = ActionMainTabFragmentToAddContract(isFirstInit)

    fun actionMainTabFragmentToGraphsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_graphsFragment)

    fun actionMainTabFragmentToDrivingSavingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_drivingSavingsFragment)

    fun actionMainTabFragmentToDrivingHabitsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_drivingHabitsFragment)

    fun actionMainTabFragmentToTripsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_tripsFragment)

    fun actionMainTabFragmentToDrivingChallengeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_drivingChallengeFragment)

    fun actionMainTabFragmentToOrderBeaconBottomSheetFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_orderBeaconBottomSheetFragment)

    fun actionMainTabFragmentToAddOperationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_addOperationFragment)

    fun actionMainTabFragmentToChooseOperationDeclarationBottomSheetFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_chooseOperationDeclarationBottomSheetFragment)

    /**
     * operationId and date have no default; callers must pass them, with null allowed.
     */
    fun actionMainTabFragmentToOperationDeclaration(
      type: MaintenanceOperationType,
      previousType: MaintenanceOperationType,
      operationId: String?,
      date: String?,
      detail: Long,
      categories: Array<String>? = null
    ): NavDirections = ActionMainTabFragmentToOperationDeclaration(type, previousType, operationId, date, detail, categories)

    fun actionMainTabFragmentToDiagnosticBottomSheet(
      diagnosticType: String,
      isActivated: Boolean
    ): NavDirections = ActionMainTabFragmentToDiagnosticBottomSheet(diagnosticType, isActivated)

    fun actionMainTabFragmentToTripDetailsFragment(
      itinId: String
    ): NavDirections = ActionMainTabFragmentToTripDetailsFragment(itinId)

    fun actionMainTabFragmentToGlovebox(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_glovebox)

    fun actionMainTabFragmentToLegalsArticles(
      legalsType: LegalsType
    ): NavDirections = ActionMainTabFragmentToLegalsArticles(legalsType)

    fun actionMainTabFragmentToQuestionBottomSheetFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_questionBottomSheetFragment)

    /**
     * source and detail default to null, as in the data class.
     */
    fun actionMainTabFragmentToDealsFragment(
      dealId: String,
      type: DealType,
      source: String? = null,
      detail: PoiDetail? = null
    ): NavDirections = ActionMainTabFragmentToDealsFragment(dealId, type, source, detail)

    fun actionMainTabFragmentToWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_welcomeFragment)

    fun actionMainTabFragmentToErrorContent(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_errorContent)

    fun actionMainTabFragmentToVehicleMainComposeFragment(
      type: VehicleComposeViewType
    ): NavDirections = ActionMainTabFragmentToVehicleMainComposeFragment(type)

    fun actionMainTabFragmentToRetrospective(): NavDirections = ActionOnlyNavDirections(R.id.action_mainTabFragment_to_retrospective)
  }
}

/*
 * Holds the arguments passed to the operation declaration bottom sheet and moves them in and out
 * of a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each property under its
 * own name as key, and fromBundle and fromSavedStateHandle read those same keys back, so the keys
 * must stay identical on both sides. Both MaintenanceOperationType properties go through a
 * Parcelable-then-Serializable check on that class. A missing required key, or a null in a
 * non-null slot, makes the readers throw IllegalArgumentException.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import java.io.Serializable

/**
 * type and previousType can never be null. operationId and date may hold null, but their keys must
 * still be present when read back. categories is the only property whose key may be absent, in
 * which case it defaults to null.
 */
data class OperationDeclarationBottomSheetFragmentArgs(
  @NonNull
  public val type: MaintenanceOperationType,
  @NonNull
  public val previousType: MaintenanceOperationType,
  public val operationId: String?,
  public val date: String?,
  public val detail: Long,
  public val categories: Array<String>? = null,
) : NavArgs {
  /**
   * The suppression covers the casts below, which the static types cannot prove; the
   * isAssignableFrom checks pick the cast that actually runs at call time.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type implementing both is stored as
    // Parcelable. The check depends only on the class, so for a given MaintenanceOperationType
    // every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
      result.putParcelable("previousType", this.previousType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
      result.putSerializable("previousType", this.previousType as Serializable)
    } else {
      throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // categories is written even when null, so a round trip through fromBundle restores null from
    // the present key rather than from the missing-key default.
    result.putStringArray("categories", this.categories)
    // operationId and date are written even when null, which matters because fromBundle requires
    // both keys to exist. For example, date = null round-trips as null, but a Bundle built without
    // the date key throws.
    result.putString("operationId", this.operationId)
    result.putString("date", this.date)
    result.putLong("detail", this.detail)
    return result
  }

  /**
   * Mirrors toBundle key for key, storing the same values in a SavedStateHandle so that
   * fromSavedStateHandle can rebuild the object; detail is stored boxed as a Long.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
      result.set("previousType", this.previousType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
      result.set("previousType", this.previousType as Serializable)
    } else {
      throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("categories", this.categories)
    result.set("operationId", this.operationId)
    result.set("date", this.date)
    result.set("detail", this.detail)
    return result
  }

  public companion object {
    /**
     * Rebuilds the arguments from a Bundle, checking keys in the order type, previousType,
     * categories, operationId, date, detail, so the first missing required key decides which
     * exception message is thrown.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OperationDeclarationBottomSheetFragmentArgs {
      // Points the Bundle at this class's loader before any read, so Parcelable or Serializable
      // values of app classes can be unmarshalled when the Bundle was restored from a parcel.
      bundle.classLoader = OperationDeclarationBottomSheetFragmentArgs::class.java.classLoader
      val __type : MaintenanceOperationType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          // The stored value is cast directly, so a value of another type under this key fails
          // with a ClassCastException rather than an IllegalArgumentException.
          __type = bundle.get("type") as MaintenanceOperationType?
        } else {
          throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected separately from a missing key, so either message
        // can occur.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __previousType : MaintenanceOperationType?
      if (bundle.containsKey("previousType")) {
        if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          __previousType = bundle.get("previousType") as MaintenanceOperationType?
        } else {
          throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__previousType == null) {
          throw IllegalArgumentException("Argument \"previousType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"previousType\" is missing and does not have an android:defaultValue")
      }
      val __categories : Array<String>?
      if (bundle.containsKey("categories")) {
        // An absent key yields null here, unlike operationId and date, whose absence is an error
        // even though their values may be null.
        __categories = bundle.getStringArray("categories")
      } else {
        __categories = null
      }
      val __operationId : String?
      if (bundle.containsKey("operationId")) {
        __operationId = bundle.getString("operationId")
      } else {
        throw IllegalArgumentException("Required argument \"operationId\" is missing and does not have an android:defaultValue")
      }
      val __date : String?
      if (bundle.containsKey("date")) {
        __date = bundle.getString("date")
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }
      val __detail : Long
      if (bundle.containsKey("detail")) {
        // getLong returns 0 if the value stored under detail is not a Long, so a wrong-typed entry
        // is not reported.
        __detail = bundle.getLong("detail")
      } else {
        throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed positionally in declaration order, with categories last, matching the
      // constructor rather than the write order used by toBundle.
      return OperationDeclarationBottomSheetFragmentArgs(__type, __previousType, __operationId,
          __date, __detail, __categories)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OperationDeclarationBottomSheetFragmentArgs {
      val __type : MaintenanceOperationType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          __type = savedStateHandle.get<MaintenanceOperationType?>("type")
        } else {
          throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __previousType : MaintenanceOperationType?
      if (savedStateHandle.contains("previousType")) {
        if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationType::class.java) ||
            Serializable::class.java.isAssignableFrom(MaintenanceOperationType::class.java)) {
          __previousType = savedStateHandle.get<MaintenanceOperationType?>("previousType")
        } else {
          throw UnsupportedOperationException(MaintenanceOperationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__previousType == null) {
          throw IllegalArgumentException("Argument \"previousType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"previousType\" is missing and does not have an android:defaultValue")
      }
      val __categories : Array<String>?
      if (savedStateHandle.contains("categories")) {
        __categories = savedStateHandle.get<Array<String>?>("categories")
      } else {
        __categories = null
      }
      val __operationId : String?
      if (savedStateHandle.contains("operationId")) {
        __operationId = savedStateHandle.get<String?>("operationId")
      } else {
        throw IllegalArgumentException("Required argument \"operationId\" is missing and does not have an android:defaultValue")
      }
      val __date : String?
      if (savedStateHandle.contains("date")) {
        __date = savedStateHandle.get<String?>("date")
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }
      // detail is read as a nullable Long here because a SavedStateHandle can hold null under a
      // key, which a Bundle primitive read cannot report; a stored null is rejected below.
      val __detail : Long?
      if (savedStateHandle.contains("detail")) {
        __detail = savedStateHandle.get<Long?>("detail")
        if (__detail == null) {
          throw IllegalArgumentException("Argument \"detail\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
      }
      return OperationDeclarationBottomSheetFragmentArgs(__type, __previousType, __operationId,
          __date, __detail, __categories)
    }
  }
}

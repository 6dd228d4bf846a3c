/*
 * Carries one required AdminItemType argument, `type`, between navigation destinations by writing
 * it to a Bundle or SavedStateHandle and reading it back. The writers (toBundle,
 * toSavedStateHandle) and readers (fromBundle, fromSavedStateHandle) all use the key "type", so a
 * value written by one pair can be read by the other. Each method checks at runtime, on the class
 * and not the value, whether AdminItemType is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. The readers also reject a missing key or a null
 * value with IllegalArgumentException.
 */
package com.dorreto.rooleconnect.views.menu.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorreto.rooleconnect.common.data.models.app.AdminItemType
import java.io.Serializable

@StabilityInferred(parameters = 1)
public data class AdministrationWebViewBottomSheetFragmentArgs(
  public val type: AdminItemType,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AdminItemType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AdminItemType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      // This branch runs only if AdminItemType implements neither interface. Enums never reach it,
      // because java.lang.Enum is Serializable and so enums take the branch above.
      throw UnsupportedOperationException(AdminItemType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AdminItemType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AdminItemType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(AdminItemType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AdministrationWebViewBottomSheetFragmentArgs {
      // Setting the class loader lets the bundle rebuild AdminItemType from this app's classes
      // when it unparcels the value.
      bundle.setClassLoader(AdministrationWebViewBottomSheetFragmentArgs::class.java.classLoader)
      val __type : AdminItemType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(AdminItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(AdminItemType::class.java)) {
          // The cast is to a nullable type so that a stored null passes the cast and is reported
          // by the null check below.
          __type = bundle.get("type") as AdminItemType?
        } else {
          throw UnsupportedOperationException(AdminItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own error, separate from the missing-key
        // error below.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return AdministrationWebViewBottomSheetFragmentArgs(__type)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AdministrationWebViewBottomSheetFragmentArgs {
      val __type : AdminItemType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(AdminItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(AdminItemType::class.java)) {
          // Unlike fromBundle, this path sets no class loader before reading.
          __type = savedStateHandle.get<AdminItemType?>("type")
        } else {
          throw UnsupportedOperationException(AdminItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return AdministrationWebViewBottomSheetFragmentArgs(__type)
    }
  }
}

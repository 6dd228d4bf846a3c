/*
 * Converts the one required "type" argument of a navigation destination to and from the two
 * carriers it travels in: a Bundle and a SavedStateHandle. The to-methods write the value under
 * the key "type", and the companion's from-methods read it back under that same key, so the key
 * must stay identical on both sides. The put or get path is chosen only by whether
 * VehicleComposeViewType is Parcelable or Serializable, checked on the class by reflection. A type
 * that is neither makes every method throw UnsupportedOperationException.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorreto.rooleconnect.common.data.models.app.VehicleComposeViewType
import java.io.Serializable

data class VehicleMainComposeFragmentArgs(
    val type: VehicleComposeViewType
) : NavArgs {
    /**
     * The casts below run only inside the branch whose isAssignableFrom check has already passed
     * for the class.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                VehicleComposeViewType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                VehicleComposeViewType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleMainComposeFragmentArgs {
            // Setting the app's class loader lets the bundle unmarshal app-defined Parcelable or
            // Serializable values it may hold.
            bundle.classLoader = VehicleMainComposeFragmentArgs::class.java.classLoader
            val __type : VehicleComposeViewType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
                    // A key that is present but holds null arrives here as null and is rejected,
                    // which is a different error from the missing-key case below.
                    __type = bundle.get("type") as VehicleComposeViewType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        VehicleComposeViewType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key is an error because the argument has no default value to fall back
                // on.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return VehicleMainComposeFragmentArgs(__type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleMainComposeFragmentArgs {
            val __type : VehicleComposeViewType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
                    __type = savedStateHandle.get<VehicleComposeViewType?>("type")
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        VehicleComposeViewType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Every null path above has thrown, so __type is smart-cast to non-null here.
            return VehicleMainComposeFragmentArgs(__type)
        }
    }
}

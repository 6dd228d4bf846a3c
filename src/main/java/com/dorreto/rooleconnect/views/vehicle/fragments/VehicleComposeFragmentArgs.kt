/*
 * Carries one required VehicleComposeViewType navigation argument under the key "type" and
 * converts it to and from a Bundle or a SavedStateHandle. Each writer checks at runtime which
 * interface the type implements and stores it as Parcelable or Serializable. Each reader runs the
 * same check, then casts the stored value back. Both readers throw if the key is absent or holds
 * null, so every instance they build has a non-null type. The "type" key must stay identical in
 * all four methods.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorreto.rooleconnect.common.data.models.app.VehicleComposeViewType
import java.io.Serializable

data class VehicleComposeFragmentArgs(val type: VehicleComposeViewType) : NavArgs {

    fun toBundle() = Bundle().apply {
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. An enum implements Serializable, so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
            putParcelable("type", type as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
            putSerializable("type", type as Serializable?)
        } else {
            throw UnsupportedOperationException(
                VehicleComposeViewType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    /**
     * Mirrors toBundle, but it stores the value in a fresh SavedStateHandle so a ViewModel can
     * read it through fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
            set("type", type as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
            set("type", type as Serializable?)
        } else {
            throw UnsupportedOperationException(
                VehicleComposeViewType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleComposeFragmentArgs {
            // The bundle needs this class loader so that a Parcelable value of an app class can be
            // unmarshalled when it is read.
            bundle.classLoader = VehicleComposeFragmentArgs::class.java.classLoader
            val __type : VehicleComposeViewType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
                    // If the key holds a value of some other class, this cast throws
                    // ClassCastException rather than the argument errors below.
                    __type = bundle.get("type") as VehicleComposeViewType?
                } else {
                    throw UnsupportedOperationException(
                        VehicleComposeViewType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but mapped to null is rejected just like a missing key.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return VehicleComposeFragmentArgs(__type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleComposeFragmentArgs {
            val __type : VehicleComposeViewType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(VehicleComposeViewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(VehicleComposeViewType::class.java)) {
                    // The type parameter is not checked when the value is read, so a wrong stored
                    // class only fails later, where the value is used as a VehicleComposeViewType.
                    __type = savedStateHandle.get<VehicleComposeViewType>("type")
                } else {
                    throw UnsupportedOperationException(
                        VehicleComposeViewType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return VehicleComposeFragmentArgs(__type)
        }
    }
}

/*
 * Carries the single required guarantee argument for GuaranteeBottomSheetFragment and converts it
 * to and from a Bundle or a SavedStateHandle under the key "guarantee". Each conversion first
 * checks by reflection whether Guarantee is Parcelable or Serializable. If it is neither, the
 * conversion throws UnsupportedOperationException. Reading back throws IllegalArgumentException
 * when the key is absent or holds null, so every instance built by fromBundle or
 * fromSavedStateHandle has a non-null guarantee.
 */
package com.dorreto.rooleconnect.views.guarantees.fragments

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee

import java.io.Serializable

data class GuaranteeBottomSheetFragmentArgs(
    val guarantee: Guarantee
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Guarantee::class.java)) {
            result.putParcelable("guarantee", this.guarantee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Guarantee::class.java)) {
            result.putSerializable("guarantee", this.guarantee as Serializable)
        } else {
            throw UnsupportedOperationException(Guarantee::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Works like toBundle, with the same key and the same order of type checks, but writes into a
     * new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Guarantee::class.java)) {
            result.set("guarantee", this.guarantee as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Guarantee::class.java)) {
            result.set("guarantee", this.guarantee as Serializable)
        } else {
            throw UnsupportedOperationException(Guarantee::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuaranteeBottomSheetFragmentArgs {
            // Sets the class loader so that the Guarantee class can be found when the bundle
            // unparcels the stored value.
            bundle.setClassLoader(GuaranteeBottomSheetFragmentArgs::class.java.classLoader)
            val __guarantee : Guarantee?
            if (bundle.containsKey("guarantee")) {
                if (Parcelable::class.java.isAssignableFrom(Guarantee::class.java) ||
                        Serializable::class.java.isAssignableFrom(Guarantee::class.java)) {
                    // Both kinds are read the same way, with a plain get and a cast. The type
                    // check only decides whether reading is allowed at all.
                    __guarantee = bundle.get("guarantee") as Guarantee?
                } else {
                    throw UnsupportedOperationException(Guarantee::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__guarantee == null) {
                    throw IllegalArgumentException("Argument \"guarantee\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guarantee\" is missing and does not have an android:defaultValue")
            }
            return GuaranteeBottomSheetFragmentArgs(__guarantee)
        }

        /**
         * Applies the same checks and errors as fromBundle but reads from a SavedStateHandle. This
         * path sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GuaranteeBottomSheetFragmentArgs {
            val __guarantee : Guarantee?
            if (savedStateHandle.contains("guarantee")) {
                if (Parcelable::class.java.isAssignableFrom(Guarantee::class.java) ||
                        Serializable::class.java.isAssignableFrom(Guarantee::class.java)) {
                    __guarantee = savedStateHandle.get<Guarantee?>("guarantee")
                } else {
                    throw UnsupportedOperationException(Guarantee::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__guarantee == null) {
                    throw IllegalArgumentException("Argument \"guarantee\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guarantee\" is missing and does not have an android:defaultValue")
            }
            return GuaranteeBottomSheetFragmentArgs(__guarantee)
        }
    }
}

/*
 * Holds the four arguments of the add-document bottom sheet and converts them to and from a Bundle
 * or a SavedStateHandle, using the same string keys in every writer and reader. Only typeDoc is
 * required: readers throw IllegalArgumentException when it is absent, and the other three fall
 * back to false, null and MaintenanceOperationMode.None. The mode is stored as a Parcelable or a
 * Serializable, depending on which interface its type implements.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import java.io.Serializable

/**
 * maintenanceOperationId is nullable here and when stored, so an absent key and a stored null both
 * read back as null.
 */
data class AddDocumentBottomSheetFragmentArgs(
	val typeDoc: Long,
	val isMaintenanceOperationInvoice: Boolean = false,
	val maintenanceOperationId: String? = null,
	val maintenanceOperationMode: MaintenanceOperationMode = MaintenanceOperationMode.None,
) : NavArgs {
	/**
	 * Writes every field under its property name, including a null maintenanceOperationId, so that
	 * key is always present. For example, typeDoc 3 with all defaults gives typeDoc=3,
	 * isMaintenanceOperationInvoice=false, maintenanceOperationId=null and the None mode.
	 */
	@Suppress("UNCHECKED_CAST")
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putLong("typeDoc", this.typeDoc)
		result.putBoolean("isMaintenanceOperationInvoice", this.isMaintenanceOperationInvoice)
		result.putString("maintenanceOperationId", this.maintenanceOperationId)
		// Parcelable is checked first, so a type that implements both interfaces is stored as a
		// Parcelable; if it implements neither, no mode key is written and readers fall back to
		// None.
		if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
			result.putParcelable(
				"maintenanceOperationMode",
				this.maintenanceOperationMode as Parcelable,
			)
		} else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
			result.putSerializable(
				"maintenanceOperationMode",
				this.maintenanceOperationMode as Serializable,
			)
		}
		return result
	}

	/**
	 * Mirrors toBundle with the same keys, so fromSavedStateHandle can rebuild the instance from
	 * the result.
	 */
	@Suppress("UNCHECKED_CAST")
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result["typeDoc"] = this.typeDoc
		result["isMaintenanceOperationInvoice"] = this.isMaintenanceOperationInvoice
		result["maintenanceOperationId"] = this.maintenanceOperationId
		if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
			result["maintenanceOperationMode"] = this.maintenanceOperationMode as Parcelable
		} else if (Serializable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
			result["maintenanceOperationMode"] = this.maintenanceOperationMode as Serializable
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): AddDocumentBottomSheetFragmentArgs {
			// Set before any read, so a Parcelable mode value is unparcelled with this app's
			// classes.
			bundle.classLoader = AddDocumentBottomSheetFragmentArgs::class.java.classLoader
			val __typeDoc : Long
			// getLong returns 0 for a missing key, so presence is tested first to tell a real 0
			// from an absent argument.
			if (bundle.containsKey("typeDoc")) {
				__typeDoc = bundle.getLong("typeDoc")
			} else {
				throw IllegalArgumentException("Required argument \"typeDoc\" is missing and does not have an android:defaultValue")
			}
			val __isMaintenanceOperationInvoice : Boolean
			if (bundle.containsKey("isMaintenanceOperationInvoice")) {
				__isMaintenanceOperationInvoice = bundle.getBoolean("isMaintenanceOperationInvoice")
			} else {
				__isMaintenanceOperationInvoice = false
			}
			val __maintenanceOperationId : String?
			if (bundle.containsKey("maintenanceOperationId")) {
				__maintenanceOperationId = bundle.getString("maintenanceOperationId")
			} else {
				__maintenanceOperationId = null
			}
			val __maintenanceOperationMode : MaintenanceOperationMode?
			if (bundle.containsKey("maintenanceOperationMode")) {
				// When the key is present, the type must be Parcelable or Serializable; otherwise
				// reading throws UnsupportedOperationException instead of falling back to None.
				if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java) ||
						Serializable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
					__maintenanceOperationMode =
							bundle.get("maintenanceOperationMode") as MaintenanceOperationMode?
				} else {
					throw UnsupportedOperationException(MaintenanceOperationMode::class.java.name
							+ " must implement Parcelable or Serializable or must be an Enum."
					)
				}
			} else {
				__maintenanceOperationMode = MaintenanceOperationMode.None
			}
			// Only a key that is present but holds null gets here as null, because an absent key
			// has already become None.
			if (__maintenanceOperationMode == null) {
				throw IllegalArgumentException("Argument \"maintenanceOperationMode\" is marked as non-null but was passed a null value.")
			}
			return AddDocumentBottomSheetFragmentArgs(__typeDoc, __isMaintenanceOperationInvoice,
					__maintenanceOperationId, __maintenanceOperationMode)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				AddDocumentBottomSheetFragmentArgs {
			val __typeDoc : Long?
			if (savedStateHandle.contains("typeDoc")) {
				__typeDoc = savedStateHandle["typeDoc"]
				// A SavedStateHandle can hold null under a present key, so a stored null is
				// rejected for these primitive-typed arguments, a case the Bundle path cannot
				// meet.
				if (__typeDoc == null) {
					throw IllegalArgumentException("Argument \"typeDoc\" of type long does not support null values")
				}
			} else {
				throw IllegalArgumentException("Required argument \"typeDoc\" is missing and does not have an android:defaultValue")
			}
			val __isMaintenanceOperationInvoice : Boolean?
			if (savedStateHandle.contains("isMaintenanceOperationInvoice")) {
				__isMaintenanceOperationInvoice = savedStateHandle["isMaintenanceOperationInvoice"]
				if (__isMaintenanceOperationInvoice == null) {
					throw IllegalArgumentException("Argument \"isMaintenanceOperationInvoice\" of type boolean does not support null values")
				}
			} else {
				__isMaintenanceOperationInvoice = false
			}
			val __maintenanceOperationId : String?
			if (savedStateHandle.contains("maintenanceOperationId")) {
				__maintenanceOperationId = savedStateHandle["maintenanceOperationId"]
			} else {
				__maintenanceOperationId = null
			}
			val __maintenanceOperationMode : MaintenanceOperationMode?
			if (savedStateHandle.contains("maintenanceOperationMode")) {
				if (Parcelable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java) ||
						Serializable::class.java.isAssignableFrom(MaintenanceOperationMode::class.java)) {
					__maintenanceOperationMode =
							savedStateHandle["maintenanceOperationMode"]
				} else {
					throw UnsupportedOperationException(MaintenanceOperationMode::class.java.name
							+ " must implement Parcelable or Serializable or must be an Enum."
					)
				}
			} else {
				__maintenanceOperationMode = MaintenanceOperationMode.None
			}
			if (__maintenanceOperationMode == null) {
				throw IllegalArgumentException("Argument \"maintenanceOperationMode\" is marked as non-null but was passed a null value")
			}
			return AddDocumentBottomSheetFragmentArgs(__typeDoc, __isMaintenanceOperationInvoice,
					__maintenanceOperationId, __maintenanceOperationMode)
		}
	}
}

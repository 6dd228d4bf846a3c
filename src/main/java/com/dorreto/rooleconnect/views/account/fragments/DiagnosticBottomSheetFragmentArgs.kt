/*
 * Carries the diagnostic sheet's two navigation arguments, a diagnostic type string and an
 * activation flag, and converts them to and from a Bundle or a SavedStateHandle. Writers and
 * readers use the same two keys, so renaming a key on one side breaks the other. Both readers
 * throw IllegalArgumentException when either key is missing or holds null.
 */
package com.dorreto.rooleconnect.views.account.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DiagnosticBottomSheetFragmentArgs(
  val diagnosticType: String,
  val isActivated: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("diagnosticType", this.diagnosticType)
    result.putBoolean("isActivated", this.isActivated)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("diagnosticType", this.diagnosticType)
    result.set("isActivated", this.isActivated)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DiagnosticBottomSheetFragmentArgs {
      // Uses this class's loader for any class lookups made while the bundle is read.
      bundle.classLoader = DiagnosticBottomSheetFragmentArgs::class.java.classLoader
      val __diagnosticType : String?
      if (bundle.containsKey("diagnosticType")) {
        __diagnosticType = bundle.getString("diagnosticType")
        // containsKey can be true while the stored string is null, so the key's presence and a
        // non-null value are checked separately.
        if (__diagnosticType == null) {
          throw IllegalArgumentException("Argument \"diagnosticType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"diagnosticType\" is missing and does not have an android:defaultValue")
      }
      val __isActivated : Boolean
      // For example, a bundle holding only diagnosticType passes the first check and fails here
      // with the missing-argument message.
      if (bundle.containsKey("isActivated")) {
        // getBoolean gives a primitive, so unlike the SavedStateHandle path no null check is
        // needed once the key exists.
        __isActivated = bundle.getBoolean("isActivated")
      } else {
        throw IllegalArgumentException("Required argument \"isActivated\" is missing and does not have an android:defaultValue")
      }
      return DiagnosticBottomSheetFragmentArgs(__diagnosticType, __isActivated)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DiagnosticBottomSheetFragmentArgs {
      val __diagnosticType : String?
      if (savedStateHandle.contains("diagnosticType")) {
        __diagnosticType = savedStateHandle["diagnosticType"]
        if (__diagnosticType == null) {
          throw IllegalArgumentException("Argument \"diagnosticType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"diagnosticType\" is missing and does not have an android:defaultValue")
      }
      val __isActivated : Boolean?
      if (savedStateHandle.contains("isActivated")) {
        // The handle gives back a nullable Boolean, so a key stored with null is rejected below
        // instead of becoming false.
        __isActivated = savedStateHandle["isActivated"]
        if (__isActivated == null) {
          throw IllegalArgumentException("Argument \"isActivated\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isActivated\" is missing and does not have an android:defaultValue")
      }
      return DiagnosticBottomSheetFragmentArgs(__diagnosticType, __isActivated)
    }
  }
}

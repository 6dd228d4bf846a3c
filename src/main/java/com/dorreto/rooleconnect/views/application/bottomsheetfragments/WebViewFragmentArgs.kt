/*
 * Carries the two navigation arguments of the web view sheet, url and domStorageEnabled, and
 * converts them to and from a Bundle or a SavedStateHandle under those same key strings. Each from
 * method checks that both keys are present and non-null, and throws IllegalArgumentException
 * otherwise. So a built instance always holds a url and a flag.
 */
package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val url: String,
  val domStorageEnabled: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putBoolean("domStorageEnabled", this.domStorageEnabled)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("domStorageEnabled", this.domStorageEnabled)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // This is set before any read, so values in the bundle are unpacked with this class's
      // loader.
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __domStorageEnabled : Boolean
      // The presence check is needed because getBoolean yields false for a missing key. A bundle
      // holding only url fails here instead of quietly turning DOM storage off.
      if (bundle.containsKey("domStorageEnabled")) {
        __domStorageEnabled = bundle.getBoolean("domStorageEnabled")
      } else {
        throw IllegalArgumentException("Required argument \"domStorageEnabled\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__url, __domStorageEnabled)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        // A key stored with a null value passes the contains check, so the next line catches it.
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      // This is nullable because the handle can hold null under the key, unlike Bundle.getBoolean,
      // which returns a primitive.
      val __domStorageEnabled : Boolean?
      if (savedStateHandle.contains("domStorageEnabled")) {
        __domStorageEnabled = savedStateHandle["domStorageEnabled"]
        if (__domStorageEnabled == null) {
          throw IllegalArgumentException("Argument \"domStorageEnabled\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"domStorageEnabled\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__url, __domStorageEnabled)
    }
  }
}

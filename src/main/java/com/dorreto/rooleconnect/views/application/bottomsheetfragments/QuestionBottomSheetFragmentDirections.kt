package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the question sheet; built only through the companion factory.
 */
class QuestionBottomSheetFragmentDirections private constructor() {
  /**
   * A data class, so two actions with the same url and flag are equal.
   */
  private data class ActionQuestionBottomSheetFragmentToWebviewFragment(
    val url: String,
    val domStorageEnabled: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_questionBottomSheetFragment_to_webviewFragment

    /**
     * A new Bundle is built on every read. The keys must match the destination's argument names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("domStorageEnabled", this.domStorageEnabled)
        return result
      }
  }

  companion object {
    fun actionQuestionBottomSheetFragmentToWebviewFragment(
      url: String,
      domStorageEnabled: Boolean = false
    ): NavDirections = ActionQuestionBottomSheetFragmentToWebviewFragment(url, domStorageEnabled)
  }
}

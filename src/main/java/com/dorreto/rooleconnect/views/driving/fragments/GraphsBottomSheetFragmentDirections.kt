package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

/**
 * Navigation actions leaving the graphs sheet; built only through the companion factory.
 */
class GraphsBottomSheetFragmentDirections private constructor() {
  private data class ActionGraphsFragmentToMessageFragment(
    val title: Int,
    val subtitle: Int,
    val message: Int,
    val needHybridThermMessage: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_graphsFragment_to_messageFragment

    /**
     * The keys must match the argument names of the message destination. title, subtitle and
     * message are string resource ids passed as ints.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putInt("subtitle", this.subtitle)
        result.putInt("message", this.message)
        result.putBoolean("needHybridThermMessage", this.needHybridThermMessage)
        return result
      }
  }

  companion object {
    /**
     * needHybridThermMessage is false when omitted.
     */
    fun actionGraphsFragmentToMessageFragment(
      title: Int,
      subtitle: Int,
      message: Int,
      needHybridThermMessage: Boolean = false
    ): NavDirections = ActionGraphsFragmentToMessageFragment(title, subtitle, message, needHybridThermMessage)
  }
}

/*
 * Creates the navigation action from the tutorial-steps sheet to the question sheet. The companion
 * factory wraps the isFromLogin flag in a NavDirections object with a fixed action id. Its
 * arguments getter builds a new Bundle on each read, with the flag stored under the key
 * "isFromLogin".
 */
package com.dorreto.rooleconnect.views.connectedservices.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

class TutoStepsBottomSheetFragmentDirections private constructor() {

    data class ActionTutoStepsFragmentToQuestionBottomSheetFragment(
        val isFromLogin: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_tutoStepsFragment_to_questionBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination must read the flag under this same key, or it never receives the
                // value.
                result.putBoolean("isFromLogin", isFromLogin)
                return result
            }
    }

    companion object {
        fun actionTutoStepsFragmentToQuestionBottomSheetFragment(
            isFromLogin: Boolean = false
        ): NavDirections = ActionTutoStepsFragmentToQuestionBottomSheetFragment(isFromLogin)
    }
}

package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.connexion.fragments.ConnectionViewModel
import kotlinx.coroutines.launch

/**
 * SMS code screen: signs in with the code sent to the number of the previous screen; a wrong code shows
 * the sign-in service's error. A new code can be asked for.
 */
class ConnectionCodeFragment : ConnexionStepFragment() {
    /**
     * Shared through the activity with the number screen, which leaves numero, the number the code
     * was sent to.
     */
    private val viewModel: ConnectionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title.setText(R.string.connection_code_title)
        message.text = getString(R.string.connection_code_message, viewModel.numero)
        input.visibility = View.VISIBLE
        input.setHint(R.string.connection_code_hint)
        // Brings up a digits keyboard; the code is still checked only for emptiness.
        input.inputType = InputType.TYPE_CLASS_NUMBER
        showButton(primaryButton, R.string.connection_code_button) { signIn() }
        showButton(secondaryButton, R.string.connection_code_resend_button) {
            // The resend result goes straight to the error line.
            viewLifecycleOwner.lifecycleScope.launch { showError(viewModel.resendCode()) }
        }
    }

    private fun signIn() {
        val code = input.text.toString().trim()
        if (code.isEmpty()) return showError(getString(R.string.connection_code_error))
        showError(null)
        // Disabled so a second tap cannot start a second sign-in. It is enabled again after the
        // answer, whatever it is.
        primaryButton.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            showError(viewModel.signIn(code))
            primaryButton.isEnabled = true
        }
    }
}

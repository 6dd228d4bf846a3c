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
 * Phone-number screen: asks for a code sent by SMS to the number typed; an empty or malformed number is
 * refused before any call.
 */
class ConnectionNumberFragment : ConnexionStepFragment() {
    private val viewModel: ConnectionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title.setText(R.string.connection_number_title)
        message.setText(R.string.connection_number_message)
        input.visibility = View.VISIBLE
        input.setHint(R.string.connection_number_hint)
        input.inputType = InputType.TYPE_CLASS_PHONE
        showButton(primaryButton, R.string.connection_number_button) { requestCode() }
    }

    private fun requestCode() {
        // fullNumber gives null for an empty or malformed number. Only the error shows then, and
        // no call is made.
        val number = viewModel.fullNumber(input.text.toString())
            ?: return showError(getString(R.string.connection_number_error))
        showError(null)
        // One request at a time; the button comes back after the answer.
        primaryButton.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            showError(viewModel.requestCode(number))
            primaryButton.isEnabled = true
        }
    }
}

package com.dorreto.rooleconnect.views.connexion.fragments

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.services.ResultWrapper

/**
 * Base of the plain sign-in steps (phone number, code, terms, notifications, welcome, contract screens),
 * all shown with connexion_fragment_step: a title, a message, an optional input and its error, and up to
 * two buttons, each shown once given a text.
 */
abstract class ConnexionStepFragment : Fragment(R.layout.connexion_fragment_step) {
    /**
     * These getters look the view up on every access. requireView throws before onCreateView or
     * after onDestroyView, and requireViewById throws if the layout lacks the id.
     */
    val title: TextView get() = requireView().requireViewById<TextView>(R.id.connexion_step_title)
    val message: TextView get() = requireView().requireViewById<TextView>(R.id.connexion_step_message)
    val input: EditText get() = requireView().requireViewById<EditText>(R.id.connexion_step_input)
    val secondInput: EditText get() = requireView().requireViewById<EditText>(R.id.connexion_step_second_input)
    val error: TextView get() = requireView().requireViewById<TextView>(R.id.connexion_step_error)
    val primaryButton: Button get() = requireView().requireViewById<Button>(R.id.connexion_step_primary)
    val secondaryButton: Button get() = requireView().requireViewById<Button>(R.id.connexion_step_secondary)

    /**
     * Buttons stay hidden until given a text here; calling this again replaces the click listener.
     */
    fun showButton(button: Button, text: Int, onClick: () -> Unit) {
        button.setText(text)
        button.visibility = View.VISIBLE
        button.setOnClickListener { onClick() }
    }

    /** Shows the error text, or hides it when null. */
    fun showError(text: String?) {
        // A null text also clears the previous message.
        error.text = text
        error.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    /** Shows a failed call's error: the service's message, or the network or general error text. */
    fun showError(result: ResultWrapper<*>) = when (result) {
        is ResultWrapper.Success -> showError(null)
        is ResultWrapper.GenericError -> showError(result.errorMessage ?: getString(R.string.connection_error))
        is ResultWrapper.NetworkError -> showError(getString(R.string.dialog_error_network_content))
    }
}

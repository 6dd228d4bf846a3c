package com.dorreto.rooleconnect.views.referral.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.referral.fragments.ReferralViewModel

/** Referral screen of the account: the friends' e-mail addresses and the invitation. */
class ReferralFragment : Fragment(R.layout.referral_fragment) {
    val viewModel: ReferralViewModel by viewModels()

    private val refresh = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Whatever thread the property changes on, show runs on the view's thread. Nothing
            // runs once the view is gone.
            view?.post { show() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each keystroke writes emails, which fires refresh and show.
        view.findViewById<EditText>(R.id.referral_emails)!!.doAfterTextChanged { viewModel.emails.set(it?.toString().orEmpty()) }
        view.findViewById<View>(R.id.referral_send)!!.setOnClickListener { viewModel.invite() }
        view.findViewById<View>(R.id.referral_close)!!.setOnClickListener { viewModel.close() }
        viewModel.emails.addOnPropertyChangedCallback(refresh)
        viewModel.message.addOnPropertyChangedCallback(refresh)
        // Tied to the view's lifecycle, so it is removed with the view. Back closes through the
        // ViewModel instead of the default back action.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.close()
        })
        show()
    }

    /**
     * The ViewModel outlives the view. Without removal, its properties would keep calling this
     * fragment after its view is destroyed.
     */
    override fun onDestroyView() {
        viewModel.emails.removeOnPropertyChangedCallback(refresh)
        viewModel.message.removeOnPropertyChangedCallback(refresh)
        super.onDestroyView()
    }

    private fun show() {
        val root = view ?: return
        val field = root.findViewById<EditText>(R.id.referral_emails)!!
        val emails = viewModel.emails.get().orEmpty()
        // Text is set only when it differs. Otherwise setText would move the cursor and loop back
        // through doAfterTextChanged.
        if (field.text.toString() != emails) field.setText(emails)
        // Null or 0 means no message. Any other value is used as a string resource id.
        val message = viewModel.message.get() ?: 0
        root.findViewById<TextView>(R.id.referral_message)!!.text = if (message == 0) "" else getString(message)
    }
}

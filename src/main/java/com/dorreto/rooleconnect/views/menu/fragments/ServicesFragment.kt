/*
 * Connects the account services screen to its view model and forwards lifecycle and back events to
 * it. The view model is set on the binding and initialized before the back handler is registered;
 * each resume tags the view, and destroy calls cleanup before the superclass teardown.
 */
package com.dorreto.rooleconnect.views.menu.fragments

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.account.fragments.ServicesViewModel
import com.dorreto.rooleconnect.databinding.AccountFragmentServicesBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * ServicesFragment - Account services screen.
 *
 * Binds the services view model to the layout and routes back presses to it.
 */
@AndroidEntryPoint
class ServicesFragment : Hilt_ServicesFragment<AccountFragmentServicesBinding?>(R.layout.account_fragment_services) {

    // Services ViewModel injected via Hilt
    private val servicesViewModel: ServicesViewModel by viewModels()

    override fun initDataBinding() {
        binding?.viewModel = servicesViewModel
        servicesViewModel.onInitialize()

        // Scoped to viewLifecycleOwner, so the callback is removed with the view; enabled from the
        // start, it replaces default back navigation with close().
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding?.viewModel?.close()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Tag this view
        binding?.viewModel?.tagView(R.string.tag_view_account_services)
    }

    override fun onDestroy() {
        // Skipped silently if the binding is already null.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }
}

package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.launch

/**
 * Add-contract screen: joins a contract to the account by its number and its vehicle's plate
 * (v2/contracts/associate), then reloads the account. Argument isFirstInit: the account had no contract
 * yet (from the welcome), so the app starts again from the splash to open the main tab; otherwise the
 * screen closes.
 */
class AddContractFragment : ConnexionStepFragment() {
    private val navigationService: INavigationService by IoC
    private val webApiService: IWebApiService by IoC
    private val contractsRepository: IContractsRepository by IoC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or a missing key count as not first init, so the close button is
        // shown.
        val isFirstInit = arguments?.getBoolean("isFirstInit") ?: false
        title.setText(if (isFirstInit) R.string.add_contract_first_title else R.string.add_contract_title)
        message.setText(R.string.add_contract_message)
        input.visibility = View.VISIBLE
        input.setHint(R.string.add_contract_number_hint)
        secondInput.visibility = View.VISIBLE
        secondInput.setHint(R.string.add_contract_plate_hint)
        showButton(primaryButton, R.string.add_contract_button) { add(isFirstInit) }
        // On first init there is no close button; adding a contract is the only way on.
        if (!isFirstInit) showButton(secondaryButton, R.string.add_contract_close_button) { navigationService.back() }
    }

    private fun add(isFirstInit: Boolean) {
        val number = input.text.toString().trim()
        val plate = secondInput.text.toString().trim()
        // Both fields are required after trimming; nothing is sent otherwise.
        if (number.isEmpty() || plate.isEmpty()) return showError(getString(R.string.add_contract_error))
        showError(null)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = webApiService.associateContract(number, plate)
            // A Success can still carry errors in its body. These are checked first: the first
            // one's message is shown, or the general error if it has none.
            val errors = (result as? ResultWrapper.Success)?.value?.errors
            if (!errors.isNullOrEmpty()) return@launch showError(errors.first().message ?: getString(R.string.connection_error))
            // Any non-success result shows the service's message or the network error.
            if (result !is ResultWrapper.Success) return@launch showError(result)
            // The account is reloaded before leaving, so the next screen sees the new contract.
            contractsRepository.refreshAccount()
            // recreate restarts the activity from the splash.
            if (isFirstInit) requireActivity().recreate() else navigationService.back()
        }
    }
}

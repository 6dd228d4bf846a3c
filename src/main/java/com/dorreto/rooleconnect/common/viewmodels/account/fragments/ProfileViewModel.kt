package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IProfileViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IProfileItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.body.AddressUpdateBody
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.account.views.ProfileItemViewModel
import kotlinx.coroutines.launch

/** The member's profile (name, phone, e-mail) and the postal address, whose change goes to the backend. */
class ProfileViewModel : BaseAppViewModel(), IProfileViewModel {
    private val contractsRepository: IContractsRepository by IoC
    private val webApiService: IWebApiService by IoC

    override val items = ObservableArrayList<IProfileItemViewModel>()
    override val line1 = ObservableField("")
    override val line2 = ObservableField("")
    override val postalCode = ObservableField("")
    override val city = ObservableField("")
    override val addressMessage = ObservableField(0)

    override fun onInitialize() {
        if (isInitialized.get()) return
        isInitialized.set(true)
        viewModelScope.launch {
            val user = contractsRepository.getUserFromDatabase() ?: return@launch
            items.clear()
            items.addAll(listOf(
                ProfileItemViewModel(R.string.account_profile_firstname, user.firstName),
                ProfileItemViewModel(R.string.account_profile_lastname, user.lastName),
                ProfileItemViewModel(R.string.account_profile_phone, user.mobilePhone),
                ProfileItemViewModel(R.string.account_profile_email, user.email),
            ))
            line1.set(user.address?.line1.orEmpty())
            line2.set(user.address?.line2.orEmpty())
            postalCode.set(user.address?.postalCode.orEmpty())
            city.set(user.address?.city.orEmpty())
        }
    }

    /** Sends the address once it is complete; the message says what became of it. */
    override fun saveAddress() {
        val body = AddressUpdateBody(
            line1.get()?.trim(),
            line2.get()?.trim()?.ifEmpty { null },
            postalCode.get()?.trim(),
            city.get()?.trim()
        )
        val error = addressError(body)
        if (error != 0) {
            addressMessage.set(error)
            return
        }
        addressMessage.set(0)
        viewModelScope.launch {
            val result = webApiService.updateAddress(body)
            addressMessage.set(
                if (result is ResultWrapper.Success) R.string.account_profile_address_saved
                else R.string.account_profile_address_error
            )
        }
    }

    override fun close() = navigationService.navigateToAccount()

    companion object {
        /** Why [address] can't be sent (a string resource), or 0: a street, a five-digit postal code and a city are needed. */
        fun addressError(address: AddressUpdateBody): Int = when {
            address.line1.isNullOrBlank() -> R.string.account_profile_address_missing_street
            address.postalCode?.matches(Regex("\\d{5}")) != true -> R.string.account_profile_address_bad_postal_code
            address.city.isNullOrBlank() -> R.string.account_profile_address_missing_city
            else -> 0
        }
    }
}

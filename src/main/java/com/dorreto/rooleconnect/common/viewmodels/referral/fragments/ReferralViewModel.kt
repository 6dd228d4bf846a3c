package com.dorreto.rooleconnect.common.viewmodels.referral.fragments

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.launch

/** Referral: the member invites friends by their e-mail addresses; the backend records the invitation. */
class ReferralViewModel : BaseAppViewModel() {
    private val webApiService: IWebApiService by IoC

    /** The addresses as typed: separated by commas, semicolons or spaces. */
    val emails = ObservableField("")
    /** A string resource: what became of the last invitation, or why it was refused; 0 when none. */
    val message = ObservableField(0)

    fun invite() {
        val list = parseEmails(emails.get().orEmpty())
        val error = emailsError(list)
        // Validation runs before any request, so an empty or malformed list never reaches the
        // backend.
        if (error != 0) {
            message.set(error)
            return
        }
        // Cleared before the request, so the previous outcome is not shown while this one is
        // pending.
        message.set(0)
        viewModelScope.launch {
            if (webApiService.createReferral(list) is ResultWrapper.Success) {
                // The typed text is emptied only on success; after a failure it stays so the
                // member can send it again.
                emails.set("")
                message.set(R.string.referral_sent)
            } else {
                message.set(R.string.referral_error)
            }
        }
    }

    fun close() = navigationService.navigateToAccount()

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        fun parseEmails(text: String): List<String> = text.split(',', ';', ' ', '\n').map { it.trim() }.filter { it.isNotEmpty() }

        /** Why [emails] can't be sent (a string resource), or 0: at least one address, all well formed. */
        fun emailsError(emails: List<String>): Int = when {
            emails.isEmpty() -> R.string.referral_error_empty
            emails.any { !EMAIL.matches(it) } -> R.string.referral_error_invalid
            else -> 0
        }
    }
}

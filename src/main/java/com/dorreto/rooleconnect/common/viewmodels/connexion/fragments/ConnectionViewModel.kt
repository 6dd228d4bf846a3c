package com.dorreto.rooleconnect.common.viewmodels.connexion.fragments

import androidx.lifecycle.ViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * Sign-in by SMS, shared by the phone-number and code screens (activity scope): the number a code was
 * sent to is kept for the code screen.
 */
class ConnectionViewModel : ViewModel() {
    private val authenticationService: IAuthenticationAuth0Service by IoC
    private val navigationService: INavigationService by IoC

    /**
     * Empty until a code is sent. It is set only after getCode succeeds, so the code screen uses
     * the number the code went to.
     */
    var numero: String = ""
        private set

    /**
     * The number with the country code (indicatif), or null when refused. The service takes the
     * indicatif followed by the local number (its demo number +334050607 has 7 digits, a number typed
     * with its leading 0 has 10), so 7 to 10 digits are taken, spaces and dots left out.
     */
    fun fullNumber(typed: String): String? {
        // "06 12.34 56 78" gives 0612345678, 10 digits, which is taken. A plus sign, letters, a
        // dash or 11 digits give null.
        val digits = typed.filterNot { it == ' ' || it == '.' }
        return if (digits.matches(Regex("[0-9]{7,10}"))) authenticationService.indicatif + digits else null
    }

    /** Asks for a code sent to the number; on success keeps the number and opens the code screen. */
    suspend fun requestCode(number: String): ResultWrapper<*> {
        val result = authenticationService.getCode(number)
        if (result is ResultWrapper.Success) {
            // Kept before navigating, so the code screen finds it.
            numero = number
            navigationService.navigateFromConnectionNumberToConnectionCode()
        }
        return result
    }

    /** Asks for a new code for the kept number. */
    suspend fun resendCode(): ResultWrapper<*> = authenticationService.getCode(numero)

    /**
     * Signs in with the code (the service stores the tokens); on success loads the account and goes on
     * to the terms, notifications or welcome screen.
     */
    suspend fun signIn(code: String): ResultWrapper<*> {
        val result = authenticationService.getTokenWithCode(numero, code)
        // A failed code changes nothing here; the result goes back to the screen either way.
        if (result is ResultWrapper.Success) {
            authenticationService.userIsConnected()
            authenticationService.connectUser()
        }
        return result
    }
}

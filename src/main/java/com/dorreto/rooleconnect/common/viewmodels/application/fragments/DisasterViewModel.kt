package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The disaster declaration sheet. The event types offered are the events the contract's guarantees
 * cover (a declared disaster's type has the same name and icon). A declaration needs a type and a
 * date (the comment may be empty); once the backend has it, the confirmation opens.
 */
class DisasterViewModel : BaseAppViewModel() {
    val eventTypes = ObservableField<List<String>>(emptyList())
    val eventType = ObservableField<String?>()
    val eventDate = ObservableField<Date?>()
    val comment = ObservableField("")
    /** The string resource of the message shown under the form, or null. */
    val error = ObservableField<Int?>()
    val isSending = ObservableBoolean(false)

    private val webApiService: IWebApiService
        get() = IoC.getInstance<IWebApiService>()

    override fun onInitialize() {
        super.onInitialize()
        if (isInitialized.get()) return
        isInitialized.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            // Flattens every guarantee's events. Each title is offered once, however many
            // guarantees cover it, and events without a title are dropped.
            when (val result = webApiService.garanties()) {
                is ResultWrapper.Success -> eventTypes.set(
                    result.value.data.orEmpty().flatMap { it.garanties }.flatMap { it.evenements }.mapNotNull { it.titre }.distinct()
                )
                else -> error.set(R.string.dialog_error_network_content)
            }
        }
    }

    fun declare() {
        val type = eventType.get()
        val date = eventDate.get()
        // The fields are checked before the sending flag, so a missing field shows its error even
        // while a send runs.
        if (type.isNullOrEmpty() || date == null) {
            error.set(R.string.disaster_missing_fields_error)
            return
        }
        if (isSending.get()) return
        // Set before launching, so a second tap is refused until the answer comes.
        isSending.set(true)
        error.set(null)
        viewModelScope.launch(Dispatchers.IO) {
            // An unset comment is sent as empty text.
            val result = webApiService.disaterDeclaration(type, date, comment.get().orEmpty())
            // Cleared on either outcome, so a failed declaration can be sent again.
            isSending.set(false)
            // Navigation has to run on the main thread.
            if (result is ResultWrapper.Success) withContext(Dispatchers.Main) { navigationService.navigateFromDisasterToDisasterConfirmation() }
            else error.set(R.string.disaster_send_error)
        }
    }
}

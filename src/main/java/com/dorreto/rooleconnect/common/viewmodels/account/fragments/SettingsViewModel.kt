package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ISettingsViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ISettingsItemViewModel
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.account.views.SettingsItemViewModel
import kotlinx.coroutines.launch

/**
 * The notification settings: the weekly driving review (a local choice, kept in the shared
 * preferences) and the service book reminders (the contract's, sent to the backend).
 */
class SettingsViewModel : BaseAppViewModel(), ISettingsViewModel {
    private val sharedPrefsService: ISharedPrefsService by IoC
    private val settingsRepository: ISettingsRepository by IoC
    private val webApiService: IWebApiService by IoC

    override val items = ObservableArrayList<ISettingsItemViewModel>()

    /**
     * There is no guard, so each call rebuilds both settings from their stored values.
     */
    override fun onInitialize() {
        // An unset weekly-review choice counts as on.
        val weeklyReview = SettingsItemViewModel(
            R.string.account_settings_weekly_review,
            sharedPrefsService.getUserSettings().allowWeeklyReviewNotification != false
        ) { _, checked ->
            sharedPrefsService.registerUserSettings(sharedPrefsService.getUserSettings().also { it.allowWeeklyReviewNotification = checked })
        }
        // The reminders are on only when the account settings say true; missing settings count as
        // off.
        val maintenance = SettingsItemViewModel(
            R.string.account_settings_maintenance_book,
            settingsRepository.getAccountSettings()?.allowMaintenanceBookNotification == true
        ) { item, checked ->
            viewModelScope.launch {
                // Kept only once the backend has it; otherwise the switch goes back.
                if (webApiService.maintenanceBookUpdateNotifications(checked) is ResultWrapper.Success) {
                    // The local setting changes only once the backend has accepted it.
                    settingsRepository.getAccountSettings()?.allowMaintenanceBookNotification = checked
                } else {
                    // Set on the field, not through toggle, so onToggle does not send a new
                    // request.
                    item.checked.set(!checked)
                }
            }
        }
        items.clear()
        items.addAll(listOf(weeklyReview, maintenance))
    }

    override fun close() = navigationService.navigateToAccount()
}

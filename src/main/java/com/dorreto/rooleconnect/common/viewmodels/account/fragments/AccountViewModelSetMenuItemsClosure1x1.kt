/*
 * Rebuilds the account menu inside a coroutine by emptying model.items, assembling
 * BaseItemViewModel entries in a fixed order and adding them back. Profile, services and about
 * always appear. The diagnostic entry depends on isBeaconEnable, and settings, referral and
 * contact depend on settingsRepository flags. Each entry's callback navigates through
 * model.navigationService.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.application.views.BaseItemViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * isBeaconEnable is fixed at construction, while the repository flags are read again on each
 * invocation.
 */
internal class AccountViewModelSetMenuItemsClosure1x1(
	private val model: AccountViewModel,
	private val isBeaconEnable: Boolean
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		model.items.clear()

		// Entries go into a local list first, so model.items gets one bulk addition instead of one
		// per entry.
		val menuItems = mutableListOf<BaseItemViewModel>()
		menuItems += listOf(
			BaseItemViewModel(ObservableField(R.string.account_myprofile_title)) {
				model.navigationService.navigateFromAccountToProfile()
			}
		)

		if (isBeaconEnable) {
			menuItems += listOf(
				BaseItemViewModel(ObservableField(R.string.account_baliserx_title)) {
					model.navigationService.navigateFromAccountToDiagnostic()
				}
			)
		}

		menuItems += listOf(
			BaseItemViewModel(ObservableField(R.string.account_services_title)) {
				model.navigationService.navigateFromAccountToServices()
			}
		)

		// The vehicle setting is only queried when the beacon is disabled
		val showParameters = isBeaconEnable || model.settingsRepository.isMyVehiculeEnabled()
		// With the beacon off and the vehicle setting false, settings is omitted, leaving profile,
		// services, about and any enabled referral or contact entries.
		if (showParameters) {
			menuItems += listOf(
				BaseItemViewModel(ObservableField(R.string.account_params_title)) {
					model.navigationService.navigateFromAccountToSettings()
				}
			)
		}

		if (model.settingsRepository.isReferralEnabled()) {
			menuItems += listOf(
				BaseItemViewModel(ObservableField(R.string.account_menu_referral_title)) {
					model.navigationService.navigateFromAccountToReferral()
				}
			)
		}

		menuItems += listOf(
			BaseItemViewModel(ObservableField(R.string.account_about_title)) {
				model.navigationService.navigateFromAccountToAbout()
			}
		)

		if (model.settingsRepository.isPageContactEnabled()) {
			menuItems += listOf(
				BaseItemViewModel(ObservableField(R.string.account_help_contact_title)) {
					// The contact view is tagged with source "menu" before navigating.
					model.tagService.tagView(R.string.tag_view_contact, bundleOf("source" to "menu"))
					model.navigationService.navigateFromMainTabToQuestion()
				}
			)
		}
		model.items.addAll(menuItems)
	}
}

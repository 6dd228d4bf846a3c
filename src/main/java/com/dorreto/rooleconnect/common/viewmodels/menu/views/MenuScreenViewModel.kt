/*
 * Backs the menu screen with Compose state: a title, the number of days since the current
 * contract's subscription, and menu sections keyed by section-title string resource. onInitialize
 * builds the sections once and computes the day count. Each item's click lambda routes through the
 * navigation service, and some also log a view tag. Services are fetched through getters that call
 * resolve, so the view model holds no service references.
 */
package com.dorreto.rooleconnect.common.viewmodels.menu.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuScreenViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.INewMenuItemViewModel
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class MenuScreenViewModel :
    BaseAppViewModel(),
    IMenuScreenViewModel {
    override val title: MutableIntState = mutableIntStateOf(R.string.home_bottom_nav_bar_menu5)

    /**
     * Stays empty until calculateSubscriptionDateInDays finds a current contract with a
     * subscription date. It then holds whole days as a decimal string, such as "42".
     */
    override val subscriptionDate: MutableState<String> = mutableStateOf("")

    /**
     * Values are items in display order. Sections appear in the map's insertion order: account,
     * then optional referral, then settings and assistance.
     */
    override val menuItems: MutableState<Map<Int, List<INewMenuItemViewModel>>> =
        mutableStateOf(
            emptyMap(),
        )

    /**
     * Each read of these properties performs a new container lookup, so a service replaced in the
     * container is picked up on the next call.
     */
    private val navigationService: INavigationService
        get() = resolve()
    private val navigationPopupService: INavigationPopupService
        get() = resolve()
    private val contractsRepository: IContractsRepository
        get() = resolve()
    private val settingsRepository: ISettingsRepository
        get() = resolve()

    // Looks the service up in the IoC container on every access
    private inline fun <reified T : Any> resolve(): T {
        val service = Service("", T::class)
        val instance = IoC.getInstance(service)
            ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
        return instance.value as T
    }

    override fun disconnect() {
        // The popup call runs inside viewModelScope, so it stops if the view model is cleared.
        viewModelScope.launch {
            navigationPopupService.openBottomSheetDisconnectionPopupIn()
        }
    }

    override fun reload() {
        navigationService.restartApplication()
    }

    override fun navigateToGoodDeals() {
        // The view tag, with source "menu", is logged before navigating.
        tagView(R.string.tag_view_good_deals, bundleOf("source" to "menu"))
        navigationService.navigateFromMenuToGoodDeals()
    }

    /**
     * Back goes explicitly to the account screen rather than popping the navigation stack.
     */
    override fun navigateBack() {
        navigationService.navigateToAccount()
    }

    override fun onInitialize() {
        super.onInitialize()
        // super.onInitialize runs on every call, but the menu build and day count run only on the
        // first.
        if (isInitialized.get()) return
        isInitialized.set(true)
        initMenu()
        calculateSubscriptionDateInDays()
    }

    private fun initMenu() {
        viewModelScope.launch {
            // Each item receives its click action at construction, and its display fields are set
            // afterwards.
            val contractItemViewModel = NewMenuItemViewModel {
                navigationService.navigateFromMenuToContract()
            }
            contractItemViewModel.title.intValue = R.string.menu_contract_title
            contractItemViewModel.description.intValue = R.string.menu_contract_description
            contractItemViewModel.icon.intValue = R.drawable.document_ic
            contractItemViewModel.tint.intValue = R.color.color_primary_100

            val profileItemViewModel = NewMenuItemViewModel {
                navigationService.navigateFromMenuToProfile()
            }
            profileItemViewModel.title.intValue = R.string.menu_profile_title
            profileItemViewModel.description.intValue = R.string.menu_profile_description
            profileItemViewModel.icon.intValue = R.drawable.user_ic
            profileItemViewModel.tint.intValue = R.color.color_primary_100

            // No description is set, so this item keeps whatever default NewMenuItemViewModel
            // gives it.
            val notificationItemViewModel = NewMenuItemViewModel {
                navigationService.navigateFromMenuToSettings()
            }
            notificationItemViewModel.title.intValue = R.string.menu_notification_center_title
            notificationItemViewModel.icon.intValue = R.drawable.notification_ic
            notificationItemViewModel.tint.intValue = R.color.color_primary_100

            val infoItemViewModel = NewMenuItemViewModel {
                navigationService.navigateFromMenuToAbout()
            }
            infoItemViewModel.title.intValue = R.string.menu_info_title
            infoItemViewModel.icon.intValue = R.drawable.info_ic
            infoItemViewModel.tint.intValue = R.color.color_primary_100

            val supportItemViewModel = NewMenuItemViewModel {
                navigationService.navigateFromMenuToContact()
                // Unlike navigateToGoodDeals, this navigates first and logs the tag afterwards.
                tagView(
                    R.string.tag_view_contact,
                    bundleOf("source" to "menu"),
                )
            }
            supportItemViewModel.title.intValue = R.string.menu_support_title
            supportItemViewModel.icon.intValue = R.drawable.question_bubble_ic
            supportItemViewModel.tint.intValue = R.color.color_primary_100

            // The account section is always present, with contract and profile in that order.
            val menuMapOf = mutableMapOf<Int, List<INewMenuItemViewModel>>(
                R.string.menu_compte_section_title to listOf(contractItemViewModel, profileItemViewModel),
            )
            // Inserted before the params section, so when enabled it sits between account and
            // params.
            if (settingsRepository.isReferralEnabled()) {
                menuMapOf[R.string.menu_referral_section_title] = listOf(NewMenuItemViewModel {
                    navigationService.navigateFromMenuToReferral()
                }.apply {
                    this.title.intValue = R.string.menu_referral_title
                    this.description.intValue = R.string.menu_referral_description
                    this.icon.intValue = R.drawable.user_plus_ic
                    this.tint.intValue = R.color.color_primary_100
                })
            }
            // This section has four items when driving analysis is enabled, with diagnostic first,
            // and three otherwise.
            menuMapOf[R.string.menu_params_assistance_section_title] = mutableListOf<INewMenuItemViewModel>().also {
                if (settingsRepository.isDrivingAnalysisEnabled()) {
                    it.add(
                        NewMenuItemViewModel {
                            navigationService.navigateFromMenuToDiagnostic()
                        }.apply {
                            this.title.intValue = R.string.menu_rx_diagnostic_title
                            this.icon.intValue = R.drawable.balise_rx_ic
                            this.tint.intValue = R.color.color_primary_100
                        },
                    )
                }
                it.add(notificationItemViewModel)
                it.add(infoItemViewModel)
                it.add(supportItemViewModel)
            }
            // The map is assigned once, so observers see the whole menu at once rather than a
            // partly built one.
            menuItems.value = menuMapOf
        }
    }

    private fun calculateSubscriptionDateInDays() {
        if (contractsRepository.getCurrentContract() == null)
            return

        val now = LocalDate.now()
        // Returns early when the contract has no subscription date, leaving the state empty. The
        // stored instant is converted to a date in the device's default zone.
        val subscriptionDate =
            contractsRepository.getCurrentContract()?.subscriptionDate?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
                ?: return
        // A subscription ten days before today gives 10. The same day gives 0, and a future date
        // gives a negative count.
        val daysBetween = ChronoUnit.DAYS.between(subscriptionDate, now)
        this.subscriptionDate.value = daysBetween.toString()
    }
}

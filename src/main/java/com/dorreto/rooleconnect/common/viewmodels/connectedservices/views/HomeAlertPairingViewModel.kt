/*
 * Drives a home-screen tutorial card by asking the pairing beacon service which tutorial comes
 * next and filling observable title, icon and description resources for binding. The card stays
 * hidden unless that answer is beacon pairing or community protection.
 */
package com.dorreto.rooleconnect.common.viewmodels.connectedservices.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeAlertPairingViewModel(
    private val pairingBeaconService: IPairingBeaconService
) : BaseViewModel(), IHomeAlertPairingViewModel {

    /**
     * Defaults match the beacon pairing case, so bound views have resources before the coroutine
     * answers.
     */
    override var titleValue: ObservableField<Int>? =
        ObservableField(R.string.tuto_balise_first_step_title)
    override var iconValue: ObservableField<Int> =
        ObservableField(R.drawable.tuto_home_pairing_alert_icon)
    override var descValue: ObservableField<Int>? =
        ObservableField(R.string.tuto_home_balise_alert_content)
    override var cardVisibility: ObservableField<Boolean> =
        ObservableField(false)

    override fun onInitialize() {
        super.onInitialize()
        // Initialization is flagged before the lookup starts, so it does not wait for the next
        // tutorial.
        isInitialized().set(true)

        // Runs on the main dispatcher so the observable fields change on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            when(pairingBeaconService.getNextTuto()){
                TutoType.BeaconPairing -> {
                    cardVisibility.set(true)
                    titleValue?.set(R.string.tuto_balise_first_step_title)
                    iconValue.set(R.drawable.tuto_home_pairing_alert_icon)
                    descValue?.set(R.string.tuto_home_balise_alert_content)
                }
                TutoType.CommunityProtection -> {
                    cardVisibility.set(true)
                    titleValue?.set(R.string.tuto_geoloc_first_step_title)
                    iconValue.set(R.drawable.tuto_home_geoloc_alert_icon)
                    descValue?.set(R.string.tuto_home_scanner_alert_content)
                }
                else -> {
                    // Any other tutorial type hides the card and keeps the last resources.
                    cardVisibility.set(false)
                }
            }
        }

    }

    override fun action() {
    }
}

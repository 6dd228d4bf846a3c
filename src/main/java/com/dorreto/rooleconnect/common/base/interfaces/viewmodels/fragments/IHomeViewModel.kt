/*
 * Contract for the home screen view model. Its data-binding observables hold the view model of
 * each home card, plus the flags that decide whether the beacon alert, beacon tutorial, beacon
 * order and feedback cards appear. It also declares the actions those cards call. Almost all state
 * is an ObservableField; only isRetrospectiveHomeEnabled is a Compose MutableState.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGoodDealsCarouselViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel
import com.dorreto.rooleconnect.common.data.models.app.ServicesStatus
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardInfoViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IHelpViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

interface IHomeViewModel : IBaseAppViewModel {
    var feedbackButtonViewModel: ObservableField<IDorretoButtonViewModel>

    var serviceBookCardViewModel: ObservableField<IServiceBookCardViewModel>

    var gloveBoxCardViewModel: ObservableField<IGloveBoxCardViewModel>

    var melnebexCardViewModel: ObservableField<IMelnebexCardViewModel>

    var helpViewModel: ObservableField<IHelpViewModel>

    var alertPairingViewModel: ObservableField<IHomeAlertPairingViewModel>

    /**
     * Declared val, so implementations keep one field and change what it holds with set; the field
     * itself cannot be reassigned.
     */
    val baliseAlertViewModel: ObservableField<ICardInfoViewModel>

    var baliseTutoViewModel: ObservableField<ICardTutoViewModel>

    var orderBeaconViewModel: ObservableField<ICardInfoViewModel>

    /**
     * Unlike the other card view models, this is a plain nullable property, not an observable, so
     * assigning it does not notify bindings.
     */
    var goodDealsCarouselViewModel: IGoodDealsCarouselViewModel?

    var needDisplayBeaconService: ObservableField<Boolean>

    /**
     * Typed as ServicesStatus, unlike the Boolean flags around it.
     */
    var needAlertBeacon: ObservableField<ServicesStatus>

    var needAlertBeaconTuto: ObservableField<Boolean>

    var needAlertOrderBeacon: ObservableField<Boolean>

    val challengeCardVM: ObservableField<IChallengeCardViewModel>

    var userFirstname : ObservableField<String>

    var userContractName : ObservableField<String>

    var needFeedback: ObservableField<Boolean>
    val isDriveCardVisible: ObservableField<Boolean>

    val isPageContactEnabled: ObservableField<Boolean>

    val isAppStartup: ObservableField<Boolean>

    /**
     * A Compose MutableState, so changes reach Compose readers, not data-binding callbacks.
     */
    val isRetrospectiveHomeEnabled: MutableState<Boolean>

    fun reloadNeedBeaconAttention()

    fun openServices()

    fun bagdeAppairBeacon()

    fun appearBeacon()

    fun appearBeaconForPermissionsCard()

    fun appairBeaconWithTuto()

    fun orderBeacon()

    /**
     * Opens the help page.
     *
     * @param source The source of the click event, see [HelpSource].
     */
    fun openHelp(source : String)

    /**
     * The retrospective card has its own click action, separate from openHelp and openServices.
     */
    fun onRetrospectiveCardClicked()

    /** Charge la liste des contrats disponibles. */
    fun loadContractsList(view: View)

    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun registerUserProperties()

    fun getHomeGoodDeals()


}

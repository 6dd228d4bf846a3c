/*
 * Drives the home tab's state. At construction it builds its card view models and starts the
 * good-deals carousel, and onInitialize then loads the home page once. Loading runs on the IO
 * dispatcher, while UI updates are posted to the main dispatcher through closure objects that
 * receive this view model. ObservableField values and Compose state carry the results to the
 * screen, and RxBus events and repository flows keep them updated. Navigation requests from
 * notifications and app links arrive as AutoStartType values on sessionService and appLinkService.
 * checkNotifs, checkAppLinks and checkTripNotif handle these values and usually reset them to NONE
 * so each one is acted on once.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IChallengeRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAppLinkService
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IChallengesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IChatSupportService
import com.dorreto.rooleconnect.common.base.interfaces.services.IContractsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IRetrospectiveService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.HelpSource
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGoodDealsCarouselViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel
import com.dorreto.rooleconnect.common.data.models.app.AppSettings
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.data.models.app.ContactDialogType
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.app.DorretoReviewType
import com.dorreto.rooleconnect.common.data.models.app.ServicesStatus
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto
import com.dorreto.rooleconnect.common.events.BeaconOrderedEvent
import com.dorreto.rooleconnect.common.events.BeaconPairedEvent
import com.dorreto.rooleconnect.common.events.ReviewHomeEvent
import com.dorreto.rooleconnect.common.events.assurance.ClaimInsuranceEvent
import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.events.vehicle.MaintenanceBookOperationLoadingEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.helpers.MessageServiceSubscribeClosure
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.views.HomeAlertPairingViewModel
import com.dorreto.rooleconnect.common.viewmodels.driving.views.ChallengeCardViewModel
import com.dorreto.rooleconnect.common.viewmodels.driving.views.MelnebexCardViewModel
import com.dorreto.rooleconnect.common.viewmodels.glovebox.views.GloveBoxCardViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCardViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealCategoryChipViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.DealLogoCardViewModel
import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.GoodDealsCarouselViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookCardViewModel
import com.dorreto.rooleconnect.views.assurance.fragments.DisasterWebViewActionType
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardInfoViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IHelpViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.CardInfoViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.CardTutoViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.HelpViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import java.util.Locale
import javax.inject.Inject

/**
 * The services that child cards or closures also need are kept in fields below. Those declared
 * internal here are read directly by the helper closure classes and navigation branches.
 */
class HomeViewModel @Inject constructor(
    sessionService: ISessionService,
    contractsService: IContractsService,
    contractsRepository: IContractsRepository,
    challengesService: IChallengesService,
    dealsService: IDealsService,
    dealsRepository: IDealRepository,
    navigationService: INavigationService,
    navigationPopupService: INavigationPopupService,
    beaconService: IBeaconService,
    messageService: MessageService,
    pairingBeaconService: IPairingBeaconService,
    settingsService: ISettingsService,
    settingsRepository: ISettingsRepository,
    internal val notificationService: INotificationService,
    internal val appLinkService: IAppLinkService,
    tagService: ITagService,
    tripRepository: ITripRepository,
    maintenanceBookService: IMaintenanceBookService,
    maintenanceBookRepository: IMaintenanceBookRepository,
    internal val chatSupportService: IChatSupportService,
    menuService: IMenuService,
    sharedPrefService: ISharedPrefsService,
    retrospectiveService: IRetrospectiveService,
    gloveBoxRepository: IGloveBoxRepository,
    fileService: IFilesService,
    challengeRepository: IChallengeRepository
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IHomeViewModel {
    /**
     * Copied into fields instead of declared as constructor vals. The internal ones stay visible
     * outside the class within the module, for example to the closure objects that are handed this
     * view model.
     */
    internal val contractsService: IContractsService = contractsService
    override var goodDealsCarouselViewModel: IGoodDealsCarouselViewModel? = null
    internal val dealsService: IDealsService = dealsService
    internal val settingsRepository: ISettingsRepository = settingsRepository

    private val tripRepository: ITripRepository = tripRepository
    private val contractsRepository: IContractsRepository = contractsRepository
    private val challengesService: IChallengesService = challengesService
    internal val dealsRepository: IDealRepository = dealsRepository
    private val beaconService: IBeaconService = beaconService
    private val messageService: MessageService = messageService
    private val pairingBeaconService: IPairingBeaconService = pairingBeaconService
    internal val maintenanceBookService: IMaintenanceBookService = maintenanceBookService
    private val maintenanceBookRepository: IMaintenanceBookRepository = maintenanceBookRepository
    private val sharedPrefService: ISharedPrefsService = sharedPrefService
    private val retrospectiveService: IRetrospectiveService = retrospectiveService

    /**
     * Stays ALL_GOODS until reloadNeedBeaconAttention computes the real status from the pairing,
     * geolocation and order checks.
     */
    override var needAlertBeacon: ObservableField<ServicesStatus> = ObservableField(ServicesStatus.ALL_GOODS)
    override var needAlertOrderBeacon: ObservableField<Boolean> = ObservableField(false)
    /**
     * Defaults to true so the feedback prompt counts as needed until getHomePage reads homeVote
     * from the app settings and overwrites it.
     */
    override var needFeedback: ObservableField<Boolean> = ObservableField(true)
    override var needAlertBeaconTuto: ObservableField<Boolean> = ObservableField(false)

    override val isAppStartup: ObservableField<Boolean> = ObservableField(true)
    override val isDriveCardVisible: ObservableField<Boolean> = ObservableField(true)

    /**
     * The card view models are built eagerly from the shared services. Their onInitialize calls
     * come later: the service book and glove box cards are initialized in onInitialize, and the
     * Melnebex and pairing-alert cards on every reloadNeedBeaconAttention.
     */
    override var melnebexCardViewModel: ObservableField<IMelnebexCardViewModel> = ObservableField(
        MelnebexCardViewModel(
            navigationService, navigationPopupService, messageService, tripRepository,
            sessionService, pairingBeaconService, tagService
        )
    )
    override var serviceBookCardViewModel: ObservableField<IServiceBookCardViewModel> = ObservableField(
        ServiceBookCardViewModel(
            maintenanceBookService, maintenanceBookRepository, sessionService, dealsService,
            contractsRepository, navigationService, navigationPopupService, messageService, settingsService
        )
    )
    override var gloveBoxCardViewModel: ObservableField<IGloveBoxCardViewModel> = ObservableField(
        GloveBoxCardViewModel(
            sessionService, contractsRepository, fileService, gloveBoxRepository,
            tagService, navigationService, navigationPopupService, menuService
        )
    )
    /**
     * The only dependency of the pairing alert card is pairingBeaconService. Its content is
     * refreshed through onInitialize each time the beacon attention state is reloaded.
     */
    override var alertPairingViewModel: ObservableField<IHomeAlertPairingViewModel> =
        ObservableField(HomeAlertPairingViewModel(pairingBeaconService))
    override val challengeCardVM: ObservableField<IChallengeCardViewModel> = ObservableField(
        ChallengeCardViewModel(sessionService, challengeRepository, challengesService, navigationService, tagService)
    )

    /**
     * Left unset (null) at construction. It turns true only after reloadNeedBeaconAttention has
     * finished its first computation, so the beacon section can wait for real status values.
     */
    override var needDisplayBeaconService: ObservableField<Boolean> = ObservableField()
    override var userFirstname: ObservableField<String> = ObservableField("")
    override var userContractName: ObservableField<String> = ObservableField("")
    /**
     * A static tutorial card whose title and body come from fixed string resources. Only
     * needAlertBeaconTuto decides whether it is shown.
     */
    override var baliseTutoViewModel: ObservableField<ICardTutoViewModel> = ObservableField(
        CardTutoViewModel(
            ObservableField(R.string.balise_rx_tuto_title),
            ObservableField(R.string.balise_rx_tuto_content)
        )
    )
    override var baliseAlertViewModel: ObservableField<ICardInfoViewModel> = ObservableField(
        CardInfoViewModel(
            ObservableField(R.string.balise_rx_connect),
            ObservableField(R.drawable.balise_rx_alert_ic)
        )
    )
    /**
     * The third argument supplies a colour resource, which the alert card above does not pass.
     */
    override var orderBeaconViewModel: ObservableField<ICardInfoViewModel> = ObservableField(
        CardInfoViewModel(
            ObservableField(R.string.home_balise_rx_to_order),
            ObservableField(R.drawable.order_beacon_cube_ic),
            ObservableField(R.color.color_primary_100)
        )
    )
    /**
     * Empty until initHelpVM receives non-null settings. A null settings object leaves any
     * previous value in place.
     */
    override var helpViewModel: ObservableField<IHelpViewModel> = ObservableField()
    /**
     * Filled by getHomePage only when needFeedback is true, so the button stays null for users
     * whose settings record a home vote.
     */
    override var feedbackButtonViewModel: ObservableField<IDorretoButtonViewModel> = ObservableField()

    override val isPageContactEnabled: ObservableField<Boolean> = ObservableField(false)
    /**
     * Compose state rather than an ObservableField. getContractRetrospective writes it from the
     * account's retrospective-home flag, and it stays false when account settings are null.
     */
    override val isRetrospectiveHomeEnabled: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The carousel is initialized and tagged with the "home" source before deals are requested.
     * getHomeGoodDeals only launches a coroutine, so the field assignment below does not wait for
     * any deal data.
     */
    init {
        val goodDealsCarousel = GoodDealsCarouselViewModel(sessionService, navigationService, tagService, navigationPopupService)
        goodDealsCarousel.onInitialize()
        goodDealsCarousel.carouselSource.value = "home"
        getHomeGoodDeals()
        goodDealsCarouselViewModel = goodDealsCarousel
    }

    override fun openServices() {
        navigationService.navigateFromMainTabToServicesRX()
    }

    /**
     * The view tag is sent with the caller's source before navigating, so analytics can tell which
     * entry point opened the contact screen.
     */
    override fun openHelp(source: String) {
        tagService.tagView(R.string.tag_view_contact, bundleOf("source" to source))
        navigationService.navigateFromMainTabToQuestion()
    }

    /**
     * The checks run on the IO dispatcher. When every service needs attention, the current app
     * settings are persisted first and then the main-thread step runs. Otherwise the next tutorial
     * is requested, and nothing is posted when getNextTuto returns null.
     */
    override fun appearBeacon() {
        CoroutineScope(Dispatchers.IO).launch {
            if (pairingBeaconService.needAttentionAllServices()) {
                // The non-null assertion means a null appSettings throws inside this IO coroutine,
                // and then neither the save nor the main-thread step happens.
                val appSettings = sessionService.appSettings!!
                settingsRepository.recordAppSettingsInBase(appSettings)
                CoroutineScope(Dispatchers.Main).launch(block = HomeViewModelAppearBeaconClosure1x2(this@HomeViewModel))
            } else {
                val tutoType = pairingBeaconService.getNextTuto()
                tutoType?.let{
                    CoroutineScope(Dispatchers.Main).launch(block = HomeViewModelAppearBeaconClosure1x1(this@HomeViewModel, it))
                }
            }
        }
    }

    /**
     * Same decision flow as appearBeacon, but the permissions card has its own pair of main-thread
     * closures. This lets the two entry points react differently while sharing the same checks.
     */
    override fun appearBeaconForPermissionsCard() {
        CoroutineScope(Dispatchers.IO).launch {
            if (pairingBeaconService.needAttentionAllServices()) {
                val appSettings = sessionService.appSettings!!
                settingsRepository.recordAppSettingsInBase(appSettings)
                CoroutineScope(Dispatchers.Main).launch(
                    block = HomeViewModelAppearBeaconForPermissionsCardClosure1x2(this@HomeViewModel)
                )
            } else {
                val tutoType = pairingBeaconService.getNextTuto()
                tutoType?.let{
                    CoroutineScope(Dispatchers.Main).launch(
                        block = HomeViewModelAppearBeaconForPermissionsCardClosure1x1(this@HomeViewModel, it)
                    )
                }
            }
        }
    }

    /**
     * Goes to the same services screen as openServices and bagdeAppairBeacon.
     */
    override fun appairBeaconWithTuto() {
        navigationService.navigateFromMainTabToServicesRX()
    }

    override fun orderBeacon() {
        navigationService.navigateFromMainTabToOrderBeaconInformation()
    }

    override fun bagdeAppairBeacon() {
        navigationService.navigateFromMainTabToServicesRX()
    }

    /**
     * Delegates to contractsService with the flag set to true. The clicked view is only a binding
     * argument.
     */
    override fun loadContractsList(v: View) {
        contractsService.loadContractsPopupMenu(true)
    }

    /**
     * Recomputes every beacon indicator on the main dispatcher. needAlertOrderBeacon is set first
     * because each derived flag below requires it to be false, so a user who still has to order a
     * beacon always ends in WARNINGS without the tutorial alert.
     */
    override fun reloadNeedBeaconAttention() {
        DorretoLogger.log("DorretoLog Home reloadNeedBeaconAttention", "DorretoLog Home reloadNeedBeaconAttention")
        CoroutineScope(Dispatchers.Main).launch {
            needAlertOrderBeacon.set(beaconService.needOrderBeacon())

            val needAttention = pairingBeaconService.needAttention()
            // Attention counts only when the account has beacons enabled; null account settings
            // count as disabled.
            val needAttentionForOrderBeacon = needAttention &&
                    (sessionService.accountSettings?.isBeaconEnabled ?: false) &&
                    needAlertOrderBeacon.get() == false
            val needPairingAttention = pairingBeaconService.needPairingAttention()
            val needPairingAttentionForOrderBeacon = needPairingAttention &&
                    (sessionService.accountSettings?.isBeaconEnabled ?: false) &&
                    needAlertOrderBeacon.get() == false
            val needGeolocAttention = pairingBeaconService.needGeolocAttention()
            val hascontractbeacon =  sessionService.currentContract?.hasBeacon ?:false

            // Example: with pairing, geolocation and general attention all true, a contract with a
            // beacon and no order pending, the status is NEED_ATTENTION. With only general
            // attention true, the result is WARNINGS and needDisplayAlert becomes true.
            val needFallBackAttention = (needPairingAttentionForOrderBeacon && needGeolocAttention && needAttentionForOrderBeacon && hascontractbeacon)
                    && needAlertOrderBeacon.get() == false
            val needDisplayAlert = (needAttentionForOrderBeacon && hascontractbeacon)
                    && needAlertOrderBeacon.get() == false
            // ALL_GOODS requires no pending attention of any kind and a contract that has a
            // beacon. A contract without a beacon therefore always maps to WARNINGS.
            val isEverythingOk =
                    (!needPairingAttentionForOrderBeacon && !needGeolocAttention && !needAttentionForOrderBeacon && hascontractbeacon)
                    && needAlertOrderBeacon.get() == false

            // The order of the checks matters: isEverythingOk wins first, then the fallback
            // attention case, and WARNINGS covers every remaining combination.
            needAlertBeacon.set(if (isEverythingOk) ServicesStatus.ALL_GOODS else if (needFallBackAttention) ServicesStatus.NEED_ATTENTION else ServicesStatus.WARNINGS)
            needAlertBeaconTuto.set(needDisplayAlert)
            needDisplayBeaconService.set(true)

            // Further work is handed to the IO dispatcher without waiting. The two child cards are
            // re-initialized on every reload so they reflect the new pairing state.
            CoroutineScope(Dispatchers.IO).launch(block = HomeViewModelReloadNeedBeaconAttentionClosure1x1(this@HomeViewModel))
            alertPairingViewModel.get()?.onInitialize()
            melnebexCardViewModel.get()?.onInitialize()
        }
    }

    /**
     * Feeds the home carousel. When the auto-deals flow exists, it is combined with the ML flow so
     * that each emission from either side rebuilds the list. Otherwise only ML deals are
     * collected.
     */
    override fun getHomeGoodDeals() {
        CoroutineScope(Dispatchers.IO).launch {
            // The ML deals are requested before their flow is read.
            dealsRepository.getMLDealsForHome()
            val dealsAutoFlow = dealsRepository.dealsAutoFlow
            val mlDealsFlow = dealsRepository.homeMlDeals
            dealsAutoFlow?.let {
                // collectLatest cancels the previous handler block when a newer combined value
                // arrives, so only the freshest list gets applied. The collection runs for as long
                // as the flows stay active.
                val dealsTotalFlow = combine(dealsAutoFlow, mlDealsFlow, HomeViewModelGetHomeGoodDealsClosure1x1(this@HomeViewModel))
                dealsTotalFlow.collectLatest(HomeViewModelGetHomeGoodDealsClosure1x2(this@HomeViewModel))
            } ?: kotlin.run {
                mlDealsFlow.collectLatest(HomeViewModelGetHomeGoodDealsClosure1x3(this@HomeViewModel))
            }
        }
    }

    /**
     * Registration happens only when the tag service has no super properties yet, so repeated
     * calls do not register the user again.
     */
    override suspend fun registerUserProperties() {
        if (tagService.superPropertiesEmpty) tagService.registerUserProperties()
    }

    override fun onRetrospectiveCardClicked() {
        tagService.tagView(R.string.tag_view_retrospective, bundleOf("source" to "home"))
        navigationService.navigationFromMainTabToRetrospectiveScreen()
    }

    /**
     * initializeMessaging runs on every call, ahead of the isInitialized guard. Loading the home
     * page, initializing the cards and starting the five flow collectors happen only on the first
     * call.
     */
    override fun onInitialize() {
        super.onInitialize()
        initializeMessaging()
        if (isInitialized.get() == true) DorretoLogger.log("DorretoLog Home initializeButNot", "Dorreto Home initializeButNot")
        else {
            DorretoLogger.log("DorretoLog Home initialize", "Dorreto Home initialize")
            getHomePage()
            // The flag is set right after getHomePage launches, so a quick second onInitialize
            // only logs instead of loading again.
            isInitialized.set(true)
            serviceBookCardViewModel.get()?.onInitialize()
            gloveBoxCardViewModel.get()?.onInitialize()
            tripRepository.initUserScores()
            CoroutineScope(Dispatchers.Main).launch {
                contractsRepository.getCurrentContractFlow().collect(HomeViewModelOnInitializeClosure1x1(this@HomeViewModel))
            }
            CoroutineScope(Dispatchers.Main).launch {
                tripRepository.myTripsFlow.collect(HomeViewModelOnInitializeClosure2x1(this@HomeViewModel))
            }
            CoroutineScope(Dispatchers.Main).launch {
                maintenanceBookRepository.getOperationsFlow().collect(HomeViewModelOnInitializeClosure3x1(this@HomeViewModel))
            }
            CoroutineScope(Dispatchers.Main).launch {
                // Both deals flows are nullable. When either is null, its coroutine finishes at
                // once without collecting anything.
                dealsRepository.dealsAutoFlow?.collect(HomeViewModelOnInitializeClosure4x1(this@HomeViewModel))
            }
            CoroutineScope(Dispatchers.Main).launch {
                dealsRepository.dealsFlow?.collect(HomeViewModelOnInitializeClosure5x1(this@HomeViewModel))
            }
        }
    }

    /**
     * Subscribes this view model to five RxBus event types in the same pattern. Each type is
     * logged, gets a dispose hook built from its class, and gets a typed subscriber closure, and
     * the resulting Disposable is stored in the disposables shared with the base view model.
     */
    private fun initializeMessaging() {
        // Subscribe to the MaintenanceBookMileageUpdatedEvent
        DorretoLogger.log("DorretoLog Message subscribe in", MaintenanceBookMileageUpdatedEvent::class.java.name)
        MessageService.RxBus.listen(MaintenanceBookMileageUpdatedEvent::class.java).apply {
            doOnDispose(MessageServiceSubscribeClosure(MaintenanceBookMileageUpdatedEvent::class.java))
            subscribe(HomeViewModelInitializeMessagingInlinedSubscribeClosure<MaintenanceBookMileageUpdatedEvent>(MaintenanceBookMileageUpdatedEvent::class.java, this@HomeViewModel))
                .also { disposables.add(it) }
        }
        // Subscribe to the BeaconPairedEvent
        DorretoLogger.log("DorretoLog Message subscribe in", BeaconPairedEvent::class.java.name)
        MessageService.RxBus.listen(BeaconPairedEvent::class.java).apply {
            doOnDispose(MessageServiceSubscribeClosure(BeaconPairedEvent::class.java))
            subscribe(HomeViewModelInitializeMessagingInlinedSubscribeClosure2<BeaconPairedEvent>(BeaconPairedEvent::class.java, this@HomeViewModel))
                .also { disposables.add(it) }
        }
        // Subcribe to the BeaconOrderedEvent
        DorretoLogger.log("DorretoLog Message subscribe in", BeaconOrderedEvent::class.java.name)
        MessageService.RxBus.listen(BeaconOrderedEvent::class.java).apply {
            doOnDispose(MessageServiceSubscribeClosure(BeaconOrderedEvent::class.java))
            subscribe(HomeViewModelInitializeMessagingInlinedSubscribeClosure3<BeaconOrderedEvent>(BeaconOrderedEvent::class.java, this@HomeViewModel))
                .also { disposables.add(it) }
        }
        // Subcribe to the ReviewHomeEvent
        DorretoLogger.log("DorretoLog Message subscribe in", ReviewHomeEvent::class.java.name)
        MessageService.RxBus.listen(ReviewHomeEvent::class.java).apply {
            doOnDispose(MessageServiceSubscribeClosure(ReviewHomeEvent::class.java))
            subscribe(HomeViewModelInitializeMessagingInlinedSubscribeClosure4<ReviewHomeEvent>(ReviewHomeEvent::class.java, this@HomeViewModel))
                .also { disposables.add(it) }
        }
        // Subscribe to the MaintenanceBookOperationLoadingEvent
        DorretoLogger.log("DorretoLog Message subscribe in", MaintenanceBookOperationLoadingEvent::class.java.name)
        MessageService.RxBus.listen(MaintenanceBookOperationLoadingEvent::class.java).apply {
            doOnDispose(MessageServiceSubscribeClosure(MaintenanceBookOperationLoadingEvent::class.java))
            subscribe(HomeViewModelInitializeMessagingInlinedSubscribeClosure5<MaintenanceBookOperationLoadingEvent>(MaintenanceBookOperationLoadingEvent::class.java, this@HomeViewModel))
                .also { disposables.add(it) }
        }
    }

    /**
     * Loads home data off the main thread. refreshHomeDataBase is fire-and-forget, so the vehicle
     * refresh and the steps below run concurrently.
     */
    internal fun getHomePage() {
        DorretoLogger.log("DorretoLog Home initialize", "Dorreto Home getHome")
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            refreshHomeDataBase()
            // The in-session settings are preferred, and the stored copy is read only when the
            // session has none.
            val appSettings = sessionService.appSettings ?: settingsRepository.getAppSettings()
            val user = contractsRepository.getLocalUser()
            val isContactUsEnable = sessionService.isContactUsEnable()
            // Settings, the contact-us flag and the user are captured on IO and handed to the
            // main-thread closure, so that closure never reads repositories itself.
            CoroutineScope(Dispatchers.Main).launch(
                block = HomeViewModelGetHomePageClosure1x1(this@HomeViewModel, appSettings, isContactUsEnable, user)
            )
            // Anything other than an explicit true homeVote, including null settings, means
            // feedback is still wanted. For example, homeVote true leads to needFeedback false and
            // no button is created.
            needFeedback.set(appSettings?.homeVote != true)
            if (needFeedback.get()!!) {
                feedbackButtonViewModel.set(
                    DorretoButtonViewModel(
                        title = ObservableField(R.string.home_feedback_title_button),
                        titleColor = ObservableField(R.color.color_neutral_900),
                        background = ObservableField(R.drawable.dorreto_default_black_border_button),
                        action = {
                            navigationPopupService.openBottomSheetInAppReviewPopupIn(DorretoReviewType.LIST_VIEW)
                        }
                    )
                )
            }
            // This runs after the settings load, so the beacon status is computed with the account
            // settings already present in the session.
            reloadNeedBeaconAttention()
            gloveBoxCardViewModel.get()?.initGloveBoxData()
            // The contact-page flag is set last. The SOS button reads it at click time, so the
            // button follows whatever value this sets.
            isPageContactEnabled.set(sessionService.isPageContactEnabled())
        }
    }

    /**
     * Passing false skips the shared-prefs check, which forces the auto-open whenever the
     * retrospective is enabled. After an auto-open, the contract id and year are recorded, so a
     * later call with the default argument finds them and stays on the home screen.
     */
    internal fun getContractRetrospective(checkSharedsPrefs: Boolean = true) {
        val isHomeEnable = isRetrospectiveHomeEnabled
        isHomeEnable.value = sessionService.accountSettings?.isRetrospectiveHomeEnabled ?: false
        val isRetrospectiveEnabled = sessionService.accountSettings?.isRetrospectiveEnabled ?: false
        val needAutoOpenRetrospective =  if (checkSharedsPrefs)
        {
            // A missing contract gives an empty id. The write below also uses an empty id in that
            // case, so the check and the record use the same key.
            val contractId = sessionService.currentContract?.membershipId.orEmpty()
            val year = "2024"
            !sharedPrefService.hasShownRetrospectiveForContract(contractId, year)
        } else true
        if (isRetrospectiveEnabled && needAutoOpenRetrospective) {
            tagService.tagView(R.string.tag_view_retrospective, bundleOf("source" to "auto"))
            navigationService.navigationFromMainTabToRetrospectiveScreen()
            sharedPrefService.setRetrospectiveForContract(sessionService.currentContract?.membershipId ?: "", "2024")
        }
    }

    /**
     * For companies, the corporate name is used unchanged. Otherwise the first letter is
     * title-cased with the default locale, for example "alex" becomes "Alex". The name then
     * follows a fixed greeting and a line break.
     */
    internal fun getUserFirstName(user: UserDorreto): String {
        val firstname = if (user.isCompany) user.corporateName else user.firstName?.replaceFirstChar {
            if(it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        return "Bonjour\n$firstname"
    }

    /**
     * Builds a new help card only when settings are present. Declaring a claim is visible when the
     * settings allow disaster declaration, and the SOS button is visible when contact-us is
     * enabled.
     */
    internal fun initHelpVM(settings: AppSettings?, isContactUsEnable: Boolean) {
        settings?.let {
            val newHelpVm = HelpViewModel().apply {
                declareButtonVisibility.set(it.allowDisasterDeclaration)
                sosButtonVisibility.set(isContactUsEnable)
                sosButtonViewModel.set(
                    DorretoButtonViewModel(
                        title = ObservableField(R.string.home_sos_button_title),
                        titleColor = ObservableField(R.color.color_neutral_900),
                        background = ObservableField(R.drawable.dorreto_default_yellow_button),
                        action = {
                            if (isPageContactEnabled.get() == true) {
                                openHelp(HelpSource.HOME_CTA.value)
                            }else sosCall()
                        }
                    )
                )
                declareButtonViewModel.set(
                    DorretoButtonViewModel(
                        title = ObservableField(R.string.home_declare_button_title),
                        titleColor = ObservableField(R.color.color_neutral_0),
                        background = ObservableField(R.drawable.dorreto_default_black_button),
                        action = {
                            declareDisaster()
                        }
                    )
                )
            }
            helpViewModel.set(newHelpVm)
        }
    }

    /**
     * The vehicle comes from the current contract, or from the database when no contract vehicle
     * is in the session. The vehicle and the my-vehicle flag are then passed to a main-thread
     * closure.
     */
    internal fun refreshHomeDataBase() {
        CoroutineScope(Dispatchers.IO).launch {
            val vehicle = sessionService.currentContract?.vehicle ?: contractsRepository.getVehicleFromDataBase()
            val isMyVehiculeEnabled = sessionService.isMyVehiculeEnabled()
            CoroutineScope(Dispatchers.Main).launch(
                block = HomeViewModelRefreshHomeDataBaseClosure1x1(vehicle, this@HomeViewModel, isMyVehiculeEnabled)
            )
        }
    }

    /**
     * Acts on the pending notification target in sessionService.autoStart. Most branches reset it
     * to NONE after acting, so the same notification is not handled twice. VEHICLE_INFOS,
     * ASSURANCE, DISASTER and DEAL leave the value unchanged.
     */
    internal fun checkNotifs() {
        when (sessionService.autoStart) {
            AutoStartType.BEACON_REMINDER -> {
                appearBeacon()
                sessionService.autoStart = AutoStartType.NONE
            }
            AutoStartType.CHALLENGE_PAGE -> {
                // autoStart is reset below right after the launch, before the challenge
                // eligibility check on IO has finished.
                CoroutineScope(Dispatchers.IO).launch {
                    if (challengesService.userCanUseChallenge(
                            sessionService.isDrivingAnalysisEnabled(),
                            sessionService.currentContract
                        )
                    ) navigationService.navigateToDrivingChallenge()
                }
                sessionService.autoStart = AutoStartType.NONE
            }
            AutoStartType.CAROOL_DIAG -> {
                navigationPopupService.openCaroolePopup()
                sessionService.autoStart = AutoStartType.NONE
            }
            AutoStartType.VEHICLE_INFOS -> {
                CoroutineScope(Dispatchers.Main).launch {
                    // Index 3 is the same tab index that checkAppLinks uses for VEHICLE_INFOS. The
                    // selection is skipped when no mainSelector is attached.
                    navigationService.mainSelector?.onSelected(3)
                }
            }
            AutoStartType.GOOD_DEALS_ML -> {
                // autoStart is reset only when deals are already loaded, so a later call still
                // finds GOOD_DEALS_ML and can navigate then. A missing target id is passed as an
                // empty string.
                if(!dealsService.myDeals.isNullOrEmpty()) {
                    navigationService.navigateToDealInfo(notificationService.targetId ?: "", DealType.MobilityAndLeisure)
                    sessionService.autoStart = AutoStartType.NONE
                }
            }
            AutoStartType.ASSURANCE -> {
                CoroutineScope(Dispatchers.Main).launch {
                    navigationService.mainSelector?.onSelected(2)
                }
            }
            AutoStartType.DISASTER -> {
                CoroutineScope(Dispatchers.Main).launch {
                    navigationService.mainSelector?.onSelected(2)
                    // The claim event is published after switching to tab 2 inside the same
                    // main-thread coroutine.
                    messageService.publish(ClaimInsuranceEvent())
                }
            }
            AutoStartType.DEAL -> {
                CoroutineScope(Dispatchers.Main).launch {
                    navigationService.navigateToGoodDeals()
                }
            }
            AutoStartType.GOOD_DEALS_AUTO -> {
                if(!dealsService.myDealsAuto.isNullOrEmpty()) {
                    navigationService.navigateToDealInfo(notificationService.targetId ?: "", DealType.Auto)
                    sessionService.autoStart = AutoStartType.NONE
                }
            }
            AutoStartType.RX_SERVICES -> {
                navigationService.navigateFromMainTabToServicesRX()
                sessionService.autoStart = AutoStartType.NONE
            }
            AutoStartType.DEAL_AUTO_REVIEW -> {
                // The target id is split on commas, for example "a,b" becomes ["a", "b"]. A null
                // target id passes null. The callback is an empty lambda.
                navigationPopupService.openBottomSheetDealAutoReviewPopupIn(notificationService.targetId?.split(","), {
                })
                sessionService.autoStart = AutoStartType.NONE
            }
            AutoStartType.OPERATION_APPOINTMENT -> {
                navigationService.navigateToOperationDeclaration(MaintenanceOperationType.APPOINTMENT)
                sessionService.autoStart = AutoStartType.NONE
            }
            AutoStartType.DEALERSHIP_APPOINTMENT -> {
                navigationPopupService.openBottomSheetGarageAppointmentReminderPopupIn()
                sessionService.autoStart = AutoStartType.NONE
            }
            AutoStartType.OPEN_URL -> {
                notificationService.manageOpenUrl(notificationService.targetId, notificationService.redirect)
                sessionService.autoStart = AutoStartType.NONE
            }
            AutoStartType.RETROSPECTIVE -> {
                // The eligibility check runs on IO. Either outcome resets autoStart, so the
                // retrospective target is consumed whether or not the user may use it.
                CoroutineScope(Dispatchers.IO).launch {
                    if (retrospectiveService.userCanUseRetrospective(
                            sessionService.isRetrospectiveEnabled(),
                            sessionService.isDrivingAnalysisEnabled(),
                            sessionService.currentContract
                        )
                    ) {
                        CoroutineScope(Dispatchers.Main).launch(block = HomeViewModelCheckNotifsClosure7x1(this@HomeViewModel))
                        sessionService.autoStart = AutoStartType.NONE
                    } else {
                        CoroutineScope(Dispatchers.Main).launch(block = HomeViewModelCheckNotifsClosure7x2(this@HomeViewModel))
                        sessionService.autoStart = AutoStartType.NONE
                    }
                }
            }
            else -> {
                // Every other value is passed to the trip and driving checks.
                checkTripNotif()
            }
        }
    }

    /**
     * Handles app-link targets, which are kept in appLinkService separately from notification
     * targets. A null target does nothing. The tab indices match: 0 is home, 1 is driving, 2 is
     * assurance and 3 is the vehicle tab.
     */
    internal fun checkAppLinks() {
        appLinkService.autoStart?.let {
            when(it) {
                AutoStartType.VEHICLE_INFOS -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        navigationService.mainSelector?.onSelected(3)
                    }
                }
                AutoStartType.HOME_PAGE -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        navigationService.mainSelector?.onSelected(0)
                    }
                    appLinkService.autoStart = AutoStartType.NONE
                }
                AutoStartType.GOOD_DEALS_ML, AutoStartType.GOOD_DEAL_INFO, AutoStartType.GOOD_DEALS -> {
                    goodDealsAppLink()
                }
                AutoStartType.ASSURANCE -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        navigationService.mainSelector?.onSelected(2)
                    }
                    appLinkService.autoStart = AutoStartType.NONE
                }
                AutoStartType.DRIVING_PAGE -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        navigationService.mainSelector?.onSelected(1)
                    }
                    appLinkService.autoStart = AutoStartType.NONE
                }
                // These targets navigate only when the my-vehicle feature is enabled. The app-link
                // target is not reset in this branch.
                AutoStartType.MAINTENANCE_PAGE,
                AutoStartType.GARAGE_PAGE -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        if (sessionService.isMyVehiculeEnabled()) {
                            CoroutineScope(Dispatchers.Main).launch(block = HomeViewModelCheckAppLinksClosure3x1(this@HomeViewModel))
                        }
                    }
                }
                AutoStartType.DISASTER -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        navigationService.mainSelector?.onSelected(2)
                        // The session target is set to DISASTER before the claim event is
                        // published, so a handler that reads it in response finds that value. The
                        // app-link target is reset right away, before this main-thread block runs.
                        sessionService.autoStart = AutoStartType.DISASTER
                        messageService.publish(ClaimInsuranceEvent())
                    }
                    appLinkService.autoStart = AutoStartType.NONE
                }
                else -> {}
            }
        }
    }

    /**
     * With ML deals enabled and a target id, navigation happens and both targets are reset only
     * when the deals list is non-empty. An empty list leaves them set for a later attempt. The
     * closure fallback runs only when the target id is null.
     */
    private fun goodDealsAppLink() {
        CoroutineScope(Dispatchers.IO).launch {
            if (sessionService.isDealsMLEnabled()) {
                appLinkService.targetId?.let {
                    if(!dealsService.myDeals.isNullOrEmpty()) {
                        navigationService.navigateToDealInfo(appLinkService.targetId ?: "", DealType.MobilityAndLeisure)
                        appLinkService.autoStart = AutoStartType.NONE
                        sessionService.autoStart = AutoStartType.NONE
                    }} ?: kotlin.run {
                    CoroutineScope(Dispatchers.Main).launch(block = HomeViewModelGoodDealsAppLinkClosure1x1(this@HomeViewModel))
                }
            } else {
                // With ML deals disabled, the contact popup opens on the main looper after a 200
                // ms delay, and then both targets are reset.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    navigationPopupService.openContactDorretoPopupIn(ContactDialogType.GoodDeals)
                    appLinkService.autoStart = AutoStartType.NONE
                    sessionService.autoStart = AutoStartType.NONE
                }, 200)
            }
        }
    }

    /**
     * Handles trip and driving targets. For MELNEBEX_TRIP with trips loaded, the "NoId" target
     * opens the first trip after closing any dialog. Any other id opens only when the repository
     * contains that trip. In all cases the driving tab (index 1) is selected and autoStart is
     * reset.
     */
    internal fun checkTripNotif() {
        if (sessionService.autoStart == AutoStartType.MELNEBEX_TRIP) {
            if (tripRepository.myTrips.isNotEmpty()) {
                if (notificationService.targetId == "NoId") CoroutineScope(Dispatchers.IO).launch {
                    navigationPopupService.closeOpenedDialog()
                    val handler = Handler(Looper.getMainLooper())
                    // The detail screen opens 200 ms later on the main looper, after
                    // closeOpenedDialog has run on IO.
                    handler.postDelayed({
                        navigationService.navigateFromMainTabToTripDetails(tripRepository.myTrips.first().itinId)
                    }, 200)
                } else {
                    if (notificationService.targetId?.let { tripRepository.containTrip(it) } == true) {
                        navigationService.navigateFromMainTabToTripDetails(notificationService.targetId?:"")
                    }
                }
            }
            CoroutineScope(Dispatchers.Main).launch {
                navigationService.mainSelector?.onSelected(1)
            }
            sessionService.autoStart = AutoStartType.NONE
        } else if (sessionService.autoStart == AutoStartType.DRIVING_WEEKLY_REVIEW || sessionService.autoStart == AutoStartType.DRIVING_PAGE) {
            CoroutineScope(Dispatchers.Main).launch {
                navigationService.mainSelector?.onSelected(1)
            }
            sessionService.autoStart = AutoStartType.NONE
        }
    }

    private fun sosCall() {
        navigationPopupService.openContactDorretoPopupIn()
    }

    /**
     * Only an explicit false for the declaration flag opens the native disaster screen. Null
     * account settings, or true, open the web view with the DECLARER action. Both paths close any
     * open dialog after navigating.
     */
    private fun declareDisaster() {
        tagView(
            R.string.tag_view_declare_sinister,
            bundleOf(Pair("source", "home"))
        )
        val headers = sessionService.accountSettings
        if (headers?.isDeclarationSinistreIsEnabled == false) {
            navigationService.navigateFromMainTabToDisaster()
            navigationPopupService.closeOpenedDialog()
        } else {
            navigationService.navigateFromMainTabToDisasterWebView(actionType = DisasterWebViewActionType.DECLARER)
            navigationPopupService.closeOpenedDialog()
        }
    }

    /**
     * Builds the ML deal cards on the IO dispatcher through a closure that gets the list, which
     * may be null, and this view model.
     */
    internal suspend fun handleMlDeals(mlDealsList: List<Deal>?): List<DealCardViewModel> {
        return withContext(Dispatchers.IO, HomeViewModelHandleMlDealsClosure2(mlDealsList, this@HomeViewModel))
    }

    /**
     * Returns no cards when auto deals are disabled. Otherwise at most the first two deals become
     * cards, so five deals give two cards. map is inline, so the suspending category lookup runs
     * once per card, in order.
     */
    internal suspend fun handleAutoDeals(autoDealsList: List<AutoDeal>): List<DealCardViewModel> {
        return if (sessionService.isDealsAutoEnabled()) {
            val finalList: MutableList<DealCardViewModel> = mutableListOf()
            if(autoDealsList.isNotEmpty()) {
                autoDealsList.take(2).map {
                    DealCardViewModel {
                        navigationService.navigateToDealInfo(it.id, DealType.Auto)
                    }.apply {
                        onInitialize()
                        // The description is the title and subtitle joined by a single space.
                        description.value =  it.title + " " + it.subTitle
                        // The dealership logo is applied only when it is non-empty. The card falls
                        // back to its own default otherwise.
                        sessionService.currentContract?.dealership?.logo?.let {logo ->
                            if (logo.isNotEmpty()) this.logoUrl.value = DealLogoCardViewModel(mutableStateOf(sessionService.currentContract?.dealership?.logo!!))
                        }
                        if (!it.icon.isNullOrEmpty()) this.backgroundUrl.value = it.icon!!
                        // The category is fetched on IO. A null result leaves the card without
                        // category chips, and a non-null one gives exactly one chip with its name.
                        withContext(Dispatchers.IO, HomeViewModelHandleAutoDealsDealAutoCategoryClosure2x2x1(this@HomeViewModel))?.let {
                            this.categories.value = listOf(
                                DealCategoryChipViewModel(
                                    name = mutableStateOf(it.name)
                                )
                            )
                        }
                    }
                }.also { deals ->
                    finalList.addAll(deals)
                }
            }
            finalList
        } else {
            emptyList()
        }
    }
}

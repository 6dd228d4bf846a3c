package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.models.ISelectionListener
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.app.DorretoLogType
import com.dorreto.rooleconnect.common.data.models.app.DorretoReviewType
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.app.LegalsType
import com.dorreto.rooleconnect.common.data.models.app.PoiDetail
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee
import com.dorreto.rooleconnect.common.services.AccountFragmentType
import com.dorreto.rooleconnect.common.services.DealFragmentType
import com.dorreto.rooleconnect.common.services.ServiceBookFragmentType
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Date

/**
 * Navigation between the app's screens: the main navigation controller of the activity and the nested
 * ones of the account, service book and deals hosts, the main tabs' selectors, and toasts, snackbars
 * and the screens of other apps (phone, settings, maps).
 */
interface INavigationService {
    /**
     * Each nested controller is nullable, so check it before navigating with it.
     */
    var carooleNavigationController: NavController?
    var accountNavigationController: NavController?
    var serviceBookNavigationController: NavController?
    var dealNavigationController: NavController?
    var currentAccountFragment: AccountFragmentType
    var currentDealFragment: DealFragmentType
    var currentServiceBookFragment: ServiceBookFragmentType
    /**
     * The selectors are nullable, so check each one before calling it.
     */
    var mainSelector: ISelectionListener?
    var tripsSelector: ISelectionListener?
    var graphsSelector: ISelectionListener?
    var habitsSelector: ISelectionListener?
    fun getCurrentFragment(): Fragment?
    fun back()
    fun showLogs(type: DorretoLogType)
    fun awaitBack(action: ()-> Unit)
    fun isSplashOrWelcome(): Boolean
    fun mainBack()
    /**
     * There are two overloads: this one takes a resource id, the next takes the number as a
     * string.
     */
    fun callPhone(numberResource: Int)
    fun callPhone(number: String)
    /**
     * isError defaults to false, so leaving it out shows a non-error toast.
     */
    fun displayConfirmationToast(icon: Int, message: Int, isError: Boolean = false)
    fun displayToast(message: Int)
    /**
     * Takes a ready string; displayMessageSnackbarFromRessources takes a resource id.
     * isErrorMessage defaults to false in both.
     */
    fun displayMessageSnackbar(message: String, isErrorMessage: Boolean = false)
    fun displayMessageSnackbarFromRessources(message: Int, isErrorMessage: Boolean = false)
    fun quitApplication()
    fun restartApplication()
    fun loadConnection()
    fun initializeMainController(activity: AppCompatActivity)
    fun navigateFromAccountToDiagnostic()
    fun navigateFromAccountToProfile()
    fun navigateFromAccountToContract()
    fun navigateFRomAccountToFenrarioDebug()
    fun navigateFromGuaranteesToContract()
    fun navigateFromContractToGuarantees()
    fun navigateFromMainTabToGuarantee(guarantee: Guarantee)
    fun navigateFromAccountToAbout()
    fun navigateFromAccountToServices()
    fun navigateFromAccountToReferral()
    fun navigateFromAccountToNewMenu()
    fun navigateFromAccountToNewContract()
    fun navigateFromAccountToAssurance()
    fun navigateFromAccountToSettings()
    fun navigateFromMenuToDiagnostic()
    fun navigateFromMenuToProfile()
    fun navigateFromMenuToContract()
    fun navigateFromMenuToAbout()
    fun navigateFromMenuToSettings()
    fun navigateFromMenuToServices()
    fun navigateFromMenuToReferral()
    fun navigateFromMenuToContact()
    fun navigateFromMenuToGoodDeals()
    fun navigateFromServiceBookToVehicleInformations()
    fun navigateFromVehicleInformationsToTiresReport()
    fun navigateFromTiresReportToVehicleInformations()
    fun navigateFromMainTabToGarageChange()
    fun navigateFromMainTabToServicesRX()
    fun navigateFromServicesRXToTutoSteps(type : TutoType)
    fun navigateFromServicesRXToTutoInfo(type: TutoType)
    fun navigateFromMainTabToTutoSteps(type: TutoType)
    fun navigateFromMainTabToServiceBookCreate()
    fun navigateFromMainTabToBaliseRxConnect()
    fun navigateFromMainTabToMessage(title: Int, subtitle: Int, message: Int, needHybridThermMessage: Boolean )
    fun navigateFromGraphsFragmentToMessage(title: Int, subtitle: Int, message: Int, needHybridThermMessage: Boolean )
    fun navigateFromHabitsFragmentToMessage(title: Int, subtitle: Int, message: Int, needHybridThermMessage: Boolean )
    fun navigateFromDetailsTripToImageMessage(title: Int, message: Int, image: Int, needHybridThermMessage: Boolean )
    fun navigateFromMainTabToDisaster()
    fun navigateFromMainTabToResiliation()
    fun navigateFromMainTabToResiliationWebView()
    fun navigateFromMainTabToResiliationSuccess(isSucess: Boolean)
    fun navigateToAddDocument(type: GloveBoxType, isFromMaintenanceOperation: Boolean, maintenanceOperationId: String?, maintenanceOperationMode : MaintenanceOperationMode)
    fun navigateToAddContract(isFirstInit: Boolean)
    fun navigateToNoContract(isFirstInit: Boolean)
    fun navigateToGraphsTimeLine()
    fun navigateToDrivingSavingsTimeLine()
    fun navigateToDrivingHabitsTimeLine()
    fun navigateToTripsTimeLine()
    fun navigateToDrivingChallenge()
    fun navigateFromMainTabToOrderBeaconInformation()
    fun navigateFromMainTabToAddOperation()
    fun navigateFromFromMainTabToChooseOperationDeclaration()
    fun navigateFromAddOperationToOperationDeclaration(type: MaintenanceOperationType, previousType: MaintenanceOperationType, categories: Array<String>?, operationId: String? )
    fun navigateFromChooseOperationDeclarationToOperationDeclaration(type: MaintenanceOperationType, previousType: MaintenanceOperationType, categories: Array<String>?, operationId: String? )
    /**
     * previousType defaults to type, and detail defaults to R.string.empty_resource, so detail is
     * a string resource id. Calling with only type passes it twice, as both type and previousType.
     */
    fun navigateFromMainTabToOperationDeclaration(type: MaintenanceOperationType, previousType: MaintenanceOperationType = type, categories: Array<String>? = null, operationId: String? = null, date: Date? = null, detail: Int = R.string.empty_resource)
    fun navigateFromMainTabToDiagnosticBottomSheet(diagnosticType: String, isActivated: Boolean )
    fun navigateFromMainTabToTripDetails(itinId: String)
    fun navigateFromTripsWeekToTripDetails(itinId: String)
    fun navigateFromConnectionNumberToConnectionCode()
    fun navigateFromConnectionNumberToQuestion(isFromLogin: Boolean)
    fun navigateFromDisasterToDisasterConfirmation()
    fun navigateFromResiliationToRetention(reasonId: String)
    fun navigateFromResiliationToResiliationConfirmation(isSucess: Boolean)
    fun navigateFromResiliationRetentionToResiliationConfirmation(isSucess: Boolean)
    fun navigateToMainTab()
    fun navigateToGloveBox()
    fun navigateToAccount()
    fun navigateToServiceBook()
    fun navigateToConnectionNumber()
    fun navigateToCgu()
    fun navigateFromMainTabToLegalsArticles(legalsType: LegalsType)
    fun navigateToNotifications()
    fun navigateToOnBoarding()
    fun navigateToWelcome()
    fun navigateToGoogleApiErrorDialog(apiAvailability: GoogleApiAvailability, resultCode: Int)
    fun navigateToIntent(intent: Intent)
    /**
     * The launcher must be registered before the caller is started, as the Activity Result API
     * requires.
     */
    fun navigateToIntentForResult(intent: Intent, activitiesRequest: ActivityResultLauncher<Intent> )
    fun addFragmentToContainer(containerViewId: Int, fragment: Fragment)
    fun removeFragment(fragment: Fragment)
    fun openBottomSheetInAppReviewDialog(dorretoReviewType: DorretoReviewType, ecoDrivingNote: Double)
    fun navigateFromMainTabToQuestion()
    fun navigateFromQuestionToWebViewFragment(url: String, domStorageEnabled: Boolean)
    /**
     * source and detail default to null for Kotlin callers. Java callers must pass them
     * explicitly.
     */
    fun navigateFromMainTabToDealFragment(dealId: String, type: DealType, source: String? = null, detail: PoiDetail? = null)
    fun navigateFromMainTabToWelcome()
    fun navigateToDeal()
    fun navigateFromDealHomeToFilter(categoryId: String)
    fun navigateFromMainTabToErrorContent()
    fun openSettingsPage()
    fun openLocationPage()
    fun openAdresseGps(adressOrName: String)
    /**
     * Coordinates arrive as Float. Near 48°, one Float step is 2^-18°, about 0.0000038° or 0.4 m
     * of latitude, so Double coordinates lose that much precision here.
     */
    fun openAdresseGps(latitude: Float, longitude: Float)
    fun openNetworkPage()
    fun navigateFromTutoStepsToQuestion()
    fun navigateToGoodDeals()
    fun backToMainTab()
    fun navigateToMenu()
    fun navigateToDealInfo(id: String, type: DealType)
    /**
     * Follows the same default pattern as navigateFromMainTabToOperationDeclaration under other
     * names: previousType defaults to type, and descriptionRes defaults to
     * R.string.empty_resource.
     */
    fun navigateToOperationDeclaration(type: MaintenanceOperationType, previousType: MaintenanceOperationType = type, categoryIds: Array<String>? = null, operationIdToEdit: String? = null, reminderDate: Date? = null, descriptionRes: Int = R.string.empty_resource)
    fun navigateToChooseOperationDeclaration()
    fun navigateToVehicleReport()
    fun navigateFromCarooleOnBoardingToCaroole()
    fun navigateFromVehicleInformationsToSohReport()
    fun navigateFromVehicleInformationsToSohSummary()
    fun navigateFromVehicleReportToVehicleReportDiag()
    fun navigateFromVehicleReportToVehicleReportOperations()
    fun navigateFromVehicleReportToVehicleReportNextOperations()
    fun navigateFromMainTabToIndicators()
    fun navigationFromMainTabToRetrospectiveScreen()
    /** The disaster web view, opened on the page of [actionType] (declare, follow). */
    fun navigateFromMainTabToDisasterWebView(actionType: com.dorreto.rooleconnect.views.assurance.fragments.DisasterWebViewActionType)
}

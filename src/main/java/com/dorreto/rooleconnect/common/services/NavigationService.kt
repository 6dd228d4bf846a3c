/*
 * Routes every screen change of the app's single activity to one of several NavControllers and
 * also shows toasts and snackbars, starts system intents, and quits or restarts the app. The main
 * controller is read on each use from the activity's primary navigation fragment, so
 * initializeMainController must run first; the account, service book, deal and caroole controllers
 * are assigned from outside. Most navigation requests go through runSafeNavigationCall and
 * navigateSafe, which launch on the main thread and drop any action the current destination does
 * not define. Many methods pick the action from the class of the fragment on top of the main host.
 * The currentAccountFragment, currentServiceBookFragment and currentDealFragment fields remember
 * the last sub-screen, so the matching back method can choose the right return action.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.models.ISelectionListener
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.data.models.app.DealType
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.app.LegalsType
import com.dorreto.rooleconnect.common.data.models.app.PoiDetail
import com.dorreto.rooleconnect.common.data.models.app.DorretoLogType
import com.dorreto.rooleconnect.common.data.models.app.DorretoReviewType
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.data.models.app.VehicleComposeViewType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.views.account.fragments.AboutFragmentDirections
import com.dorreto.rooleconnect.views.account.fragments.AccountFragmentDirections
import com.dorreto.rooleconnect.views.account.fragments.ContractFragmentDirections
import com.dorreto.rooleconnect.views.account.fragments.DiagnosticFragmentDirections
import com.dorreto.rooleconnect.views.account.fragments.ProfileFragmentDirections
import com.dorreto.rooleconnect.views.account.fragments.ServicesFragmentDirections
import com.dorreto.rooleconnect.views.account.fragments.SettingsFragmentDirections
import com.dorreto.rooleconnect.views.caroole.fragments.CarooleOnBoardingBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.application.bottomsheetfragments.DisasterBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.application.bottomsheetfragments.QuestionBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.application.fragments.MainTabFragment
import com.dorreto.rooleconnect.views.application.fragments.MainTabFragmentDirections
import com.dorreto.rooleconnect.views.connectedservices.fragments.ServicesRxFragmentDirections
import com.dorreto.rooleconnect.views.connectedservices.fragments.TutoStepsBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.connexion.fragments.CguFragment
import com.dorreto.rooleconnect.views.connexion.fragments.CguFragmentDirections
import com.dorreto.rooleconnect.views.connexion.fragments.ConnectionCodeFragment
import com.dorreto.rooleconnect.views.connexion.fragments.ConnectionCodeFragmentDirections
import com.dorreto.rooleconnect.views.connexion.fragments.ConnectionNumberFragment
import com.dorreto.rooleconnect.views.connexion.fragments.ConnectionNumberFragmentDirections
import com.dorreto.rooleconnect.views.connexion.fragments.NotificationsFragmentDirections
import com.dorreto.rooleconnect.views.connexion.fragments.OnBoardingFragment
import com.dorreto.rooleconnect.views.connexion.fragments.OnBoardingFragmentDirections
import com.dorreto.rooleconnect.views.connexion.fragments.SplashFragment
import com.dorreto.rooleconnect.views.connexion.fragments.SplashFragmentDirections
import com.dorreto.rooleconnect.views.connexion.fragments.WelcomeFragment
import com.dorreto.rooleconnect.views.connexion.fragments.WelcomeFragmentDirections
import com.dorreto.rooleconnect.views.driving.fragments.DrivingHabitsBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.driving.fragments.GraphsBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.driving.fragments.TripDetailsFragmentDirections
import com.dorreto.rooleconnect.views.driving.fragments.TripsFragmentDirections
import com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxFragment
import com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxFragmentDirections
import com.dorreto.rooleconnect.views.gooddeals.fragments.DealsFragmentDirections
import com.dorreto.rooleconnect.views.gooddeals.fragments.FilterDealsBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.guarantees.fragments.GuaranteesFragmentDirections
import com.dorreto.rooleconnect.views.menu.fragments.MenuFragmentDirections
import com.dorreto.rooleconnect.views.referral.fragments.ReferralFragmentDirections
import com.dorreto.rooleconnect.views.resiliation.fragments.ResiliationBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.resiliation.fragments.ResiliationRetentionBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.vehicle.fragments.AddOperationFragmentDirections
import com.dorreto.rooleconnect.views.vehicle.fragments.ChooseOperationDeclarationBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.vehicle.fragments.InformationsFragmentDirections
import com.dorreto.rooleconnect.views.vehicle.fragments.OperationDeclarationBottomSheetFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.OperationDeclarationBottomSheetFragmentDirections
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleComposeFragmentDirections
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleFragmentDirections
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleTiresReportFragmentDirections
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements INavigationService with mutable state only: the activity reference, controller
 * references and current sub-screen markers all live in properties and are overwritten by whoever
 * calls the setters or navigation methods.
 */
class NavigationService : INavigationService {
    /**
     * Controllers of the nested graphs. Each is used through a safe call, so while one is null
     * every navigation aimed at it is skipped without error.
     */
    override var carooleNavigationController: NavController? = null
    override var accountNavigationController: NavController? = null
    override var serviceBookNavigationController: NavController? = null

    override var dealNavigationController: NavController? = null

    /**
     * Markers of the sub-screen shown in each nested graph. The navigateFrom… methods set them as
     * soon as they request a move, whether or not navigateSafe accepted it, and navigateToAccount,
     * navigateToServiceBook and navigateToDeal read them to pick the return action.
     */
    override var currentAccountFragment: AccountFragmentType = AccountFragmentType.Account
    override var currentDealFragment: DealFragmentType = DealFragmentType.Home
    override var currentServiceBookFragment: ServiceBookFragmentType = ServiceBookFragmentType.ServiceBook


    /**
     * Set by initializeMainController. It is the source of the main controller, the current
     * fragment, string resources and the context for toasts, so those features do nothing, or fail
     * on the !! reads, until it is set.
     */
    internal var navigationActivity: AppCompatActivity? = null

    /**
     * Main.immediate runs a launched block in place when the caller is already on the main thread,
     * and posts it to the main thread otherwise.
     */
    private val navigationCoroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Resolved from IoC on each access rather than kept, so it reflects whatever instance IoC
     * holds at the time of the call.
     */
    private val navigationPopupService
        get() = IoC.getInstance<INavigationPopupService>()

    /**
     * Receives a tab index from mainBack (0), navigateFromMenuToGoodDeals and navigateToGoodDeals
     * (2). While it is null, those calls do nothing.
     */
    override var mainSelector: ISelectionListener? = null

    /**
     * Stored for other components to read. No method of this class calls these three listeners.
     */
    override var tripsSelector: ISelectionListener? = null
    override var graphsSelector: ISelectionListener? = null
    override var habitsSelector: ISelectionListener? = null

    /**
     * Recomputed on every read from the activity's primary navigation fragment, so it follows the
     * host that is current now. It is null when there is no activity, no primary navigation
     * fragment or no view yet.
     */
    private val mainNavController: NavController?
        get() {
            val currentActivity = navigationActivity ?: return null
            val navHostFragment = currentActivity.supportFragmentManager.primaryNavigationFragment
            return navHostFragment?.view?.findNavController()
        }

    /**
     * Launches the block on navigationCoroutineScope. The try covers only the launch call, so the
     * result is true whenever launching returns, and it does not say whether the navigation
     * happened. No caller in this class reads the result.
     */
    private fun runSafeNavigationCall(call: () -> Unit): Boolean {
        return try {
            navigationCoroutineScope.launch {
                call()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Same scope and dispatcher as runSafeNavigationCall, but it returns a Deferred that completes
     * with true once the block has returned, so a caller can wait for the block before doing more.
     */
    private fun waitSafeNavigationCall(call: () -> Unit): Deferred<Boolean> {
        return navigationCoroutineScope.async {
            call()

            return@async true
        }
    }

    /**
     * Each of these four helpers unpacks the generated NavDirections into its action id and
     * argument bundle, and hands them to navigateSafe on one specific controller. A null
     * controller skips the call.
     */
    private fun accountNavigateTo(directions: NavDirections) {
        runSafeNavigationCall {
            accountNavigationController?.navigateSafe(directions.actionId,directions.arguments)
        }
    }

    private fun serviceBookNavigateTo(directions: NavDirections) {
        runSafeNavigationCall {
            serviceBookNavigationController?.navigateSafe(directions.actionId,directions.arguments)
        }
    }

    private fun dealNavigateTo(directions: NavDirections) {
        runSafeNavigationCall {
            dealNavigationController?.navigateSafe(directions.actionId,directions.arguments)
        }
    }

    /**
     * Targets the main controller recomputed from the activity. Almost every
     * navigateFrom…/navigateTo… method that is not tied to a nested graph comes through here.
     */
    private fun navigateTo(directions: NavDirections) {
        runSafeNavigationCall {
            mainNavController?.navigateSafe(directions.actionId, directions.arguments)
        }
    }

    // Navigates only when the action exists on the current destination and its target is in the current graph
    private fun NavController.navigateSafe(resId: Int, args: Bundle? = null) {
        // getAction looks at the destination's own actions and then those declared on its
        // enclosing graphs. It returns null when none matches resId.
        val action = this.currentDestination?.getAction(resId)
        // A destination id of 0 marks the move as rejected. Example: on the about screen, asking
        // for the contract-to-menu action finds no action, so the id stays 0 and nothing is
        // navigated. An action that only pops, with no destination, is also rejected here.
        val destinationId = if (this.currentDestination != null && action != null) {
            action.destinationId
        } else {
            0
        }
        // When the current destination is itself a graph it is searched directly; otherwise its
        // parent graph is searched for the target node.
        val graph = (this.currentDestination as? NavGraph) ?: this.currentDestination?.parent
        // All three checks must pass before navigate is called, so a wrong or stale action is
        // silently ignored instead of raising the exception navigate would throw.
        if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
            this.navigate(resId, args)
        }
    }

    /**
     * Returns the last fragment in the child fragment manager of the primary navigation host,
     * which many methods here treat as the screen on show. It is null without an activity, without
     * a primary host or with an empty list.
     */
    override fun getCurrentFragment(): Fragment? {
        val navHostFragment = this.navigationActivity?.supportFragmentManager?.primaryNavigationFragment
        val currentActivityFragment = navHostFragment?.childFragmentManager?.fragments
        return currentActivityFragment?.lastOrNull()
    }

    override fun back() {
        // A screen of the service book's own graph, on show, goes back within that graph.
        val serviceBook = serviceBookNavigationController
        // Both conditions are needed: the service book must have an earlier entry to return to,
        // and its top entry must be at least RESUMED. Otherwise a back press would go to the
        // service book even while another screen covers it.
        if (serviceBook?.previousBackStackEntry != null
            && serviceBook.currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) == true
        ) {
            // The pop is launched with the controller captured in a local value, so a later
            // reassignment of the property does not affect it.
            runSafeNavigationCall { serviceBook.popBackStack() }
        } else if (this.getCurrentFragment()?.javaClass == ConnectionNumberFragment::class.java
            || this.getCurrentFragment()?.javaClass == MainTabFragment::class.java
        ) {
            // On the phone-number screen or the main tab, back ends the app instead of popping,
            // through quitApplication.
            this.quitApplication()
        } else {
            // Every other screen pops one entry of the main controller.
            runSafeNavigationCall {
                mainNavController?.popBackStack()
            }
        }
    }

    override fun showLogs(type: DorretoLogType) {
        // Needs initializeMainController to have run, because the activity is read with !!.
        DorretoLogger.showLogs(navigationActivity!!,type)
    }

    override fun awaitBack(action: ()-> Unit) {
        // The pop runs through the immediate main scope and yields a Deferred that becomes true
        // after popBackStack returns.
        val back = waitSafeNavigationCall{ mainNavController?.popBackStack() }
        // A separate scope on Dispatchers.Main waits for that Deferred, so action runs only after
        // the pop call has finished, on a later main-thread turn.
        CoroutineScope(Dispatchers.Main).launch {
            if (back.await()) {
                action()
            }
        }
    }

    override fun isSplashOrWelcome(): Boolean {
        // Compares the exact runtime class, so subclasses of these fragments do not match.
        return this.getCurrentFragment()?.javaClass == SplashFragment::class.java || this.getCurrentFragment()?.javaClass == WelcomeFragment::class.java
    }

    /**
     * Walks back until the main tab is reached. On the main tab it selects index 0 through
     * mainSelector and stops. On splash or welcome, or with no current fragment, it stops. On any
     * other screen it triggers the activity's back press and calls itself again, which launches a
     * new check through the same scope.
     */
    override fun mainBack() {
        runSafeNavigationCall {
            this.getCurrentFragment()?.let {
                if (this.getCurrentFragment()?.javaClass == MainTabFragment::class.java) {
                    mainSelector?.onSelected(0)
                }else if (this.getCurrentFragment()?.javaClass != SplashFragment::class.java && this.getCurrentFragment()?.javaClass != WelcomeFragment::class.java) {
                    navigationActivity?.onBackPressed()
                    mainBack()
                }
            }
        }
    }

    override fun callPhone(numberResource: Int) {
        // Turns the resource id into text through the activity. Without an activity the call ends
        // here.
        val number = navigationActivity?.getString(numberResource)

        number?.let { new -> callPhone(new) }
    }

    override fun callPhone(number: String) {
        // The number and this service are wrapped in NavigationServiceCallPhoneClosure, which is
        // passed as the block to launch.
        runSafeNavigationCall(NavigationServiceCallPhoneClosure(number, this))
    }

    override fun displayConfirmationToast(icon: Int, message: Int, isError: Boolean) {
        runSafeNavigationCall {
            // The current fragment supplies the inflater for the custom layout. This, and the
            // error colour lookup further down, read nullable values with !!.
            val toast = this@NavigationService.getCurrentFragment()!!
            val layout = toast.layoutInflater.inflate(R.layout.application_confirmation_toast, null)
            layout.findViewById<AppCompatImageView>(R.id.toast_image)?.setImageResource(icon)
            layout.findViewById<AppCompatTextView>(R.id.toast_text)?.text =
                navigationActivity?.getString(message)

            // Only the error case recolours the card, using R.color.error_color. Otherwise the
            // layout keeps its own background.
            if (isError) {
                layout.findViewById<CardView>(R.id.toast_card)?.setCardBackgroundColor(
                    ContextCompat.getColor(
                        navigationActivity?.application?.applicationContext!!,
                        R.color.error_color
                    )
                )
            }

            // A toast with a custom view, placed at the top of the screen and offset 20 pixels
            // downward, shown for the long duration.
            Toast(navigationActivity?.application?.applicationContext).apply {
                this.setGravity(Gravity.TOP, 0, 20)
                duration = Toast.LENGTH_LONG
                view = layout
                show()
            }
        }
    }

    /**
     * Same layout and placement as displayConfirmationToast, but with no icon and no error
     * colouring. Only the text is set.
     */
    override fun displayToast(message: Int) {
        runSafeNavigationCall {
            val toast = this.getCurrentFragment()!!
            val layout = toast.layoutInflater.inflate(R.layout.application_confirmation_toast, null)
            layout.findViewById<AppCompatTextView>(R.id.toast_text)?.text =
                navigationActivity?.application?.applicationContext?.getString(message)

            Toast(navigationActivity?.application?.applicationContext).apply {
                this.setGravity(Gravity.TOP, 0, 20)
                duration = Toast.LENGTH_LONG
                view = layout
                show()
            }
        }
    }

    /**
     * Anchors the snackbar to the current fragment's root view, via requireView, for the short
     * duration. The isError argument is not read by this method.
     */
    override fun displayMessageSnackbar(
        message: String,
        isError: Boolean
    ) {
        runSafeNavigationCall {
            val currentFragment = this.getCurrentFragment()!!
            val snackbar = Snackbar.make(
                currentFragment.requireView(),
                message,
                Snackbar.LENGTH_SHORT
            )

            snackbar.show()
        }
    }

    /**
     * Resolves the string resource through the activity, then shows it in the same way as
     * displayMessageSnackbar.
     */
    override fun displayMessageSnackbarFromRessources(
        message: Int,
        isError: Boolean
    ) {
        runSafeNavigationCall {
            val currentFragment = this.getCurrentFragment()!!
            val snackbar = Snackbar.make(
                currentFragment.requireView(),
                navigationActivity?.getString(message)!!,
                Snackbar.LENGTH_SHORT
            )

            snackbar.show()
        }
    }


    /**
     * Finishes the activity and removes its task from recents, then ends the process with status
     * 0. Nothing after exitProcess runs.
     */
    override fun quitApplication() {
        runSafeNavigationCall {
            navigationActivity?.finishAndRemoveTask()
            exitProcess(0)
        }
    }

    /**
     * Starts the activity again with the intent that launched it, right after finishing it, then
     * ends the current process.
     */
    override fun restartApplication() {
        runSafeNavigationCall {
            navigationActivity?.finishAndRemoveTask()
            navigationActivity?.startActivity(navigationActivity?.intent)
            exitProcess(0)
        }
    }

    /**
     * Uses the main-tab-to-phone-number action, so navigateSafe takes it only while the main tab
     * is the current destination.
     */
    override fun loadConnection() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToConnectionNumberFragment())
    }

    /**
     * Must be called with the hosting activity before any main navigation, toast, snackbar or
     * intent; until then mainNavController is null.
     */
    override fun initializeMainController(activity: AppCompatActivity) {
        navigationActivity = activity
    }

    /**
     * Each Account→X method requests the move on the account controller, then records X so that
     * navigateToAccount can later pick the X→Account action.
     */
    override fun navigateFromAccountToDiagnostic() {
        accountNavigateTo(AccountFragmentDirections.actionAccountFragmentToDiagnosticFragment())
        currentAccountFragment = AccountFragmentType.Diagnostic
    }

    override fun navigateFromAccountToProfile() {
        accountNavigateTo(AccountFragmentDirections.actionAccountFragmentToProfileFragment())
        currentAccountFragment = AccountFragmentType.Profile
    }

    override fun navigateFromAccountToContract() {
        accountNavigateTo(AccountFragmentDirections.actionAccountFragmentToContractFragment())
        currentAccountFragment = AccountFragmentType.Contract
    }

    /**
     * Goes through the main controller and leaves currentAccountFragment unchanged.
     */
    override fun navigateFRomAccountToFenrarioDebug() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToFenrarioDebugBottomSheetFragment())
    }

    /**
     * These two methods move between contract and guarantees inside the account graph, and keep
     * the marker in step so that navigateToAccount leaves from the right screen.
     */
    override fun navigateFromGuaranteesToContract() {
        accountNavigateTo(GuaranteesFragmentDirections.actionGuaranteesFragmentToContractFragment())
        currentAccountFragment = AccountFragmentType.Contract
    }

    override fun navigateFromContractToGuarantees() {
        accountNavigateTo(ContractFragmentDirections.actionContractFragmentToGuaranteesFragment())
        currentAccountFragment = AccountFragmentType.Guarantees
    }

    /**
     * Passes the Guarantee object as the action argument, on the main controller.
     */
    override fun navigateFromMainTabToGuarantee(guarantee: Guarantee) {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToGuarantee(guarantee))
    }

    override fun navigateFromAccountToAbout() {
        accountNavigateTo(AccountFragmentDirections.actionAccountFragmentToAboutFragment())
        currentAccountFragment = AccountFragmentType.About
    }

    override fun navigateFromAccountToServices() {
        accountNavigateTo(AccountFragmentDirections.actionAccountFragmentToServicesFragment())
        currentAccountFragment = AccountFragmentType.Services
    }

    override fun navigateFromAccountToReferral() {
        accountNavigateTo(AccountFragmentDirections.actionAccountFragmentToReferralFragment())
        currentAccountFragment = AccountFragmentType.Referral
    }

    /**
     * These three destinations are all marked Debug, which navigateToAccount handles with a plain
     * popBackStack instead of a named action.
     */
    override fun navigateFromAccountToNewMenu() {
        accountNavigateTo(AccountFragmentDirections.actionAccountFragmentToMenuFragment())
        currentAccountFragment = AccountFragmentType.Debug
    }

    override fun navigateFromAccountToNewContract() {
        accountNavigateTo(AccountFragmentDirections.actionAccountFragmentToContractFragment2())
        currentAccountFragment = AccountFragmentType.Debug
    }

    override fun navigateFromAccountToAssurance() {
        accountNavigateTo(AccountFragmentDirections.actionAccountFragmentToAssuranceFragment())
        currentAccountFragment = AccountFragmentType.Debug
    }

    override fun navigateFromAccountToSettings() {
        accountNavigateTo(AccountFragmentDirections.actionAccountFragmentToSettingsFragment())
        currentAccountFragment = AccountFragmentType.Settings
    }

    /**
     * Every Menu→X method records NewMenu rather than X, so navigateToAccount also leaves these
     * screens with a plain popBackStack.
     */
    override fun navigateFromMenuToDiagnostic() {
        accountNavigateTo(MenuFragmentDirections.actionMenuFragmentToDiagnosticFragment())
        currentAccountFragment = AccountFragmentType.NewMenu
    }

    override fun navigateFromMenuToProfile() {
        accountNavigateTo(MenuFragmentDirections.actionMenuFragmentToProfileFragment())
        currentAccountFragment = AccountFragmentType.NewMenu
    }

    override fun navigateFromMenuToContract() {
        accountNavigateTo(MenuFragmentDirections.actionMenuFragmentToContractFragment())
        currentAccountFragment = AccountFragmentType.NewMenu
    }

    override fun navigateFromMenuToAbout() {
        accountNavigateTo(MenuFragmentDirections.actionMenuFragmentToAboutFragment())
        currentAccountFragment = AccountFragmentType.NewMenu
    }

    override fun navigateFromMenuToSettings() {
        accountNavigateTo(MenuFragmentDirections.actionMenuFragmentToSettingsFragment())
        currentAccountFragment = AccountFragmentType.NewMenu
    }

    override fun navigateFromMenuToServices() {
        accountNavigateTo(MenuFragmentDirections.actionMenuFragmentToServicesFragment())
        currentAccountFragment = AccountFragmentType.NewMenu
    }

    override fun navigateFromMenuToReferral() {
        accountNavigateTo(MenuFragmentDirections.actionMenuFragmentToReferralFragment())
        currentAccountFragment = AccountFragmentType.NewMenu
    }

    override fun navigateFromMenuToContact() {
        // Contact from the menu reuses the main tab's question sheet, so it works only while the
        // main tab is the current main destination.
        navigateFromMainTabToQuestion()
    }

    override fun navigateFromMenuToGoodDeals() {
        // Changes the selected main tab through the listener instead of using the navigation
        // graph.
        mainSelector?.onSelected(2)
    }

    /**
     * The service book methods mirror the account ones: request the move on the service book
     * controller, then record the screen for navigateToServiceBook.
     */
    override fun navigateFromServiceBookToVehicleInformations() {
        serviceBookNavigateTo(VehicleFragmentDirections.actionServicesBookFragmentToInformationsFragment())
        currentServiceBookFragment = ServiceBookFragmentType.Informations
    }

    override fun navigateFromVehicleInformationsToTiresReport() {
        serviceBookNavigateTo(InformationsFragmentDirections.actionInformationsFragmentToVehicleTiresReportFragment())
        currentServiceBookFragment = ServiceBookFragmentType.TiresReport
    }

    override fun navigateFromTiresReportToVehicleInformations() {
        serviceBookNavigateTo(VehicleTiresReportFragmentDirections.actionVehicleTiresReportFragmentToInformationsFragment())
        currentServiceBookFragment = ServiceBookFragmentType.Informations
    }

    override fun navigateFromMainTabToGarageChange() {
        // Like the other MainTab actions, this one is honoured only while the main tab is the main
        // controller's current destination, or when an enclosing graph declares it.
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToGarageChangeFragment())
    }

    override fun navigateFromMainTabToServicesRX() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToServiceRxFragment())
    }

    override fun navigateFromServicesRXToTutoSteps(type : TutoType) {
        // TutoType is passed through unchanged as the destination argument. The same holds for the
        // info variant below.
        navigateTo(ServicesRxFragmentDirections.actionServicesRxFragmentToTutoStepsFragment(type))
    }

    override fun navigateFromServicesRXToTutoInfo(type: TutoType) {
        navigateTo(ServicesRxFragmentDirections.actionServicesRxFragmentToTutoInfoFragment(type))
    }

    override fun navigateFromMainTabToTutoSteps(type: TutoType) {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToTutoStepsFragment(type))
    }

    override fun navigateFromMainTabToServiceBookCreate() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToServiceBookCreateFragment())
    }

    override fun navigateFromMainTabToBaliseRxConnect() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToBaliseRxTutorialFragment())
    }

    override fun navigateFromMainTabToMessage(
        title: Int,
        subtitle: Int,
        message: Int,
        needHybridThermMessage: Boolean
    ) {
        // Title, subtitle and message are passed through as resource ids, together with the flag,
        // with no lookup here.
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToMessage(title,subtitle,message, needHybridThermMessage))
    }

    override fun navigateFromGraphsFragmentToMessage(
        title: Int,
        subtitle: Int,
        message: Int,
        needHybridThermMessage: Boolean
    ) {
        navigateTo(GraphsBottomSheetFragmentDirections.actionGraphsFragmentToMessageFragment(
            title, subtitle, message, needHybridThermMessage)
        )
    }

    override fun navigateFromHabitsFragmentToMessage(
        title: Int,
        subtitle: Int,
        message: Int,
        needHybridThermMessage: Boolean
    ) {
        navigateTo(DrivingHabitsBottomSheetFragmentDirections.actionDrivingHabitsToMessageFragment(
            title, subtitle, message, needHybridThermMessage)
        )
    }

    override fun navigateFromDetailsTripToImageMessage(
        title: Int,
        message: Int,
        image: Int,
        needHybridThermMessage: Boolean
    ) {
        // Same shape as the message actions, but the third value is an image resource id in place
        // of a subtitle.
        navigateTo(TripDetailsFragmentDirections.actionTripDetailsFragmentToMessageImageFragment(
            title, message, image, needHybridThermMessage)
        )
    }

    override fun navigateFromMainTabToDisaster() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToDisaster())
    }

    override fun navigateFromMainTabToResiliation() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToResiliation())
    }

    override fun navigateFromMainTabToResiliationWebView() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToResiliationWebview())
    }

    /**
     * isSucess is forwarded as the only argument of the success screen.
     */
    override fun navigateFromMainTabToResiliationSuccess(isSucess: Boolean) {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToResiliationSuccess(isSucess))
    }

    /**
     * Chooses the origin from the exact class of the current fragment. When none of the three
     * classes matches, nothing is requested.
     */
    override fun navigateToAddDocument(type: GloveBoxType, isFromMaintenanceOperation: Boolean, maintenanceOperationId: String?, maintenanceOperationMode : MaintenanceOperationMode) {
        if (this.getCurrentFragment() == null) {
            return
        }
        if (this.getCurrentFragment()?.javaClass == GloveBoxFragment::class.java) {
            // From the glove box only the type index and the maintenance flag are sent. The
            // operation id and mode are not part of this action.
            navigateTo(GloveBoxFragmentDirections.actionGloveBoxFragmentToAddDocument(type.myApiIndex, isFromMaintenanceOperation))
        }
        else if (this.getCurrentFragment()?.javaClass == MainTabFragment::class.java) {
            navigateTo(MainTabFragmentDirections.actionMainTabFragmentToAddDocument(type.myApiIndex, isFromMaintenanceOperation, maintenanceOperationId, maintenanceOperationMode))
        }
        else if (this.getCurrentFragment()?.javaClass == OperationDeclarationBottomSheetFragment::class.java) {
            // From the operation declaration sheet the first argument is the literal 0L, not the
            // index of type.
            navigateTo(OperationDeclarationBottomSheetFragmentDirections.actionOperationDeclarationFragmentToAddDocumentDeclarationFragment(0L, isFromMaintenanceOperation, maintenanceOperationId, maintenanceOperationMode))
        }
    }

    /**
     * Same class-based selection as navigateToAddDocument, across the welcome, connection-code and
     * main-tab screens.
     */
    override fun navigateToAddContract(isFirstInit: Boolean) {
        if (this.getCurrentFragment() == null) {
            return
        }
        if (this.getCurrentFragment()?.javaClass == WelcomeFragment::class.java) {
            navigateTo(WelcomeFragmentDirections.actionWelcomeFragmentToAddContract(isFirstInit))
        }
        else if (this.getCurrentFragment()?.javaClass == ConnectionCodeFragment::class.java) {
            navigateTo(ConnectionCodeFragmentDirections.actionConnectionCodeFragmentToAddContract(isFirstInit))
        }
        else if (this.getCurrentFragment()?.javaClass == MainTabFragment::class.java) {
            navigateTo(MainTabFragmentDirections.actionMainTabFragmentToAddContract(isFirstInit))
        }
    }

    override fun navigateToNoContract(isFirstInit: Boolean) {
        // Always uses the welcome action, so navigateSafe rejects it unless welcome is current.
        navigateTo(WelcomeFragmentDirections.actionWelcomeFragmentToNoContract(isFirstInit))
    }

    /**
     * The null check keeps the request from being sent before the main host has any child
     * fragment. The timeline, habits, trips and challenge methods below use the same guard.
     */
    override fun navigateToGraphsTimeLine() {
        if (this.getCurrentFragment() == null) {
            return
        }

        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToGraphsFragment())
    }

    override fun navigateToDrivingSavingsTimeLine() {
        if (this.getCurrentFragment() == null) {
            return
        }

        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToDrivingSavingsFragment())
    }

    override fun navigateToDrivingHabitsTimeLine() {
        if (this.getCurrentFragment() == null) {
            return
        }

        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToDrivingHabitsFragment())
    }

    override fun navigateToTripsTimeLine() {
        if (this.getCurrentFragment() == null) {
            return
        }
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToTripsFragment())
    }

    override fun navigateToDrivingChallenge() {
        if (this.getCurrentFragment() == null) {
            return
        }

        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToDrivingChallengeFragment())
    }

    override fun navigateFromMainTabToOrderBeaconInformation() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToOrderBeaconBottomSheetFragment())
    }

    override fun navigateFromMainTabToAddOperation() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToAddOperationFragment())
    }

    override fun navigateFromFromMainTabToChooseOperationDeclaration() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToChooseOperationDeclarationBottomSheetFragment())
    }

    override fun navigateFromAddOperationToOperationDeclaration(
        type: MaintenanceOperationType,
        previousType: MaintenanceOperationType,
        categories: Array<String>?,
        operationId: String?
    ) {
        // No reminder date is sent, and the detail argument is the id of R.string.empty_resource
        // widened to Long, so the declaration screen receives an empty description resource.
        navigateTo(AddOperationFragmentDirections.actionAddOperationFragmentToOperationDeclarationFragment(type, previousType, operationId, null, R.string.empty_resource.toLong(), categories))
    }

    override fun navigateFromChooseOperationDeclarationToOperationDeclaration(
        type: MaintenanceOperationType,
        previousType: MaintenanceOperationType,
        categories: Array<String>?,
        operationId: String?
    ) {
        // Same arguments as from the add-operation screen, so date and detail are filled the same
        // way.
        navigateTo(ChooseOperationDeclarationBottomSheetFragmentDirections.actionChooseOperationDeclarationBottomSheetFragmentToOperationDeclarationFragment(type, previousType, operationId, null, R.string.empty_resource.toLong(), categories))
    }

    override fun navigateFromMainTabToOperationDeclaration(
        type: MaintenanceOperationType,
        previousType: MaintenanceOperationType,
        categories: Array<String>?,
        operationId: String?,
        date: Date?,
        detail: Int
    ) {
        // The date is formatted with pattern "dd LLLL yyyy" in the French locale: a two-digit day,
        // the full standalone month name in French and a four-digit year. A null date is passed as
        // null. The Int detail is widened to Long.
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToOperationDeclaration(type, previousType, operationId, date?.let {
            SimpleDateFormat("dd LLLL yyyy", Locale.FRANCE).format(
                it
            )
        }, detail.toLong(), categories))
    }

    override fun navigateFromMainTabToDiagnosticBottomSheet(
        diagnosticType: String,
        isActivated: Boolean
    ) {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToDiagnosticBottomSheet(diagnosticType,isActivated))
    }

    override fun navigateFromMainTabToTripDetails(itinId: String) {
        // Two origins lead to the same trip details screen, the main tab and the weekly trips
        // list, and each uses its own action id.
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToTripDetailsFragment(itinId))
    }
    override fun navigateFromTripsWeekToTripDetails(itinId: String) {
        navigateTo(TripsFragmentDirections.actionTripsFragmentToTripDetailsFragment(itinId))
    }

    override fun navigateFromConnectionNumberToConnectionCode() {
        // The connection flow uses the main controller, so these actions apply only while the
        // named connection screen is current.
        navigateTo(ConnectionNumberFragmentDirections.actionConnectionNumberFragmentToConnectionCodeFragment())
    }

    override fun navigateFromConnectionNumberToQuestion(isFromLogin: Boolean) {
        navigateTo(ConnectionNumberFragmentDirections.actionConnectionNumberFragmentToQuestionBottomSheetFragment(isFromLogin))
    }

    override fun navigateFromDisasterToDisasterConfirmation() {
        navigateTo(DisasterBottomSheetFragmentDirections.actionDisasterFragmentToDisasterConfirmationFragment())
    }

    override fun navigateFromResiliationToRetention(reasonId: String) {
        // reasonId is forwarded as the argument of the retention sheet.
        navigateTo(ResiliationBottomSheetFragmentDirections.actionResiliationFragmentToResiliationRetentionBottomSheetFragment(reasonId))
    }

    override fun navigateFromResiliationToResiliationConfirmation(isSucess: Boolean) {
        navigateTo(ResiliationBottomSheetFragmentDirections.actionResiliationFragmentToResiliationSuccessBottomSheetFragment(isSucess))
    }

    override fun navigateFromResiliationRetentionToResiliationConfirmation(isSucess: Boolean) {
        navigateTo(ResiliationRetentionBottomSheetFragmentDirections.actionResiliationRetentionFragmentToResiliationSuccessBottomSheetFragment(isSucess))
    }

    override fun navigateToMainTab() {
        if (this.getCurrentFragment() == null) {
            return
        }

        // Only the welcome screen has a route here. From any other current fragment the call does
        // nothing.
        if (this.getCurrentFragment()?.javaClass == WelcomeFragment::class.java) {
            navigateTo(WelcomeFragmentDirections.actionWelcomeFragmentToMainTabFragment())
        }
    }

    override fun navigateToGloveBox() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToGlovebox())
    }

    override fun navigateToAccount() {

        // The marker chooses which X→Account action to send. Account itself falls to the else
        // branch and sends nothing.
        when (currentAccountFragment) {
            AccountFragmentType.Profile -> accountNavigateTo(ProfileFragmentDirections.actionProfileFragmentToAccountFragment())
            AccountFragmentType.Contract -> accountNavigateTo(ContractFragmentDirections.actionContractFragmentToAccountFragment())
            AccountFragmentType.Guarantees -> accountNavigateTo(GuaranteesFragmentDirections.actionGuaranteesFragmentToAccountFragment())
            AccountFragmentType.Diagnostic -> accountNavigateTo(DiagnosticFragmentDirections.actionDiagnosticFragmentToAccountFragment())
            AccountFragmentType.About -> accountNavigateTo(AboutFragmentDirections.actionAboutFragmentToAccountFragment())
            AccountFragmentType.Settings -> accountNavigateTo(SettingsFragmentDirections.actionSettingsFragmentToAccountFragment())
            AccountFragmentType.Services -> accountNavigateTo(ServicesFragmentDirections.actionServicesFragmentToAccountFragment())
            AccountFragmentType.Referral -> accountNavigateTo(ReferralFragmentDirections.actionReferralFragmentToAccountFragment())
            // Debug and NewMenu screens have no named return action, so the account controller
            // pops one entry. This pop runs directly on the calling thread, outside the coroutine
            // scope.
            AccountFragmentType.Debug, AccountFragmentType.NewMenu -> accountNavigationController?.popBackStack()
            else -> {

            }

        }

        // Reset in every case, including when no navigation was sent, so a second call does
        // nothing until a navigateFrom… method sets a sub-screen again.
        currentAccountFragment = AccountFragmentType.Account
    }

    override fun navigateToServiceBook() {
        // Only Informations and TiresReport have return actions. The marker is reset inside those
        // branches alone, so any other value is left as it was.
        when (currentServiceBookFragment) {
            ServiceBookFragmentType.Informations -> {
                serviceBookNavigateTo(InformationsFragmentDirections.actionInformationsFragmentToServicesBookFragment())

                currentServiceBookFragment = ServiceBookFragmentType.ServiceBook
            }
            ServiceBookFragmentType.TiresReport -> {
                serviceBookNavigateTo(VehicleTiresReportFragmentDirections.actionVehicleTiresReportFragmentToServicesBookFragment())

                currentServiceBookFragment = ServiceBookFragmentType.ServiceBook
            }
            else -> {

            }

        }
    }

    override fun navigateToConnectionNumber() {
        if (this.getCurrentFragment() == null) {
            return
        }

        // Splash and onboarding are the only origins. Any other current fragment leaves the call
        // without effect.
        if (this.getCurrentFragment()?.javaClass == SplashFragment::class.java) {
            navigateTo(SplashFragmentDirections.actionSplashFragmentToConnectionNumberFragment())
        }
        else if (this.getCurrentFragment()?.javaClass == OnBoardingFragment::class.java) {
            navigateTo(OnBoardingFragmentDirections.actionOnboardingFragmentToConnectionNumberFragment())
        }
    }

    override fun navigateToCgu() {
        if (this.getCurrentFragment() == null) {
            return
        }

        // Routes from splash or connection code. Other screens do nothing.
        if (this.getCurrentFragment()?.javaClass == SplashFragment::class.java) {
            navigateTo(SplashFragmentDirections.actionSplashFragmentToCguFragment())
        }
        else if (this.getCurrentFragment()?.javaClass == ConnectionCodeFragment::class.java) {
            navigateTo(ConnectionCodeFragmentDirections.actionConnectionCodeFragmentToCguFragment())
        }

    }

    override fun navigateFromMainTabToLegalsArticles(legalsType: LegalsType) {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToLegalsArticles(legalsType))
    }

    override fun navigateToNotifications() {
        if (this.getCurrentFragment() == null) {
            return
        }

        // Three possible origins are checked in turn, and the first class that matches decides the
        // action.
        if (this.getCurrentFragment()?.javaClass == CguFragment::class.java) {
            navigateTo(CguFragmentDirections.actionCguFragmentToNotificationsFragment())
        }
        else if (this.getCurrentFragment()?.javaClass == ConnectionCodeFragment::class.java) {
            navigateTo(ConnectionCodeFragmentDirections.actionConnectionCodeFragmentToNotificationsFragment())
        }
        else if (this.getCurrentFragment()?.javaClass == SplashFragment::class.java) {
            navigateTo(SplashFragmentDirections.actionSplashFragmentToNotificationsFragment())
        }
    }

    override fun navigateToOnBoarding() {
        if(this.getCurrentFragment() == null) {
            return
        }

        // Splash and welcome are the two origins, and each uses its own action to onboarding.
        if (this.getCurrentFragment()?.javaClass == SplashFragment::class.java) {
            navigateTo(SplashFragmentDirections.actionSplashFragmentToOnBoardingFragment())
        }
        else if (this.getCurrentFragment()?.javaClass == WelcomeFragment::class.java) {
            navigateTo(WelcomeFragmentDirections.actionWelcomeFragmentToOnBoardingFragment())
        }
    }

    override fun navigateToWelcome() {
        if (this.getCurrentFragment() == null) {
            return
        }

        if (this.getCurrentFragment()?.javaClass == SplashFragment::class.java) {
            navigateTo(SplashFragmentDirections.actionSplashFragmentToWelcomeFragment())
        }
        else if (this.getCurrentFragment()?.javaClass == CguFragment::class.java) {
            navigateTo(CguFragmentDirections.actionCguFragmentToWelcomeFragment())
        }
        else if (this.getCurrentFragment()?.javaClass == ConnectionCodeFragment::class.java) {
            navigateTo(ConnectionCodeFragmentDirections.actionConnectionCodeFragmentToWelcomeFragment())
        }
        else {
            navigateTo(NotificationsFragmentDirections.actionNotificationsFragmentToWelcomeFragment())
        }
    }

    override fun navigateToGoogleApiErrorDialog(apiAvailability: GoogleApiAvailability, resultCode: Int) {
        // The availability object, this service and the result code go to
        // NavigationServiceNavigateToGoogleApiErrorDialogClosure, which is launched as the block.
        runSafeNavigationCall(NavigationServiceNavigateToGoogleApiErrorDialogClosure(apiAvailability, this, resultCode))
    }

    override fun navigateToIntent(intent: Intent) {
        runSafeNavigationCall {
            // Starts the intent from the activity. With no activity nothing is started.
            navigationActivity?.startActivity(intent)
        }
    }

    override fun navigateToIntentForResult(
        intent: Intent,
        activitiesRequest: ActivityResultLauncher<Intent>
    ) {
        // The launcher and intent are wrapped in
        // NavigationServiceNavigateToIntentForResultClosure, which is launched as the block. The
        // activity reference is not used here.
        runSafeNavigationCall(NavigationServiceNavigateToIntentForResultClosure(activitiesRequest, intent))
    }

    override fun addFragmentToContainer(containerViewId: Int, fragment: Fragment) {
        runSafeNavigationCall {
            // replace removes whatever fragments the container holds before adding this one.
            // commitAllowingStateLoss lets the commit go through even after the activity saved its
            // state, at the cost of that change possibly not being restored.
            navigationActivity?.supportFragmentManager?.beginTransaction()?.replace(containerViewId,fragment)?.commitAllowingStateLoss()
        }
    }

    override fun removeFragment(fragment: Fragment) {
        runSafeNavigationCall {
            // Removes the fragment through the activity's own fragment manager, committed the same
            // way as addFragmentToContainer.
            navigationActivity?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
        }
    }

    override fun openBottomSheetInAppReviewDialog(dorretoReviewType: DorretoReviewType, ecoDrivingNote: Double) {
        // Both a visible fragment and an activity are required before the popup service is asked
        // to open the review sheet. The call runs on the caller's thread.
        if(this.getCurrentFragment() == null || this.navigationActivity == null) {
            return
        }

        navigationPopupService.openBottomSheetInAppReviewPopupIn(dorretoReviewType, ecoDrivingNote)
    }

    override fun navigateFromMainTabToQuestion() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToQuestionBottomSheetFragment())
    }

    override fun navigateFromQuestionToWebViewFragment(url: String, domStorageEnabled: Boolean) {
        // The url and the DOM storage flag go to the web view screen unchanged.
        navigateTo(QuestionBottomSheetFragmentDirections.actionQuestionBottomSheetFragmentToWebviewFragment(url,domStorageEnabled))
    }

    override fun navigateFromMainTabToDealFragment(
        dealId: String,
        type: DealType,
        source: String?,
        detail: PoiDetail?
    ) {
        // source and detail may be null and are passed through as they are.
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToDealsFragment(dealId,type,source,detail))
    }

    override fun navigateFromMainTabToWelcome() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToWelcomeFragment())
    }

    override fun navigateToDeal() {
        // Only the filter sheet has a return action. Both cases then reset the marker to Home.
        when (currentDealFragment) {
            DealFragmentType.Filter -> dealNavigateTo(FilterDealsBottomSheetFragmentDirections.actionFilterDealsBottomSheetFragmentToDealsFragment())
            else -> {}
        }

        currentDealFragment = DealFragmentType.Home
    }

    override fun navigateFromDealHomeToFilter(categoryId: String) {
        // Records Filter right after the request, so navigateToDeal later sends the
        // filter-to-deals action.
        dealNavigateTo(DealsFragmentDirections.actionDealsFragmentToFilterDealsBottomSheetFragment(categoryId))
        currentDealFragment = DealFragmentType.Filter
    }

    override fun navigateFromMainTabToErrorContent() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToErrorContent())
    }

    override fun openSettingsPage() {
        runSafeNavigationCall {
            // Uses the app details settings action with a "package:" URI built from this app's
            // package name, so the system opens this app's own settings page.
            val settings = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            settings.data = Uri.fromParts("package",navigationActivity?.application?.applicationContext?.packageName,null)
            // navigateToIntent launches again through the same scope. From the main thread it runs
            // inline inside this block.
            navigateToIntent(settings)
        }
    }

    override fun openLocationPage() {
        runSafeNavigationCall {
            // Opens the system location settings screen, with no data attached.
            val settings = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
            navigateToIntent(settings)
        }
    }

    override fun openAdresseGps(adressOrName: String) {
        // Two overloads hand an address string, or a latitude and longitude pair, to their own
        // closure class together with this service, which is launched as the block.
        runSafeNavigationCall(NavigationServiceOpenAdresseGpsClosure(adressOrName, this))
    }

    override fun openAdresseGps(latitude: Float, longitude: Float) {
        runSafeNavigationCall(NavigationServiceOpenAdresseGpsClosure2(latitude, longitude, this))
    }

    override fun openNetworkPage() {
        runSafeNavigationCall {
            // Opens the system data roaming settings screen through navigateToIntent.
            val settings = Intent("android.settings.DATA_ROAMING_SETTINGS")
            navigateToIntent(settings)
        }
    }

    override fun navigateFromTutoStepsToQuestion() {
        navigateTo(TutoStepsBottomSheetFragmentDirections.actionTutoStepsFragmentToQuestionBottomSheetFragment())
    }

    override fun navigateToGoodDeals() {
        // Same tab change as navigateFromMenuToGoodDeals: index 2 through mainSelector.
        mainSelector?.onSelected(2)
    }

    /**
     * Pops the main controller back to the main tab, whatever screens or sheets are above it.
     */
    override fun backToMainTab() {
        runSafeNavigationCall {
            mainNavController?.popBackStack(R.id.mainTabFragment, false)
        }
    }

    /**
     * Returns to the menu from the account screen that is shown: only the action owned by the
     * current destination passes navigateSafe, the others are dropped.
     */
    override fun navigateToMenu() {
        accountNavigateTo(AboutFragmentDirections.actionAboutFragmentToMenuFragment())
        accountNavigateTo(ContractFragmentDirections.actionContractFragmentToMenuFragment())
        accountNavigateTo(DiagnosticFragmentDirections.actionDiagnosticFragmentToMenuFragment())
        accountNavigateTo(GuaranteesFragmentDirections.actionGuaranteesFragmentToMenuFragment())
        accountNavigateTo(ReferralFragmentDirections.actionReferralFragmentToMenuFragment())
        accountNavigateTo(ServicesFragmentDirections.actionServicesFragmentToMenuFragment())
        accountNavigateTo(SettingsFragmentDirections.actionSettingsFragmentToMenuFragment())
        currentAccountFragment = AccountFragmentType.Debug
    }

    override fun navigateToDealInfo(id: String, type: DealType) {
        // Passes only the id and type. source and detail take the default values declared on
        // INavigationService.
        navigateFromMainTabToDealFragment(id, type)
    }

    /**
     * Opens the operation declaration from the main tab, the add-operation screen or the choice
     * sheet, whichever is current (navigateSafe drops the other actions).
     */
    override fun navigateToOperationDeclaration(
        type: MaintenanceOperationType,
        previousType: MaintenanceOperationType,
        categoryIds: Array<String>?,
        operationIdToEdit: String?,
        reminderDate: Date?,
        descriptionRes: Int
    ) {
        navigateFromMainTabToOperationDeclaration(type, previousType, categoryIds, operationIdToEdit, reminderDate, descriptionRes)
        navigateFromAddOperationToOperationDeclaration(type, previousType, categoryIds, operationIdToEdit)
        navigateFromChooseOperationDeclarationToOperationDeclaration(type, previousType, categoryIds, operationIdToEdit)
    }

    override fun navigateToChooseOperationDeclaration() {
        // Delegates to the main-tab version, so it is honoured only from the main tab.
        navigateFromFromMainTabToChooseOperationDeclaration()
    }

    /**
     * The vehicle report is a compose screen of the service book: opened from the service book
     * root, the vehicle information screen or another compose screen, whichever is current (once).
     */
    override fun navigateToVehicleReport() {
        runSafeNavigationCall {
            val type = VehicleComposeViewType.VehicleReport
            // The action is chosen from the service book's current destination id. Any other
            // destination, or a null controller, falls to the compose-to-compose action, which
            // navigateSafe drops where it is not defined.
            val directions = when (serviceBookNavigationController?.currentDestination?.id) {
                R.id.servicesBookFragment -> VehicleFragmentDirections.actionServicesBookFragmentToVehicleComposeFragment(type)
                R.id.informationsFragment -> InformationsFragmentDirections.actionInformationsFragmentToVehicleComposeFragment(type)
                else -> VehicleComposeFragmentDirections.actionVehicleComposeFragmentToVehicleComposeFragment(type)
            }
            // Unlike the other service book moves, this one does not update
            // currentServiceBookFragment.
            serviceBookNavigationController?.navigateSafe(directions.actionId, directions.arguments)
        }
    }

    override fun navigateFromVehicleInformationsToSohReport() {
        // The SoH report and summary reuse the same compose destination and differ only in the
        // view type argument.
        serviceBookNavigateTo(InformationsFragmentDirections.actionInformationsFragmentToVehicleComposeFragment(VehicleComposeViewType.SohReport))
    }

    override fun navigateFromVehicleInformationsToSohSummary() {
        serviceBookNavigateTo(InformationsFragmentDirections.actionInformationsFragmentToVehicleComposeFragment(VehicleComposeViewType.SohSummary))
    }

    override fun navigateFromVehicleReportToVehicleReportDiag() {
        // These three report sub-screens each push another compose destination on the service book
        // stack, using the compose-to-compose action, so they apply only from a compose screen.
        serviceBookNavigateTo(VehicleComposeFragmentDirections.actionVehicleComposeFragmentToVehicleComposeFragment(VehicleComposeViewType.VehicleReportDiag))
    }

    override fun navigateFromVehicleReportToVehicleReportOperations() {
        serviceBookNavigateTo(VehicleComposeFragmentDirections.actionVehicleComposeFragmentToVehicleComposeFragment(VehicleComposeViewType.VehicleReportOperations))
    }

    override fun navigateFromVehicleReportToVehicleReportNextOperations() {
        serviceBookNavigateTo(VehicleComposeFragmentDirections.actionVehicleComposeFragmentToVehicleComposeFragment(VehicleComposeViewType.VehicleReportNextOperations))
    }

    override fun navigateFromMainTabToIndicators() {
        // Opens the compose destination of the main graph, not the service book one, with the
        // indicators view type.
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToVehicleMainComposeFragment(VehicleComposeViewType.VehicleIndicators))
    }

    override fun navigationFromMainTabToRetrospectiveScreen() {
        navigateTo(MainTabFragmentDirections.actionMainTabFragmentToRetrospective())
    }

    /** The disaster declaration pages (their address is in res/values), in the web view sheet. */
    override fun navigateFromMainTabToDisasterWebView(actionType: com.dorreto.rooleconnect.views.assurance.fragments.DisasterWebViewActionType) {
        navigationActivity?.getString(R.string.disaster_declaration_url)?.let { navigationPopupService.openBottomSheetWebViewPopupIn(it) }
    }

    override fun navigateFromCarooleOnBoardingToCaroole() {
        // The directions are built outside the launched block, and only the controller call runs
        // inside it. A null caroole controller skips the move.
        val directions = CarooleOnBoardingBottomSheetFragmentDirections.actionCarooleOnBoardingFragmentToCarooleFragment()
        runSafeNavigationCall {
            carooleNavigationController?.navigateSafe(directions.actionId, directions.arguments)
        }
    }
}

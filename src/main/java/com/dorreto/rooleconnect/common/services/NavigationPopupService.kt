/*
 * Opens, stacks and closes the app's popups: Material bottom sheet dialogs over the current
 * screen, and Compose popups drawn into one shared ComposeView of the activity. Most sheet openers
 * run inside runSafeNavigationCall on the main dispatcher and follow one order: close the shown
 * sheet, build the new one on the current fragment's context (a few use the activity), turn off
 * the background dim, push it on the dialogs stack, record it as openedDialog and show it. Many
 * also force the sheet fully open once it appears. The navigation service is looked up in the IoC
 * container on each use and supplies the current fragment. initializeMainController must run first
 * for anything that needs the activity. While isMandatoryPopup is true, the shown sheet is neither
 * dismissed nor forgotten by the close and clean methods.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleSOHViewModel
import com.dorreto.rooleconnect.views.vehicle.components.VehicleSOHFreePopup
import com.dorreto.rooleconnect.views.vehicle.components.VehicleSOHPaymentPopup
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportQuestionType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportViewModel
import com.dorreto.rooleconnect.views.vehicle.components.VehicleCTPopup
import com.dorreto.rooleconnect.views.vehicle.components.VehicleReportHistoVecPopup
import com.dorreto.rooleconnect.views.vehicle.components.VehicleReportSummaryPopup
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleIndicatorsViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleIndicatorsViewModel
import com.dorreto.rooleconnect.di.AppGraph
import com.dorreto.rooleconnect.views.vehicle.components.VehicleIndicatorsResultPopup
import com.dorreto.rooleconnect.views.vehicle.components.VehicleIndicatorsSummaryPopup
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageChangeDialogViewModel
import com.dorreto.rooleconnect.views.garage.components.GarageChangePopup
import androidx.databinding.ObservableField
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.models.IReview
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.MandatoryUpdate
import com.dorreto.rooleconnect.common.data.models.app.ContactDialogType
import com.dorreto.rooleconnect.common.data.models.app.DeleteSource
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.app.DorretoMenuItem
import com.dorreto.rooleconnect.common.data.models.app.DorretoReviewType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.views.application.dialog.ChooseMenuBottomSheetDialog
import com.dorreto.rooleconnect.views.application.dialog.ContactDorretoBottomSheetDialog
import com.dorreto.rooleconnect.views.application.dialog.InformationActionBottomSheetDialog
import com.dorreto.rooleconnect.views.application.dialog.InformationBottomSheetDialog
import com.dorreto.rooleconnect.views.application.dialog.InformationButtonBottomSheetDialog
import com.dorreto.rooleconnect.views.application.dialog.MenuBottomSheetDialog
import com.dorreto.rooleconnect.views.application.dialog.DorretoReviewBottomSheetDialog
import com.dorreto.rooleconnect.views.application.dialog.WebViewBottomSheetDialog
import com.dorreto.rooleconnect.views.connectedservices.dialog.ServiceRxDeactivationBottomSheetDialog
import com.dorreto.rooleconnect.views.connexion.dialog.DisconnectionBottomSheetDialog
import com.dorreto.rooleconnect.views.driving.dialog.MessageHelpDetailsTripBottomSheetDialog
import com.dorreto.rooleconnect.views.garage.dialog.DealershipBottomSheetDialog
import com.dorreto.rooleconnect.views.garage.dialog.GarageAppointmentReminderBottomSheetDialog
import com.dorreto.rooleconnect.views.garage.dialog.GarageChangeReviewBottomSheetDialog
import com.dorreto.rooleconnect.views.garage.dialog.GarageEditBottomSheetDialog
import com.dorreto.rooleconnect.views.glovebox.dialog.GloveBoxAddPhotoBottomSheetDialog
import com.dorreto.rooleconnect.views.glovebox.dialog.GloveBoxCardBottomSheetDialog
import com.dorreto.rooleconnect.views.glovebox.dialog.GloveBoxReplaceBottomSheetDialog
import com.dorreto.rooleconnect.views.referral.dialog.ReferralBottomSheet
import com.dorreto.rooleconnect.views.resiliation.dialog.ResiliationConfirmationBottomSheetDialog
import com.dorreto.rooleconnect.views.vehicle.dialog.MaintenanceHistoryBottomSheetDialog
import com.dorreto.rooleconnect.views.vehicle.dialog.MajKmBottomSheetDialog
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the state that all the open and close methods share: the shown sheet, the stack of sheets
 * opened so far, the activity and the mandatory flag. Right after a tracked sheet opens,
 * openedDialog and the last entry of dialogs are the same sheet. cleanPopup, setOpenedDialog and
 * closeAllDialogs are the only methods that change that pairing afterwards.
 */
class NavigationPopupService: INavigationPopupService {

    /**
     * While true, closeOpenedDialog does not dismiss, cleanPopup keeps openedDialog,
     * closeAllDialogs returns at once and the menu sheet is built but not shown. This class only
     * reads the flag; callers set it.
     */
    override var isMandatoryPopup: Boolean = false

    /**
     * The sheet most recently opened through this service, or the one setOpenedDialog restored.
     * closeOpenedDialog acts on it, and the expand-on-show listeners read it when they fire, not
     * when they are set.
     */
    override var openedDialog : BottomSheetDialog? = null
    /**
     * Stays null until initializeMainController runs. The activity-context sheets, the compose
     * space, the glove box tutorial and openErrorPopup all depend on it.
     */
    private var navigationActivity: AppCompatActivity? = null
    /**
     * Main.immediate runs a launched block at once when the caller is already on the main thread
     * and posts it to the main thread otherwise. Dialog creation and show therefore always happen
     * on the UI thread.
     */
    private val navigationCoroutineScope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Stack of tracked sheets in opening order, appended on every tracked open. Entries are
     * removed only by setOpenedDialog and closeAllDialogs, so a sheet that was only dismissed
     * stays listed.
     */
    internal val dialogs = mutableListOf<BottomSheetDialog>()

    // Resolved from the IoC container on every access
    internal val navigationService: INavigationService
        get() {
            val service = Service("", INavigationService::class)
            // A null lookup means nothing is registered for this interface. error() then throws
            // IllegalStateException naming the type, and adds " named …" only when the key carries
            // a non-blank name.
            val instance = IoC.getInstance(service)
                ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            // Unchecked cast: a registration holding some other type fails here with
            // ClassCastException, at the first use rather than at registration.
            return instance.value as INavigationService
        }

    /**
     * Wraps every sheet-opening block. Its Boolean only says whether the coroutine could be
     * launched, not whether the popup appeared, and no caller in this class reads it.
     */
    private fun runSafeNavigationCall(call: () -> Unit): Boolean {
        return try {
            // Because the scope uses Main.immediate, a call made on the UI thread opens its popup
            // before this method returns, while a call from a background thread opens it later.
            navigationCoroutineScope.launch {
                try {
                    // Failures inside the block are printed and swallowed, and nothing is shown.
                    // Examples are a null current fragment reaching !!, requireContext on a
                    // detached fragment, or a null activity reaching navigationActivity!!. The
                    // caller is never told.
                    call()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            true
        }
        catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Stores a strong reference to the activity. It must be called before any open method that
     * uses navigationActivity, otherwise those methods fail inside runSafeNavigationCall or
     * silently do nothing.
     */
    override fun initializeMainController(activity: AppCompatActivity) {
        navigationActivity = activity
    }

    /**
     * Contact sheet built on the current fragment's context; a null message is passed through to
     * the dialog unchanged.
     */
    override fun openContactDorretoPopupIn(contactType: ContactDialogType, isEmergency: Boolean, message: Int?) {
        runSafeNavigationCall {
            // Closing first keeps one sheet visible at a time. The closed sheet stays in dialogs,
            // so setOpenedDialog can later step back past it.
            closeOpenedDialog()
            // Needs a current fragment that is attached: a null fragment hits !! and a detached
            // one makes requireContext throw. Both are caught by runSafeNavigationCall, and then
            // nothing opens.
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        ContactDorretoBottomSheetDialog(
                            it,
                            contactType,
                            isEmergency,
                            message
                        )
                    }
            // A dim amount of 0 leaves the screen behind the sheet undarkened. Sheets that skip
            // this call keep the dialog's default dim.
            openedDialog?.window?.let { it.setDimAmount(0f) }
            // Pushed before show so the stack already holds the sheet if its own code calls
            // setOpenedDialog or closeAllDialogs.
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    /**
     * Disconnection confirmation sheet, shown at its default height without the expand-on-show
     * step used by many other sheets.
     */
    override fun openBottomSheetDisconnectionPopupIn() {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let { DisconnectionBottomSheetDialog(it) }
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetGarageChangeReviewPopupIn(dealer: Dealer) {
        runSafeNavigationCall {
            closeOpenedDialog()
            // Built on the activity rather than the current fragment, so it needs
            // initializeMainController but no attached fragment. The !! throws inside the guarded
            // block when the activity is unset.
            openedDialog = GarageChangeReviewBottomSheetDialog(navigationActivity!!, dealer)
            openedDialog?.window?.let { it.setDimAmount(0f) }
            // Runs once the sheet is on screen, when its design_bottom_sheet container exists.
            // Setting the behaviour before show would find no container.
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        // BottomSheetBehavior.from throws if the container's layout params carry
                        // no bottom sheet behaviour. A missing container simply skips the step
                        // through the nullable cast.
                        BottomSheetBehavior.from(it)
                            .apply {
                                // Skipping the collapsed state means a downward drag hides the
                                // sheet instead of stopping at the peek height. Together with
                                // STATE_EXPANDED, the sheet opens at full height.
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetInAppReviewPopupIn(
        dorretoReviewType: DorretoReviewType,
        ecoDrivingNote: Double
    ) {
        runSafeNavigationCall {
            closeOpenedDialog()
            // Review sheet on the activity context, fed the review type and the eco-driving note
            // unchanged. It needs initializeMainController, like the garage change review.
            openedDialog =
                DorretoReviewBottomSheetDialog(navigationActivity!!, dorretoReviewType, ecoDrivingNote)
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetDealAutoReviewPopupIn(
        goodDealIds: List<String>?,
        actionSuccess: (IReview) -> Unit,
        closeParentModal: Boolean
    ) {
        // Hands the guarded runner a callable object built from closeParentModal, this service and
        // the arguments; a null goodDealIds list becomes an empty list first. The same
        // callable-object form is used by the other openers that take closeParentModal, except the
        // web view.
        runSafeNavigationCall(NavigationPopupServiceOpenBottomSheetDealAutoReviewPopupInClosure(closeParentModal, this, goodDealIds.orEmpty(), actionSuccess))
    }

    override fun openBottomSheetGloveBoxAddPhotoPopupIn() {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Add-photo sheet on the fragment context, at default height with no dim.
                        GloveBoxAddPhotoBottomSheetDialog(it)
                    }
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetGloveBoxDeletePopupIn(deleteSource: DeleteSource, closeParentModal: Boolean) {
        // Passes the delete source and closeParentModal, with this service, to a callable object
        // run the same guarded way as the inline blocks.
        runSafeNavigationCall(NavigationPopupServiceOpenBottomSheetGloveBoxDeletePopupInClosure(closeParentModal, this, deleteSource))
    }

    override fun openBottomSheetGloveBoxReplacePopupIn(type: GloveBoxType) {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Replace sheet for one glove box document type, shown at default height.
                        GloveBoxReplaceBottomSheetDialog(it, type)
                    }
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetGloveBoxCardPopupIn(
        document: GloveBoxDocument
    ) {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Document card sheet, opened fully expanded like the dealership and
                        // garage sheets below.
                        GloveBoxCardBottomSheetDialog(it, document)
                    }
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetDealershipPopupIn() {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Dealership sheet: no arguments beyond the fragment context, forced to
                        // full height on show.
                        DealershipBottomSheetDialog(it)
                    }
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetReferralPopupIn() {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        ReferralBottomSheet(it)
                    }
            openedDialog?.window?.let {
                it.setDimAmount(0f)
                // ADJUST_RESIZE shrinks the window when the keyboard opens, so a text field in the
                // referral sheet stays above the keyboard instead of being covered.
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetMessagePopupIn(title: Int, message: Int, closeParentModal: Boolean) {
        // Title and message are resource ids passed on as given; the popup itself is built by the
        // callable object.
        runSafeNavigationCall(NavigationPopupServiceOpenBottomSheetMessagePopupInClosure(closeParentModal, this, title, message))
    }

    override fun openBottomSheetChallengesSubscribePopupIn(closeParentModal: Boolean) {
        // Only closeParentModal and this service are passed on. Everything else about this popup
        // comes from the callable object.
        runSafeNavigationCall(NavigationPopupServiceOpenBottomSheetChallengesSubscribePopupInClosure(closeParentModal, this))
    }

    /**
     * Information sheet. canDismiss goes to the dialog and also to the two cancel settings below,
     * so a false value leaves the sheet without an outside-tap or back-key close.
     */
    override fun openBottomSheetInformationPopupIn(title: Int, message: Int, information: Int?, informationTitle: Int?, canDismiss: Boolean)
    {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        InformationBottomSheetDialog(
                            it,
                            title,
                            message,
                            information,
                            informationTitle,
                            canDismiss
                        )
                    }
            // Outside taps and the back key both follow canDismiss. For example, canDismiss false
            // keeps the sheet until its own code or closeAllDialogs removes it.
            openedDialog?.setCanceledOnTouchOutside(canDismiss)
            openedDialog?.setCancelable(canDismiss)
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    /**
     * Sheet with an image button whose tap runs actionButton. openMandatoryUpdatePopup uses it
     * with canDismiss false.
     */
    override fun openBottomSheetInformationActionPopupIn(
        title: Int,
        message: Int,
        canDismiss: Boolean,
        imageButton: Int,
        titleButton: Int,
        infoButton: Int,
        actionButton: () -> Unit
    ) {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        InformationActionBottomSheetDialog(
                            it,
                            title,
                            message,
                            canDismiss,
                            imageButton,
                            titleButton,
                            infoButton,
                            actionButton
                        )
                    }
            openedDialog?.setCanceledOnTouchOutside(canDismiss)
            openedDialog?.setCancelable(canDismiss)

            // Same zero dim as the other sheets, written without let. This sheet has no
            // expand-on-show step, so it opens at its default height.
            openedDialog?.window?.setDimAmount(0f)
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }


    /**
     * Text sheet with one button. messageValue is handed to the dialog along with the message id,
     * and actionButton runs on the tap.
     */
    override fun openBottomSheetInformationButtonPopupIn(
        title: Int,
        message: Int,
        messageValue: String,
        canDismiss: Boolean,
        titleButton: Int,
        actionButton: () -> Unit
    ) {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        InformationButtonBottomSheetDialog(
                            it,
                            title,
                            message,
                            messageValue,
                            canDismiss,
                            titleButton,
                            actionButton
                        )
                    }
            openedDialog?.setCanceledOnTouchOutside(canDismiss)
            openedDialog?.setCancelable(canDismiss)
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetDoubleButtonPopupIn(
        title: Int,
        message: Int,
        messageValue: String,
        canDismiss: Boolean,
        icon: Int,
        iconVisible: Boolean,
        showLoading: Boolean,
        button: ObservableField<DorretoButtonViewModel>,
        secondButton: ObservableField<DorretoButtonViewModel>
    ) {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Two-button sheet whose buttons are observable view models, so callers
                        // can change a button's title or action after the sheet is shown. The icon
                        // is drawn only as iconVisible allows.
                        ServiceRxDeactivationBottomSheetDialog(
                            it,
                            title, message, icon, iconVisible, messageValue,
                            canDismiss, showLoading, button, secondButton)}
            openedDialog?.setCanceledOnTouchOutside(canDismiss)
            openedDialog?.setCancelable(canDismiss)
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openCallTowingPopupIn(onMainlandClick: () -> Unit, onOverseasClick: () -> Unit) {
        // Local helper building one black button view model, with the given title and tap action,
        // wrapped in an ObservableField as openBottomSheetDoubleButtonPopupIn expects.
        fun button(title: Int, action: () -> Unit) = ObservableField(DorretoButtonViewModel(
            title = ObservableField(title), titleColor = ObservableField(R.color.color_neutral_0),
            background = ObservableField(R.drawable.dorreto_default_black_enabling_button), action = action))
        // Dismissible two-button sheet with the icon hidden and no loading state. The mainland and
        // overseas buttons run the caller's lambdas.
        openBottomSheetDoubleButtonPopupIn(R.string.call_towing_title, R.string.call_towing_message, "", true, 0, false, false,
            button(R.string.call_towing_mainland, onMainlandClick), button(R.string.call_towing_overseas, onOverseasClick))
    }

    override fun openBottomSheetMajKmPopupIn(
        title: Int,
        message: Int,
        editTitle: Int,
        canDismiss: Boolean,
        titleButton: Int,
        value: ObservableField<String>,
        hintValue: ObservableField<Int>,
        actionButton: () -> Unit
    ) {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Mileage sheet around an editable field. The dialog reads and writes
                        // value, and hintValue supplies the field's hint resource.
                        MajKmBottomSheetDialog(
                            it,
                            title, message, editTitle,
                            canDismiss, titleButton,
                            value, hintValue, actionButton
                        )}
            openedDialog?.setCanceledOnTouchOutside(canDismiss)
            // ADJUST_RESIZE keeps the mileage field above the keyboard. Dim is set further down,
            // after the show listener, with the same effect as in the other sheets.
            openedDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            openedDialog?.setCancelable(canDismiss)
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetResiliationConfirmationPopupIn() {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let { ResiliationConfirmationBottomSheetDialog(it) }
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetMenuPopupIn(
        canDismiss: Boolean,
        menuViewModel: ArrayList<DorretoMenuItem>,
        menuTitle: ObservableField<Int>,
        menuMessage: ObservableField<Int>,
        needAddContract: ObservableField<Boolean>
    ) {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Menu sheet over the given items. Title, message and the add-contract
                        // flag are observables the dialog can follow after it opens.
                        MenuBottomSheetDialog(
                            it,
                            canDismiss,
                            menuViewModel,
                            menuTitle,
                            menuMessage,
                            needAddContract
                        )
                    }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }

            // Pushed even when it will not be shown. It then becomes openedDialog, sitting behind
            // the mandatory popup that stayed on screen.
            openedDialog?.let { dialogs.add(it) }
            // With a mandatory popup up, the menu is not shown at all, and the earlier
            // closeOpenedDialog also left the mandatory sheet in place.
            if (!isMandatoryPopup)
                openedDialog?.show()
        }
    }

    override fun openBottomSheetChooseMenuPopupIn(
        placeType: ObservableField<PlaceType>,
        buttonTitle: ObservableField<Int>,
        buttonAction: (String) -> Unit
    ) {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Place-type picker. buttonAction receives a String chosen inside the
                        // dialog. No dim change is made, so the default dim stays.
                        ChooseMenuBottomSheetDialog(
                            fragmentContext = it,
                            placeType = placeType,
                            buttonTitle = buttonTitle,
                            buttonAction = buttonAction
                        )
                    }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheeImageMessagePopupIn(title: Int, message: Int, image: Int, needHybridThermMessage: Boolean) {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Trip help sheet with an image. needHybridThermMessage is passed straight
                        // to the dialog, and the default dim is kept.
                        MessageHelpDetailsTripBottomSheetDialog(
                            fragmentContext = it,
                            title = title,
                            message = message,
                            image = image,
                            needHybridThermMessage = needHybridThermMessage
                        )
                    }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetMaintenanceOperationPopupIn(operation: MaintenanceOperation, closeParentModal: Boolean) {
        // Passes the operation and closeParentModal, with this service, to a callable object run
        // through the guarded runner.
        runSafeNavigationCall(NavigationPopupServiceOpenBottomSheetMaintenanceOperationPopupInClosure(closeParentModal, this, operation))
    }

    override fun openBottomSheetMaintenanceOperationDeletePopupIn(operationId: String, closeParentModal: Boolean) {
        // Same form as the operation popup, keyed by the operation id alone.
        runSafeNavigationCall(NavigationPopupServiceOpenBottomSheetMaintenanceOperationDeletePopupInClosure(closeParentModal, this, operationId))
    }

    override fun openBottomSheetMaintenanceHistoryPopupIn() {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Maintenance history sheet, forced to full height on show.
                        MaintenanceHistoryBottomSheetDialog(it)
                    }
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetDealAutoActivate(dealAutoId: String, closeParentModal: Boolean, actionOnSuccess: () -> Unit) {
        // actionOnSuccess is passed to the callable object along with the deal id and
        // closeParentModal.
        runSafeNavigationCall(NavigationPopupServiceOpenBottomSheetDealAutoActivateClosure(closeParentModal, this, dealAutoId, actionOnSuccess))
    }

    override fun openBottomSheetGarageEditPopupIn(actionButton: () -> Unit) {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let { GarageEditBottomSheetDialog(it, actionButton) }
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    override fun openBottomSheetWebViewPopupIn(url: String, showCloseButton: Boolean, closeParentModal: Boolean) {
        runSafeNavigationCall {
            // The tracked sheet is closed, but openedDialog and dialogs are left as they were.
            // closeParentModal is not read here.
            closeOpenedDialog()
            // The web view sheet is a dialog fragment that expands and sizes itself; it is shown on
            // the current screen's fragment manager and is not tracked in dialogs.
            WebViewBottomSheetDialog.newInstance(url, showCloseButton, false)
                .show(navigationService.getCurrentFragment()!!.childFragmentManager, WebViewBottomSheetDialog::class.java.name)
        }
    }

    override fun openBottomSheetAppointmentGaragePopupIn(closeParentModal: Boolean) {
        // Passes closeParentModal and this service to a callable object run through the guarded
        // runner.
        runSafeNavigationCall(NavigationPopupServiceOpenBottomSheetAppointmentGaragePopupInClosure(closeParentModal, this))
    }

    override fun openBottomSheetAppointmentModalPopupIn(
        actionTakeAppointment: () -> Unit,
        actionNoteAppointment: () -> Unit,
        closeParentModal: Boolean
    ) {
        // Both appointment actions are passed to the callable object, which decides when each
        // runs.
        runSafeNavigationCall(NavigationPopupServiceOpenBottomSheetAppointmentModalPopupInClosure(closeParentModal, this, actionTakeAppointment, actionNoteAppointment))
    }

    override fun openBottomSheetGarageAppointmentReminderPopupIn() {
        runSafeNavigationCall {
            closeOpenedDialog()
            openedDialog =
                navigationService.getCurrentFragment()?.requireContext()!!
                    .let {
                        // Appointment reminder sheet, forced to full height on show.
                        GarageAppointmentReminderBottomSheetDialog(it)
                    }
            openedDialog?.window?.let { it.setDimAmount(0f) }
            openedDialog?.setOnShowListener {
                openedDialog?.let {
                    (it.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                        BottomSheetBehavior.from(it)
                            .apply {
                                setSkipCollapsed(true)
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                }
            }
            openedDialog?.let { dialogs.add(it) }
            openedDialog?.show()
        }
    }

    /**
     * The app must be updated before use: a sheet that can't be dismissed, whose store button opens
     * storeUrl; it stays up as long as isMandatoryPopup is true.
     */
    override fun openMandatoryUpdatePopup(mandatoryUpdate: MandatoryUpdate) {
        // canDismiss false blocks outside taps and the back key. The trailing lambda is the store
        // button's action.
        openBottomSheetInformationActionPopupIn(
            R.string.dialog_maj_title,
            R.string.dialog_maj_content,
            false,
            R.drawable.dialog_button_google_play,
            R.string.dialog_action_maj_app,
            R.string.dialog_action_maj_app_info
        ) {
            // Opens storeUrl as an ACTION_VIEW intent; a null storeUrl makes the button do
            // nothing.
            mandatoryUpdate.storeUrl?.let { navigationService.navigateToIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }

    /**
     * Only dismisses; openedDialog and dialogs keep the sheet. Callers pair this with cleanPopup
     * or setOpenedDialog to forget it.
     */
    override fun closeOpenedDialog() {
        // A sheet that was never shown, such as a menu held back by the mandatory flag, is not
        // dismissed.
        if (openedDialog != null && openedDialog?.isShowing == true)
            // Dismissal also needs a current fragment. requireContext throws if that fragment is
            // detached, and this method is not guarded by runSafeNavigationCall when called
            // directly.
            navigationService.getCurrentFragment()?.requireContext()?.let {
                if (!isMandatoryPopup)
                    openedDialog?.dismiss()
            }
    }

    /**
     * Forgets the current sheet without dismissing it or touching dialogs, unless a mandatory
     * popup is up.
     */
    override fun cleanPopup() {
        if(!isMandatoryPopup)
            openedDialog = null
    }

    /**
     * Pops the current sheet and falls back to the one opened before it. Example: with dialogs [A,
     * B] and openedDialog B, dialogs becomes [A] and openedDialog A. With an empty stack,
     * openedDialog becomes null.
     */
    override fun setOpenedDialog() {
        // remove takes out the first matching entry only; a null openedDialog removes nothing, and
        // the last entry is then restored.
        dialogs.remove(openedDialog)
        openedDialog = dialogs.lastOrNull()
    }

    /**
     * The shared Compose host with id compose_popup. It is null before initializeMainController or
     * when the activity's layout lacks that view, and every Compose opener then does nothing.
     */
    override fun getComposeSpace(): ComposeView? {
        return navigationActivity?.findViewById<ComposeView>(R.id.compose_popup)
    }

    /**
     * Setting empty content removes whatever Compose popup is drawn. The view itself stays in
     * place for the next popup.
     */
    override fun cleanComposeSpace() {
        navigationActivity?.findViewById<ComposeView>(R.id.compose_popup)
            ?.setContent { }
    }

    /** The "change garage?" popup in the compose space; its view model comes from the Dagger graph. */
    override fun openChangeGarage() {
        // A fresh view model on each call, so the popup never shares state with an earlier one.
        // onInitialize runs before the content is set.
        val viewModel = AppGraph.get().viewModelFactory().create(GarageChangeDialogViewModel::class.java)
        viewModel.onInitialize()
        getComposeSpace()?.setContent { GarageChangePopup(viewModel) }
    }

    /**
     * Dismisses every tracked popup and empties the stack; a mandatory popup is kept, as in
     * closeOpenedDialog.
     */
    override fun closeAllDialogs() {
        if (isMandatoryPopup) {
            return
        }
        // Dismisses every listed sheet, including any already dismissed. Clearing the list and
        // openedDialog afterwards means setOpenedDialog has nothing left to restore.
        dialogs.forEach { it.dismiss() }
        dialogs.clear()
        openedDialog = null
    }

    /** The service book's tutorial sheet, on the main graph. */
    override fun openVehicleTuto() = navigationService.navigateFromMainTabToServiceBookCreate()

    /** The glove box tutorial sheet, over the current screen. */
    override fun openGloveBoxTuto() {
        runSafeNavigationCall {
            navigationActivity?.supportFragmentManager?.let {
                // Shown with the activity's fragment manager under the tag GloveBoxTuto. It
                // neither closes nor joins the tracked sheets, and does nothing without an
                // activity.
                com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxTutoBottomSheetFragment().show(it, "GloveBoxTuto")
            }
        }
    }

    /** The vehicle history report's summary popup, in the compose space, on a view model of its own. */
    override fun openVehicleReportSummary() {
        // Unlike openChangeGarage, no onInitialize call is made on this view model before it is
        // handed to the popup.
        val viewModel = AppGraph.get().viewModelFactory().create(VehicleReportViewModel::class.java)
        getComposeSpace()?.setContent { VehicleReportSummaryPopup(viewModel) }
    }

    /** The vehicle report's HistoVec popup, in the compose space, on a view model of its own. */
    override fun openVehicleReportHistoVec() {
        // Separate view model from the summary popup, so the two popups do not share report state.
        val viewModel = AppGraph.get().viewModelFactory().create(VehicleReportViewModel::class.java)
        getComposeSpace()?.setContent { VehicleReportHistoVecPopup(viewModel) }
    }

    /** Both questions (technical control, certificate) show in the yes/no popup, in the compose space. */
    override fun openBottomSheetVehicleReportQuestionPopIn(title: Int, msg: Int, btnTxt: Int, type: VehicleReportQuestionType, images: Int?, callBack: (Boolean) -> Unit) {
        // Wraps each resource id in Compose state for the factory. A null images value is passed
        // as null rather than as state, and callBack receives the yes/no answer. type is not
        // passed on.
        val viewModel = AppGraph.get().vehicleReportQuestionViewModelFactory()
            .create(mutableIntStateOf(title), mutableIntStateOf(msg), mutableStateOf(btnTxt), images?.let { mutableIntStateOf(it) }, callBack)
        getComposeSpace()?.setContent { VehicleCTPopup(viewModel) }
    }

    /** The warning lights' summary popup, in the compose space, on a view model of its own. */
    override fun openVehicleIndicatorsSummary() {
        val viewModel = AppGraph.get().viewModelFactory().create(VehicleIndicatorsViewModel::class.java)
        // The open flag is set on the fresh view model before composition, so the popup's first
        // frame already sees it as true.
        viewModel.isVehicleIndicatorsSummaryPopupOpen.value = true
        getComposeSpace()?.setContent { VehicleIndicatorsSummaryPopup(viewModel) }
    }

    /** The battery health payment popup, in the compose space, on a view model of its own. */
    override fun openVehicleSohPayment() {
        // The payment popup's view model gets onInitialize, applied inside apply; the free popup's
        // below does not.
        val viewModel = AppGraph.get().viewModelFactory().create(VehicleSOHViewModel::class.java).apply { onInitialize() }
        getComposeSpace()?.setContent { VehicleSOHPaymentPopup(viewModel) }
    }

    /** The free battery health check's popup, in the compose space, on a view model of its own. */
    override fun openVehicleSohFree() {
        // The view model is created without onInitialize.
        val viewModel = AppGraph.get().viewModelFactory().create(VehicleSOHViewModel::class.java)
        getComposeSpace()?.setContent { VehicleSOHFreePopup(viewModel) }
    }

    /** The detail popup of the warning light [viewModel] has selected, in the compose space. */
    override fun openVehicleIndicator(viewModel: IVehicleIndicatorsViewModel) {
        // Uses the caller's view model as is, so the result popup shows that model's current state
        // rather than a fresh one.
        getComposeSpace()?.setContent { VehicleIndicatorsResultPopup(viewModel) }
    }

    /** Shown on the main thread, as callers may be on another. */
    override fun openErrorPopup(title: MutableLiveData<Int>, message: MutableLiveData<Int>, buttonVisible: MutableLiveData<Boolean>, buttonText: MutableLiveData<Int>, action: (() -> Unit)?) {
        // Does nothing before initializeMainController. runOnUiThread runs the block at once when
        // already on the UI thread and posts it otherwise.
        navigationActivity?.runOnUiThread {
            // The LiveData values are read once, at open time. A null title, message or button
            // text falls back to R.string.empty_resource, and a null buttonVisible counts as
            // false.
            if (buttonVisible.value == true) {
                // The button closes the sheet before running action, so an action that opens
                // another sheet does not find this one still up.
                openBottomSheetInformationButtonPopupIn(title.value ?: R.string.empty_resource, message.value ?: R.string.empty_resource, "", true, buttonText.value ?: R.string.empty_resource) {
                    closeOpenedDialog()
                    action?.invoke()
                }
            } else {
                // No button: the message popup with the interface's default for closeParentModal.
                openBottomSheetMessagePopupIn(title.value ?: R.string.empty_resource, message.value ?: R.string.empty_resource)
            }
        }
    }

    /** The Caroole diagnosis summary, opened from [source] (the service book when none is given). */
    override fun openCarooleDiagSummary(source: String?) = openCaroolePopup(null, false, source ?: "service_book")

    /** The Caroole diagnosis popup in the Compose popup space; [skipDiag] opens its scan page at once. */
    override fun openCaroolePopup(carooleViewModel: com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleViewModel?, skipDiag: Boolean) =
        openCaroolePopup(carooleViewModel, skipDiag, "service_book")

    /**
     * Runs guarded like the sheets but draws into the compose space. Without a compose space it
     * does nothing.
     */
    private fun openCaroolePopup(carooleViewModel: com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleViewModel?, skipDiag: Boolean, source: String) {
        runSafeNavigationCall {
            getComposeSpace()?.let { space ->
                space.setContent {
                    // A model that is a CarooleViewModel is reused. Anything else, including null,
                    // is replaced by a new CarooleViewModel built on the compose view's context.
                    com.dorreto.rooleconnect.views.caroole.components.CarooleDiagSummaryPopup(
                        carooleViewModel as? com.dorreto.rooleconnect.common.viewmodels.caroole.fragments.CarooleViewModel
                            ?: com.dorreto.rooleconnect.common.viewmodels.caroole.fragments.CarooleViewModel(space.context), source, skipDiag)
                }
            }
        }
    }

    /** The driving onboarding: the tutorial steps of [tutoType], on the main graph. */
    override fun openDrivingOnboardingPopup(tutoType: com.dorreto.rooleconnect.common.data.models.app.TutoType) =
        navigationService.navigateFromMainTabToTutoSteps(tutoType)

    /** The mileage sheet on a Compose state: edits a copy, written back before [actionButton] runs. */
    override fun openBottomSheetMajKmPopIn(title: Int, message: Int, editTitle: Int, canDismiss: Boolean, titleButton: Int, value: androidx.compose.runtime.MutableState<String>, actionButton: () -> Unit) {
        // Copies the current text into an ObservableField, so the sheet edits the copy and the
        // caller's state changes only when the button is tapped.
        val edited = ObservableField(value.value)
        // The hint field is given editTitle, the same id as the field's title.
        openBottomSheetMajKmPopupIn(title, message, editTitle, canDismiss, titleButton, edited, ObservableField(editTitle)) {
            // A null text from the copy becomes an empty string. It is written back before
            // actionButton, so the action sees the edited value.
            value.value = edited.get().orEmpty()
            actionButton()
        }
    }

    /** The "no connection" sheet; its button closes it and runs [retry]. */
    override fun openBottomSheetNoConnectionPopupFragment(retry: () -> Unit) {
        // Dismissible sheet with one retry button. Its message value is passed empty.
        openBottomSheetInformationButtonPopupIn(R.string.popup_no_connection_title, R.string.popup_no_connection_message, "", true, R.string.popup_no_connection_retry) {
            // Closing first means a retry that fails again can open a fresh sheet instead of
            // stacking over this one.
            closeOpenedDialog()
            retry()
        }
    }
}

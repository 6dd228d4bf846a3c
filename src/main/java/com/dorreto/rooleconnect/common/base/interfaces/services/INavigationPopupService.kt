package com.dorreto.rooleconnect.common.base.interfaces.services

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.models.IReview
import com.dorreto.rooleconnect.common.data.models.app.ContactDialogType
import com.dorreto.rooleconnect.common.data.models.app.DeleteSource
import com.dorreto.rooleconnect.common.data.models.app.DorretoMenuItem
import com.dorreto.rooleconnect.common.data.models.app.DorretoReviewType
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.MandatoryUpdate
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheets the app opens over the current screen (one at a time, kept in a stack), and the
 * Compose space for popups.
 */
interface INavigationPopupService {
    var isMandatoryPopup: Boolean
    /**
     * Nullable, so check it before use.
     */
    var openedDialog : BottomSheetDialog?
    fun initializeMainController(activity: AppCompatActivity)
    /**
     * These defaults (Guarantees, not an emergency, no message) are the ones every call uses,
     * since implementations cannot declare their own. Java callers must pass all three arguments.
     */
    fun openContactDorretoPopupIn(contactType: ContactDialogType = ContactDialogType.Guarantees, isEmergency: Boolean = false, message: Int? = null)
    fun openBottomSheetDisconnectionPopupIn()
    fun openBottomSheetGarageChangeReviewPopupIn(dealer: Dealer)
    /**
     * ecoDrivingNote defaults to 0.0, so leaving it out sends a zero note.
     */
    fun openBottomSheetInAppReviewPopupIn(dorretoReviewType: DorretoReviewType, ecoDrivingNote: Double = 0.0)
    /**
     * goodDealIds may be null, and implementations must accept that.
     */
    fun openBottomSheetDealAutoReviewPopupIn(goodDealIds: List<String>?, actionSuccess: (IReview) -> Unit, closeParentModal: Boolean = true)
    fun openBottomSheetGloveBoxAddPhotoPopupIn()
    /**
     * closeParentModal defaults to true here and on the other popups that take it, so leaving it
     * out passes true.
     */
    fun openBottomSheetGloveBoxDeletePopupIn(deleteSource: DeleteSource, closeParentModal: Boolean = true)
    fun openBottomSheetGloveBoxReplacePopupIn(type: GloveBoxType)
    fun openBottomSheetGloveBoxCardPopupIn(document: GloveBoxDocument )
    fun openBottomSheetDealershipPopupIn()
    fun openBottomSheetReferralPopupIn()
    fun openBottomSheetMessagePopupIn(title: Int, message: Int, closeParentModal: Boolean = true)
    fun openBottomSheetChallengesSubscribePopupIn(closeParentModal: Boolean = true)
    /**
     * information and informationTitle are nullable; the other arguments are not.
     */
    fun openBottomSheetInformationPopupIn(title: Int, message: Int, information: Int?, informationTitle: Int?, canDismiss: Boolean)
    fun openBottomSheetInformationActionPopupIn(title: Int, message: Int, canDismiss: Boolean, imageButton: Int, titleButton: Int, infoButton: Int, actionButton: () -> Unit )
    fun openBottomSheetInformationButtonPopupIn(title: Int, message: Int, messageValue: String, canDismiss: Boolean, buttonTextRes: Int, onButtonClick: () -> Unit)
    /**
     * The buttons come as ObservableFields, so the caller can set new view models in them after
     * opening the popup.
     */
    fun openBottomSheetDoubleButtonPopupIn(title: Int, message: Int, messageValue: String, canDismiss: Boolean, icon: Int, iconVisible: Boolean, showLoading: Boolean, button: ObservableField<DorretoButtonViewModel>, secondButton: ObservableField<DorretoButtonViewModel> )
    /** The towing call: mainland or overseas number, each choice runs its action. */
    fun openCallTowingPopupIn(onMainlandClick: () -> Unit, onOverseasClick: () -> Unit)
    /**
     * Takes the value as an ObservableField together with a hint. openBottomSheetMajKmPopIn takes
     * a Compose MutableState instead.
     */
    fun openBottomSheetMajKmPopupIn(title: Int, message: Int, editTitle: Int, canDismiss: Boolean, titleButton: Int, value: ObservableField<String>, hintValue: ObservableField<Int>, actionButton: () -> Unit )
    fun openBottomSheetResiliationConfirmationPopupIn()
    fun openBottomSheetMenuPopupIn(canDismiss: Boolean, menuViewModel: ArrayList<DorretoMenuItem>, menuTitle: ObservableField<Int>, menuMessage: ObservableField<Int>, needAddContract: ObservableField<Boolean> )
    fun openBottomSheetChooseMenuPopupIn(placeType: ObservableField<PlaceType>, buttonTitle: ObservableField<Int>, buttonAction: (String) -> Unit )
    fun openBottomSheeImageMessagePopupIn(title: Int, message: Int, image: Int, needHybridThermMessage: Boolean)
    fun openBottomSheetMaintenanceOperationPopupIn(operation: MaintenanceOperation, closeParentModal: Boolean = true)
    fun openBottomSheetMaintenanceOperationDeletePopupIn(operationId: String, closeParentModal: Boolean = true)
    fun openBottomSheetMaintenanceHistoryPopupIn()
    /**
     * Unlike most popups here, closeParentModal has no default and must always be passed.
     */
    fun openBottomSheetDealAutoActivate(dealAutoId: String, closeParentModal: Boolean, actionOnSuccess: () -> Unit)
    fun openBottomSheetGarageEditPopupIn(actionButton: () -> Unit)
    fun openBottomSheetWebViewPopupIn(url: String, showCloseButton: Boolean = true, closeParentModal: Boolean = true)
    fun openBottomSheetAppointmentGaragePopupIn(closeParentModal: Boolean = true)
    fun openBottomSheetAppointmentModalPopupIn(actionTakeAppointment: () -> Unit, actionNoteAppointment: () -> Unit, closeParentModal: Boolean = true)
    fun openBottomSheetGarageAppointmentReminderPopupIn()
    fun openMandatoryUpdatePopup(mandatoryUpdate: MandatoryUpdate)
    fun closeOpenedDialog()
    fun cleanPopup()
    fun setOpenedDialog()
    /**
     * Nullable, so callers must check before adding content to it.
     */
    fun getComposeSpace(): ComposeView?
    fun cleanComposeSpace()
    /** The "change garage?" popup, drawn in the activity's compose space. */
    fun openChangeGarage()
    fun closeAllDialogs()
    /** The service book's tutorial. */
    fun openVehicleTuto()
    fun openGloveBoxTuto()
    /** The summary of the vehicle history report, before its steps. */
    fun openVehicleReportSummary()
    /** The vehicle report's popup about HistoVec, the state's vehicle history site. */
    fun openVehicleReportHistoVec()
    /** A yes/no question of the vehicle report ([type]), with an optional image; [callBack] gets true for yes. */
    fun openBottomSheetVehicleReportQuestionPopIn(title: Int, msg: Int, btnTxt: Int, type: com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportQuestionType, images: Int?, callBack: (Boolean) -> Unit)
    /** The warning lights' summary popup (the dashboard's warning lights tile). */
    fun openVehicleIndicatorsSummary()
    /** The battery health check's payment popup. */
    fun openVehicleSohPayment()
    /** The popup shown once the free battery health check is asked for. */
    fun openVehicleSohFree()
    /** The selected warning light's detail popup (the view model holds the selection). */
    fun openVehicleIndicator(viewModel: com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleIndicatorsViewModel)
    /** An error sheet: its title, message and (when [buttonVisible]) a button that closes it and runs [action]. */
    fun openErrorPopup(title: androidx.lifecycle.MutableLiveData<Int>, message: androidx.lifecycle.MutableLiveData<Int>, buttonVisible: androidx.lifecycle.MutableLiveData<Boolean>, buttonText: androidx.lifecycle.MutableLiveData<Int>, action: (() -> Unit)? = null)
    /** The Caroole tyre diagnosis summary popup, [source] naming where it was opened from. */
    fun openCarooleDiagSummary(source: String? = null)

    /** The Caroole (connected diagnosis) popup; [skipDiag] opens it past the diagnosis step. */
    fun openCaroolePopup(carooleViewModel: com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleViewModel? = null, skipDiag: Boolean = false)
    /** The onboarding sheet of a driving or beacon feature. */
    fun openDrivingOnboardingPopup(tutoType: com.dorreto.rooleconnect.common.data.models.app.TutoType)
    /** The mileage-update sheet whose text field edits [value]; [actionButton] saves. */
    fun openBottomSheetMajKmPopIn(title: Int, message: Int, editTitle: Int, canDismiss: Boolean, titleButton: Int, value: androidx.compose.runtime.MutableState<String>, actionButton: () -> Unit)
    /** The "no connection" sheet; [retry] runs the failed action again. */
    fun openBottomSheetNoConnectionPopupFragment(retry: () -> Unit)
}

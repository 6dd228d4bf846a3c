/*
 * Binds the views of a vehicle maintenance-operation dialog to an IOperationViewModel. Setting the
 * view model or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under a lock, reads each Compose state holder the view model
 * exposes, and works out visibility from the operation type, the deal count and the display
 * toggles. It then pushes text and visibility to the views. The two included button bindings get
 * their own button view models in the same pass, and they are kept in step for invalidation,
 * pending checks and the lifecycle owner.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOperationViewModel;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType;
import com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt;
import com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt;
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel;
import com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public class VehicleDialogOperationBindingImpl extends VehicleDialogOperationBinding  {

    /**
     * Maps each include container slot to the layouts and slots of the bindings it includes. It is
     * shared by every instance and read only by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to slot, for views that are found by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 35 must match the slot count passed to mapBindings, since slots go up to 34.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // The container at slot 20 holds two base_dorreto_button includes, placed in slots 21 and
        // 22. These become operationButtonDeclare and operationButtonNoteAppointment, in that
        // order.
        sIncludes.setIncludes(20, 
            new String[] {"base_dorreto_button", "base_dorreto_button"},
            new int[] {21, 22},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button,
                com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // Views found only by id take slots 23 to 34, after the tagged views and includes in slots
        // 0 to 22. executeBindings never sets text or visibility on any of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.nested_scroll_view_id, 23);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.edit_operation_image, 24);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.layout_date, 25);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.calendar_image, 26);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.odometer_image, 27);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.euro_image, 28);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.garage_location_icon, 29);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.label_associated_deals, 30);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.activate_deals_list, 31);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.image_alarm, 32);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.operation_nb_deals_card_image, 33);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.bottom_sheet_dialog_close, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the operation-type margin through setMarginForOperation in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The container that holds both button includes. It is kept only so its tag can be cleared in
     * the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView20;

    /**
     * mapBindings walks the inflated tree under root once and returns the 35-slot array that the
     * private constructor unpacks.
     */
    public VehicleDialogOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private VehicleDialogOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: the two button bindings, which
        // onFieldChange sees as ids 0 and 1. The casts must follow the superclass constructor's
        // parameter order, because each slot is cast to the type that its parameter expects; a
        // wrong slot fails with ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[21]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each bound view's tag is cleared once its slot has been taken from the array. After
        // setRootTag, only the root carries this binding's tag.
        this.activatedDealsLayout.setTag(null);
        this.descriptionOperation.setTag(null);
        this.garageLayout.setTag(null);
        this.invoiceRecyclerView.setTag(null);
        this.labelGarageAddress.setTag(null);
        this.labelGarageCity.setTag(null);
        this.labelGarageName.setTag(null);
        this.layoutKilometers.setTag(null);
        this.layoutPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.numberOfRemindersTextview.setTag(null);
        // Links each included button binding to this one, so that its rebind requests are routed
        // through this binding.
        setContainedBinding(this.operationButtonDeclare);
        setContainedBinding(this.operationButtonNoteAppointment);
        this.operationNbDealsCard.setTag(null);
        this.operationNbDealsCardTextview.setTag(null);
        this.remindersCard.setTag(null);
        this.remindersTextview.setTag(null);
        this.serviceDate.setTag(null);
        this.serviceKilometers.setTag(null);
        this.servicePrice.setTag(null);
        this.titleOperation.setTag(null);
        // The first pass is scheduled only after every field is assigned, because invalidateAll
        // ends in requestRebind and executeBindings reads all of these views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 8L (bit 0x8) replaces any pending bits. Together with the view-model bit 0x4, it forms
        // the 0xc mask that makes executeBindings refresh every view. The children are invalidated
        // separately because their flags live in their own objects.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        operationButtonDeclare.invalidateAll();
        operationButtonNoteAppointment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding or either included button binding still has
        // changes it has not applied. The flags are read under the same lock that the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (operationButtonDeclare.hasPendingBindings()) {
            return true;
        }
        if (operationButtonNoteAppointment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 10 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell the variable was not applied here. A
        // non-IOperationViewModel object passed with id 10 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOperationViewModel ViewModel) {
        // The field is assigned before bit 0x4 is set, so the pass that clears the bit reads the
        // new view model. A null view model is accepted, and the next pass then clears every bound
        // text and hides every visibleOrGone view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings, which would otherwise not receive this owner.
        super.setLifecycleOwner(lifecycleOwner);
        operationButtonDeclare.setLifecycleOwner(lifecycleOwner);
        operationButtonNoteAppointment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is operationButtonDeclare and 1 is operationButtonNoteAppointment,
        // matching the count of 2 given to the superclass. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOperationButtonDeclare(((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object), fieldId);
            case 1 :
                return onChangeOperationButtonNoteAppointment(((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeOperationButtonDeclare(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding OperationButtonDeclare, int fieldId) {
        // Only field id 0 marks the binding dirty, setting bit 0x1 here and bit 0x2 in the method
        // below. The return value tells the caller whether a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeOperationButtonNoteAppointment(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding OperationButtonNoteAppointment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false. With a null view model or a null state holder, each
        // text is set to null and each visibleOrGone toggle receives false.
        IOperationViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelDisplayMileageValue = null;
        java.lang.Integer viewModelNbDealsValue = null;
        MaintenanceOperationType viewModelTypeValue = null;
        PlaceType viewModelSelectedPlaceTypeValue = null;
        DorretoButtonViewModel viewModelDeclareButtonValue = null;
        DorretoButtonViewModel viewModelNoteAppointmentButtonValue = null;
        java.lang.String viewModelGarageAddressValue = null;
        java.lang.String viewModelKilometerValueValue = null;
        java.lang.String viewModelBrandNameValue = null;
        java.lang.String viewModelGarageNameValue = null;
        java.lang.Integer viewModelAlarmsValue = null;
        java.lang.String viewModelTitleOperationValue = null;
        java.lang.String viewModelGaragePhoneValue = null;
        java.lang.String viewModelDescriptionOperationValue = null;
        java.lang.String viewModelPriceValue = null;
        java.lang.String viewModelDateValue = null;
        Date viewModelOperationDateValue = null;
        List<Date> viewModelReminders = null;
        boolean viewModelSelectedPlaceTypeGARAGEPREFERE = false;
        boolean viewModelTypeREMINDER = false;
        boolean viewModelDisplayMileageUnboxed = false;
        boolean viewModelDescriptionOperationNotEmpty = false;
        boolean viewModelDisplayAlarmsNot = false;
        boolean viewModelDisplayDealsUnboxed = false;
        boolean viewModelDisplayPlaceUnboxed = false;
        boolean viewModelDisplayPriceUnboxed = false;
        boolean viewModelDisplayAlarmsUnboxed = false;

        // 0xc covers bit 0x4 from setViewModel and bit 0x8 from invalidateAll. When only bits 0x1
        // and 0x2 are set, this block is skipped, and the buttons are refreshed by
        // executeBindingsOn at the end.
        if ((dirtyFlags & 0xcL) != 0) {
            MutableState<DorretoButtonViewModel> viewModelDeclareButton = null;
            MutableState<PlaceType> viewModelSelectedPlaceType = null;
            MutableState<String> viewModelGarageAddress = null;
            MutableIntState viewModelNbDeals = null;
            MutableState<DorretoButtonViewModel> viewModelNoteAppointmentButton = null;
            MutableState<Date> viewModelOperationDate = null;
            MutableState<String> viewModelKilometerValue = null;
            MutableState<String> viewModelBrandName = null;
            MutableState<Boolean> viewModelDisplayDeals = null;
            MutableState<String> viewModelGarageName = null;
            MutableIntState viewModelAlarms = null;
            MutableState<String> viewModelTitleOperation = null;
            MutableState<String> viewModelGaragePhone = null;
            MutableState<String> viewModelDescriptionOperation = null;
            MutableState<Boolean> viewModelDisplayPlace = null;
            MutableState<String> viewModelPrice = null;
            MutableState<Boolean> viewModelDisplayPrice = null;
            MutableState<String> viewModelDate = null;
            MutableState<Boolean> viewModelDisplayAlarms = null;
            MutableState<MaintenanceOperationType> viewModelType = null;
            MutableState<Boolean> viewModelDisplayMileage = null;
            // Each getter returns a Compose state holder, and its value is read once below.
            // Nothing here subscribes to the holder, so a later change to a state shows only after
            // another rebind is requested.
            if (viewModel != null) {
                viewModelDeclareButton = viewModel.getDeclareButton();
                viewModelSelectedPlaceType = viewModel.getSelectedPlaceType();
                viewModelGarageAddress = viewModel.getGarageAddress();
                viewModelNbDeals = viewModel.getNbDeals();
                viewModelNoteAppointmentButton = viewModel.getNoteAppointmentButton();
                viewModelOperationDate = viewModel.getOperationDate();
                viewModelKilometerValue = viewModel.getKilometerValue();
                viewModelBrandName = viewModel.getBrandName();
                viewModelDisplayDeals = viewModel.getDisplayDeals();
                viewModelGarageName = viewModel.getGarageName();
                viewModelAlarms = viewModel.getAlarms();
                viewModelTitleOperation = viewModel.getTitleOperation();
                viewModelGaragePhone = viewModel.getGaragePhone();
                viewModelDescriptionOperation = viewModel.getDescriptionOperation();
                viewModelDisplayPlace = viewModel.getDisplayPlace();
                viewModelPrice = viewModel.getPrice();
                viewModelReminders = viewModel.getReminders();
                viewModelDisplayPrice = viewModel.getDisplayPrice();
                viewModelDate = viewModel.getDate();
                viewModelDisplayAlarms = viewModel.getDisplayAlarms();
                viewModelType = viewModel.getType();
                viewModelDisplayMileage = viewModel.getDisplayMileage();
            }

            // Each holder is null-checked separately, so one null state leaves only its own value
            // null.
            if (viewModelDeclareButton != null) {
                viewModelDeclareButtonValue = viewModelDeclareButton.getValue();
            }
            if (viewModelSelectedPlaceType != null) {
                viewModelSelectedPlaceTypeValue = viewModelSelectedPlaceType.getValue();
            }
            if (viewModelGarageAddress != null) {
                viewModelGarageAddressValue = viewModelGarageAddress.getValue();
            }
            if (viewModelNbDeals != null) {
                viewModelNbDealsValue = viewModelNbDeals.getValue();
            }
            if (viewModelNoteAppointmentButton != null) {
                viewModelNoteAppointmentButtonValue = viewModelNoteAppointmentButton.getValue();
            }
            if (viewModelOperationDate != null) {
                viewModelOperationDateValue = viewModelOperationDate.getValue();
            }
            if (viewModelKilometerValue != null) {
                viewModelKilometerValueValue = viewModelKilometerValue.getValue();
            }
            if (viewModelBrandName != null) {
                viewModelBrandNameValue = viewModelBrandName.getValue();
            }
            java.lang.Boolean viewModelDisplayDealsValue = viewModelDisplayDeals != null ? viewModelDisplayDeals.getValue() : null;
            if (viewModelGarageName != null) {
                viewModelGarageNameValue = viewModelGarageName.getValue();
            }
            if (viewModelAlarms != null) {
                viewModelAlarmsValue = viewModelAlarms.getValue();
            }
            if (viewModelTitleOperation != null) {
                viewModelTitleOperationValue = viewModelTitleOperation.getValue();
            }
            if (viewModelGaragePhone != null) {
                viewModelGaragePhoneValue = viewModelGaragePhone.getValue();
            }
            if (viewModelDescriptionOperation != null) {
                viewModelDescriptionOperationValue = viewModelDescriptionOperation.getValue();
            }
            java.lang.Boolean viewModelDisplayPlaceValue = viewModelDisplayPlace != null ? viewModelDisplayPlace.getValue() : null;
            if (viewModelPrice != null) {
                viewModelPriceValue = viewModelPrice.getValue();
            }
            java.lang.Boolean viewModelDisplayPriceValue = viewModelDisplayPrice != null ? viewModelDisplayPrice.getValue() : null;
            if (viewModelDate != null) {
                viewModelDateValue = viewModelDate.getValue();
            }
            java.lang.Boolean viewModelDisplayAlarmsValue = viewModelDisplayAlarms != null ? viewModelDisplayAlarms.getValue() : null;
            if (viewModelType != null) {
                viewModelTypeValue = viewModelType.getValue();
            }
            if (viewModelDisplayMileage != null) {
                viewModelDisplayMileageValue = viewModelDisplayMileage.getValue();
            }

            // The enum is compared by reference. A null place type yields false, which hides both
            // the garage address label and the phone label.
            viewModelSelectedPlaceTypeGARAGEPREFERE = viewModelSelectedPlaceTypeValue == PlaceType.GARAGEPREFERE;
            // safeUnbox turns null into false, so a missing toggle hides its view.
            viewModelDisplayDealsUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayDealsValue);
            viewModelDisplayPlaceUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayPlaceValue);
            viewModelDisplayPriceUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayPriceValue);
            viewModelDisplayAlarmsUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayAlarmsValue);
            viewModelTypeREMINDER = viewModelTypeValue == MaintenanceOperationType.REMINDER;
            viewModelDisplayMileageUnboxed = ViewDataBinding.safeUnbox(viewModelDisplayMileageValue);
            // Bits 0x10 to 0x80 are set only in this local copy and are never stored back.
            // Example: type REMINDER sets 0xa0, so bit 0x80 enables the deal-count test. Any other
            // type, null included, sets 0x50, so bit 0x10 enables the APPOINTMENT test.
            if((dirtyFlags & 0xcL) != 0) {
                // reminders check the deal count, other types check for an appointment
                if(viewModelTypeREMINDER) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            // A null description counts as not empty, which leaves the view visible with null
            // text. Only an empty string hides it.
            viewModelDescriptionOperationNotEmpty = !(viewModelDescriptionOperationValue != null ? viewModelDescriptionOperationValue.isEmpty() : false);
            // The invoice list is shown exactly when the alarms card is hidden, including when the
            // display-alarms state is null.
            viewModelDisplayAlarmsNot = ViewDataBinding.safeUnbox(!viewModelDisplayAlarmsUnboxed);
        }

        // Each test short-circuits to false when its bit is absent. A null deal count unboxes to
        // 0, so it is never greater than zero.
        boolean viewModelNbDealsGreaterThanZero = (dirtyFlags & 0x80L) != 0 && ViewDataBinding.safeUnbox(viewModelNbDealsValue) > 0;
        boolean viewModelTypeAPPOINTMENT = (dirtyFlags & 0x10L) != 0 && viewModelTypeValue == MaintenanceOperationType.APPOINTMENT;
        boolean declareButtonVisible;
        boolean nbDealsCardVisible;
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: REMINDER with 3 deals shows both the declare button and the deal card.
            // APPOINTMENT shows the declare button and hides the card. Any other type, or a null
            // type, hides both.
            declareButtonVisible = viewModelTypeREMINDER ? true : viewModelTypeAPPOINTMENT;
            nbDealsCardVisible = viewModelTypeREMINDER ? viewModelNbDealsGreaterThanZero : false;
        }
        else {
            declareButtonVisible = false;
            nbDealsCardVisible = false;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            ToolKitUiBindingsKt.visibleOrGone(this.activatedDealsLayout, viewModelDisplayDealsUnboxed);
            TextViewBindingAdapter.setText(this.descriptionOperation, viewModelDescriptionOperationValue);
            ToolKitUiBindingsKt.visibleOrGone(this.descriptionOperation, viewModelDescriptionOperationNotEmpty);
            ToolKitUiBindingsKt.visibleOrGone(this.garageLayout, viewModelDisplayPlaceUnboxed);
            ToolKitUiBindingsKt.visibleOrGone(this.invoiceRecyclerView, viewModelDisplayAlarmsNot);
            TextViewBindingAdapter.setText(this.labelGarageAddress, viewModelGarageAddressValue);
            ToolKitUiBindingsKt.visibleOrGone(this.labelGarageAddress, viewModelSelectedPlaceTypeGARAGEPREFERE);
            // labelGarageCity shows the garage phone value. Like the address label, it is visible
            // only for the GARAGEPREFERE place type.
            TextViewBindingAdapter.setText(this.labelGarageCity, viewModelGaragePhoneValue);
            ToolKitUiBindingsKt.visibleOrGone(this.labelGarageCity, viewModelSelectedPlaceTypeGARAGEPREFERE);
            // The name text is chosen by setSelectedGarageName from the place type, garage name
            // and brand name together, not from the garage name alone.
            TextViewBindingsKt.setSelectedGarageName(this.labelGarageName, viewModelSelectedPlaceTypeValue, viewModelGarageNameValue, viewModelBrandNameValue);
            ToolKitUiBindingsKt.visibleOrGone(this.layoutKilometers, viewModelDisplayMileageUnboxed);
            ToolKitUiBindingsKt.visibleOrInvisible(this.layoutPrice, viewModelDisplayPriceUnboxed);
            MainBindingsKt.setMarginForOperation(this.mboundView1, viewModelTypeValue);
            TextViewBindingsKt.maintenanceBookAlarmComingRessource(this.numberOfRemindersTextview, viewModelAlarmsValue, viewModelOperationDateValue);
            // Visibility is set on the include's root view. The button view model is handed to the
            // child binding, which applies it in executeBindingsOn below.
            ToolKitUiBindingsKt.visibleOrGone(this.operationButtonDeclare.getRoot(), declareButtonVisible);
            this.operationButtonDeclare.setViewModel(viewModelDeclareButtonValue);
            // The note-appointment button appears only for REMINDER operations. The declare button
            // also appears for APPOINTMENT.
            ToolKitUiBindingsKt.visibleOrGone(this.operationButtonNoteAppointment.getRoot(), viewModelTypeREMINDER);
            this.operationButtonNoteAppointment.setViewModel(viewModelNoteAppointmentButtonValue);
            ToolKitUiBindingsKt.visibleOrGone(this.operationNbDealsCard, nbDealsCardVisible);
            TextViewBindingsKt.setMaintenanceOperationGoodDeals(this.operationNbDealsCardTextview, viewModelNbDealsValue);
            MainBindingsKt.setReminderFrame(this.remindersCard, viewModelOperationDateValue);
            ToolKitUiBindingsKt.visibleOrGone(this.remindersCard, viewModelDisplayAlarmsUnboxed);
            TextViewBindingsKt.setMaintenanceOperationReminders(this.remindersTextview, viewModelReminders, viewModelOperationDateValue);
            TextViewBindingAdapter.setText(this.serviceDate, viewModelDateValue);
            TextViewBindingAdapter.setText(this.serviceKilometers, viewModelKilometerValueValue);
            TextViewBindingAdapter.setText(this.servicePrice, viewModelPriceValue);
            TextViewBindingAdapter.setText(this.titleOperation, viewModelTitleOperationValue);
        }
        // These calls run outside the 0xc check, so the included buttons apply their own pending
        // changes even when this binding's view model did not change.
        ViewDataBinding.executeBindingsOn(operationButtonDeclare);
        ViewDataBinding.executeBindingsOn(operationButtonNoteAppointment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the delete-confirmation dialog's views in step with an IOperationDeleteViewModel. The
 * constructor maps the inflated layout into eight slots, attaches the two included button bindings
 * and the spinner binding as children, and marks everything dirty. setViewModel and the change
 * handlers set bits in mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * rereads only the view-model observables whose bits are set, and re-registers listeners on them.
 * It then pushes the values to the title, message, buttons and spinner visibility. The included
 * bindings share this binding's lifecycle owner, invalidation and pending-state checks, and they
 * are flushed at the end of every pass.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * All dirty-flag reads and writes below synchronize on this instance, so changes reported from
 * other threads are not lost between passes.
 */
public class VehicleDialogMaintenanceOperationDeleteBindingImpl extends VehicleDialogMaintenanceOperationDeleteBinding {

    /**
     * Says which slots hold included layouts rather than plain views; mapBindings uses it to
     * create the child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no expressions are found by their id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes base_dorreto_button into slot 6, the cancel button. Slot 3,
        // the button row, includes the spinner into slot 4 and base_dorreto_button into slot 5,
        // the delete button. The 8 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"base_dorreto_button"},
            new int[] {6},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        sIncludes.setIncludes(3, 
            new String[] {"application_layout_spinner", "base_dorreto_button"},
            new int[] {4, 5},
            new int[] {com.dorreto.rooleconnect.R.layout.application_layout_spinner, com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // The close button lands in slot 7, after the tagged and included slots.
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.bottom_sheet_dialog_close, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the root view once with mapBindings, producing an array of 8 entries indexed as
     * sIncludes and sViewsWithIds describe, then hands it to the private constructor.
     */
    public VehicleDialogMaintenanceOperationDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VehicleDialogMaintenanceOperationDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the title and message texts, 3 the button row, 4 the spinner, 5 and 6
        // the delete and cancel buttons, and 7 the close button. A layout that does not match
        // these types fails here with a ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[6]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerBinding) bindings[4]
            );
        // Makes this binding the parent of the included binding, so its rebinds and lifecycle are
        // driven from here.
        setContainedBinding(this.maintenanceOperationCancelButton);
        setContainedBinding(this.maintenanceOperationDeleteButton);
        // Clears the layout tag that mapBindings used to find the view, leaving the view's tag
        // free for other use.
        this.maintenanceOperationDeleteButtonLayout.setTag(null);
        this.maintenanceOperationDeleteMessage.setTag(null);
        this.maintenanceOperationDeleteTitle.setTag(null);
        setContainedBinding(this.maintenanceOperationSpinner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so a later bind on the same root returns
        // this instance instead of mapping again.
        setRootTag(root);
        // Runs after the field initializer set every bit. It replaces them with flag 9 alone,
        // which every mask in executeBindings includes, so the first pass reads all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Earlier bits can be dropped because flag 9 makes every section reread its value
                // anyway.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated too, so a full refresh also reaches the button and spinner
        // views.
        maintenanceOperationSpinner.invalidateAll();
        maintenanceOperationDeleteButton.invalidateAll();
        maintenanceOperationCancelButton.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock; the three included bindings are asked afterwards,
     * outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (maintenanceOperationSpinner.hasPendingBindings()) {
            return true;
        }
        if (maintenanceOperationDeleteButton.hasPendingBindings()) {
            return true;
        }
        if (maintenanceOperationCancelButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model returns false, so a caller that sets variables by id
        // can tell this layout does not use them. A value of the wrong type throws
        // ClassCastException in the cast.
        boolean variableSet = true;
        // 10 is the binding id of the viewModel variable
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOperationDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOperationDeleteViewModel ViewModel) {
        // Every section mask in executeBindings includes flag 8, so replacing the view model, even
        // with null, rereads every observable and moves each listener registration to the new
        // model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Informs observers of the bindable viewModel property before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        maintenanceOperationSpinner.setLifecycleOwner(lifecycleOwner);
        maintenanceOperationDeleteButton.setLifecycleOwner(lifecycleOwner);
        maintenanceOperationCancelButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0, 2, 5, 6 and 7 are the view-model observables registered in executeBindings; 1,
     * 3 and 4 are the included bindings. Each id sets its own dirty bit. Returning true asks the
     * base class to schedule a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteButton((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 1 :
                return onChangeMaintenanceOperationDeleteButton((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMessageInfo((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMaintenanceOperationSpinner((com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerBinding) object, fieldId);
            case 4 :
                return onChangeMaintenanceOperationCancelButton((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 5 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCancelButton((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelMessageTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 sets the bit; a change reported under any other field id returns false
     * and causes no rebind. Each handler below follows the same rule for its own bit.
     */
    private boolean onChangeViewModelDeleteButton(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelDeleteButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flags 1, 3 and 4 for included bindings are in none of the section masks in executeBindings.
     * Setting them only triggers a pass, and the children are flushed at its end.
     */
    private boolean onChangeMaintenanceOperationDeleteButton(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding MaintenanceOperationDeleteButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageInfo(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMessageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaintenanceOperationSpinner(com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerBinding MaintenanceOperationSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaintenanceOperationCancelButton(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding MaintenanceOperationCancelButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelButton(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelCancelButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMessageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so a null view model or a null observable flows
        // through as null values and a false visibility rather than throwing.
        java.lang.Integer viewModelMessageInfoGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOperationDeleteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelDeleteButton = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelDeleteButtonGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressBarVisibility = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelCancelButton = null;
        java.lang.Boolean viewModelProgressBarVisibilityGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageTitle = null;
        java.lang.Integer viewModelMessageTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageInfo = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelCancelButtonGet = null;
        boolean viewModelProgressBarVisibilityUnboxed = false;
        boolean viewModelProgressBarVisibilityGetBoolean = false;

        // 0x3e5 is the union of the five section masks, flags 0, 2, 5, 6, 7, 8 and 9. When only an
        // included binding changed, none of them is set and no view-model reads happen.
        if ((dirtyFlags & 0x3e5L) != 0) {


            // Flag 0, 8 or 9: the delete-button observable changed, the view model was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteButton
                        viewModelDeleteButton = viewModel.getDeleteButton();
                    }
                    // Called even with null so the listener on the previous model's field is
                    // dropped. Otherwise the new field is watched under local id 0, which leads
                    // back to onChangeViewModelDeleteButton.
                    updateRegistration(0, viewModelDeleteButton);


                    if (viewModelDeleteButton != null) {
                        // read viewModel.deleteButton.get()
                        viewModelDeleteButtonGet = viewModelDeleteButton.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageInfo
                        viewModelMessageInfo = viewModel.getMessageInfo();
                    }
                    updateRegistration(2, viewModelMessageInfo);


                    if (viewModelMessageInfo != null) {
                        // read viewModel.messageInfo.get()
                        viewModelMessageInfoGet = viewModelMessageInfo.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    }
                    updateRegistration(5, viewModelProgressBarVisibility);


                    if (viewModelProgressBarVisibility != null) {
                        // read viewModel.progressBarVisibility.get()
                        viewModelProgressBarVisibilityGet = viewModelProgressBarVisibility.get();
                    }


                    // safeUnbox turns a null Boolean into false. For example, if
                    // progressBarVisibility holds true, the spinner gets true and the delete
                    // button false; if it holds false or null, the delete button gets true and the
                    // spinner false.
                    viewModelProgressBarVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarVisibilityGet);
                    // read !(viewModel.progressBarVisibility.get())
                    viewModelProgressBarVisibilityGetBoolean = !viewModelProgressBarVisibilityUnboxed;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelButton
                        viewModelCancelButton = viewModel.getCancelButton();
                    }
                    updateRegistration(6, viewModelCancelButton);


                    if (viewModelCancelButton != null) {
                        // read viewModel.cancelButton.get()
                        viewModelCancelButtonGet = viewModelCancelButton.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageTitle
                        viewModelMessageTitle = viewModel.getMessageTitle();
                    }
                    updateRegistration(7, viewModelMessageTitle);


                    if (viewModelMessageTitle != null) {
                        // read viewModel.messageTitle.get()
                        viewModelMessageTitleGet = viewModelMessageTitle.get();
                    }
            }
        }
        // Views are written only for the sections whose bits were set, using values read earlier
        // in this same pass.
        if ((dirtyFlags & 0x340L) != 0) {

            this.maintenanceOperationCancelButton.setViewModel(viewModelCancelButtonGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // One flag drives both views with opposite values, so the delete button and the
            // spinner swap places in the button row.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.maintenanceOperationDeleteButton.getRoot(), viewModelProgressBarVisibilityGetBoolean);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.maintenanceOperationSpinner.getRoot(), viewModelProgressBarVisibilityUnboxed);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.maintenanceOperationDeleteButton.setViewModel(viewModelDeleteButtonGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // textRessource receives the ObservableField itself, not the Integer read from it.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.maintenanceOperationDeleteMessage, viewModelMessageInfo);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.maintenanceOperationDeleteTitle, viewModelMessageTitle);
        }
        // Runs each included binding's pending work after its view model was set above, so the new
        // button and spinner state reaches their views in this same pass.
        executeBindingsOn(maintenanceOperationSpinner);
        executeBindingsOn(maintenanceOperationDeleteButton);
        executeBindingsOn(maintenanceOperationCancelButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deleteButton
        flag 1 (0x2L): maintenanceOperationDeleteButton
        flag 2 (0x4L): viewModel.messageInfo
        flag 3 (0x8L): maintenanceOperationSpinner
        flag 4 (0x10L): maintenanceOperationCancelButton
        flag 5 (0x20L): viewModel.progressBarVisibility
        flag 6 (0x40L): viewModel.cancelButton
        flag 7 (0x80L): viewModel.messageTitle
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}

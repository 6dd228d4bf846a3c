/*
 * Keeps the menu dialog's views in step with an IMenuViewModel and two included button bindings.
 * Setting the view model, or a change in one of its observable fields, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes a snapshot of the bits and re-reads only the
 * affected view-model fields. It re-registers their observables under fixed local ids and pushes
 * the values into views through the toolkit binding adapters. The visibility of the disconnect
 * button and the no-contract button depends on two flags combined, so needAddContract is evaluated
 * before hasContracts. The disconnect click goes through a numbered callback to the view model's
 * disconnect method.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds IMenuViewModel to the menu dialog layout. This includes two base_dorreto_button bindings and
 * forwards the disconnect click to the view model.
 */
public class ApplicationDialogMenuBindingImpl extends ApplicationDialogMenuBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included button layouts; its size of 10 matches the binding array that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Both included button layouts sit inside the view at binding index 1 and get indices 7
        // and 8, which the constructor passes on as the two BaseDorretoButtonBinding arguments.
        sIncludes.setIncludes(1, 
            new String[] {"base_dorreto_button", "base_dorreto_button"},
            new int[] {7, 8},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button, com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // The nested scroll view carries no binding tag, so mapBindings finds it by its resource
        // id and stores it at index 9.
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.nested_scroll_view_id, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener for the disconnect button: it is created once in the constructor and attached
     * only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public ApplicationDialogMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 10-slot array, indexed as
        // sIncludes and sViewsWithIds describe, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ApplicationDialogMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots, matching local field ids 0 to 10 handled in
        // onFieldChange.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.addFileMessage.setTag(null);
        this.addFileRecyclerView.setTag(null);
        this.addFileTitle.setTag(null);
        this.bottomSheetDialogClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches the included button binding to this binding as its container.
        setContainedBinding(this.menuActionDialog);
        this.menuActionDisconnect.setTag(null);
        setContainedBinding(this.menuActionNoContractDialog);
        this.tripsWeekScrollContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit
        // 0x1000 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every group mask tested in executeBindings, so one pass
                // re-reads every expression and re-attaches the click listener.
                mDirtyFlags = 0x1000L;
        }
        // The included buttons keep their own dirty state, so each one is invalidated separately.
        menuActionDialog.invalidateAll();
        menuActionNoContractDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either included button binding still has
            // dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuActionDialog.hasPendingBindings()) {
            return true;
        }
        if (menuActionNoContractDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the included bindings so they observe with the same lifecycle owner as this
        // one.
        menuActionDialog.setLifecycleOwner(lifecycleOwner);
        menuActionNoContractDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted and it maps to the view model; any other id returns
        // false and changes nothing.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuViewModel ViewModel) {
        // The field is written before the bit is set, so the next executeBindings pass reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every group mask, so replacing the view model re-reads and
            // re-registers all of its observable fields.
            mDirtyFlags |= 0x800L;
        }
        // Tells property listeners on this binding that id 10 changed, then schedules a rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slot numbers given to updateRegistration, and ids 1 and 5 are
        // the included buttons; each case sets the matching bit from the flag mapping, for example
        // id 4 (messageTitle) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasContracts((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMenuActionNoContractDialog((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelMenuNoContractViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelCanDismiss((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMessageTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeMenuActionDialog((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 6 :
                return onChangeViewModelMenuButtonViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelMessageInfo((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelDisplayMessageInfo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelNeedAddContract((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuItemViewModel>) object, fieldId);
        }
        // An unknown local id reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelHasContracts(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasContracts, int fieldId) {
        // Field id 0 is the whole-object change sent when an ObservableField value is set; any
        // other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2; no group mask in executeBindings includes 0x2, so this only marks pending work
     * and leads to a pass that runs the included bindings.
     */
    private boolean onChangeMenuActionNoContractDialog(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding MenuActionNoContractDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuNoContractViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelMenuNoContractViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanDismiss(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanDismiss, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMessageTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like 0x2, bit 0x20 is tested by no mask below; the included binding refreshes through
     * executeBindingsOn at the end of each pass.
     */
    private boolean onChangeMenuActionDialog(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding MenuActionDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuButtonViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelMenuButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageInfo(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMessageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMessageInfo(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDisplayMessageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedAddContract(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedAddContract, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, and each write below uses the same mask as its read, so a
        // view whose group is not dirty is never given these defaults.
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuItemViewModel> viewModelItems = null;
        boolean viewModelCanDismissGet = false;
        java.lang.Boolean viewModelDisplayMessageInfoGet = null;
        boolean viewModelDisplayMessageInfoGetBoolean = false;
        boolean viewModelNeedAddContractGet = false;
        boolean viewModelHasContractsGet = false;
        java.lang.Boolean viewModelNeedAddContractGetJavaLangBooleanFalse = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelMenuNoContractViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanDismiss = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedAddContract = null;
        java.lang.Boolean viewModelHasContractsGetJavaLangBooleanFalse = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCanDismissGetJavaLangBooleanFalse = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasContracts = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelMenuButtonViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageInfo = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageTitle = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelMenuNoContractViewModelGetViewModelMenuNoContractViewModel = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelMenuButtonViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDisplayMessageInfo = null;

        // 0x1fdd covers every view-model bit plus 0x800 and 0x1000, but not the included-button
        // bits 0x2 and 0x20.
        if ((dirtyFlags & 0x1fddL) != 0) {

            // 0x1804 means a full rebind, a new view model or a changed menuNoContractViewModel;
            // each group below follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.menuNoContractViewModel
                    viewModelMenuNoContractViewModel = viewModel.getMenuNoContractViewModel();
                }
                // Registers the current ObservableField in slot 2 so its later changes come back
                // as local field id 2; with no view model, the value registered is null.
                updateRegistration(2, viewModelMenuNoContractViewModel);


                // The button view model held in the field is read here and handed to the included
                // no-contract button further down.
                if (viewModelMenuNoContractViewModel != null) {
                    // read ViewModel.menuNoContractViewModel.get()
                    viewModelMenuNoContractViewModelGetViewModelMenuNoContractViewModel = viewModelMenuNoContractViewModel.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.canDismiss
                    viewModelCanDismiss = viewModel.getCanDismiss();
                }
                updateRegistration(3, viewModelCanDismiss);


                if (viewModelCanDismiss != null) {
                    // read ViewModel.canDismiss.get()
                    viewModelCanDismissGetJavaLangBooleanFalse = viewModelCanDismiss.get();
                }


                // read safeUnbox(ViewModel.canDismiss.get())
                viewModelCanDismissGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanDismissGetJavaLangBooleanFalse);
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.messageTitle
                    viewModelMessageTitle = viewModel.getMessageTitle();
                }
                updateRegistration(4, viewModelMessageTitle);


                // Only the ObservableField itself is passed to textRessource below; the result of
                // this get() is not kept.
                if (viewModelMessageTitle != null) {
                    // read ViewModel.messageTitle.get()
                    viewModelMessageTitle.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.menuButtonViewModel
                    viewModelMenuButtonViewModel = viewModel.getMenuButtonViewModel();
                }
                updateRegistration(6, viewModelMenuButtonViewModel);


                if (viewModelMenuButtonViewModel != null) {
                    // read ViewModel.menuButtonViewModel.get()
                    viewModelMenuButtonViewModelGet = viewModelMenuButtonViewModel.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.messageInfo
                    viewModelMessageInfo = viewModel.getMessageInfo();
                }
                updateRegistration(7, viewModelMessageInfo);


                if (viewModelMessageInfo != null) {
                    // read ViewModel.messageInfo.get()
                    viewModelMessageInfo.get();
                }
            }
            // 0x1900 combines 0x1000, 0x800 and displayMessageInfo's own bit 0x100.
            if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.displayMessageInfo
                    viewModelDisplayMessageInfo = viewModel.getDisplayMessageInfo();
                }else{
                    viewModelDisplayMessageInfo = null;
                }
                updateRegistration(8, viewModelDisplayMessageInfo);


                if (viewModelDisplayMessageInfo != null) {
                    // read ViewModel.displayMessageInfo.get()
                    viewModelDisplayMessageInfoGet = viewModelDisplayMessageInfo.get();
                }

                // read safeUnbox(ViewModel.displayMessageInfo.get())
                viewModelDisplayMessageInfoGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayMessageInfoGet);
            }
            // Grouped with hasContracts's bit 0x1 because the visibility below combines both
            // values, so a change to either one re-evaluates needAddContract.
            if ((dirtyFlags & 0x1a01L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.needAddContract
                    viewModelNeedAddContract = viewModel.getNeedAddContract();
                }
                updateRegistration(9, viewModelNeedAddContract);


                if (viewModelNeedAddContract != null) {
                    // read ViewModel.needAddContract.get()
                    viewModelNeedAddContractGetJavaLangBooleanFalse = viewModelNeedAddContract.get();
                }


                // read safeUnbox(ViewModel.needAddContract.get())
                viewModelNeedAddContractGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedAddContractGetJavaLangBooleanFalse);
                // The result is recorded only in the local copy of the flags, as 0x4000 when true
                // and 0x2000 when false, so the hasContracts read below runs only when
                // needAddContract is true.
                if ((dirtyFlags & 0x1a01L) != 0) {
                    if (viewModelNeedAddContractGet) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registers the list in slot 10, so later changes to it come back as local field
                // id 10 and set 0x400.
                updateRegistration(10, viewModelItems);
            }
        }
        // Example: needAddContract true sets 0x4000, so hasContracts is read and registered in
        // slot 0; with needAddContract false this block is skipped.
        if ((dirtyFlags & 0x4000L) != 0) {

            if (viewModel != null) {
                // read ViewModel.hasContracts
                viewModelHasContracts = viewModel.getHasContracts();
            }
            updateRegistration(0, viewModelHasContracts);


            if (viewModelHasContracts != null) {
                // read ViewModel.hasContracts.get()
                viewModelHasContractsGetJavaLangBooleanFalse = viewModelHasContracts.get();
            }


            // read safeUnbox(ViewModel.hasContracts.get())
            viewModelHasContractsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasContractsGetJavaLangBooleanFalse);
        }
        // Worked cases: needAddContract true and hasContracts true leaves true; needAddContract
        // false forces false whatever hasContracts holds; a null field unboxes to false. When the
        // 0x1a01 group was not dirty the value is also forced false, but every write that uses it
        // is guarded by that same mask.
        if ((dirtyFlags & 0x1a01L) == 0 || !viewModelNeedAddContractGet) {

                // read needAddContract && hasContracts
                viewModelHasContractsGet = false;
        }

        // Each write below is guarded by the same mask that computed its value, so views whose
        // inputs did not change are left untouched.
        if ((dirtyFlags & 0x1880L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.addFileMessage, viewModelMessageInfo);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.addFileMessage, viewModelDisplayMessageInfoGetBoolean);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The whole observable list goes to setGloveBoxMenuItems, which gets null when there
            // is no view model.
            com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt.setGloveBoxMenuItems(this.addFileRecyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.addFileTitle, viewModelMessageTitle);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrInvisible(this.bottomSheetDialogClose, viewModelCanDismissGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The included button receives the value held in menuButtonViewModel, not the
            // ObservableField itself.
            this.menuActionDialog.setViewModel(viewModelMenuButtonViewModelGet);
        }
        // 0x1a00 leaves out hasContracts's bit because this button depends only on
        // needAddContract.
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.menuActionDialog.getRoot(), viewModelNeedAddContractGet);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The listener never changes, so it is attached only on a full rebind (0x1000) and not
            // when the view model is replaced.
            this.menuActionDisconnect.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x1a01L) != 0) {

            // Both the disconnect button and the no-contract button use the combined
            // needAddContract && hasContracts value worked out above.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.menuActionDisconnect, viewModelHasContractsGet);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.menuActionNoContractDialog.getRoot(), viewModelHasContractsGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.menuActionNoContractDialog.setViewModel(viewModelMenuNoContractViewModelGetViewModelMenuNoContractViewModel);
        }
        // Runs the included bindings' pending work in this same pass, so the view models set above
        // take effect now.
        executeBindingsOn(menuActionDialog);
        executeBindingsOn(menuActionNoContractDialog);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a click while none is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.disconnect();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasContracts
        flag 1 (0x2L): menuActionNoContractDialog
        flag 2 (0x4L): viewModel.menuNoContractViewModel
        flag 3 (0x8L): viewModel.canDismiss
        flag 4 (0x10L): viewModel.messageTitle
        flag 5 (0x20L): menuActionDialog
        flag 6 (0x40L): viewModel.menuButtonViewModel
        flag 7 (0x80L): viewModel.messageInfo
        flag 8 (0x100L): viewModel.displayMessageInfo
        flag 9 (0x200L): viewModel.needAddContract
        flag 10 (0x400L): viewModel.items
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.needAddContract.get() is false
        flag 14 (0x4000L): viewModel.needAddContract.get() is true
    flag mapping end*/
}

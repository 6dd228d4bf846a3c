/*
 * Binds a garage edit layout to an IGarageEditBottomSheetViewModel and passes that view model's
 * button model into the included base_dorreto_button binding, held as actionDialog. setViewModel
 * and the two observed objects set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, rereads viewModel.getButtonViewModel(), observes it
 * as field 1 and pushes its current value into actionDialog. Invalidation, the pending-binding
 * check and the lifecycle owner are all passed on to the included binding, so both layouts refresh
 * together.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GarageDialogGarageEditBindingImpl extends GarageDialogGarageEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all. The base_dorreto_button include sits under the root view at
        // index 0 and its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"base_dorreto_button"},
            new int[] {1},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // Id-to-slot table for mapBindings: dialog_title goes to slot 2, dialog_content to 3 and
        // the close button to 4, while slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.dialog_title, 2);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.dialog_content, 3);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.bottom_sheet_dialog_close, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GarageDialogGarageEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GarageDialogGarageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 is actionDialog and 1 is the ObservableField
        // from viewModel.getButtonViewModel(). Slots are passed in the superclass constructor's
        // parameter order, not slot order, so bindings[4] comes before bindings[2].
        super(bindingComponent, root, 2
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Makes this binding the container of actionDialog before invalidateAll below marks both
        // dirty.
        setContainedBinding(this.actionDialog);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: flag 3 (0x8) falls inside the 0xe test in executeBindings,
                // so on its own it forces a full read, and it also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x8L;
        }
        actionDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button binding counts as pending here too.
        if (actionDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 10 is the id of the viewModel variable
            if (10 == variableId) {
                setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageEditBottomSheetViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageEditBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so both observe under one lifecycle.
        actionDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the included binding and 1 is the button ObservableField; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionDialog((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelButtonViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionDialog(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding ActionDialog, int fieldId) {
        // Only BR._all, a change to all properties, sets flag 0x1 and returns true; a
        // single-property id returns false.
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel> ViewModelButtonViewModel, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageEditBottomSheetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel> viewModelButtonViewModel = null;
        com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel viewModelButtonViewModelGet = null;

        // 0xe is flags 1 to 3 (0x2 | 0x4 | 0x8). Example: after setViewModel, dirtyFlags is 0x4
        // and 0x4 & 0xe = 0x4, so the button model is reread. If only actionDialog reported a
        // change, dirtyFlags is 0x1 and 0x1 & 0xe = 0, so only executeBindingsOn runs.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.buttonViewModel
                    viewModelButtonViewModel = viewModel.getButtonViewModel();
                }
                // Moves observed field 1 to the current ObservableField, or to null, so changes in
                // a field held by an earlier view model no longer reach onFieldChange.
                updateRegistration(1, viewModelButtonViewModel);


                if (viewModelButtonViewModel != null) {
                    // read viewModel.buttonViewModel.get()
                    viewModelButtonViewModelGet = viewModelButtonViewModel.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or a null field passes null to the included binding.
            this.actionDialog.setViewModel(viewModelButtonViewModelGet);
        }
        executeBindingsOn(actionDialog);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionDialog
        flag 1 (0x2L): viewModel.buttonViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

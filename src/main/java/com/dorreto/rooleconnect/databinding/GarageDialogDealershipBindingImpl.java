/*
 * Binds the dealership dialog layout to an IDealershipDialogViewModel. It finds the layout's views
 * once, then listens to four observable fields of the view model and pushes their values into the
 * logo image, the name text and an included button binding. setViewModel and onFieldChange only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock, rereads only the fields whose bits are set, and writes the matching
 * views. The included button binding is invalidated, checked for pending work and given the
 * lifecycle owner along with this one, and its own bindings run at the end of every pass.
 */
package com.dorreto.rooleconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GarageDialogDealershipBindingImpl extends GarageDialogDealershipBinding  {

    /**
     * The one included layout sits under root slot 0, and its binding object is stored in slot 3
     * of the 8-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 7; slots 1 and 2 are not listed here, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover the root (0), groupName (1), groupLogo (2), the included button (3)
        // and the four id-mapped views (4 to 7).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"base_dorreto_button"},
            new int[] {3},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.dialog_title, 4);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.logo_layout, 5);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.conditions, 6);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.bottom_sheet_dialog_close, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * mapBindings walks the root view once and returns the 8-element array that the private
     * constructor unpacks by index.
     */
    public GarageDialogDealershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GarageDialogDealershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the local field ids 0 to 4 handled in onFieldChange and used by
        // updateRegistration.
        super(bindingComponent, root, 5
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Links the included button binding to this binding as its container.
        setContainedBinding(this.actionDialog);
        // Once these views are held in fields, the tags used to locate them are cleared.
        this.groupLogo.setTag(null);
        this.groupName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x40, so the first pass reads every field.
        invalidateAll();
    }

    /**
     * 0x40 is in every mask in executeBindings, so the next pass rereads everything; the included
     * binding is invalidated too, so its views refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        actionDialog.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending while any bit is set here or while the included button binding has pending
     * bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted; it is the same id that setViewModel notifies. Any other id
     * is ignored and false is returned, and a value of the wrong type for id 10 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealershipDialogViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Null is allowed. Bit 0x20 makes the next pass reread and re-register all four observable
     * fields. For example, if the new model's hasLogo holds null, the next pass unboxes it to
     * false.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealershipDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionDialog.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each local field id maps to one dirty bit, and returning true asks for a rebind; ids outside
     * 0 to 4 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasLogo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActionDialog((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 3 :
                return onChangeViewModelLogoUri((androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl>) object, fieldId);
            case 4 :
                return onChangeViewModelButtonViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; other field ids return false and cause no
     * rebind. The handlers below follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelHasLogo(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasLogo, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayName, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in none of the masks in executeBindings, so the only work it leads to is
     * executeBindingsOn for the included binding.
     */
    private boolean onChangeActionDialog(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding ActionDialog, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoUri(androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> ViewModelLogoUri, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelButtonViewModel, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * All dirty reads happen first, then the view writes, then the included binding's own pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change that lands during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasLogoGet = false;
        java.lang.Boolean viewModelHasLogoGetViewModelHasLogoGetBoolean = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealershipDialogViewModel viewModel = mViewModel;
        boolean viewModelHasLogoGetViewModelHasLogoGetBooleanNot = false;
        java.lang.String viewModelDisplayNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayName = null;
        boolean viewModelHasLogoGetViewModelHasLogoGetBooleanX = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasLogo = null;
        com.bumptech.glide.load.model.GlideUrl viewModelLogoUriGet = null;
        androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> viewModelLogoUri = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelButtonViewModelGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelButtonViewModel = null;

        // 0x7b is every bit except 0x4; if only the included binding changed, no view model field
        // is read.
        if ((dirtyFlags & 0x7bL) != 0) {


            // 0x61 is the hasLogo bit 0x1 plus the view-model bit 0x20 and the full-invalidate bit
            // 0x40. The groups below pair those two upper bits with their own field bit (0x62,
            // 0x68, 0x70).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasLogo
                        viewModelHasLogo = viewModel.getHasLogo();
                    }
                    // Moves slot 0's listener to the current observable, dropping the old model's
                    // field; a null view model registers null here.
                    updateRegistration(0, viewModelHasLogo);


                    // A null model, null field or null value leaves the boxed value null, which
                    // safeUnbox turns into false; the negation then gives true. So a missing
                    // hasLogo yields false for groupLogo and true for groupName.
                    if (viewModelHasLogo != null) {
                        // read viewModel.hasLogo.get()
                        viewModelHasLogoGetViewModelHasLogoGetBoolean = viewModelHasLogo.get();
                    }


                    // read viewModel.hasLogo.get().booleanValue()
                    viewModelHasLogoGetViewModelHasLogoGetBooleanX = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLogoGetViewModelHasLogoGetBoolean);


                    // read !(viewModel.hasLogo.get().booleanValue())
                    viewModelHasLogoGetViewModelHasLogoGetBooleanNot = androidx.databinding.ViewDataBinding.safeUnbox(!(viewModelHasLogoGetViewModelHasLogoGetBooleanX));
            }
            // displayName follows the same pattern under bit 0x2, and the text stays null if any
            // link in the chain is null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayName
                        viewModelDisplayName = viewModel.getDisplayName();
                    }
                    updateRegistration(1, viewModelDisplayName);


                    if (viewModelDisplayName != null) {
                        // read viewModel.displayName.get()
                        viewModelDisplayNameGet = viewModelDisplayName.get();
                    }
            }
            // logoUri follows the same pattern under bit 0x8 and is registered in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoUri
                        viewModelLogoUri = viewModel.getLogoUri();
                    }
                    updateRegistration(3, viewModelLogoUri);


                    if (viewModelLogoUri != null) {
                        // read viewModel.logoUri.get()
                        viewModelLogoUriGet = viewModelLogoUri.get();
                    }
            }
            // buttonViewModel follows the same pattern under bit 0x10 and is registered in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonViewModel
                        viewModelButtonViewModel = viewModel.getButtonViewModel();
                    }
                    updateRegistration(4, viewModelButtonViewModel);


                    if (viewModelButtonViewModel != null) {
                        // read viewModel.buttonViewModel.get()
                        viewModelButtonViewModelGet = viewModelButtonViewModel.get();
                    }
            }
        }
        // The button view model, possibly null, reaches the included binding before that binding's
        // pass at the end of this method.
        if ((dirtyFlags & 0x70L) != 0) {

            this.actionDialog.setViewModel(viewModelButtonViewModelGet);
        }
        // Both groups get opposite booleans derived from the same value, so exactly one of them
        // receives true.
        if ((dirtyFlags & 0x61L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.groupLogo, viewModelHasLogoGetViewModelHasLogoGetBooleanX);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.groupName, viewModelHasLogoGetViewModelHasLogoGetBooleanNot);
        }
        // setImageDrawable receives the ObservableField itself, possibly null, and not its current
        // value.
        if ((dirtyFlags & 0x68L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setImageDrawable(this.groupLogo, viewModelLogoUri);
        }
        // A null display name is passed to the adapter as null text.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, viewModelDisplayNameGet);
        }
        // Runs on every pass, even when none of this binding's own bits were set.
        executeBindingsOn(actionDialog);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasLogo
        flag 1 (0x2L): viewModel.displayName
        flag 2 (0x4L): actionDialog
        flag 3 (0x8L): viewModel.logoUri
        flag 4 (0x10L): viewModel.buttonViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

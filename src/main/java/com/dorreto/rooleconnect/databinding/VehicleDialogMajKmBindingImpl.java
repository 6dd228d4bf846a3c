/*
 * Binds a dialog layout that embeds an edit-field layout and a button layout to an
 * IMajKmViewModel. The title, message, close button and mileage label follow the view model's
 * observable fields, and the two embedded bindings receive their own view models from it. Changes
 * reach the views in two stages. First, setViewModel, invalidateAll and the per-field change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. Later, executeBindings takes and
 * clears those bits, re-reads just the affected fields and pushes the values into the views. The
 * embedded bindings are invalidated, given the lifecycle owner and executed together with this
 * one, and any work pending in them counts as pending here.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VehicleDialogMajKmBindingImpl extends VehicleDialogMajKmBinding {

    /**
     * Slot 0, the root, embeds base_dorreto_edit into binding slot 5 and base_dorreto_button into
     * slot 6; the 7 is the same slot count later passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"base_dorreto_edit", "base_dorreto_button"},
            new int[] {5, 6},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_edit,
                com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // No view is located by id alone; every bound view is found through its binding tag or as
        // an embedded layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the inflated hierarchy into a 7-slot array: 0 is the root ConstraintLayout, 1 to 4 are
     * the tagged views and 5 to 6 are the embedded bindings. The array is then handed to the
     * private constructor.
     */
    public VehicleDialogMajKmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VehicleDialogMajKmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 7 in onFieldChange. The casts hand each mapped slot to the base class in its
        // constructor order, so a change to the layout's tags or includes must change these
        // indices together.
        super(bindingComponent, root, 8
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoEditBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Registering the embedded bindings as contained bindings routes any rebind they request
        // through this binding; the plain views have their binding tags cleared once mapped.
        setContainedBinding(this.actionDialog);
        this.bottomSheetDialogClose.setTag(null);
        this.dialogContent.setTag(null);
        setContainedBinding(this.dialogEdit);
        this.dialogTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mileageLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from there, then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x200 alone is enough, because every mask tested in executeBindings contains it, so
        // the next pass re-reads all six view-model fields. Assigning instead of OR-ing drops bits
        // already set, which that full pass covers anyway.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The embedded bindings are invalidated too, because their pending work only runs through
        // executeBindingsOn at the end of this binding's pass.
        dialogEdit.invalidateAll();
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
        // A pending rebind inside either embedded layout also counts, since flushing this binding
        // is what flushes them.
        if (dialogEdit.hasPendingBindings()) {
            return true;
        }
        if (actionDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id this layout uses for viewModel. Any other id is reported as not
        // set and changes nothing, and a value of another type fails the cast with
        // ClassCastException; null is accepted and clears the view model.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMajKmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMajKmViewModel ViewModel) {
        // Only bit 0x100 is set, and every per-field mask contains it, so the next pass reads all
        // fields from the new view model. In that pass updateRegistration moves each listener slot
        // from the old observables to the new ones, or clears the slot when the view model is
        // null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding's viewModel property are told before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both embedded bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.dialogEdit.setLifecycleOwner(lifecycleOwner);
        this.actionDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each case sets the bit
        // listed for it in the flag mapping. Returning true makes the base class schedule a
        // rebind, while an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelEditViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoEditViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDialogEdit((com.dorreto.rooletoolkitui.databinding.BaseDorretoEditBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCanDismiss((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeActionDialog((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 6 :
                return onChangeViewModelEditTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelButtonViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMessage, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; changes reported
        // under any other property id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoEditViewModel> ViewModelEditViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogEdit(com.dorreto.rooletoolkitui.databinding.BaseDorretoEditBinding DialogEdit, int fieldId) {
        // No mask in executeBindings tests 0x8, so this bit only keeps hasPendingBindings true
        // until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanDismiss(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanDismiss, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionDialog(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding ActionDialog, int fieldId) {
        // As with 0x8, no mask in executeBindings tests 0x20; the bit is cleared by the next pass
        // without updating any view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEditTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel> ViewModelButtonViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a field change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, and every value starts as null or false; a
        // null view model or null observable therefore leaves the views bound to those defaults.
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMajKmViewModel viewModel = mViewModel;
        java.lang.Integer viewModelMessageGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoEditViewModel> viewModelEditViewModel = null;
        java.lang.Integer viewModelTitleGet = null;
        boolean viewModelCanDismissGetBoolean0 = false;
        java.lang.Integer viewModelEditTitleGet = null;
        com.dorreto.rooletoolkitui.viewmodels.views.DorretoEditViewModel viewModelEditViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessage = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEditTitle = null;
        com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel viewModelButtonViewModel = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanDismiss = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel> viewModelButtonViewModel1 = null;

        // 0x3d7 is the union of the six per-field masks (0x301, 0x302, 0x304, 0x310, 0x340,
        // 0x380).
        if ((dirtyFlags & 0x3d7L) != 0) {


            // Example: after only message.set(...), dirtyFlags is 0x1. Then 0x1 & 0x301 is
            // non-zero while the other five masks give zero, so only message is re-read and only
            // dialogContent is updated below.
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Called even when viewModelMessage is null, so slot 0 stops listening to a
                // previous view model's field; slot 0 is case 0 in onFieldChange.
                updateRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.get()
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editViewModel
                    viewModelEditViewModel = viewModel.getEditViewModel();
                }
                updateRegistration(1, viewModelEditViewModel);


                if (viewModelEditViewModel != null) {
                    // read viewModel.editViewModel.get()
                    viewModelEditViewModelGet = viewModelEditViewModel.get();
                }
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canDismiss
                    viewModelCanDismiss = viewModel.getCanDismiss();
                }
                updateRegistration(4, viewModelCanDismiss);


                if (viewModelCanDismiss != null) {
                    // read viewModel.canDismiss.get()
                    viewModelCanDismissGetBoolean0 = ViewDataBinding.safeUnbox(viewModelCanDismiss.get());
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {



                if (viewModel != null) {
                    // read viewModel.editTitle
                    viewModelEditTitle = viewModel.getEditTitle();
                }
                updateRegistration(6, viewModelEditTitle);


                if (viewModelEditTitle != null) {
                    // read viewModel.editTitle.get()
                    viewModelEditTitleGet = viewModelEditTitle.get();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {



                if (viewModel != null) {
                    // read viewModel.buttonViewModel
                    viewModelButtonViewModel1 = viewModel.getButtonViewModel();
                }
                updateRegistration(7, viewModelButtonViewModel1);


                if (viewModelButtonViewModel1 != null) {
                    // read viewModel.buttonViewModel.get()
                    viewModelButtonViewModel = viewModelButtonViewModel1.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {

            // All views are written after all reads, each under the same mask as its read, so a
            // view changes only when its own bit, the view-model bit or the full-invalidate bit is
            // set. The embedded button binding receives the inner button view model, which is null
            // if the view model, the field or its value is null.
            this.actionDialog.setViewModel(viewModelButtonViewModel);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrInvisible(this.bottomSheetDialogClose, viewModelCanDismissGetBoolean0);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.dialogContent, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.dialogEdit.setViewModel(viewModelEditViewModelGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.dialogTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The same editTitle value drives both the label's text and its visibility; both lines
            // sit under one mask, so they change together.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.mileageLabel, viewModelEditTitleGet);
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.setVisibilityOnValue(this.mileageLabel, viewModelEditTitleGet);
        }
        // Flushes the embedded layouts after this binding's own views, which includes the view
        // models just set on them above.
        executeBindingsOn(dialogEdit);
        executeBindingsOn(actionDialog);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.editViewModel
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): dialogEdit
        flag 4 (0x10L): viewModel.canDismiss
        flag 5 (0x20L): actionDialog
        flag 6 (0x40L): viewModel.editTitle
        flag 7 (0x80L): viewModel.buttonViewModel
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}

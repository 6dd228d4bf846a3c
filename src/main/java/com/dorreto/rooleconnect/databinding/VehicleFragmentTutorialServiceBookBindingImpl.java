/*
 * Connects a layout with a close button, an included tutorial view and an included yellow spinner
 * to an IServiceBookCreateViewModel. Setting the view model or a change in its observable fields
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits and refreshes only the parts they cover: the tutorial's view model, the spinner's
 * visibility and, on a full invalidate, the close button's listener. Clicks on the close button
 * arrive in _internalCallbackOnClick and call close() on the current view model.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

public class VehicleFragmentTutorialServiceBookBindingImpl extends VehicleFragmentTutorialServiceBookBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots are reserved: index 0 is the root, 1 is the close button, 2 and 3 are
        // the included layouts, and 4 and 5 are guidelines.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The two included layouts are children of slot 0 and fill slots 2 and 3, in the same
        // order as the layout names.
        sIncludes.setIncludes(0, 
            new String[] {"application_fragment_tutorial", "application_layout_spinner_yellow"},
            new int[] {2, 3},
            new int[] {com.dorreto.rooleconnect.R.layout.application_fragment_tutorial, com.dorreto.rooleconnect.R.layout.application_layout_spinner_yellow});
        // The two guidelines are found by view id rather than by tag and are placed in slots 4 and
        // 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vertical_95, 4);
        sViewsWithIds.put(R.id.horizontal_06, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public VehicleFragmentTutorialServiceBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 6-element array in the slot order
        // set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VehicleFragmentTutorialServiceBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable ids that onFieldChange handles, 0 through 3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.dorreto.rooleconnect.databinding.ApplicationFragmentTutorialBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerYellowBinding) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Clears the tag that was used to find the button while the slots were mapped.
        this.bottomSheetDialogClose.setTag(null);
        // Registers the included binding so its changes reach onFieldChange with id 2. The spinner
        // gets id 3 in the same way below.
        setContainedBinding(this.createServiceBookTutorialView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.servicesBookSpinner);
        setRootTag(root);
        // listeners
        mCallback15 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // Without this, nothing is marked dirty and the first executeBindings would not attach the
        // listener or read the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask in executeBindings
                // (0x31, 0x32, 0x20) includes 0x20.
                mDirtyFlags = 0x20L;
        }
        createServiceBookTutorialView.invalidateAll();
        servicesBookSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can sit here or in either included binding, so all three are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (createServiceBookTutorialView.hasPendingBindings()) {
            return true;
        }
        if (servicesBookSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            // A value of another type throws ClassCastException at this cast.
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServiceBookCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServiceBookCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 matches both the 0x31 and 0x32 masks, so both fields are re-read. It does
            // not match 0x20, so the click listener is not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        createServiceBookTutorialView.setLifecycleOwner(lifecycleOwner);
        servicesBookSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 come from updateRegistration in executeBindings. Ids 2 and 3 are the
        // included bindings. A true result schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTutorialViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCreateServiceBookTutorialView((com.dorreto.rooleconnect.databinding.ApplicationFragmentTutorialBinding) object, fieldId);
            case 3 :
                return onChangeServicesBookSpinner((com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerYellowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTutorialViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialViewModel> ViewModelTutorialViewModel, int fieldId) {
        // Only fieldId 0 marks the field dirty. Notifications with any other property id are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateServiceBookTutorialView(com.dorreto.rooleconnect.databinding.ApplicationFragmentTutorialBinding CreateServiceBookTutorialView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServicesBookSpinner(com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerYellowBinding ServicesBookSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change made during binding sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServiceBookCreateViewModel viewModel = mViewModel;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialViewModel viewModelTutorialViewModelGet = null;
        boolean viewModelProgressBarVisibilityGetBoolean = false;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialViewModel> viewModelTutorialViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressBarVisibility = null;

        // 0x33 is the union of the tutorial mask 0x31 and the progress mask 0x32. It skips all
        // view-model reads when only the included bindings are dirty.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tutorialViewModel
                        viewModelTutorialViewModel = viewModel.getTutorialViewModel();
                    }
                    // Passing null, when the view model is missing, drops the observer from the
                    // previous field. Passing a field starts observing it, so later set() calls
                    // arrive as id 0.
                    updateRegistration(0, viewModelTutorialViewModel);


                    if (viewModelTutorialViewModel != null) {
                        // read viewModel.tutorialViewModel.get()
                        viewModelTutorialViewModelGet = viewModelTutorialViewModel.get();
                    }
            }
            // For example, dirtyFlags 0x2 passes 0x32 but fails 0x31, so only the progress field
            // is re-read.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    }
                    updateRegistration(1, viewModelProgressBarVisibility);


                    // With no view model or field, the value stays false. safeUnbox also turns a
                    // null Boolean into false.
                    if (viewModelProgressBarVisibility != null) {
                        // read viewModel.progressBarVisibility.get()
                        viewModelProgressBarVisibilityGetBoolean = ViewDataBinding.safeUnbox(viewModelProgressBarVisibility.get());
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidate, so the same listener is not set again on every
            // change.
            this.bottomSheetDialogClose.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // This may pass null when the view model, its field or the field's value is missing.
            this.createServiceBookTutorialView.setViewModel(viewModelTutorialViewModelGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A false value, including the null cases above, hides the spinner's root.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.servicesBookSpinner.getRoot(), viewModelProgressBarVisibilityGetBoolean);
        }
        // The included bindings run their own pending work after the values are pushed into them.
        executeBindingsOn(createServiceBookTutorialView);
        executeBindingsOn(servicesBookSpinner);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServiceBookCreateViewModel viewModel = mViewModel;
        // The view model is copied into a local first, so a concurrent setViewModel cannot turn it
        // null between the check and the call.
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tutorialViewModel
        flag 1 (0x2L): viewModel.progressBarVisibility
        flag 2 (0x4L): createServiceBookTutorialView
        flag 3 (0x8L): servicesBookSpinner
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

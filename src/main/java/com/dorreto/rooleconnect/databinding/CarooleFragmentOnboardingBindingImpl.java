/*
 * Binds the onboarding screen layout to an ICarooleOnBoardingViewModel and hands the view model's
 * next-button value down to an included button binding. Changes are recorded as bits in
 * mDirtyFlags: setViewModel sets 0x4, a change of the observed nextButton field sets 0x1, a change
 * reported by the included binding sets 0x2, and invalidateAll sets 0x8. Each request ends in
 * requestRebind. executeBindings later takes and clears the flags, re-reads only what they mark,
 * and then runs the included binding's own pending work.
 */
package com.dorreto.rooleconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

public class CarooleFragmentOnboardingBindingImpl extends CarooleFragmentOnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The button layout is included under slot 1, so its binding lands in slot 2 and is cast
        // to BaseDorretoButtonBinding in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"base_dorreto_button"},
            new int[] {2},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_dialog_close, 3);
        sViewsWithIds.put(R.id.caroole_onboarding_view_pager, 4);
        sViewsWithIds.put(R.id.caroole_onboarding_view_pager_indicator, 5);
    }
    // Dirty Flags
    private  long mDirtyFlags = -1L;

    public CarooleFragmentOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array. It uses sIncludes for the
        // included button and sViewsWithIds for the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CarooleFragmentOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is viewModel.nextButton and slot 1
        // is the included button binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        // Clearing the tag removes the marker mapBindings used to find this view, now that the
        // reference is held.
        this.carooleOnboardingContent.setTag(null);
        // Registers the included button binding as a child of this binding.
        setContainedBinding(this.carooleOnboardingNextButton);
        this.carooleOnboardingViewPagerBottom.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings pass reads the view model even
        // if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough because 0x8 lies in the mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, since its flags are kept apart from this one's.
        carooleOnboardingNextButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or if the included binding still has
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carooleOnboardingNextButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleOnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleOnBoardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x4 bit is ORed in, so bits already waiting from other changes are kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included button observes with the same lifecycle owner as this screen.
        carooleOnboardingNextButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNextButton((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 1 :
                return onChangeCarooleOnboardingNextButton((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNextButton(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelNextButton, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change of the whole ObservableField, so any new value marks
            // bit 0x1. Other ids are ignored and return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCarooleOnboardingNextButton(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding CarooleOnboardingNextButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelNextButton = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleOnBoardingViewModel viewModel = mViewModel;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelNextButtonGet = null;
        // 0xd is 0x1 | 0x4 | 0x8, which leaves out bit 0x2 from the included binding. A change
        // inside the button alone gives flags 0x2, and 0x2 & 0xd = 0, so it skips re-reading the
        // view model and only reaches executeBindingsOn below.
        long dirtyFlagsOr0xdL = dirtyFlags & 0xdL;

        if (dirtyFlagsOr0xdL != 0) {


            if (viewModel != null) {
                // read viewModel.nextButton
                viewModelNextButton = viewModel.getNextButton();
            }
            // Called even when the field is null, so a previously observed nextButton stops being
            // watched once the view model or its field is gone.
            updateRegistration(0, viewModelNextButton);


            if (viewModelNextButton != null) {
                // read viewModel.nextButton.get()
                viewModelNextButtonGet = viewModelNextButton.get();
            }
        }
        if (dirtyFlagsOr0xdL != 0) {

            // With a null view model or a null field, the button receives null.
            this.carooleOnboardingNextButton.setViewModel(viewModelNextButtonGet);
        }
        // Runs the included binding's pending updates after its view model has been set above.
        executeBindingsOn(carooleOnboardingNextButton);
    }
}

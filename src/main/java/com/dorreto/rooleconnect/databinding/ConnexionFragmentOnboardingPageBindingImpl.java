/*
 * Binds one onboarding page, an image inside a ConstraintLayout, to an IOnBoardingPageViewModel.
 * setViewModel, or a change in the observed position or image field, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings clears those bits under the lock, re-reads only the affected
 * fields, re-registers their observers and hands the results to two image adapters that both
 * target the same image view.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConnexionFragmentOnboardingPageBindingImpl extends ConnexionFragmentOnboardingPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views, so mapBindings fills only the two
        // tagged slots, 0 and 1.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ConnexionFragmentOnboardingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConnexionFragmentOnboardingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: 0 for position and 1 for image, matching onFieldChange and
        // the updateRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.onboardingAnimImage.setTag(null);
        this.onboardingAnimImageContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the full-refresh bit, and both branch masks contain it, so the first
                // pass reads and applies both position and image.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dorreto.rooleconnect.BR.viewModel == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOnBoardingPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOnBoardingPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both masks, 0xd and 0xe, so a new view model re-reads and re-applies
            // both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dorreto.rooleconnect.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case ids must match the ids used in the updateRegistration calls; an unknown id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPosition, int fieldId) {
        // ObservableField.set reports its change as BR._all; any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelImage, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change arriving from another
            // thread mid-pass sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPosition = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOnBoardingPageViewModel viewModel = mViewModel;
        java.lang.Integer viewModelPositionGet = null;
        java.lang.Integer viewModelImageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelImage = null;

        // 0xd is position (bit 0) plus the view-model and full-refresh bits, and 0xe is image (bit
        // 1) plus the same two. For example, a change in image alone gives 0x2, which matches only
        // 0xe, so only setDrawable runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.position
                        viewModelPosition = viewModel.getPosition();
                    }
                    // Re-points the observer on local field 0 at the current position field, which
                    // is null when there is no view model.
                    updateRegistration(0, viewModelPosition);


                    // The Integer is unwrapped here, but the position adapter below receives the
                    // ObservableField rather than this value.
                    if (viewModelPosition != null) {
                        // read viewModel.position.get()
                        viewModelPositionGet = viewModelPosition.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(1, viewModelImage);


                    // Stays null when the view model or its image field is null, and that null is
                    // what reaches setDrawable.
                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When both fields are dirty, the position is applied before the drawable within one
            // pass.
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setOnBoardingImagePosition(this.onboardingAnimImage, viewModelPosition);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setDrawable(this.onboardingAnimImage, viewModelImageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

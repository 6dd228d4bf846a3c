/*
 * Binds the glove box list screen to an IGloveBoxViewModel: it observes the model's
 * progressBarVisibility flag and its items list, and uses four dirty bits so that only the
 * affected work is redone. The flag is passed as-is to the shimmer placeholder and inverted for
 * the RecyclerView, while the list reference goes to a binding helper for the RecyclerView.
 * setViewModel and invalidateAll mark both parts for rereading.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GloveboxListBindingImpl extends GloveboxListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    public GloveboxListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GloveboxListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable fields and matches cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.gloveBoxRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.shimmerCardsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 progressBarVisibility, 0x2 items, 0x4 a new view model, 0x8 full invalidation;
     * assigning 0x8 replaces the all-ones starting value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 10, the id setViewModel notifies with; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both masks 0xd and 0xe, so a new model rereads the visibility flag and the
     * items list alike.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Slot numbers here match the updateRegistration calls in executeBindings; returning true for
     * a tracked change tells the caller that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, then values are read and applied outside it, so
     * changes during the pass leave bits for a later bind.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressBarVisibility = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxViewModel viewModel = mViewModel;
        boolean viewModelProgressBarVisibilityGetValue = false;
        boolean viewModelProgressBarVisibilityGetValueBooleanInverse = false;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel> viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. Worked case: if progressBarVisibility holds true, the local
            // is true and its inverse false, so the shimmer gets true and the RecyclerView false.
            // A null view model or a null value gives false and true instead.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                }

                updateRegistration(0, viewModelProgressBarVisibility);


                        // read ViewModel.progressBarVisibility.get()
                        viewModelProgressBarVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarVisibility != null ? viewModelProgressBarVisibility.get() : null);


                        // read !ViewModel.progressBarVisibility.get()
                        viewModelProgressBarVisibilityGetValueBooleanInverse = !(viewModelProgressBarVisibilityGetValue);
            }
            // 0xe is 0x2, 0x4 and 0x8; only the list reference is read and registered here, and
            // its contents are left to setGloveBoxItems.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                }

                // Registering null when there is no view model stops listening to a list that
                // belonged to a replaced model.
                updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The RecyclerView receives the list object itself, which may be null.
            com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt.setGloveBoxItems(this.gloveBoxRecyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The same flag drives the two views in opposite senses, so exactly one of them is
            // given true.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.gloveBoxRecyclerView, viewModelProgressBarVisibilityGetValueBooleanInverse);
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.shimmerVisibility(this.shimmerCardsLayout, viewModelProgressBarVisibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the guarantees screen layout to an IGuaranteesViewModel. The view model's progress flag
 * shows the shimmer placeholder and hides the recycler view, or the reverse, and its items list
 * feeds the recycler view. A click on the image view calls the view model's close method. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes only the affected values to the
 * views, keeping registration slots 0 and 1 pointed at the current progress field and items list.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.R;

/**
 * Wraps a {@link GuaranteesFragment} so that it can bind its properties
 */
public class GuaranteesFragmentBindingImpl extends GuaranteesFragmentBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get slots 5 to 10 of the bindings array,
        // and each index must match a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.collapseLayout, 6);
        sViewsWithIds.put(R.id.custom_toolbar, 7);
        sViewsWithIds.put(R.id.custom_title, 8);
        sViewsWithIds.put(R.id.guarantee_container_nested_scroll, 9);
        sViewsWithIds.put(R.id.layout_constraint_guarantees, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public GuaranteesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering indexes 0 to 10 read by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GuaranteesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, which matches the two updateRegistration calls (0
        // for progress visibility, 1 for items) and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        this.guaranteesRecyclerView.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.shimmerGuaranteesLayout.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // Schedules a first full pass so every value and the click listener are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which is part of both the 0xd and 0xe masks as well as the 0x8
                // check, so every branch of executeBindings runs on the next pass.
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
        // 10 is the id of the viewModel variable. Any other id returns false so the caller knows
        // nothing was set.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both the 0xd and 0xe masks, so a new view model makes the next pass
            // re-read the progress field and items list and move both registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls. An unknown slot returns false, which
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteesItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observable as a whole changed. Only then is bit 0x1 set and true
            // returned so a rebind follows; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteesItemViewModel> ViewModelItems, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressBarVisibility = null;
        boolean shimmerVisible = false;
        boolean guaranteesVisible = false;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteesItemViewModel> viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so this branch runs when the progress value changed, the
            // view model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    }
                    // Registering null when there is no view model or field drops the listener on
                    // the old observable, so it can no longer trigger rebinds.
                    updateRegistration(0, viewModelProgressBarVisibility);


                    if (viewModelProgressBarVisibility != null) {
                        // read viewModel.progressBarVisibility.get()
                        shimmerVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarVisibility.get());
                    }

                    // read !viewModel.progressBarVisibility.get()
                    guaranteesVisible = !shimmerVisible;
            }
            // 0xe is 0x2 | 0x4 | 0x8, covering an items change, a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes null items when no view model is set.
            com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt.setGuaranteeItems(this.guaranteesRecyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The list and the shimmer always get opposite visibility values from the same flag.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.guaranteesRecyclerView, guaranteesVisible);
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.shimmerVisibility(this.shimmerGuaranteesLayout, shimmerVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full invalidation because mCallback1 is fixed in the constructor and
            // never changes.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a click with no view model set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressBarVisibility
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Connects a garage screen view model to its views: it shows or hides three text views, a deals
 * list and a shimmer placeholder, and hands the nested garage info view model to an included
 * header binding. Setting the view model, a change in one of three observed ObservableFields, or
 * invalidateAll each sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and recomputes only the values that depend on them. The header binding is
 * kept in step: invalidation, pending-binding checks, lifecycle owner and execution are all passed
 * on to it.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt;
import com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt;

public class GarageFragmentGarageBindingImpl extends GarageFragmentGarageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slots in the bindings array, so
     * mapBindings can still capture them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 11, the same view count passed to mapBindings, so slot indices 0 to 10 are
        // valid.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view at index 1 hosts the included garage_layout_garage, and that layout's binding
        // is stored in slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"garage_layout_garage"},
            new int[] {8},
            new int[] {com.dorreto.rooleconnect.R.layout.garage_layout_garage});
        sViewsWithIds = new android.util.SparseIntArray();
        // The two scroll containers are found by id rather than by binding tag and land in slots 9
        // and 10, which the private constructor hands to the base class.
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.garage_scroll_content, 9);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.garage_scroll_constraint, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    /**
     * Walks the inflated view tree once with mapBindings to fill an 11-slot array, then delegates
     * to the private constructor that unpacks it.
     */
    public GarageFragmentGarageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GarageFragmentGarageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the ids 0 to 3 handled in
        // onFieldChange; entries are cast by fixed index, so the slot layout set up in the static
        // block and these casts must change together.
        super(bindingComponent, root, 4
            , (com.dorreto.rooleconnect.databinding.GarageLayoutGarageBinding) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            );
        // Registers the included header as a child binding of this one.
        setContainedBinding(this.garageLayoutHeader);
        // Each captured view's tag is cleared once the view is held in a field.
        this.garageListBpa.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.shimmerDealsLayout.setTag(null);
        // Ties this binding to the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing all earlier bits with 0x20, which every read
                // mask in executeBindings (0x31, 0x32, 0x38, 0x39, 0x3b) includes, so the next
                // pass recomputes everything.
                mDirtyFlags = 0x20L;
        }
        garageLayoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the header still has work; the lock
            // guards only the flag read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (garageLayoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id passed to notifyPropertyChanged in setViewModel; any other id leaves
        // state unchanged and returns false.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageViewModel ViewModel) {
        // The 0x10 bit makes every read group in executeBindings re-read from the new view model;
        // a null view model leaves all derived values at their false or null defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the header too, so its own observed values follow the same lifecycle.
        garageLayoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // conditionsVisible, 1 garageInfoViewModel, 3 progressBarVisibility; 2 is the header
        // binding. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConditionsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGarageInfoViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel>) object, fieldId);
            case 2 :
                return onChangeGarageLayoutHeader((com.dorreto.rooleconnect.databinding.GarageLayoutGarageBinding) object, fieldId);
            case 3 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConditionsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelConditionsVisible, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set reports, marks the bit;
        // any other field id is ignored and returns false, so no rebind follows.
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGarageInfoViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel> ViewModelGarageInfoViewModel, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGarageLayoutHeader(com.dorreto.rooleconnect.databinding.GarageLayoutGarageBinding GarageLayoutHeader, int fieldId) {
        // Bit 0x4 is in none of the read masks, so a header-only change recomputes nothing here
        // beyond running executeBindingsOn for the header.
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during this pass set new
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at false or null; those defaults are what reach the views when the
        // view model or one of its fields is null.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConditionsVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelConditionsVisible = null;
        java.lang.Boolean viewModelConditionsVisibleGet = null;
        java.lang.Boolean viewModelProgressBarVisibilityGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressBarVisibility = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel viewModelGarageInfoViewModelGet = null;
        boolean viewModelDealsAutoSizeViewModelDealsAutoSizeInt1 = false;
        androidx.compose.runtime.snapshots.SnapshotStateList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealCardViewModel> viewModelDealsAuto = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel> viewModelGarageInfoViewModel = null;
        boolean viewModelDealsAutoIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet = false;
        boolean notAndroidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet = false;
        int viewModelDealsAutoSizeViewModelDealsAutoSizeInt0 = 0;
        boolean viewModelDealsAutoIsEmptyConditionsVisible = false;
        boolean viewModelDealsAutoSizeInt1NotProgressBarVisibility = false;

        // 0x3b covers every input bit except 0x4, so a header-only change skips all view model
        // reads.
        if ((dirtyFlags & 0x3bL) != 0) {



                // 0x31 means the view model was set, everything was invalidated, or
                // conditionsVisible changed.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.conditionsVisible
                            viewModelConditionsVisible = viewModel.getConditionsVisible();
                        }
                        // Re-points observation slot 0 at the current field, so later set calls on
                        // it come back through onFieldChange; this runs even when the field is
                        // null.
                        updateRegistration(0, viewModelConditionsVisible);


                        // safeUnbox turns a null Boolean into false, so a missing field or value
                        // yields false for the bound views.
                        if (viewModelConditionsVisible != null) {
                            // read viewModel.conditionsVisible.get()
                            viewModelConditionsVisibleGet = viewModelConditionsVisible.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.conditionsVisible.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelConditionsVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConditionsVisibleGet);
                }
                // 0x32: only the garage info field is re-read here; its value is handed to the
                // header further down.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.garageInfoViewModel
                            viewModelGarageInfoViewModel = viewModel.getGarageInfoViewModel();
                        }
                        updateRegistration(1, viewModelGarageInfoViewModel);


                        if (viewModelGarageInfoViewModel != null) {
                            // read viewModel.garageInfoViewModel.get()
                            viewModelGarageInfoViewModelGet = viewModelGarageInfoViewModel.get();
                        }
                }
                // Same pattern for progressBarVisibility, observed in slot 3.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.progressBarVisibility
                            viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                        }
                        updateRegistration(3, viewModelProgressBarVisibility);


                        if (viewModelProgressBarVisibility != null) {
                            // read viewModel.progressBarVisibility.get()
                            viewModelProgressBarVisibilityGet = viewModelProgressBarVisibility.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBarVisibility.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarVisibilityGet);
                }
                // dealsAuto is read when either visibility group is dirty; it has no observation
                // slot, so adding or removing deals marks nothing dirty and is only seen on a pass
                // triggered by one of these bits.
                if ((dirtyFlags & 0x39L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dealsAuto
                            viewModelDealsAuto = viewModel.getDealsAuto();
                        }


                        if ((dirtyFlags & 0x31L) != 0) {



                                if (viewModelDealsAuto != null) {
                                    // read viewModel.dealsAuto.isEmpty()
                                    viewModelDealsAutoIsEmpty = viewModelDealsAuto.isEmpty();
                                }
                            if((dirtyFlags & 0x31L) != 0) {
                                // Records which branch of the isEmpty condition applies, setting
                                // 0x200 for empty or 0x100 for not empty in the local copy only; a
                                // null list counts as not empty because the default stays false.
                                if(viewModelDealsAutoIsEmpty) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                            }
                        }
                        if ((dirtyFlags & 0x38L) != 0) {


                            // A null list leaves the size at 0, so size > 0 is false.
                            if (viewModelDealsAuto != null) {
                                // read viewModel.dealsAuto.size()
                                viewModelDealsAutoSizeViewModelDealsAutoSizeInt0 = viewModelDealsAuto.size();
                            }


                            // read viewModel.dealsAuto.size() > 0
                            viewModelDealsAutoSizeViewModelDealsAutoSizeInt1 = (viewModelDealsAutoSizeViewModelDealsAutoSizeInt0) > (0);
                            if((dirtyFlags & 0x38L) != 0) {
                                // 0x80 marks a non-empty list and 0x40 an empty one; only the 0x80
                                // branch needs the negated progress value below.
                                if(viewModelDealsAutoSizeViewModelDealsAutoSizeInt1) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                            }
                        }
                }
        }

        // Computed only for a non-empty list; otherwise the negation keeps its false default.
        if ((dirtyFlags & 0x80L) != 0) {

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBarVisibility.get())
                notAndroidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet;
        }
        // Example: conditionsVisible true with an empty list gives true for mboundView6; if any
        // deals are present it gets false.
        if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel.dealsAuto.isEmpty() ? androidx.databinding.ViewDataBinding.safeUnbox(viewModel.conditionsVisible.get()) : false
                viewModelDealsAutoIsEmptyConditionsVisible = ((viewModelDealsAutoIsEmpty) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelConditionsVisibleGet) : (false));
        }
        // Example: three deals with progressBarVisibility false give true for the list; while
        // progress is true, or with no deals, it gets false.
        if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel.dealsAuto.size() > 0 ? !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBarVisibility.get()) : false
                viewModelDealsAutoSizeInt1NotProgressBarVisibility = ((viewModelDealsAutoSizeViewModelDealsAutoSizeInt1) ? (notAndroidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet) : (false));
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // The header receives the unwrapped inner view model, possibly null, and rebinds
                // itself from it.
                this.garageLayoutHeader.setViewModel(viewModelGarageInfoViewModelGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // The list and the shimmer read opposite sides of progressBarVisibility:
                // shimmerVisibility gets the raw flag, the list only its negation when deals
                // exist.
                ToolKitUiBindingsKt.visibleOrGone(this.garageListBpa, viewModelDealsAutoSizeInt1NotProgressBarVisibility);
                MainBindingsKt.shimmerVisibility(this.shimmerDealsLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // mboundView2 and mboundView7 follow conditionsVisible directly, while mboundView6
                // also requires an empty deals list.
                ToolKitUiBindingsKt.visibleOrGone(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelConditionsVisibleGet);
                ToolKitUiBindingsKt.visibleOrGone(this.mboundView6, viewModelDealsAutoIsEmptyConditionsVisible);
                ToolKitUiBindingsKt.visibleOrGone(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxViewModelConditionsVisibleGet);
        }
        // Runs the header's pending bindings in this same pass, after its view model was set just
        // above.
        executeBindingsOn(garageLayoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.conditionsVisible
        flag 1 (0x2L): viewModel.garageInfoViewModel
        flag 2 (0x4L): garageLayoutHeader
        flag 3 (0x8L): viewModel.progressBarVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.dealsAuto.size() > 0 ? ... : false
        flag 7 (0x80L): viewModel.dealsAuto.size() > 0 ? ... : false
        flag 8 (0x100L): viewModel.dealsAuto.isEmpty() ? ... : false
        flag 9 (0x200L): viewModel.dealsAuto.isEmpty() ? ... : false
    flag mapping end*/
}

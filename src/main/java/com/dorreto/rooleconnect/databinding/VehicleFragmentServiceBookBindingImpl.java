/*
 * Binds the service-book fragment layout to an IVehicleViewModel. It watches four observables from
 * the view model: the past-maintenance list, the see-all flag, the progress flag and the
 * upcoming-maintenance list. Each change, each new view model and each full invalidation sets a
 * bit in a dirty mask and requests a rebind. executeBindings later takes and clears that mask,
 * then recomputes and applies only the expressions whose bits are set. The progress flag gates
 * which history views and upcoming-pager state are shown, and two click callbacks route the help
 * and add buttons back to the view model.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VehicleFragmentServiceBookBindingImpl extends VehicleFragmentServiceBookBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, keyed to their slots (12 to 19) in the
        // bindings array; slots 0 to 11 are the views the layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.services_book_fast_actions_title, 12);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.services_book_fast_actions_carrousel, 13);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.services_book_maintenance_upcoming_title, 14);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.services_book_maintenance_upcoming_carrousel, 15);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.services_book_title_container, 16);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.services_book_title, 17);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.barrier_history_operations, 18);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.barrier_upcoming_operations, 19);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    /**
     * Click listeners built once in the constructor and attached during the first executeBindings,
     * when bit 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * 20 is the total number of view slots; mapBindings fills an array of that size from the root
     * view.
     */
    public VehicleFragmentServiceBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes cast here must match the layout; a wrong index fails with a ClassCastException
     * at construction.
     */
    private VehicleFragmentServiceBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.dorreto.rooleconnect.views.application.NestedScrollableHost) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.maintenanceHistoryComposeSeeAll.setTag(null);
        this.maintenanceHistoryEmptyStateContainer.setTag(null);
        this.maintenanceHistoryRecyclerView.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.serviceBookMaintenanceHistoryButtonAdd.setTag(null);
        this.servicesBookFastActionsHelpButton.setTag(null);
        this.servicesBookMaintenanceUpcomingCarrouselPager.setTag(null);
        this.servicesBookMaintenanceUpcomingTitleContainer.setTag(null);
        this.servicesBookScrollConstraint.setTag(null);
        this.shimmerCardsLayout.setTag(null);
        this.shimmerServicesBookMaintenanceUpcomingCarrousel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with 0x20, so the first pass evaluates every
        // expression and installs the listeners.
        invalidateAll();
    }

    /**
     * Bit 0x20 is contained in every mask tested in executeBindings, so a full invalidation
     * recomputes and reapplies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True whenever a change has been recorded but executeBindings has not yet consumed it.
     */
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
     * Only variable id 10, the view model, is accepted; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 marks a new view model; every mask tested in executeBindings except 0x20 alone
     * includes it, so all four observables are reread and re-registered on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding that property 10 changed, then schedules the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * The localFieldId is the id given to updateRegistration: 0 is the past list, 1 is see-all, 2
     * is progress and 3 is the upcoming list. Returning true tells the base class a rebind is
     * needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPastMaintenanceOverview((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShowSeeAllHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUpcomingMaintenances((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPastMaintenanceOverview(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel> ViewModelPastMaintenanceOverview, int fieldId) {
        // Only fieldId 0 counts as a change of the watched value; other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSeeAllHistory(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowSeeAllHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpcomingMaintenances(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel> ViewModelUpcomingMaintenances, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model once into a local, so one pass works on a single view model even if
     * setViewModel runs concurrently.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel> viewModelPastMaintenanceOverview = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowSeeAllHistory = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSeeAllHistoryGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressBarVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetBooleanFalse = false;
        boolean addButtonVisible = false;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel> viewModelUpcomingMaintenances = null;
        int viewModelUpcomingMaintenancesSize = 0;
        boolean upcomingMaintenancesNotEmpty = false;
        int viewModelPastMaintenanceOverviewSize = 0;
        boolean pastMaintenanceOverviewNotEmpty = false;
        boolean pastMaintenanceOverviewEmpty = false;
        boolean emptyStateVisible = false;
        boolean historyListVisible = false;
        boolean upcomingPagerVisible = false;

        // 0x3f covers the four observable bits, 0x10 (new view model) and 0x20 (full
        // invalidation).
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is past-list change, new view model or full invalidation. Re-registering here
            // moves the listener to whatever list the view model now returns.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pastMaintenanceOverview
                        viewModelPastMaintenanceOverview = viewModel.getPastMaintenanceOverview();
                    }
                    updateRegistration(0, viewModelPastMaintenanceOverview);
            }

            // With a null view model or a null field, safeUnbox yields false, so the see-all
            // button is gone.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSeeAllHistory
                        viewModelShowSeeAllHistory = viewModel.getShowSeeAllHistory();
                    }
                    updateRegistration(1, viewModelShowSeeAllHistory);


                    // read AndroidxDatabindingViewDataBindingSafeUnbox(viewModel.showSeeAllHistory.get)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowSeeAllHistoryGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSeeAllHistory != null ? viewModelShowSeeAllHistory.get() : null);
            }
            // The progress flag feeds the history views, the add button, the shimmer layouts and
            // the pager, so almost every bit except see-all (0x2) brings it here.
            if((dirtyFlags & 0x3dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    }
                    updateRegistration(2, viewModelProgressBarVisibility);


                    // read AndroidxDatabindingViewDataBindingSafeUnbox(viewModel.progressBarVisibility.get)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarVisibility != null ? viewModelProgressBarVisibility.get() : null);


                    // read !AndroidxDatabindingViewDataBindingSafeUnbox(viewModel.progressBarVisibility.get)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet;
                // the extra flags select which dependent expressions are evaluated below
                if((dirtyFlags & 0x35L) != 0) {
                    // Extra bits choose the branch for the next steps. Progress false adds 0x80
                    // and 0x800, which enable the past-list size read; progress true adds 0x40 and
                    // 0x400, and the past list is then not read.
                    if(!androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet) {
                            dirtyFlags |= 0x880L;
                    }
                    else {
                            dirtyFlags |= 0x440L;
                    }
                }
                // Progress true adds 0x100, which makes the upcoming list be reread below;
                // progress false adds 0x200, which nothing later tests.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(!androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The add button is visible exactly when progress is false; for example, progress
                // true gives addButtonVisible false and the button becomes invisible.
                if((dirtyFlags & 0x34L) != 0) {
                    addButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetBooleanFalse));
                }
            }
            // 0x38 is upcoming-list change, new view model or full invalidation; an absent list
            // counts as size 0, so upcomingMaintenancesNotEmpty is false.
            if((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.upcomingMaintenances
                        viewModelUpcomingMaintenances = viewModel.getUpcomingMaintenances();
                    }
                    updateRegistration(3, viewModelUpcomingMaintenances);


                    if (viewModelUpcomingMaintenances != null) {
                        // read viewModel.upcomingMaintenances.size
                        viewModelUpcomingMaintenancesSize = viewModelUpcomingMaintenances.size();
                    }


                    // read viewModel.upcomingMaintenances.size != 0
                    upcomingMaintenancesNotEmpty = (viewModelUpcomingMaintenancesSize) != (0);
            }
        }
        // Reached only in the progress-false branch, so the past list size is read only once
        // loading has stopped.
        if ((dirtyFlags & 0x880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pastMaintenanceOverview
                    viewModelPastMaintenanceOverview = viewModel.getPastMaintenanceOverview();
                }
                updateRegistration(0, viewModelPastMaintenanceOverview);


                if (viewModelPastMaintenanceOverview != null) {
                    // read viewModel.pastMaintenanceOverview.size
                    viewModelPastMaintenanceOverviewSize = viewModelPastMaintenanceOverview.size();
                }
                // Example: progress false and 3 past items give notEmpty true and empty false;
                // with 0 items it is the reverse.
                pastMaintenanceOverviewNotEmpty = (dirtyFlags & 0x800L) != 0 && viewModelPastMaintenanceOverviewSize != 0;
                pastMaintenanceOverviewEmpty = (dirtyFlags & 0x80L) != 0 && viewModelPastMaintenanceOverviewSize == 0;
        }
        // Reached only when progress is true; it refreshes upcomingMaintenancesNotEmpty from the
        // live list, even when the upcoming-list bit itself was not set.
        if((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.upcomingMaintenances
                    viewModelUpcomingMaintenances = viewModel.getUpcomingMaintenances();
                }
                updateRegistration(3, viewModelUpcomingMaintenances);


                // read viewModel.upcomingMaintenances.size != 0
                upcomingMaintenancesNotEmpty = (viewModelUpcomingMaintenances != null ? viewModelUpcomingMaintenances.size() : viewModelUpcomingMaintenancesSize) != 0;
        }
        if ((dirtyFlags & 0x35L) != 0) {
                // While progress is true, both history views are hidden regardless of the list;
                // otherwise exactly one of them is shown, depending on whether the list is empty.
                emptyStateVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetBooleanFalse ? pastMaintenanceOverviewEmpty : false;
                historyListVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetBooleanFalse ? pastMaintenanceOverviewNotEmpty : false;
        }
        if ((dirtyFlags & 0x3cL) != 0) {
                // Progress false always shows the pager; progress true shows it only when the
                // upcoming list has items, using the value refreshed by the 0x100 step.
                upcomingPagerVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGetBooleanFalse ? true : upcomingMaintenancesNotEmpty;
        }
        // From here on, each view is updated only when a bit its value depends on is set, using
        // the values computed above.
        if ((dirtyFlags & 0x32L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.maintenanceHistoryComposeSeeAll, androidxDatabindingViewDataBindingSafeUnboxViewModelShowSeeAllHistoryGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.maintenanceHistoryEmptyStateContainer, emptyStateVisible);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.maintenanceHistoryRecyclerView, historyListVisible);
        }
        // Passes the current past list, or null, to the recycler on any list change, new view
        // model or full invalidation.
        if ((dirtyFlags & 0x31L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt.setHistoryOperationsItems(this.maintenanceHistoryRecyclerView, viewModelPastMaintenanceOverview);
        }
        // Listeners are attached only on a full invalidation, which the constructor guarantees;
        // they read mViewModel at click time, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.serviceBookMaintenanceHistoryButtonAdd.setOnClickListener(mCallback2);
            this.servicesBookFastActionsHelpButton.setOnClickListener(mCallback1);
        }
        // The same progress value is passed to shimmerVisibility for both shimmer layouts.
        if ((dirtyFlags & 0x34L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrInvisible(this.serviceBookMaintenanceHistoryButtonAdd, addButtonVisible);
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.shimmerVisibility(this.shimmerCardsLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet);
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.shimmerVisibility(this.shimmerServicesBookMaintenanceUpcomingCarrousel, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressBarVisibilityGet);
        }
        // The title container follows the list emptiness computed in the 0x38 step.
        if ((dirtyFlags & 0x38L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ViewPagerBindingsKt.setUpcomingOperationsItems(this.servicesBookMaintenanceUpcomingCarrouselPager, viewModelUpcomingMaintenances);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.servicesBookMaintenanceUpcomingTitleContainer, upcomingMaintenancesNotEmpty);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.servicesBookMaintenanceUpcomingCarrouselPager, upcomingPagerVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel once and does nothing if it is null, so a click before
        // setViewModel is ignored.
        switch(sourceId) {
            // Source 1 is the help button's callback.
            case 1: {
                // localize variables for thread safety
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openServiceBookTuto();
                }
                break;
            }
            // Source 2 is the add button's callback.
            case 2: {
                // localize variables for thread safety
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.addHistoryMaintenanceOperation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

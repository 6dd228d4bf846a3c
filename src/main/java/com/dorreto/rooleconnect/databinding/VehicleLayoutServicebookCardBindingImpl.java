/*
 * Binds a card layout to an IServiceBookCardViewModel. It maps the inflated views and three nested
 * layout bindings, watches the view model's observable fields, and pushes their values into the
 * nested bindings, two visibility helpers, a shimmer helper and a click listener. One long,
 * mDirtyFlags, records what changed: setViewModel, invalidateAll and the onChange handlers each
 * set a bit under the object lock, and requestRebind schedules executeBindings. executeBindings
 * snapshots and clears the bits, reads only the fields whose bits are set, re-registers observers
 * on them, applies the results, and then runs the nested bindings. Local field ids 0 to 8 used in
 * updateRegistration match the onFieldChange cases and the low nine dirty bits.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Bit map of mDirtyFlags: 0x1 servicesBookDescViewModel, 0x2 needDisplayServicesBookEvent, 0x4
 * addUpcomingRevisionViewModel, 0x8 servicesBookItemViewModel, 0x10 nested suggestion binding,
 * 0x20 needDisplayUpcomingRevisionSuggestion, 0x40 nested operation item binding, 0x80 nested desc
 * binding, 0x100 isLoading, 0x200 the viewModel variable, 0x400 full invalidation.
 */
public class VehicleLayoutServicebookCardBindingImpl extends VehicleLayoutServicebookCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots are mapped from the layout; this count must match the one passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three included layouts sit inside the view at slot 1, the ConstraintLayout, and land
        // in slots 3, 4 and 5, which the private constructor casts to the three nested binding
        // types.
        sIncludes.setIncludes(1, 
            new String[] {"vehicle_layout_home_services_book_desc", "vehicle_item_list_services_book_operation", "vehicle_layout_service_book_add_operation_suggestion"},
            new int[] {3, 4, 5},
            new int[] {com.dorreto.rooleconnect.R.layout.vehicle_layout_home_services_book_desc, com.dorreto.rooleconnect.R.layout.vehicle_item_list_services_book_operation, com.dorreto.rooleconnect.R.layout.vehicle_layout_service_book_add_operation_suggestion});
        // Views found by resource id rather than by tag; the numbers stored here are the slot
        // indices the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.services_book_title, 6);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.barier_card, 7);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelNavigateServiceBookScreenAndroidViewViewOnClickListener;

    /**
     * Maps the views first, then hands the filled slot array to the private constructor, which
     * does the casting.
     */
    public VehicleLayoutServicebookCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 8 entries: slot 0 the card, 1 the
        // scroll constraint, 2 the shimmer layout, 3 to 5 nested bindings, 6 the title and 7 the
        // barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VehicleLayoutServicebookCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local field ids, 0 to 8, that this binding tracks,
        // matching the cases of onFieldChange and the ids given to updateRegistration.
        super(bindingComponent, root, 9
            , (com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookAddOperationSuggestionBinding) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dorreto.rooleconnect.databinding.VehicleItemListServicesBookOperationBinding) bindings[4]
            , (com.dorreto.rooleconnect.databinding.VehicleLayoutHomeServicesBookDescBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        // Done for all three nested bindings; they are also handled in invalidateAll,
        // hasPendingBindings, setLifecycleOwner and the executeBindingsOn calls, so another nested
        // slot needs the same treatment in each place.
        setContainedBinding(this.addOperationUpcomingRevisionSuggestion);
        // Views located by tag during mapBindings get their tag cleared; the title and barrier,
        // found by id through sViewsWithIds, are left alone.
        this.cardServicesBook.setTag(null);
        setContainedBinding(this.homeCardServicesBookItem);
        setContainedBinding(this.homeCardServicesBookValue);
        this.servicesBookScrollConstraint.setTag(null);
        this.shimmerCardsLayout.setTag(null);
        setRootTag(root);
        // Sets 0x400 so the first executeBindings reads every field; this replaces the all-ones
        // initial value of mDirtyFlags.
        invalidateAll();
    }

    /**
     * Forces a full rebind: 0x400 is part of every mask tested in executeBindings, so every
     * view-model read and view update runs, and each nested binding is invalidated before a rebind
     * is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the full-invalidation bit already selects every
                // block the other bits would.
                mDirtyFlags = 0x400L;
        }
        homeCardServicesBookValue.invalidateAll();
        homeCardServicesBookItem.invalidateAll();
        addOperationUpcomingRevisionSuggestion.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any of its three nested bindings still has changes to apply; only
     * the own flags are read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeCardServicesBookValue.hasPendingBindings()) {
            return true;
        }
        if (homeCardServicesBookItem.hasPendingBindings()) {
            return true;
        }
        if (addOperationUpcomingRevisionSuggestion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 10, the viewModel, is accepted; the unchecked cast throws
     * ClassCastException for a value of another type, and any other id returns false without
     * changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets 0x200, which every per-field mask in executeBindings
     * includes, so all field reads, observer registrations and the click listener are redone on
     * the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Forwarded to all three nested bindings so their lifecycle-aware bindings follow the same
     * owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.homeCardServicesBookValue.setLifecycleOwner(lifecycleOwner);
        this.homeCardServicesBookItem.setLifecycleOwner(lifecycleOwner);
        this.addOperationUpcomingRevisionSuggestion.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered under localFieldId reports a change; the case number is
     * the id given to updateRegistration or the nested binding's slot, and the result says whether
     * a rebind is needed. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServicesBookDescViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelNeedDisplayServicesBookEvent((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAddUpcomingRevisionViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion>) object, fieldId);
            case 3 :
                return onChangeViewModelServicesBookItemViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel>) object, fieldId);
            case 4 :
                return onChangeAddOperationUpcomingRevisionSuggestion((com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookAddOperationSuggestionBinding) object, fieldId);
            case 5 :
                return onChangeViewModelNeedDisplayUpcomingRevisionSuggestion((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeHomeCardServicesBookItem((com.dorreto.rooleconnect.databinding.VehicleItemListServicesBookOperationBinding) object, fieldId);
            case 7 :
                return onChangeHomeCardServicesBookValue((com.dorreto.rooleconnect.databinding.VehicleLayoutHomeServicesBookDescBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the handlers below, it reacts only to BR._all, the id an ObservableField reports from
     * set(); any other fieldId returns false. Bit 0x1 reruns only the blocks tested with 0x601.
     */
    private boolean onChangeViewModelServicesBookDescViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel> ViewModelServicesBookDescViewModel, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedDisplayServicesBookEvent(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedDisplayServicesBookEvent, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddUpcomingRevisionViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion> ViewModelAddUpcomingRevisionViewModel, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServicesBookItemViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel> ViewModelServicesBookItemViewModel, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes from the nested suggestion binding set 0x10, a bit outside every mask in
     * executeBindings, so the pass they trigger only reaches the executeBindingsOn calls at its
     * end.
     */
    private boolean onChangeAddOperationUpcomingRevisionSuggestion(com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookAddOperationSuggestionBinding AddOperationUpcomingRevisionSuggestion, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedDisplayUpcomingRevisionSuggestion(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedDisplayUpcomingRevisionSuggestion, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, like 0x80 below, selects no block in executeBindings; only the nested bindings'
     * own pending work runs.
     */
    private boolean onChangeHomeCardServicesBookItem(com.dorreto.rooleconnect.databinding.VehicleItemListServicesBookOperationBinding HomeCardServicesBookItem, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeCardServicesBookValue(com.dorreto.rooleconnect.databinding.VehicleLayoutHomeServicesBookDescBinding HomeCardServicesBookValue, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * isLoading maps to 0x100, which only the 0x700 masks test, so a loading change updates just
     * the shimmer layout.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. The flags are copied and cleared in one locked step, so
     * a change arriving while this runs sets a fresh bit for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or false; when viewModel is null every read is skipped and these
        // defaults are applied, clearing the nested view models and the click listener and passing
        // false to the visibility and shimmer helpers.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayServicesBookEventGet = false;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel viewModelServicesBookItemViewModelGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel viewModelServicesBookDescViewModelGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel> viewModelServicesBookItemViewModel = null;
        java.lang.Boolean viewModelNeedDisplayServicesBookEventGet = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel> viewModelServicesBookDescViewModel = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion> viewModelAddUpcomingRevisionViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayUpcomingRevisionSuggestionGet = false;
        java.lang.Boolean viewModelNeedDisplayUpcomingRevisionSuggestionGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel viewModel = mViewModel;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion viewModelAddUpcomingRevisionViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedDisplayServicesBookEvent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedDisplayUpcomingRevisionSuggestion = null;
        android.view.View.OnClickListener viewModelNavigateServiceBookScreenAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;

        // 0x72f is the union of the masks below; the nested-binding bits 0x10, 0x40 and 0x80 are
        // left out because they need no view-model reads.
        if ((dirtyFlags & 0x72fL) != 0) {


            // Example: after servicesBookDescViewModel changes, dirtyFlags is 0x1; 0x1 & 0x601 is
            // nonzero, so this block and its matching apply step run, while 0x1 & 0x608 is zero
            // and the item view model is not reread.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.servicesBookDescViewModel
                        viewModelServicesBookDescViewModel = viewModel.getServicesBookDescViewModel();
                    }
                    // Registers this binding as observer of the returned field under id 0,
                    // replacing any earlier field for that id; a null field removes the observer,
                    // so a replaced view model stops driving this card.
                    updateRegistration(0, viewModelServicesBookDescViewModel);


                    if (viewModelServicesBookDescViewModel != null) {
                        // read viewModel.servicesBookDescViewModel.get()
                        viewModelServicesBookDescViewModelGet = viewModelServicesBookDescViewModel.get();
                    }
            }
            // The field and its value may each be null; safeUnbox at the end of the block turns
            // either case into false rather than throwing on unboxing.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needDisplayServicesBookEvent
                        viewModelNeedDisplayServicesBookEvent = viewModel.getNeedDisplayServicesBookEvent();
                    }
                    updateRegistration(1, viewModelNeedDisplayServicesBookEvent);


                    if (viewModelNeedDisplayServicesBookEvent != null) {
                        // read viewModel.needDisplayServicesBookEvent.get()
                        viewModelNeedDisplayServicesBookEventGet = viewModelNeedDisplayServicesBookEvent.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.needDisplayServicesBookEvent.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayServicesBookEventGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedDisplayServicesBookEventGet);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addUpcomingRevisionViewModel
                        viewModelAddUpcomingRevisionViewModel = viewModel.getAddUpcomingRevisionViewModel();
                    }
                    updateRegistration(2, viewModelAddUpcomingRevisionViewModel);


                    if (viewModelAddUpcomingRevisionViewModel != null) {
                        // read viewModel.addUpcomingRevisionViewModel.get()
                        viewModelAddUpcomingRevisionViewModelGet = viewModelAddUpcomingRevisionViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.servicesBookItemViewModel
                        viewModelServicesBookItemViewModel = viewModel.getServicesBookItemViewModel();
                    }
                    updateRegistration(3, viewModelServicesBookItemViewModel);


                    if (viewModelServicesBookItemViewModel != null) {
                        // read viewModel.servicesBookItemViewModel.get()
                        viewModelServicesBookItemViewModelGet = viewModelServicesBookItemViewModel.get();
                    }
            }
            // Tests only the 0x600 bits because the listener depends on the view model itself, not
            // on any observable field, so field changes never rebuild it.
            if ((dirtyFlags & 0x600L) != 0) {


                    // One listener instance is kept in the field and reused; setValue points it at
                    // the current view model and returns it.
                    if (viewModel != null) {
                        // read viewModel::navigateServiceBookScreen
                        viewModelNavigateServiceBookScreenAndroidViewViewOnClickListener = (((mViewModelNavigateServiceBookScreenAndroidViewViewOnClickListener == null) ? (mViewModelNavigateServiceBookScreenAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelNavigateServiceBookScreenAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needDisplayUpcomingRevisionSuggestion
                        viewModelNeedDisplayUpcomingRevisionSuggestion = viewModel.getNeedDisplayUpcomingRevisionSuggestion();
                    }
                    updateRegistration(5, viewModelNeedDisplayUpcomingRevisionSuggestion);


                    if (viewModelNeedDisplayUpcomingRevisionSuggestion != null) {
                        // read viewModel.needDisplayUpcomingRevisionSuggestion.get()
                        viewModelNeedDisplayUpcomingRevisionSuggestionGet = viewModelNeedDisplayUpcomingRevisionSuggestion.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.needDisplayUpcomingRevisionSuggestion.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayUpcomingRevisionSuggestionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedDisplayUpcomingRevisionSuggestionGet);
            }
            // 0x700 covers isLoading (0x100) plus the view-model and full-invalidation bits.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(8, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
            }
        }
        // The apply steps reuse the read masks, so a view is touched only when its input was read
        // in this pass; locals of skipped blocks keep their defaults but go unused.
        if ((dirtyFlags & 0x604L) != 0) {

            // Passes the observable's current value, so the nested binding receives a new object
            // only when bit 0x4, 0x200 or 0x400 is set again.
            this.addOperationUpcomingRevisionSuggestion.setViewModel(viewModelAddUpcomingRevisionViewModelGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.addOperationUpcomingRevisionSuggestion.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayUpcomingRevisionSuggestionGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeCardServicesBookItem.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayServicesBookEventGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.homeCardServicesBookItem.setViewModel(viewModelServicesBookItemViewModelGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.homeCardServicesBookValue.setViewModel(viewModelServicesBookDescViewModelGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // When no view model is set the local stays null, so the listener on the scroll
            // constraint is cleared.
            this.servicesBookScrollConstraint.setOnClickListener(viewModelNavigateServiceBookScreenAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.shimmerVisibility(this.shimmerCardsLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet);
        }
        // Nested bindings run last so the view models just handed to them are applied in this same
        // pass rather than waiting for their own scheduled rebind.
        executeBindingsOn(homeCardServicesBookValue);
        executeBindingsOn(homeCardServicesBookItem);
        executeBindingsOn(addOperationUpcomingRevisionSuggestion);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model clicks are forwarded to; replaced on each pass where a 0x600 bit is set
         * and the view model is not null.
         */
        private com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel value;
        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener, clearing the listener instead of installing one with no target.
         */
        public OnClickListenerImpl setValue(com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked view; executeBindings installs this listener
            // only after setValue has been given a non-null view model.
            this.value.navigateServiceBookScreen(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

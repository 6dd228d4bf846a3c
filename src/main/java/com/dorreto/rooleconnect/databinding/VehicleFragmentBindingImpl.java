/*
 * Binds the vehicle screen layout to an IVehicleViewModel. It pushes the model's tab position into
 * the ViewPager2 and passes the model's header km view model to an included header binding. Each
 * input has a bit in mDirtyFlags. Setters and observable change callbacks set bits under the
 * object's lock and request a rebind, and executeBindings later reads and clears the bits and
 * refreshes only the views whose inputs changed. Observable fields are watched through local field
 * slots 0 and 2, re-registered each time the view model is read, while slot 1 watches the included
 * header binding.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VehicleFragmentBindingImpl extends VehicleFragmentBinding  {

    /**
     * Describes the one include: the view at binding index 1 holds the header layout, whose
     * binding is stored at index 3 of the 8-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"vehicle_layout_service_book_km_header"},
            new int[] {3},
            new int[] {com.dorreto.rooleconnect.R.layout.vehicle_layout_service_book_km_header});
        // Views with an id but no binding expression, mapped to slots 4 to 7 of the bindings array
        // so mapBindings can place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.services_book_scroll_content, 4);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.vehicle_toolbar, 5);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.vehicle_title, 6);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.service_book_tab_layout_parent, 7);
    }

    public VehicleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an 8-element array indexed as set up in
        // sIncludes and sViewsWithIds; index 0 is the root NestedScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VehicleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field slots used by onFieldChange and updateRegistration;
        // each array index must match its cast, for example index 2 is the pager and index 5 the
        // toolbar.
        super(bindingComponent, root, 3
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.dorreto.rooletoolkitui.views.controls.TabLayoutView) bindings[7]
            , (com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookKmHeaderBinding) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags on the views that carry bindings; setRootTag then tags the root so the
        // binding can be found from it.
        this.serviceBookPager.setTag(null);
        // Links the included header binding to this one as its container.
        setContainedBinding(this.servicesBookKmHeader);
        this.servicesBookScreenContent.setTag(null);
        this.vehicleNestedScrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads the whole view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone is enough because every mask in
                // executeBindings (0x1d, 0x19, 0x1c) includes it.
                mDirtyFlags = 0x10L;
        }
        // The included header keeps its own dirty flags, so it is invalidated separately.
        servicesBookKmHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; the header is asked only when this
            // binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (servicesBookKmHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids change nothing and return false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 10 is the generated id of the "viewModel" variable
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1c, so a new view model refreshes the pager position
            // and the header model on the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Property id 10 is the same viewModel id checked in setVariable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included header too, so both bindings use the same lifecycle.
        servicesBookKmHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the tab position field, 1 the
        // header binding, 2 the header km field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeServicesBookKmHeader((com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookKmHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderKmViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookKmHeaderViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTabPosition, int fieldId) {
        // Only fieldId 0 sets the bit; other property ids of the field return false and trigger
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServicesBookKmHeader(com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookKmHeaderBinding ServicesBookKmHeader, int fieldId) {
        // Same rule; bit 0x2 records a change reported by the included header binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderKmViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookKmHeaderViewModel> ViewModelHeaderKmViewModel, int fieldId) {
        // Bit 0x4 is in mask 0x1c, so a replaced header km value reaches the header binding on the
        // next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change arriving while views are
        // being updated sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTabPositionGet = null;
        com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookKmHeaderViewModel viewModelHeaderKmViewModelGet = null;
        // The view model is read once into a local so the whole pass uses the same instance.
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.viewmodels.vehicle.views.ServiceBookKmHeaderViewModel> viewModelHeaderKmViewModel = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTabPosition = null;

        // 0x1d covers bits 0, 2, 3 and 4; for example after setViewModel alone the flags are 0x8,
        // 0x8 & 0x1d is 8, and both inner branches run.
        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tabPosition
                            viewModelTabPosition = viewModel.getTabPosition();
                        }
                        // Re-registers slot 0 on whatever field was just read, so later changes to
                        // that field reach onFieldChange; with a null view model the field is
                        // null.
                        updateRegistration(0, viewModelTabPosition);


                        if (viewModelTabPosition != null) {
                            // read viewModel.tabPosition.get()
                            viewModelTabPositionGet = viewModelTabPosition.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerKmViewModel
                            viewModelHeaderKmViewModel = viewModel.getHeaderKmViewModel();
                        }
                        // Same re-registration for slot 2, tracking the header km field.
                        updateRegistration(2, viewModelHeaderKmViewModel);


                        if (viewModelHeaderKmViewModel != null) {
                            // read viewModel.headerKmViewModel.get()
                            viewModelHeaderKmViewModelGet = viewModelHeaderKmViewModel.get();
                        }
                }
        }
        // The pager is given the ObservableField itself, which is null when the view model or its
        // field is missing.
        if ((dirtyFlags & 0x19L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ViewPagerBindingsKt.setPosition(this.serviceBookPager, viewModelTabPosition);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The header receives the unwrapped value, null if the view model, the field or its
            // content is null.
            this.servicesBookKmHeader.setViewModel(viewModelHeaderKmViewModelGet);
        }
        // Runs the header binding's pending updates after this binding's own, including the view
        // model just handed to it.
        executeBindingsOn(servicesBookKmHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabPosition
        flag 1 (0x2L): servicesBookKmHeader
        flag 2 (0x4L): viewModel.headerKmViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}

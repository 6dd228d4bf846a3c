/*
 * Binds a garage card layout to an IGarageInfoViewModel. It handles change callbacks for nine
 * local fields: eight view-model observables plus the included appointment button binding. It
 * records each change as a bit in mDirtyFlags, and on the next rebind it pushes only the affected
 * values into text views, visibility toggles, the logo image and the included button. Setting a
 * new view model, or calling invalidateAll, marks every property for rereading. Three click
 * sources on the menu, address row and phone row come back into _internalCallbackOnClick, which
 * reads the current view model at click time and calls its edit, map or call action.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GarageLayoutGarageBindingImpl extends GarageLayoutGarageBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the size of the bindings array that mapBindings fills. The include at slot 1 puts
        // the base_dorreto_button child binding in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"base_dorreto_button"},
            new int[] {11},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // Views looked up by resource id are placed in slots 12 to 17, above the include's slot
        // 11, so all 18 slots stay distinct.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.logo_card, 12);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.garage_infos_layout, 13);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.vehicle_brand_icon, 14);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.edit_icon, 15);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.dealership_address_icon, 16);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.dealership_phone_icon, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;

    /**
     * mapBindings walks the inflated tree once and returns an 18-slot array, and the private
     * constructor casts each slot to its view type, so the slot numbers used there must match the
     * static tables above.
     */
    public GarageLayoutGarageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GarageLayoutGarageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable fields and matches cases 0 to 8 in onFieldChange;
        // the positional slots are handed to the superclass in its constructor order.
        super(bindingComponent, root, 9
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Registers the included button binding as contained in this one; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below also forward to it.
        setContainedBinding(this.appointmentButton);
        // Each bound view has its tag reset, then setRootTag attaches this binding to the root
        // view so later bind calls on that view can find it.
        this.dealershipAddressText.setTag(null);
        this.dealershipCardview.setTag(null);
        this.dealershipCardviewLogo.setTag(null);
        this.dealershipPhoneText.setTag(null);
        this.garageCardMenu.setTag(null);
        this.garageCardTitle.setTag(null);
        this.layoutDealershipAddress.setTag(null);
        this.layoutDealershipPhone.setTag(null);
        // Slots 1 and 3 have no public field in the superclass, so they are kept privately here;
        // mboundView3 is the target of the logo binding in executeBindings.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.vehicleBrandText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 must match the cases in _internalCallbackOnClick: 1 opens the
        // garage edit, 2 opens the map and 3 calls the dealership. The listeners are attached only
        // during a pass that has bit 0x400 set.
        mCallback86 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x400, which every mask in
        // executeBindings includes, so the first pass reads every property and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 hasLogo, 0x2 appointmentButtonViewModel, 0x4 logoUri, 0x8
     * brand, 0x10 the included button, 0x20 isPhoneVisible, 0x40 phone, 0x80 address, 0x100 name,
     * 0x200 a new view model, 0x400 full invalidation. Assigning rather than ORing drops pending
     * single-field bits, which 0x400 covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        appointmentButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while either this binding or the included button has work left; the lock covers
     * only the read of mDirtyFlags, not the child's check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appointmentButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted, the same id that setViewModel passes to
     * notifyPropertyChanged; any other id returns false and leaves state unchanged. A value that
     * is not an IGarageInfoViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference first, then sets 0x200 so every read block in executeBindings rereads
     * from the new model, and updateRegistration there moves the listeners over. A null model is
     * accepted; it leads to null text and false booleans being pushed to the views.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Dispatches on the local field id, which is the first argument of each updateRegistration
     * call in executeBindings, so the cases must stay in step with those slot numbers. Returning
     * true tells the caller that a rebind is needed; ids outside 0 to 8 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasLogo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAppointmentButtonViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelLogoUri((androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl>) object, fieldId);
            case 3 :
                return onChangeViewModelBrand((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAppointmentButton((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsPhoneVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, ORs its own bit into mDirtyFlags and returns
     * true; any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelHasLogo(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppointmentButtonViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelAppointmentButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoUri(androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> ViewModelLogoUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrand(androidx.databinding.ObservableField<java.lang.String> ViewModelBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is left out of mask 0x7ef and out of every apply block, so a change reported for
     * the included button alone leads only to executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeAppointmentButton(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding AppointmentButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPhoneVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPhoneVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwarded so the included button binding gets the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appointmentButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each case reads mViewModel when the click happens, so a model swapped after the listeners
     * were attached is still the one called; with a null model the click does nothing, and an
     * unknown source id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 is the listener attached to layoutDealershipAddress.
                    viewModel.openDealershipInMap();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 is the listener attached to garageCardMenu.
                    viewModel.openEditGarage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3 is the listener attached to layoutDealershipPhone.
                    viewModel.callDealership();
                }
                break;
            }
        }
    }

    /**
     * Copies mDirtyFlags and zeroes it under the lock, so a field change that arrives during this
     * pass sets fresh bits for a later bind instead of being lost. The rest runs in two phases:
     * first every affected value is read into locals, then those values are applied to the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasLogoGetValue = false;
        java.lang.String viewModelBrandGetValue = null;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel viewModel = mViewModel;
        boolean viewModelHasLogoBoolean0 = false;
        java.lang.String viewModelAddressGetValue = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelAppointmentButtonViewModelGet = null;
        androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> viewModelLogoUri = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPhoneVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBrand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasLogo = null;
        boolean viewModelIsPhoneVisibleGetValue = false;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelAppointmentButtonViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.bumptech.glide.load.model.GlideUrl viewModelLogoUriGetValue = null;

        // 0x7ef is every bit from 0x1 to 0x400 except 0x10, so the read phase is skipped when only
        // the included button reported a change.
        if ((dirtyFlags & 0x7efL) != 0) {


            // Mask 0x601 is hasLogo's bit 0x1 plus 0x200 and 0x400, the pattern every read block
            // follows with its own bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel != null
                    viewModelHasLogoBoolean0 = (viewModel) != (null);
                // viewModelHasLogoBoolean0 holds the viewModel null check and is reused by every
                // later block; with no model the observable stays null.
                if(viewModelHasLogoBoolean0) {
                        // read viewModel.hasLogo
                        viewModelHasLogo = viewModel.getHasLogo();
                    }

                    // Replaces whatever slot 0 listened to before, so a field from a replaced view
                    // model stops causing rebinds; safeUnbox then turns a missing observable or a
                    // null Boolean into false.
                    updateRegistration(0, viewModelHasLogo);


                        // read ViewModel.hasLogo.get()
                        viewModelHasLogoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLogo != null ? viewModelHasLogo.get() : null);

            }
            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel != null
                    viewModelHasLogoBoolean0 = (viewModel) != (null);
                if(viewModelHasLogoBoolean0) {
                        // read viewModel.appointmentButtonViewModel
                        viewModelAppointmentButtonViewModel = viewModel.getAppointmentButtonViewModel();
                    }

                    // Only the inner button view model is taken out here; the apply phase hands it
                    // to the included binding instead of setting it on a view.
                    updateRegistration(1, viewModelAppointmentButtonViewModel);


                    if (viewModelAppointmentButtonViewModel != null) {
                        // read ViewModel.appointmentButtonViewModel.get()
                        viewModelAppointmentButtonViewModelGet = viewModelAppointmentButtonViewModel.get();
                }

            }
            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel != null
                    viewModelHasLogoBoolean0 = (viewModel) != (null);
                if(viewModelHasLogoBoolean0) {
                        // read viewModel.logoUri
                        viewModelLogoUri = viewModel.getLogoUri();
                    }

                    // For mask 0x604 the apply phase passes this ObservableField itself, not its
                    // unwrapped value, to setImageDrawable.
                    updateRegistration(2, viewModelLogoUri);


                    if (viewModelLogoUri != null) {
                        // read ViewModel.logoUri.get()
                        viewModelLogoUriGetValue = viewModelLogoUri.get();
                }

            }
            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel != null
                    viewModelHasLogoBoolean0 = (viewModel) != (null);
                if(viewModelHasLogoBoolean0) {
                        // read viewModel.brand
                        viewModelBrand = viewModel.getBrand();
                    }

                    updateRegistration(3, viewModelBrand);


                    if (viewModelBrand != null) {
                        // read ViewModel.brand.get()
                        viewModelBrandGetValue = viewModelBrand.get();
                }

            }



            // With no view model or a null value, isPhoneVisible unboxes to false, and the phone
            // row receives false in the apply phase.
            if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel != null
                    viewModelHasLogoBoolean0 = (viewModel) != (null);
                if(viewModelHasLogoBoolean0) {
                        // read viewModel.isPhoneVisible
                        viewModelIsPhoneVisible = viewModel.isPhoneVisible();
                    }

                    updateRegistration(5, viewModelIsPhoneVisible);


                        // read ViewModel.isPhoneVisible.get()
                        viewModelIsPhoneVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPhoneVisible != null ? viewModelIsPhoneVisible.get() : null);

            }
            if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel != null
                    viewModelHasLogoBoolean0 = (viewModel) != (null);
                if(viewModelHasLogoBoolean0) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }

                    updateRegistration(6, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read ViewModel.phone.get()
                        viewModelPhoneGetValue = viewModelPhone.get();
                }

            }
            if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel != null
                    viewModelHasLogoBoolean0 = (viewModel) != (null);
                if(viewModelHasLogoBoolean0) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }

                    updateRegistration(7, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read ViewModel.address.get()
                        viewModelAddressGetValue = viewModelAddress.get();
                }

            }
            // Worked case: setting the name observable calls onFieldChange(8, …), which ORs in
            // 0x100. Here 0x100 & 0x700 is nonzero while every other mask gives zero, so only the
            // title is reread and rewritten.
            if ((dirtyFlags & 0x700L) != 0) {

                    // read viewModel != null
                    viewModelHasLogoBoolean0 = (viewModel) != (null);
                if(viewModelHasLogoBoolean0) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }

                    updateRegistration(8, viewModelName);


                    if (viewModelName != null) {
                        // read ViewModel.name.get()
                        viewModelNameGetValue = viewModelName.get();
                }

            }
        }
        // The inner view model is given to the included binding before executeBindingsOn runs at
        // the end, so the child binds the new value in this same pass.
        if ((dirtyFlags & 0x602L) != 0) {

            // read ViewModel.appointmentButtonViewModel.get()
            appointmentButton.setViewModel(viewModelAppointmentButtonViewModelGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealershipAddressText, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.dealershipCardviewLogo, viewModelHasLogoGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealershipPhoneText, viewModelPhoneGetValue);
        }
        // Listeners are attached only on a full invalidation. The 0x200 bit from setViewModel does
        // not reattach them, and they need no reattaching because the callbacks read mViewModel on
        // each click.
        if ((dirtyFlags & 0x400L) != 0) {

            this.garageCardMenu.setOnClickListener(mCallback86);
            this.layoutDealershipAddress.setOnClickListener(mCallback87);
            this.layoutDealershipPhone.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.garageCardTitle, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // layoutDealershipPhone both carries the call listener and has its visibility driven
            // by isPhoneVisible.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.layoutDealershipPhone, viewModelIsPhoneVisibleGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setImageDrawable(this.mboundView3, viewModelLogoUri);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleBrandText, viewModelBrandGetValue);
        }
        // Runs the included button binding's pending work last, after its view model was set
        // above.
        executeBindingsOn(appointmentButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

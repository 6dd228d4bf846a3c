/*
 * Binds an IDiagnosticViewModel to the diagnostic layout and to an included
 * layout_device_status_information binding. The model's items feed the recycler view via
 * setDiagnosticItems, its beacon field goes to mboundView4 via beaconValue, and its infoDebugText
 * goes to addDocumentButtonAccept via setDealDescription. The current device status value becomes
 * the included binding's view model. Three observables sit in local field slots 0 to 2, and each
 * one sets its own dirty bit, while setViewModel and invalidateAll set the other bits.
 * executeBindings consumes the bits and rereads only what they cover. It then runs the included
 * binding, whose invalidation, pending state and lifecycle owner are all forwarded from here.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.generated.callback.OnClickListener;

public class AccountFragmentDiagnosticBindingImpl extends AccountFragmentDiagnosticBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the bindings array size; setIncludes records that the view in slot 2 contains
        // layout_device_status_information, whose binding is stored in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"layout_device_status_information"},
            new int[] {6},
            new int[] {com.dorreto.rooletoolkitui.R.layout.layout_device_status_information});
        // Toolbar and title are found by id into slots 7 and 8 and carry no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.custom_toolbar, 7);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.custom_title, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @Nullable
    private final com.dorreto.rooletoolkitui.databinding.LayoutDeviceStatusInformationBinding mboundView21;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback32;

    public AccountFragmentDiagnosticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 matches the slot count set up in sIncludes, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountFragmentDiagnosticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is the device status field, 1 the beacon field and 2 the items
        // list, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the lookup tag mapBindings used to find each bound view, now that the view is
        // held in a field.
        this.addDocumentButtonAccept.setTag(null);
        this.diagnosticRecyclerView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 6 holds the included binding, not a view; setContainedBinding makes its rebind
        // requests go through this binding.
        this.mboundView21 = (com.dorreto.rooletoolkitui.databinding.LayoutDeviceStatusInformationBinding) bindings[6];
        setContainedBinding(this.mboundView21);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        mCallback33 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings tests, so the next pass rebinds all
                // views and attaches both click listeners.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings runs it at the
        // end of each pass.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10, the id setViewModel reports, is accepted; other ids return false.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDiagnosticViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDiagnosticViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every data mask (0x19, 0x1a, 0x18 and 0x1c), so a new model
            // rereads all four values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot has its own handler and dirty bit: slot 0 sets 0x1, slot 1 sets 0x2 and slot 2
        // sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceStatusInformationDiagnostic((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDeviceStatusInformationViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelBeacon((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDiagnosticItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceStatusInformationDiagnostic(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDeviceStatusInformationViewModel> ViewModelDeviceStatusInformationDiagnostic, int fieldId) {
        // ObservableField.set reports fieldId 0; any other id is ignored and queues no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBeacon(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto> ViewModelBeacon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDiagnosticItemViewModel> ViewModelItems, int fieldId) {
        // List changes arrive with fieldId 0 and set 0x4, which refreshes only the recycler view.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags to zero under the lock keeps changes that arrive mid-pass for the
            // following pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList viewModelItems = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDeviceStatusInformationViewModel viewModelDeviceStatusInformationDiagnosticGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto> viewModelBeacon = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDeviceStatusInformationViewModel> viewModelDeviceStatusInformationDiagnostic = null;
        int viewModelInfoDebugText = 0;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDiagnosticViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {
                // Example: setting a new device status value gives 0x1. Only the test against 0x19
                // is nonzero, while 0x1a, 0x18 and 0x1c all give zero, so only this block runs and
                // only mboundView21 gets a new model.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.deviceStatusInformationDiagnostic
                            viewModelDeviceStatusInformationDiagnostic = viewModel.getDeviceStatusInformationDiagnostic();
                        }
                        // Registers whichever field the current model returns, replacing any
                        // earlier field in slot 0.
                        updateRegistration(0, viewModelDeviceStatusInformationDiagnostic);

                        // With no field, the included view model stays null and is passed on as
                        // null below.
                        if (viewModelDeviceStatusInformationDiagnostic != null) {
                            // read viewModel.deviceStatusInformationDiagnostic.get()
                            viewModelDeviceStatusInformationDiagnosticGet = viewModelDeviceStatusInformationDiagnostic.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.beacon
                            viewModelBeacon = viewModel.getBeacon();
                        }
                        // Setting the beacon then triggers a rebind through slot 1; beaconValue
                        // receives the field itself rather than its value.
                        updateRegistration(1, viewModelBeacon);

                        if (viewModelBeacon != null) {
                            // read viewModel.beacon.get(); the value itself is not bound
                            com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto viewModelBeaconGet = viewModelBeacon.get();
                        }
                }
                // infoDebugText is a plain int and is not observed, so it is reread only for a new
                // model or a full refresh; it stays 0 when the model is null.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.infoDebugText
                            viewModelInfoDebugText = viewModel.getInfoDebugText();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Slot 2 follows whatever list the current model returns.
                        updateRegistration(2, viewModelItems);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // The int from infoDebugText is passed to setDealDescription on the button view.
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.setDealDescription(this.addDocumentButtonAccept, viewModelInfoDebugText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached once per full refresh; both listeners read mViewModel at click time, so
            // swapping the model needs no reattach.
            this.addDocumentButtonAccept.setOnClickListener(mCallback33);
            this.mboundView1.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Receives null when there is no model or the model returns no list.
            com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt.setDiagnosticItems(this.diagnosticRecyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Hands the current device status value, possibly null, to the included binding.
            this.mboundView21.setViewModel(viewModelDeviceStatusInformationDiagnosticGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.beaconValue(this.mboundView4, viewModelBeacon);
        }
        // Runs the included binding's pending work after its model was set above, so it shows the
        // new value in the same pass.
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to OnClickListener in the constructor; an unknown id matches no
        // case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDiagnosticViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clicLogs();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDiagnosticViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceStatusInformationDiagnostic
        flag 1 (0x2L): viewModel.beacon
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its own observations follow the
        // same owner as this binding.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }
}

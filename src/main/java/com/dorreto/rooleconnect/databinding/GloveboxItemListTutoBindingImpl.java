/*
 * Binds a tutorial list item, whose root contains an included card layout, to an
 * IGloveBoxTutoItemViewModel. The view model's gloveBoxTutoViewModel field is unwrapped and handed
 * to the included card binding, which is then rebound in the same pass through executeBindingsOn.
 * Clicks on the root call select() on the view model. Invalidation, pending checks and the
 * lifecycle owner are passed on to the included binding so both rebind together. Bits in
 * mDirtyFlags, guarded by synchronizing on this, record which inputs changed between setters,
 * change callbacks and executeBindings.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooletoolkitui.R;

public class GloveboxItemListTutoBindingImpl extends GloveboxItemListTutoBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: setIncludes says the view in slot 0 (the root) holds the layout_card_tuto
        // include, whose binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_card_tuto"},
            new int[] {1},
            new int[] {R.layout.layout_card_tuto});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback13;

    public GloveboxItemListTutoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has the root in slot 0 and the included card binding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GloveboxItemListTutoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding) bindings[1]
            );
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.homeAlertPairingButtonTuto);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is in mask 0xd and is tested alone for the listener, so a full
                // invalidation re-reads the card view model and attaches the root click listener.
                mDirtyFlags = 0x8L;
        }
        // The included card binding is invalidated too, so it also rebinds every value.
        homeAlertPairingButtonTuto.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the included card binding still owes a rebind.
        if (homeAlertPairingButtonTuto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: viewModel variable id
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTutoItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTutoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) falls in mask 0xd, so the card view model is re-read, but it is not in
            // 0x8, so the listener is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included card binding.
        homeAlertPairingButtonTuto.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGloveBoxTutoViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel>) object, fieldId);
            case 1 :
                return onChangeHomeAlertPairingButtonTuto((com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGloveBoxTutoViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel> ViewModelGloveBoxTutoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeAlertPairingButtonTuto(com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding HomeAlertPairingButtonTuto, int fieldId) {
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel> viewModelGloveBoxTutoViewModel = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel viewModelGloveBoxTutoViewModelGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTutoItemViewModel viewModel = mViewModel;

        // 0xd is gloveBoxTutoViewModel (0x1), viewModel (0x4) and full invalidation (0x8); for
        // example setViewModel sets 0x4, and 0x4 & 0xd is 4, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.gloveBoxTutoViewModel
                    viewModelGloveBoxTutoViewModel = viewModel.getGloveBoxTutoViewModel();
                }
                // Moves the slot-0 observer to the current field, or drops it when the view model
                // or field is null.
                updateRegistration(0, viewModelGloveBoxTutoViewModel);


                // The unwrapped value stays null if either the view model or its field is null.
                if (viewModelGloveBoxTutoViewModel != null) {
                    // read viewModel.gloveBoxTutoViewModel.get()
                    viewModelGloveBoxTutoViewModelGet = viewModelGloveBoxTutoViewModel.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the card view model, possibly null, to the included binding before it is
            // rebound below.
            this.homeAlertPairingButtonTuto.setViewModel(viewModelGloveBoxTutoViewModelGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The root listener is set only on full invalidation, since it never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback13);
        }
        // Runs the included card binding's pending work in this same pass, after its view model
        // was set above.
        executeBindingsOn(homeAlertPairingButtonTuto);
    }
    // callback impls
    // callback_13
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTutoItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local above so a concurrent setViewModel cannot null it
        // between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A click with no view model set does nothing.
            viewModel.select();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gloveBoxTutoViewModel
        flag 1 (0x2L): homeAlertPairingButtonTuto
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

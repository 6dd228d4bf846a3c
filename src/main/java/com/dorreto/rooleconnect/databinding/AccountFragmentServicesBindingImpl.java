/*
 * Implements the services layout binding. It resolves nine binding slots, connects four click
 * callbacks to IServicesViewModel actions, and copies the model's observable tutorial-card models
 * and visibility flags onto the three included card bindings. Pending work is kept as bits in
 * mDirtyFlags. setViewModel sets bit 9, invalidateAll sets bit 10, and each onChange handler sets
 * the bit of the observable that fired. requestRebind then leads to executeBindings, which takes a
 * snapshot of the flags, clears them, re-reads only the dirty properties, moves the observers onto
 * the fields it read, and applies the values. The included bindings are invalidated, given the
 * lifecycle owner, and executed along with this one.
 */
package com.dorreto.rooleconnect.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.BR;

public class AccountFragmentServicesBindingImpl extends AccountFragmentServicesBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    /**
     * Under the container in slot 2, three layout_card_tuto includes fill slots 3, 4 and 5; with
     * the other views this gives nine slots, 0 to 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives binding slots to views that have ids but no binding expression: the collapse layout
     * gets 6, the toolbar 7 and the title 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 9 must equal the count passed to mapBindings and to the super
        // constructor, because the constructor indexes bindings[0] through bindings[8].
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"layout_card_tuto", "layout_card_tuto", "layout_card_tuto"},
            new int[] {3, 4, 5},
            new int[] {com.dorreto.rooletoolkitui.R.layout.layout_card_tuto, com.dorreto.rooletoolkitui.R.layout.layout_card_tuto, com.dorreto.rooletoolkitui.R.layout.layout_card_tuto});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.collapseLayout, 6);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.custom_toolbar, 7);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.custom_title, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The view in slot 1 gets callback 38, whose click calls close on the view model.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * The container in slot 2 that holds the three included tutorial cards.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each callback wraps this binding together with a source id: 38 uses 1, 39 uses 2, 40 uses 3
     * and 41 uses 4. That id selects the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the root view and fills a nine-entry array, using sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array.
     */
    public AccountFragmentServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 6, 8 and 7 hold the collapse layout, the title and the toolbar. Slots 5, 3 and 4 hold
     * the glove box, pairing and service book cards. This order has to agree with the order of
     * includes in sIncludes.
     */
    @SuppressLint("RestrictedApi")
    private AccountFragmentServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding) bindings[5]
            , (com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding) bindings[3]
            , (com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag this view carried in the layout once its slot has been resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        // Links each included card binding to this binding as its container.
        setContainedBinding(this.servicesGloveBoxButtonTuto);
        setContainedBinding(this.servicesPairingButtonTuto);
        setContainedBinding(this.servicesServiceBookButtonTuto);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // listeners
        mCallback39 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 4);
        // Marks a full refresh, so the first executeBindings attaches the listeners and reads
        // every property.
        invalidateAll();
    }

    /**
     * Sets only bit 10 (0x400). Every property mask in executeBindings includes 0x400, so this
     * single bit forces a full re-read and re-attaches the click listeners. Each included card is
     * invalidated as well, and then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        servicesPairingButtonTuto.invalidateAll();
        servicesServiceBookButtonTuto.invalidateAll();
        servicesGloveBoxButtonTuto.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any of this binding's dirty bits is set, or if any included card binding
     * still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (servicesPairingButtonTuto.hasPendingBindings()) {
            return true;
        }
        if (servicesServiceBookButtonTuto.hasPendingBindings()) {
            return true;
        }
        if (servicesGloveBoxButtonTuto.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 10, the viewModel id, is accepted. For any other id nothing is stored and
     * false is returned, so a caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 9 (0x200), which every property mask in executeBindings
     * includes, so all six properties are re-read. A null model is accepted. On the next pass the
     * fields are then all read as null, so visibleOrGone receives false for each card and
     * setViewModel receives null.
     */
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Hands the same lifecycle owner to each included card binding, so their observers follow the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.servicesPairingButtonTuto.setLifecycleOwner(lifecycleOwner);
        this.servicesServiceBookButtonTuto.setLifecycleOwner(lifecycleOwner);
        this.servicesGloveBoxButtonTuto.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot used in updateRegistration, or the slot of an included binding. Ids
     * 0 to 8 map one to one onto flag bits 0 to 8, as listed in the flag mapping. Any other id
     * returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGloveBoxTutoVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelServiceBookTutoViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel>) object, fieldId);
            case 2 :
                return onChangeServicesServiceBookButtonTuto((com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding) object, fieldId);
            case 3 :
                return onChangeViewModelGloveBoxTutoViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelBaliseTutoViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel>) object, fieldId);
            case 5 :
                return onChangeServicesGloveBoxButtonTuto((com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding) object, fieldId);
            case 6 :
                return onChangeViewModelServiceBookTutoVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBaliseTutoVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeServicesPairingButtonTuto((com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its single bit only when fieldId is BR._all, the whole-object
     * notice that ObservableField.set sends. Any other property id returns false, so no rebind
     * follows; returning true lets the base class schedule one.
     */
    private boolean onChangeViewModelGloveBoxTutoVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGloveBoxTutoVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceBookTutoViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel> ViewModelServiceBookTutoViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 is not in any mask that executeBindings tests. A change here therefore only leads to a
     * pass in which the included bindings are executed again.
     */
    private boolean onChangeServicesServiceBookButtonTuto(com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding ServicesServiceBookButtonTuto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGloveBoxTutoViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel> ViewModelGloveBoxTutoViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaliseTutoViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel> ViewModelBaliseTutoViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServicesGloveBoxButtonTuto(com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding ServicesGloveBoxButtonTuto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceBookTutoVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelServiceBookTutoVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaliseTutoVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBaliseTutoVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServicesPairingButtonTuto(com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding ServicesPairingButtonTuto, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock before any view is touched. A change that
     * arrives during the pass sets new bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a field is null: Boolean values start as false
        // and card models as null. Each local is applied only under the same mask that reads it,
        // so a value that is not dirty is never written back.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGloveBoxTutoVisibility = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel> viewModelServiceBookTutoViewModel = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServicesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel> viewModelGloveBoxTutoViewModel = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel> viewModelBaliseTutoViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelServiceBookTutoVisibility = null;
        java.lang.Boolean viewModelServiceBookTutoVisibilityGet = false;
        java.lang.Boolean viewModelGloveBoxTutoVisibilityGet = false;
        java.lang.Boolean viewModelBaliseTutoVisibilityGet = false;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel viewModelServiceBookTutoViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBaliseTutoVisibility = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel viewModelGloveBoxTutoViewModelGet = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel viewModelBaliseTutoViewModelGet = null;

        // 0x6db combines bits 0, 1, 3, 4, 6, 7, 9 and 10, that is, the six observed view-model
        // fields plus the model bit and the full-refresh bit. Bits 2, 5 and 8, for the included
        // bindings, are left out.
        if ((dirtyFlags & 0x6dbL) != 0) {


            // For example, 0x601 is bit 0 plus bits 9 and 10. The glove box visibility is
            // therefore re-read when its own field fired, when a new model was set, or after
            // invalidateAll.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gloveBoxTutoVisibility
                        viewModelGloveBoxTutoVisibility = viewModel.getGloveBoxTutoVisibility();
                    }
                    // Moves the observer in slot 0 onto the field just read, or drops it when that
                    // field is null. If the model swaps in a new ObservableField, the new one is
                    // watched instead of the old one.
                    updateRegistration(0, viewModelGloveBoxTutoVisibility);


                    if (viewModelGloveBoxTutoVisibility != null) {
                        // read viewModel.gloveBoxTutoVisibility.get()
                        viewModelGloveBoxTutoVisibilityGet = viewModelGloveBoxTutoVisibility.get();
                    }
            }
            // The remaining fields follow the same pattern: 0x602 and bit 1 for the service book
            // card, 0x608 and bit 3 for the glove box card, 0x610 and bit 4 for the balise card,
            // 0x640 and bit 6 for the service book visibility, and 0x680 and bit 7 for the balise
            // visibility.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceBookTutoViewModel
                        viewModelServiceBookTutoViewModel = viewModel.getServiceBookTutoViewModel();
                    }
                    updateRegistration(1, viewModelServiceBookTutoViewModel);


                    if (viewModelServiceBookTutoViewModel != null) {
                        // read viewModel.serviceBookTutoViewModel.get()
                        viewModelServiceBookTutoViewModelGet = viewModelServiceBookTutoViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gloveBoxTutoViewModel
                        viewModelGloveBoxTutoViewModel = viewModel.getGloveBoxTutoViewModel();
                    }
                    updateRegistration(3, viewModelGloveBoxTutoViewModel);


                    if (viewModelGloveBoxTutoViewModel != null) {
                        // read viewModel.gloveBoxTutoViewModel.get()
                        viewModelGloveBoxTutoViewModelGet = viewModelGloveBoxTutoViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baliseTutoViewModel
                        viewModelBaliseTutoViewModel = viewModel.getBaliseTutoViewModel();
                    }
                    updateRegistration(4, viewModelBaliseTutoViewModel);


                    if (viewModelBaliseTutoViewModel != null) {
                        // read viewModel.baliseTutoViewModel.get()
                        viewModelBaliseTutoViewModelGet = viewModelBaliseTutoViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceBookTutoVisibility
                        viewModelServiceBookTutoVisibility = viewModel.getServiceBookTutoVisibility();
                    }
                    updateRegistration(6, viewModelServiceBookTutoVisibility);


                    if (viewModelServiceBookTutoVisibility != null) {
                        // read viewModel.serviceBookTutoVisibility.get()
                        viewModelServiceBookTutoVisibilityGet = viewModelServiceBookTutoVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.baliseTutoVisibility
                        viewModelBaliseTutoVisibility = viewModel.getBaliseTutoVisibility();
                    }
                    updateRegistration(7, viewModelBaliseTutoVisibility);


                    if (viewModelBaliseTutoVisibility != null) {
                        // read viewModel.baliseTutoVisibility.get()
                        viewModelBaliseTutoVisibilityGet = viewModelBaliseTutoVisibility.get();
                    }
            }
        }
        // Listeners are attached only on a full refresh (bit 10). The constructor's invalidateAll
        // makes sure this happens on the first pass.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback38);
            // The glove box card gets callback 41 (source 4), the pairing card callback 39 (source
            // 2) and the service book card callback 40 (source 3).
            this.servicesGloveBoxButtonTuto.getRoot().setOnClickListener(mCallback41);
            this.servicesPairingButtonTuto.getRoot().setOnClickListener(mCallback39);
            this.servicesServiceBookButtonTuto.getRoot().setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing field shows up as false
            // here.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.servicesGloveBoxButtonTuto.getRoot(), ViewDataBinding.safeUnbox(viewModelGloveBoxTutoVisibilityGet));
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.servicesGloveBoxButtonTuto.setViewModel(viewModelGloveBoxTutoViewModelGet);
        }
        // The pairing card's visibility and card model both come from the baliseTuto properties of
        // the model.
        if ((dirtyFlags & 0x680L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.servicesPairingButtonTuto.getRoot(), ViewDataBinding.safeUnbox(viewModelBaliseTutoVisibilityGet));
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.servicesPairingButtonTuto.setViewModel(viewModelBaliseTutoViewModelGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.servicesServiceBookButtonTuto.getRoot(), ViewDataBinding.safeUnbox(viewModelServiceBookTutoVisibilityGet));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.servicesServiceBookButtonTuto.setViewModel(viewModelServiceBookTutoViewModelGet);
        }
        // The included bindings run on every pass, whatever this binding's flags are, and after
        // their card models have been set above.
        executeBindingsOn(servicesPairingButtonTuto);
        executeBindingsOn(servicesServiceBookButtonTuto);
        executeBindingsOn(servicesGloveBoxButtonTuto);
    }
    /**
     * Called on a click with the source id the OnClickListener was built with. Each case reads
     * mViewModel once into a local and calls the action only when that local is non-null, so a
     * click made before a model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServicesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            // Source 2, the pairing card, calls openBaliseRxTuto.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServicesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openBaliseRxTuto();
                }
                break;
            }
            // Source 3, the service book card, calls openServiceBookTuto.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServicesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openServiceBookTuto();
                }
                break;
            }
            // Source 4, the glove box card, calls openGloveBoxTuto.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServicesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openGloveBoxTuto();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gloveBoxTutoVisibility
        flag 1 (0x2L): viewModel.serviceBookTutoViewModel
        flag 2 (0x4L): servicesServiceBookButtonTuto
        flag 3 (0x8L): viewModel.gloveBoxTutoViewModel
        flag 4 (0x10L): viewModel.baliseTutoViewModel
        flag 5 (0x20L): servicesGloveBoxButtonTuto
        flag 6 (0x40L): viewModel.serviceBookTutoVisibility
        flag 7 (0x80L): viewModel.baliseTutoVisibility
        flag 8 (0x100L): servicesPairingButtonTuto
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}

/*
 * Keeps the contract screen's views in step with an IContractViewModel. Six observables read from
 * the view model (car model, contract number, libellePack, end subscription date, the items list
 * and car brand) are each watched in a numbered slot, and a change sets that slot's bit in
 * mDirtyFlags. executeBindings then re-reads only the values whose bits are set and pushes them
 * into five text views and the RecyclerView. setViewModel sets bit 0x40 and invalidateAll sets bit
 * 0x80, and either one makes every value refresh. A click on the image view mboundView1 goes
 * through mCallback27 to _internalCallbackOnClick, which calls close on whatever view model is
 * current.
 */
package com.dorreto.rooleconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.generated.callback.OnClickListener;

public class AccountFragmentContractBindingImpl extends AccountFragmentContractBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8–12 of the bindings array. These five views are found by id and
        // become the base class's public fields. Slots 0–7 hold the root and the views this class
        // updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapseLayout, 8);
        sViewsWithIds.put(R.id.custom_toolbar, 9);
        sViewsWithIds.put(R.id.custom_title, 10);
        sViewsWithIds.put(R.id.layout_contract_layout, 11);
        sViewsWithIds.put(R.id.layout_vehicle_layout, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    private final View.OnClickListener mCallback27;

    /**
     * mapBindings walks the root and fills a 13-element array, indices 0–12, which the private
     * constructor then casts slot by slot.
     */
    public AccountFragmentContractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AccountFragmentContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 matches slots 0–5 used by updateRegistration and onFieldChange. The
        // RecyclerView comes from slot 5, not from sViewsWithIds.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            );
        // Each mapped view's tag is cleared once it has been taken from the array. setRootTag then
        // links the root view to this binding.
        this.contractRecyclerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        // Runs last, so the first bind finds every view field and mCallback27 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with 0x80 alone.
                // Every mask in executeBindings contains 0x80, so this still refreshes all values
                // and re-attaches the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any recorded change until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing. A non-null variable of another type fails at the
        // cast.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IContractViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IContractViewModel ViewModel) {
        // Bit 0x40 appears in every value mask. The next pass therefore re-reads all six
        // observables and moves each registration onto the new model's observables. It does not
        // re-attach the click listener, but the callback reads mViewModel at click time anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Returning
        // true makes the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelContractNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLibellePack((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEndSubscriptionDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelCarBrand((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCarModel(androidx.databinding.ObservableField<java.lang.String> ViewModelCarModel, int fieldId) {
        // Only fieldId 0 marks carModel dirty; other property ids reported by the same observable
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContractNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelContractNumber, int fieldId) {
        // Example: the contract number changes, so bit 0x2 is set. In the next pass, 0x2 & 0xc2 is
        // non-zero and only mboundView3 gets new text, because every other mask misses 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLibellePack(androidx.databinding.ObservableField<java.lang.String> ViewModelLibellePack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndSubscriptionDate(androidx.databinding.ObservableField<java.lang.String> ViewModelEndSubscriptionDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel> ViewModelItems, int fieldId) {
        // Any change reported with fieldId 0 on the list sets 0x10. The next pass hands the whole
        // list to setContractItems again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarBrand(androidx.databinding.ObservableField<java.lang.String> ViewModelCarBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets a bit in the cleared field and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarModelGet = null;
        java.lang.String viewModelContractNumberGet = null;
        java.lang.String viewModelEndSubscriptionDateGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IContractViewModel viewModel = mViewModel;
        java.lang.String viewModelCarBrandGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCarModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContractNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLibellePack = null;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel> viewModelItems = null;
        java.lang.String viewModelLibellePackGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCarBrand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndSubscriptionDate = null;

        // 0xff covers all eight flags, so this block runs whenever anything is dirty. It only
        // reads values and does not touch views.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1. carModel is re-read when its own observable fired, when
            // the view model was replaced or when everything was invalidated. The masks 0xc2
            // through 0xe0 follow the same pattern.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carModel
                        viewModelCarModel = viewModel.getCarModel();
                    }
                    // Moves slot 0's listener onto the current observable. If the view model or
                    // its getter gives null, the old listener is dropped and mboundView7 later
                    // receives null text.
                    updateRegistration(0, viewModelCarModel);


                    if (viewModelCarModel != null) {
                        // read viewModel.carModel.get()
                        viewModelCarModelGet = viewModelCarModel.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contractNumber
                        viewModelContractNumber = viewModel.getContractNumber();
                    }
                    updateRegistration(1, viewModelContractNumber);


                    if (viewModelContractNumber != null) {
                        // read viewModel.contractNumber.get()
                        viewModelContractNumberGet = viewModelContractNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.libellePack
                        viewModelLibellePack = viewModel.getLibellePack();
                    }
                    updateRegistration(2, viewModelLibellePack);


                    if (viewModelLibellePack != null) {
                        // read viewModel.libellePack.get()
                        viewModelLibellePackGet = viewModelLibellePack.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endSubscriptionDate
                        viewModelEndSubscriptionDate = viewModel.getEndSubscriptionDate();
                    }
                    updateRegistration(3, viewModelEndSubscriptionDate);


                    if (viewModelEndSubscriptionDate != null) {
                        // read viewModel.endSubscriptionDate.get()
                        viewModelEndSubscriptionDateGet = viewModelEndSubscriptionDate.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // The list is only registered for change tracking, never unwrapped. With no
                    // view model, setContractItems receives null.
                    updateRegistration(4, viewModelItems);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.carBrand
                        viewModelCarBrand = viewModel.getCarBrand();
                    }
                    updateRegistration(5, viewModelCarBrand);


                    if (viewModelCarBrand != null) {
                        // read viewModel.carBrand.get()
                        viewModelCarBrandGet = viewModelCarBrand.get();
                    }
            }
        }
        // Views are written only after all reads, each under the same mask that guarded its read,
        // so a skipped read never overwrites a view with null.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt.setContractItems(this.contractRecyclerView, viewModelItems);
        }
        // Only full invalidation through bit 0x80 sets the click listener. A view-model change
        // alone leaves the existing listener in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // libellePack goes to mboundView2, contract number to mboundView3, end subscription
            // date to mboundView4, car brand to mboundView6 and car model to mboundView7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLibellePackGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContractNumberGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEndSubscriptionDateGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCarBrandGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCarModelGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IContractViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback27, with id 1, is the only callback. With no
        // view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.carModel
        flag 1 (0x2L): viewModel.contractNumber
        flag 2 (0x4L): viewModel.libellePack
        flag 3 (0x8L): viewModel.endSubscriptionDate
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel.carBrand
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

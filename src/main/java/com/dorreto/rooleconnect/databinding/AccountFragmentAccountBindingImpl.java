/*
 * Binds IAccountViewModel data to the account screen views and redraws only the parts whose source
 * changed. Each source owns one bit in mDirtyFlags. setViewModel, invalidateAll and the
 * observable-change callbacks set bits and request a rebind. executeBindings takes and clears the
 * bits under a lock, reads only the properties whose bits are set, and re-points its observers at
 * the current observable fields. It then writes into the views and the two nested button bindings,
 * using the same masks it read with. A click on the glove-box card runs through mCallback64 into
 * _internalCallbackOnClick, which forwards it to the view model.
 */
package com.dorreto.rooleconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorreto.rooleconnect.generated.callback.OnClickListener;

public class AccountFragmentAccountBindingImpl extends AccountFragmentAccountBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    /**
     * Binding index 2, the LinearLayout, holds two base_dorreto_button includes whose bindings
     * land at indexes 7 and 8; the size 18 matches the count passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(2, 
            new String[] {"base_dorreto_button", "base_dorreto_button"},
            new int[] {7, 8},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button,
                com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // Views with ids but no binding expressions are placed at binding indexes 9 to 17, which
        // the private constructor casts into the matching fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.account_appbar_layout, 9);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.collapseLayout, 10);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.custom_toolbar, 11);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.account_nested_scroll_view, 12);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.bottom_sheet_member_card, 13);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.contract_card_content, 14);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.contract_card_arrow, 15);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.contract_card_title, 16);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.account_debug_compose_view, 17);
    }
    // listeners
    private final View.OnClickListener mCallback64;

    public AccountFragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 18-slot array; each index is fixed by
        // sIncludes, sViewsWithIds and the layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AccountFragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root CoordinatorLayout. The casts must match the layout's view types, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[8]
            );
        // The mapping pass uses these view tags to find bound views; clearing them leaves the
        // views' tag slots free afterwards.
        this.accountConstraintLayout.setTag(null);
        this.accountCoordinatorLayout.setTag(null);
        // Registers the included button binding as a child of this binding, which its
        // onFieldChange slot 0 relies on; slot 2 does the same for showLogsButtonAction.
        setContainedBinding(this.beaconTutorialButtonAction);
        this.contractCardActiveSince.setTag(null);
        this.contractCardGloveBox.setTag(null);
        this.contractCardMemberCategory.setTag(null);
        this.customTitle.setTag(null);
        this.profileRecyclerView.setTag(null);
        setContainedBinding(this.showLogsButtonAction);
        // Stores this binding on the root view's tag, so that later lookups on the same root
        // return this instance.
        setRootTag(root);
        // listeners
        mCallback64 = new OnClickListener(this, 1);
        // Schedules the first full bind; without it, no view gets a value or the click listener
        // until something else marks a flag dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 10 (0x400) is set, yet every mask in executeBindings includes it. For
                // example, 0x400 & 0x642 != 0 and 0x400 & 0x700 != 0, so one pass re-reads and
                // re-applies everything, including the click listener, which only 0x400 triggers.
                mDirtyFlags = 1024L;
        }
        // The nested button bindings keep their own flags, so they are invalidated as well, or
        // their views would keep stale values.
        beaconTutorialButtonAction.invalidateAll();
        showLogsButtonAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or either nested binding
            // reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (beaconTutorialButtonAction.hasPendingBindings()) {
            return true;
        }
        if (showLogsButtonAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the one this layout binds to the view model. Any other id returns
        // false with nothing changed, and a value of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks flag 9 (0x200). Every read mask except the 0x400-only listener check includes
            // this bit, so replacing the model re-reads all of its properties.
            mDirtyFlags |= 0x200L;
        }
        // The same id 10 that setVariable accepts is reported to property-change listeners on this
        // binding.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both nested bindings so they observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        beaconTutorialButtonAction.setLifecycleOwner(lifecycleOwner);
        showLogsButtonAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers 0 to 8 map one-to-one onto dirty bits 0x1 to 0x100. Returning true tells
        // the base class to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBeaconTutorialButtonAction((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelFirstname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowLogsButtonAction((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 3 :
                return onChangeViewModelDisconnectButtonViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelActiveSince((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLibellePack((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowLogButtonViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 8 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeaconTutorialButtonAction(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding BeaconTutorialButtonAction, int fieldId) {
        // Only a change reported with field id 0 marks the bit. Any other field id returns false,
        // so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstname(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstname, int fieldId) {
        // Sets 0x2, which executeBindings tests through 0x642 and 0x602, so the title is rebuilt
        // from both the firstname and name fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLogsButtonAction(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding ShowLogsButtonAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisconnectButtonViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelDisconnectButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveSince(androidx.databinding.ObservableField<java.lang.String> ViewModelActiveSince, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLibellePack(androidx.databinding.ObservableField<java.lang.String> ViewModelLibellePack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Sets 0x40. For example, with 0x40 alone, 0x40 & 0x642 != 0, so both name fields are
        // re-fetched, but 0x40 & 0x602 == 0, so firstname.get() is skipped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLogButtonViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelShowLogButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel> ViewModelItems, int fieldId) {
        // Sets 0x100, which reaches the 0x700 branch, so the RecyclerView is handed the list again
        // after the list itself changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowLogVisibility = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstname = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelDisconnectButtonViewModel = null;
        java.lang.String viewModelActiveSince = null;
        java.lang.String viewModelLibellePack = null;
        java.lang.String viewModelFirstnameGet = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelDisconnectButtonViewModelGet = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelShowLogButtonViewModelGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel> viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelActiveSinceField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLibellePackField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelShowLogButtonViewModel = null;
        java.lang.String viewModelNameGet = null;

        // 0x7fa covers flags 1 and 3 to 10, every flag that leads to a read from the view model.
        if ((dirtyFlags & 0x7faL) != 0) {


            // showLogVisibility is a plain boolean with no observer, so it is re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLogVisibility
                        viewModelShowLogVisibility = viewModel.getShowLogVisibility();
                    }
            }
            // firstname and name are fetched and registered together because manageTitle takes
            // both fields, even when only one of them changed.
            if ((dirtyFlags & 0x642L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.firstname
                        viewModelFirstname = viewModel.getFirstname();
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Re-points the observer in slot 1 at the field that is current now, so after
                    // setViewModel the old model's field no longer marks this binding dirty.
                    updateRegistration(1, viewModelFirstname);
                    updateRegistration(6, viewModelName);


                    if ((dirtyFlags & 0x602L) != 0) {

                            if (viewModelFirstname != null) {
                                // read viewModel.firstname.get()
                                viewModelFirstnameGet = viewModelFirstname.get();
                            }
                    }
                    if ((dirtyFlags & 0x640L) != 0) {

                            if (viewModelName != null) {
                                // read viewModel.name.get()
                                viewModelNameGet = viewModelName.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.disconnectButtonViewModel
                        viewModelDisconnectButtonViewModel = viewModel.getDisconnectButtonViewModel();
                    }
                    // Slot 3 observes the ObservableField wrapper. Putting a different button view
                    // model into it sets 0x8 and reapplies it to beaconTutorialButtonAction.
                    updateRegistration(3, viewModelDisconnectButtonViewModel);


                    if (viewModelDisconnectButtonViewModel != null) {
                        // read viewModel.disconnectButtonViewModel.get()
                        viewModelDisconnectButtonViewModelGet = viewModelDisconnectButtonViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.activeSince
                        viewModelActiveSinceField = viewModel.getActiveSince();
                    }
                    updateRegistration(4, viewModelActiveSinceField);


                    if (viewModelActiveSinceField != null) {
                        // read viewModel.activeSince.get()
                        viewModelActiveSince = viewModelActiveSinceField.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.libellePack
                        viewModelLibellePackField = viewModel.getLibellePack();
                    }
                    updateRegistration(5, viewModelLibellePackField);


                    if (viewModelLibellePackField != null) {
                        // read viewModel.libellePack.get()
                        viewModelLibellePack = viewModelLibellePackField.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showLogButtonViewModel
                        viewModelShowLogButtonViewModel = viewModel.getShowLogButtonViewModel();
                    }
                    updateRegistration(7, viewModelShowLogButtonViewModel);


                    if (viewModelShowLogButtonViewModel != null) {
                        // read viewModel.showLogButtonViewModel.get()
                        viewModelShowLogButtonViewModelGet = viewModelShowLogButtonViewModel.get();
                    }
            }
            // The items list is only registered and passed on, not copied, so changes to its
            // contents reach this binding through slot 8.
            if ((dirtyFlags & 0x700L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(8, viewModelItems);
            }
        }
        // Each write uses the same mask as its read. A value left null because it was not read is
        // therefore never pushed into a view. Changing one mask without the other would clear
        // views with nulls.
        if ((dirtyFlags & 0x608L) != 0) {

            // The disconnect button view model drives the beacon tutorial button binding; while no
            // view model is set, it receives null.
            this.beaconTutorialButtonAction.setViewModel(viewModelDisconnectButtonViewModelGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contractCardActiveSince, viewModelActiveSince);
        }
        // Only a full invalidate sets 0x400. The listener reads mViewModel when clicked, so
        // replacing the view model does not require setting it again.
        if ((dirtyFlags & 0x400L) != 0) {

            this.contractCardGloveBox.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contractCardMemberCategory, viewModelLibellePack);
        }
        if ((dirtyFlags & 0x642L) != 0) {

                // manageTitle receives the ObservableFields themselves, which may be null, rather
                // than their string values.
                com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.manageTitle(this.customTitle, viewModelFirstname, viewModelName);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt.setAccountItems(this.profileRecyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Visibility is applied to the included button's root view, not to a view inside it.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.showLogsButtonAction.getRoot(), viewModelShowLogVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.showLogsButtonAction.setViewModel(viewModelShowLogButtonViewModelGet);
        }
        // The nested bindings execute after their view models and visibility are set above, so the
        // new values show in this same pass.
        executeBindingsOn(beaconTutorialButtonAction);
        executeBindingsOn(showLogsButtonAction);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A click while no view model is set is dropped.
            viewModel.navigateToContract();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): beaconTutorialButtonAction
        flag 1 (0x2L): viewModel.firstname
        flag 2 (0x4L): showLogsButtonAction
        flag 3 (0x8L): viewModel.disconnectButtonViewModel
        flag 4 (0x10L): viewModel.activeSince
        flag 5 (0x20L): viewModel.libellePack
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewModel.showLogButtonViewModel
        flag 8 (0x100L): viewModel.items
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}

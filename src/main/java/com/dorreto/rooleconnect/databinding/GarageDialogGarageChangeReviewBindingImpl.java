package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the change review: the vote list (title, message, send or its loader) until the contract
 * has changed after a send, then the change done (the dealer, the button back to the garage).
 */
public class GarageDialogGarageChangeReviewBindingImpl extends GarageDialogGarageChangeReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 14 matches the count given to mapBindings below. Each include lists its layout
        // name, its slots in bindings[] and its layout resource. View 1 holds slots 8 and 9, and
        // view 2 holds slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"base_dorreto_button", "application_layout_spinner_grey"},
            new int[] {8, 9},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button, com.dorreto.rooleconnect.R.layout.application_layout_spinner_grey});
        sIncludes.setIncludes(2, 
            new String[] {"base_dorreto_button", "application_layout_spinner_grey"},
            new int[] {10, 11},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button, com.dorreto.rooleconnect.R.layout.application_layout_spinner_grey});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 12 and 13, right after the include slots.
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.bottom_sheet_dialog_close, 12);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.garage_change_review_recycler_view, 13);
    }

    public GarageDialogGarageChangeReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GarageDialogGarageChangeReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per observable registered in executeBindings as slots 0 to 6.
        // onFieldChange ignores any slot outside that range.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[8]
            , (com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerGreyBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[10]
            , (com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerGreyBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        setContainedBinding(this.changeGarageButton);
        setContainedBinding(this.changeGarageButtonSendLoader);
        this.disconnectMessage.setTag(null);
        this.disconnectTitle.setTag(null);
        this.disconnectTitle2.setTag(null);
        this.garageChangeReview.setTag(null);
        this.garageChangeReviewMessage.setTag(null);
        this.garageChangeReviewScroll.setTag(null);
        setContainedBinding(this.garageChangeReviewSend);
        setContainedBinding(this.garageChangeReviewSendLoader);
        this.garageChangeReviewTitle.setTag(null);
        this.garageChangeReviewVoteList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, which is part of every mask below (0x181 to 0x1c0). One pass
                // after this re-reads and redraws all seven fields.
                mDirtyFlags = 0x100L;
        }
        changeGarageButton.invalidateAll();
        changeGarageButtonSendLoader.invalidateAll();
        garageChangeReviewSend.invalidateAll();
        garageChangeReviewSendLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending while it has its own dirty flags or while any of the four
            // included bindings has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (changeGarageButton.hasPendingBindings()) {
            return true;
        }
        if (changeGarageButtonSendLoader.hasPendingBindings()) {
            return true;
        }
        if (garageChangeReviewSend.hasPendingBindings()) {
            return true;
        }
        if (garageChangeReviewSendLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of the viewModel variable
        if (10 == variableId) {
            // A null model is accepted. An object of another type throws ClassCastException here.
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageChangeReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageChangeReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is flag 7, which is also in every mask. A new model therefore re-reads every
            // field and moves all registrations to the new model's observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        changeGarageButton.setLifecycleOwner(lifecycleOwner);
        changeGarageButtonSendLoader.setLifecycleOwner(lifecycleOwner);
        garageChangeReviewSend.setLifecycleOwner(lifecycleOwner);
        garageChangeReviewSendLoader.setLifecycleOwner(lifecycleOwner);
    }

    /** localFieldId is the slot passed to updateRegistration; each observable raises its own bit. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed. Slot n sets bit 1 << n. For example, slot
        // 3 (isChange) sets 0x8, which only mask 0x18c matches.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 7) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change arriving during this pass sets new
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageChangeReviewViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageInfo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChange = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelValidationButton = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelShowGarageButton = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer> viewModelDealer = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelValidationButtonGet = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelShowGarageButtonGet = null;
        com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer viewModelDealerGet = null;
        java.lang.String dealerText = null;
        boolean viewModelIsLoadingUnboxed = false;
        boolean viewModelIsChangeAndLoading = false;

        // 0x181 is flag 0 (messageTitle) plus flags 7 and 8.
        if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageTitle
                    viewModelMessageTitle = viewModel.getMessageTitle();
                }
                // With no model the field stays null, and registering null clears whatever
                // observable slot 0 held before.
                updateRegistration(0, viewModelMessageTitle);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageInfo
                    viewModelMessageInfo = viewModel.getMessageInfo();
                }
                updateRegistration(1, viewModelMessageInfo);
        }
        // 0x18c covers both isLoading (0x4) and isChange (0x8). A change to either recomputes both
        // booleans, because the combined value needs both.
        if ((dirtyFlags & 0x18cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading, viewModel.isChange
                    viewModelIsLoading = viewModel.isLoading();
                    viewModelIsChange = viewModel.isChange();
                }
                updateRegistration(2, viewModelIsLoading);
                updateRegistration(3, viewModelIsChange);
                // safeUnbox turns a null Boolean into false. A missing field or unset value counts
                // as not loading.
                viewModelIsLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                // read viewModel.isChange.get() && viewModel.isLoading.get(): the contract changed after a send
                viewModelIsChangeAndLoading = viewModelIsLoadingUnboxed && androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChange != null ? viewModelIsChange.get() : null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.validationButton
                    viewModelValidationButton = viewModel.getValidationButton();
                }
                updateRegistration(4, viewModelValidationButton);
                if (viewModelValidationButton != null) {
                    viewModelValidationButtonGet = viewModelValidationButton.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showGarageButton
                    viewModelShowGarageButton = viewModel.getShowGarageButton();
                }
                updateRegistration(5, viewModelShowGarageButton);
                if (viewModelShowGarageButton != null) {
                    viewModelShowGarageButtonGet = viewModelShowGarageButton.get();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dealer
                    viewModelDealer = viewModel.getDealer();
                }
                updateRegistration(6, viewModelDealer);
                if (viewModelDealer != null) {
                    viewModelDealerGet = viewModelDealer.get();
                }
                // With no dealer, dealerText stays null and disconnectTitle2 is cleared. With no
                // address, only the name is shown.
                if (viewModelDealerGet != null) {
                    // read viewModel.dealer.get().name, viewModel.dealer.get().address
                    dealerText = viewModelDealerGet.getAddress() == null ? viewModelDealerGet.getName() : viewModelDealerGet.getName() + "\n" + viewModelDealerGet.getAddress();
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.garageChangeReviewTitle, viewModelMessageTitle);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.garageChangeReviewMessage, viewModelMessageInfo);
        }
        if ((dirtyFlags & 0x18cL) != 0) {
            // The vote list hides only when isChange and isLoading are both true. Send and its
            // loader swap on isLoading alone. The disconnect texts and the garage button show only
            // in the combined state.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.garageChangeReviewVoteList, !viewModelIsChangeAndLoading);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.garageChangeReviewSend.getRoot(), !viewModelIsLoadingUnboxed);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.garageChangeReviewSendLoader.getRoot(), viewModelIsLoadingUnboxed);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.disconnectTitle, viewModelIsChangeAndLoading);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.disconnectTitle2, viewModelIsChangeAndLoading);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.disconnectMessage, viewModelIsChangeAndLoading);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.changeGarageButton.getRoot(), viewModelIsChangeAndLoading);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // A null button model is passed on as is when there is no model or the field is empty.
            this.garageChangeReviewSend.setViewModel(viewModelValidationButtonGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.changeGarageButton.setViewModel(viewModelShowGarageButtonGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disconnectTitle2, dealerText);
        }
        // Included bindings run after their setViewModel calls above, so they draw the new models
        // in this same pass.
        executeBindingsOn(garageChangeReviewSend);
        executeBindingsOn(garageChangeReviewSendLoader);
        executeBindingsOn(changeGarageButton);
        executeBindingsOn(changeGarageButtonSendLoader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageTitle
        flag 1 (0x2L): viewModel.messageInfo
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.isChange
        flag 4 (0x10L): viewModel.validationButton
        flag 5 (0x20L): viewModel.showGarageButton
        flag 6 (0x40L): viewModel.dealer
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}

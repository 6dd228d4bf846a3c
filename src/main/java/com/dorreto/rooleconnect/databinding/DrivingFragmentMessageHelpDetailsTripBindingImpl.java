/*
 * Binds a help-message dialog layout to an IMessageDialogViewModel. Its five observable fields
 * feed an image, a subtitle, a content text, an alert card's visibility and that card's text.
 * Setting the view model, or a change in one of its fields, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * mask overlaps them. Each field read there is registered under a local id from 0 to 4, and
 * onFieldChange turns a change of that id back into the matching dirty bit.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrivingFragmentMessageHelpDetailsTripBindingImpl extends DrivingFragmentMessageHelpDetailsTripBinding  {

    /**
     * No layouts are included in this one, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the views that have ids but no binding expression into slots 6 to 10 of the bindings
     * array. Slots 0 to 5 hold the root and the five views whose tags are cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.vertical_95, 6);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.horizontal_06, 7);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.bottom_sheet_dialog_close, 8);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.nested_scroll_view_id, 9);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.trips_week_scroll_content, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This alert card is shown or hidden from messageAlertInfoVisibility.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    /**
     * This text inside the alert card is filled from alertInfoText.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public DrivingFragmentMessageHelpDetailsTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 11-slot array: slots 6 to 10 come from sViewsWithIds, and slots 0 to 5 hold
        // the root and the views that carry expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DrivingFragmentMessageHelpDetailsTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, matching ids 0 to 4 in
        // updateRegistration and onFieldChange. The cast views follow the superclass parameter
        // order, so each slot index must line up with its parameter.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.messageHelpContent1.setTag(null);
        this.messageHelpSubtitle.setTag(null);
        this.messageImage.setTag(null);
        // Stores this binding on the root view so that a later bind of the same root can find it.
        setRootTag(root);
        // Comes last so that every view field above is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, which every mask in executeBindings contains, so the next pass re-reads
     * all five fields and updates all five views. Because this assigns rather than ORs, any finer
     * bits still pending are replaced.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the all-ones starting value before the
     * first pass.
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
     * Variable id 10 is routed to setViewModel. Any other id sets nothing and returns false, so
     * the caller learns the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMessageDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 appears in all five field masks of executeBindings, so a new view model, or null,
     * causes every field to be re-read and re-registered. notifyPropertyChanged(10) reports the
     * change of variable 10 to observers of this binding.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMessageDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 is image, 1 messageInfo, 2
     * messageAlertInfoVisibility, 3 alertInfoText and 4 messageTitle. An unknown id marks nothing
     * and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageInfo((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageAlertInfoVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAlertInfoText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMessageTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when the whole field is reported changed (BR._all); any other property id
     * leaves the flags unchanged and returns false. The four handlers below follow the same rule
     * with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelImage, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageInfo(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMessageInfo, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageAlertInfoVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMessageAlertInfoVisibility, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertInfoText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAlertInfoText, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMessageTitle, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives during this pass
     * sets fresh bits and leads to another pass instead of being lost. Example: a new messageInfo
     * value sets only 0x2. Since 0x2 & 0x62 is nonzero while the other four masks give zero, only
     * messageInfo is read and only messageHelpContent1 is updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever the view model or a field is null: false hides the alert
        // card, and null goes to the text and drawable setters.
        boolean viewModelMessageAlertInfoVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAlertInfoText = null;
        java.lang.Integer viewModelAlertInfoTextGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMessageAlertInfoVisibility = null;
        java.lang.Integer viewModelMessageTitleGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMessageDialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelImage = null;
        java.lang.Integer viewModelImageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageInfo = null;
        java.lang.Integer viewModelMessageInfoGet = null;

        // 0x7f covers bits 0 to 6, so a pass with no bits set reads nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    // Ties local id 0 to the field just read, so that field's later changes reach
                    // onFieldChange. When there is no view model, null is passed here.
                    updateRegistration(0, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.messageInfo
                        viewModelMessageInfo = viewModel.getMessageInfo();
                    }
                    updateRegistration(1, viewModelMessageInfo);


                    if (viewModelMessageInfo != null) {
                        // read viewModel.messageInfo.get()
                        viewModelMessageInfoGet = viewModelMessageInfo.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.messageAlertInfoVisibility
                        viewModelMessageAlertInfoVisibility = viewModel.getMessageAlertInfoVisibility();
                    }
                    updateRegistration(2, viewModelMessageAlertInfoVisibility);


                    // safeUnbox turns a null Boolean into false, so an unset visibility hides the
                    // card.
                    if (viewModelMessageAlertInfoVisibility != null) {
                        // read viewModel.messageAlertInfoVisibility.get()
                        viewModelMessageAlertInfoVisibilityGet = safeUnbox(viewModelMessageAlertInfoVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.alertInfoText
                        viewModelAlertInfoText = viewModel.getAlertInfoText();
                    }
                    updateRegistration(3, viewModelAlertInfoText);


                    if (viewModelAlertInfoText != null) {
                        // read viewModel.alertInfoText.get()
                        viewModelAlertInfoTextGet = viewModelAlertInfoText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.messageTitle
                        viewModelMessageTitle = viewModel.getMessageTitle();
                    }
                    updateRegistration(4, viewModelMessageTitle);


                    if (viewModelMessageTitle != null) {
                        // read viewModel.messageTitle.get()
                        viewModelMessageTitleGet = viewModelMessageTitle.get();
                    }
            }
        }
        // These update checks reuse the read masks. Each view is therefore written only when its
        // own field bit, the view model bit 0x20 or the full-refresh bit 0x40 is set.
        if ((dirtyFlags & 0x64L) != 0) {
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.mboundView4, viewModelMessageAlertInfoVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.mboundView5, viewModelAlertInfoTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.messageHelpContent1, viewModelMessageInfoGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.messageHelpSubtitle, viewModelMessageTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setDrawable(this.messageImage, viewModelImageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel.messageInfo
        flag 2 (0x4L): viewModel.messageAlertInfoVisibility
        flag 3 (0x8L): viewModel.alertInfoText
        flag 4 (0x10L): viewModel.messageTitle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

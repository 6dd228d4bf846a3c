/*
 * Implements the message dialog binding, keeping its two text views in step with the view model's
 * messageTitle and messageInfo ObservableFields. setViewModel or a change in either field sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then re-reads and re-registers only
 * the changed fields and passes each field to textRessource.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ApplicationDialogMessageBindingImpl extends ApplicationDialogMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The close button has no binding expression, so it is found by resource id and stored at
        // index 3.
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.bottom_sheet_dialog_close, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ApplicationDialogMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the title and content text views at 1 and 2, and the close
        // button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ApplicationDialogMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for messageTitle and 1 for messageInfo.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageContent.setTag(null);
        this.messageTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x8 in place of the all-ones starting flags and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 maps to the view model; any other id returns false and changes nothing.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMessageDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMessageDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both masks 0xd and 0xe, so a new view model re-reads both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageInfo((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMessageTitle, int fieldId) {
        // Field id 0 is the whole-object change sent when the field's value is set; it marks only
        // the title's bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageInfo(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMessageInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageInfo = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMessageTitle = null;
        // With a null view model both field locals stay null, and null is what textRessource
        // receives.
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMessageDialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the full rebind 0x8, a new view model 0x4 and the title field 0x1; a
            // change to messageInfo alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.messageTitle
                        viewModelMessageTitle = viewModel.getMessageTitle();
                    }
                    // Ties the current field to slot 0 so its later changes arrive as local field
                    // id 0.
                    updateRegistration(0, viewModelMessageTitle);


                    // Only the ObservableField itself is passed on below; the result of this get()
                    // is not kept.
                    if (viewModelMessageTitle != null) {
                        // read ViewModel.messageTitle.get()
                        viewModelMessageTitle.get();
                    }
            }
            // 0xe combines 0x8, 0x4 and the info bit 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.messageInfo
                        viewModelMessageInfo = viewModel.getMessageInfo();
                    }
                    updateRegistration(1, viewModelMessageInfo);


                    if (viewModelMessageInfo != null) {
                        // read ViewModel.messageInfo.get()
                        viewModelMessageInfo.get();
                    }
            }
        }
        // The writes use the same masks as the reads, so a title-only change (0x1) updates
        // messageTitle and leaves messageContent untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.messageContent, viewModelMessageInfo);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.messageTitle, viewModelMessageTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageTitle
        flag 1 (0x2L): viewModel.messageInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

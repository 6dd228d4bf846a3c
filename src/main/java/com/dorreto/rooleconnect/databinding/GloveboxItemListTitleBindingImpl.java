package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds a glove-box title row: the view model's title resource on the row's text. */
public class GloveboxItemListTitleBindingImpl extends GloveboxItemListTitleBinding {
    /**
     * All bits stay set until the constructor's invalidateAll, so hasPendingBindings is true in
     * between.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GloveboxItemListTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private GloveboxItemListTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field is observed: slot 0 is the view model's title.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The binding tags in the layout have already served mapBindings. Clearing them leaves the
        // tags free for other use.
        this.colorItemContentConstraint.setTag(null);
        this.scoreTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is a full rebind, 0x2 a new view model and 0x1 a title change. All three fall
            // inside the 0x7 mask that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the binding id of the viewModel variable
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTitleItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTitleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.title. fieldId 0 (BR._all) means the whole ObservableField changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTitleItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitle = null;
        // 0x7 = 0x1 | 0x2 | 0x4, so any pending change rereads the title.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Moves slot 0's observation to the current title. The observation is dropped when the
            // model or its title is null.
            updateRegistration(0, viewModelTitle);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.scoreTitle, viewModelTitle);
        }
    }
}

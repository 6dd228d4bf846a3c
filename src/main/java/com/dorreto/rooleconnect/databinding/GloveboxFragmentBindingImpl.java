/*
 * Implements the glovebox fragment binding. It wires the image view in slot 1 and the add-document
 * button to the view model's close and addDocument actions. It also forwards the view model,
 * lifecycle owner, invalidation and pending-binding checks to the included glovebox list binding.
 * Clicks go through two callback objects built once in the constructor that report ids 1 and 2 to
 * _internalCallbackOnClick, which reads the view model at click time. A new view model sets 0x2
 * and a full refresh sets 0x4; executeBindings acts on them and then always lets the included
 * binding run its own pass.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

@SuppressWarnings("unchecked")
public class GloveboxFragmentBindingImpl extends GloveboxFragmentBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3, the ConstraintLayout, contains the glovebox_list include, whose binding lands in
        // slot 4; 8 is the total slot count, matching mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"glovebox_list"},
            new int[] {4},
            new int[] {R.layout.glovebox_list});
        // Views with ids but no expressions take slots 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapseLayout, 5);
        sViewsWithIds.put(R.id.custom_toolbar, 6);
        sViewsWithIds.put(R.id.custom_title, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback79;

    public GloveboxFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GloveboxFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included gloveBoxList, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.dorreto.rooleconnect.databinding.GloveboxListBinding) bindings[4]
            );
        this.gloveBoxAddDocument.setTag(null);
        // Makes gloveBoxList a child of this binding, so its rebinds are driven through this one.
        setContainedBinding(this.gloveBoxList);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 calls
        // close and 2 calls addDocument.
        mCallback79 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, since the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone selects both branches of executeBindings (masks 0x4 and 0x6); the
                // included binding is invalidated too, so it also rebinds in full.
                mDirtyFlags = 0x4L;
        }
        gloveBoxList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included list still has unbound changes.
        if (gloveBoxList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.TESTS)
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id setViewModel announces through notifyPropertyChanged; other ids return
        // false.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches only the 0x6 mask, so a new view model is forwarded to gloveBoxList
            // without reattaching the click listeners, which read mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included list has the same lifecycle owner as this binding.
        gloveBoxList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGloveBoxList((com.dorreto.rooleconnect.databinding.GloveboxListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGloveBoxList(com.dorreto.rooleconnect.databinding.GloveboxListBinding GloveBoxList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxViewModel viewModel = mViewModel;
        // The callbacks are fixed objects that do not depend on the view model, so they are set
        // only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.gloveBoxAddDocument.setOnClickListener(mCallback79);
            this.mboundView1.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // 0x6 is full refresh or new view model; a null view model is forwarded as well.
            this.gloveBoxList.setViewModel(viewModel);
        }
        // Runs the included binding's pending work on every pass, whichever bits were set here.
        executeBindingsOn(gloveBoxList);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks on mboundView1 arrive as 1 and call close, and clicks on gloveBoxAddDocument
        // arrive as 2 and call addDocument; with no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addDocument();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gloveBoxList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

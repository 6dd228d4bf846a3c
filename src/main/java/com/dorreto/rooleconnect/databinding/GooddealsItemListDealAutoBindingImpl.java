/*
 * Binds a deal card view to an IDealAutoItemViewModel. Setting the view model, or a change in one
 * of its four observable fields, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears those bits and refreshes only the views whose bits were set. Each pass
 * re-reads the field objects from the view model and registers them under local ids 0 to 3, so
 * onFieldChange can map a change back to its bit. A click on the card goes through the listener
 * built in the constructor to _internalCallbackOnClick, which calls select on the current view
 * model.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.generated.callback.OnClickListener;

public class GooddealsItemListDealAutoBindingImpl extends GooddealsItemListDealAutoBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout ids that carry no binding expression to their slots in the bindings
     * array: index 4 for the guideline and 5 for the arrow image, after the tagged views at 0 to
     * 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vertical_90, 4);
        sViewsWithIds.put(R.id.arrow_imageview, 5);
    }
    // views
    private final android.view.View.OnClickListener mCallback3;

    public GooddealsItemListDealAutoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers the four bound views plus the two id-only views placed by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GooddealsItemListDealAutoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observable fields tracked, matching local ids 0 to 3 in
        // onFieldChange and updateRegistration. The casts rely on the slot layout, so bindings[0]
        // must be the root card.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.dealCard.setTag(null);
        this.dealDescriptionTextview.setTag(null);
        this.dealTitleTextview.setTag(null);
        this.headerImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Runs after the listener is built so the first pass can install it; it sets the 0x20 bit
        // that every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, which is enough because 0x20 appears in
                // every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38, 0x3f), so the next
                // pass rebinds every view and installs the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 10 is accepted, the same id passed to notifyPropertyChanged in
            // setViewModel; any other id leaves the binding unchanged and returns false so the
            // caller can tell it was not handled.
            if (10 == variableId) {
                setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealAutoItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealAutoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four field masks, so a new view model, or null, makes
            // executeBindings re-read every field and register each again under its local id.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the bindable view model property changed, before
        // the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the index given to updateRegistration in executeBindings, so these
        // case numbers must stay in step with those calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackgroundUri((androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasDescription((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelHookTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundUri(androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> ViewModelBackgroundUri, int fieldId) {
        // Only a fieldId of 0 sets the bit and returns true, which asks for a rebind; any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDescription(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHookTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelHookTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while the views are
        // updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGet = null;
        boolean viewModelHasDescriptionUnboxed = false;
        androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> viewModelBackgroundUri = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealAutoItemViewModel viewModel = mViewModel;
        com.bumptech.glide.load.model.GlideUrl viewModelBackgroundUriGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasDescription = null;
        java.lang.String viewModelHookTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHookTitle = null;

        // 0x3f is the union of all six bits, and every later mask lies inside it, so with none set
        // no field is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {

            // For example, 0x10 from setViewModel matches 0x31, as does a lone backgroundUri
            // change of 0x1 or the initial 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundUri
                    viewModelBackgroundUri = viewModel.getBackgroundUri();
                }
                // Registers the field just read under local id 0 so its later changes reach case 0
                // of onFieldChange; this runs even when the view model is null.
                updateRegistration(0, viewModelBackgroundUri);
                if (viewModelBackgroundUri != null) {
                    // read viewModel.backgroundUri.get()
                    viewModelBackgroundUriGet = viewModelBackgroundUri.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(1, viewModelDescription);
                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasDescription
                    viewModelHasDescription = viewModel.getHasDescription();
                }
                // A null field or a null value unboxes to false, so the description stays gone
                // until the view model supplies true.
                updateRegistration(2, viewModelHasDescription);
                // read viewModel.hasDescription.get()
                viewModelHasDescriptionUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasDescription != null ? viewModelHasDescription.get() : null);
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hookTitle
                    viewModelHookTitle = viewModel.getHookTitle();
                }
                updateRegistration(3, viewModelHookTitle);
                if (viewModelHookTitle != null) {
                    // read viewModel.hookTitle.get()
                    viewModelHookTitleGet = viewModelHookTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only when 0x20 is present, that is after invalidateAll; a new view model alone
            // does not reinstall it, since the click handler reads mViewModel at click time.
            this.dealCard.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealDescriptionTextview, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // visibleOrGone gets the unboxed flag, which is false when there is no view model.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.dealDescriptionTextview, viewModelHasDescriptionUnboxed);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealTitleTextview, viewModelHookTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The header image adapter receives the ObservableField itself rather than its current
            // value, null when there is no view model.
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setAutoDealBackground(this.headerImage, viewModelBackgroundUri);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealAutoItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set does nothing; the sourceId, 1 from the constructor, is
        // not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.select();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.backgroundUri
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.hasDescription
        flag 3 (0x8L): viewModel.hookTitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

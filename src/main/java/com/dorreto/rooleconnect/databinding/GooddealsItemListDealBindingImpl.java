/*
 * Binds a deal list item to an IDealItemViewModel, showing a background image, an HTML
 * description, a logo and a white-frame style on the logo card. Setting the view model, or a
 * change in one of its four observable fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the matching
 * views. Each adapter receives the ObservableField object itself rather than its current value.
 * Clicking the root constraint layout calls select on the current view model through the listener
 * made in the constructor.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.generated.callback.OnClickListener;

public class GooddealsItemListDealBindingImpl extends GooddealsItemListDealBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deal_card, 5);
        // dealCard and the guideline have ids but no expression, so they take slots 5 and 6, after
        // the five tagged views at 0 to 4.
        sViewsWithIds.put(R.id.vertical_10, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public GooddealsItemListDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 4 come from the layout tags, and 5 and 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GooddealsItemListDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root constraint layout, which becomes dealItemContentConstraint and
        // later receives the click listener.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.dealDescription.setTag(null);
        this.dealItemContentConstraint.setTag(null);
        this.logoCard.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x20, so this one bit forces a full pass:
                // all four fields are re-read, all adapters are called and the click listener is
                // set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 10 is also the id used with notifyPropertyChanged; other ids return false and
            // change nothing.
            if (10 == variableId) {
                setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Because 0x10 sits in 0x31, 0x32, 0x34 and 0x38, swapping the view model re-reads all
            // four fields, but the click listener is not reset, since 0x20 is not set.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 3 are the ids passed to updateRegistration for backgroundUri, description,
        // isWhiteFrame and logoUri in that order; renumbering one side alone would set the wrong
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackgroundUri((androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsWhiteFrame((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLogoUri((androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundUri(androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> ViewModelBackgroundUri, int fieldId) {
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
    private boolean onChangeViewModelIsWhiteFrame(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWhiteFrame, int fieldId) {
        // As in the other handlers, only fieldId 0 sets the bit; a change reported with any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoUri(androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> ViewModelLogoUri, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags in one synchronized block means a field change during
            // the view updates below leaves its bit set for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealItemViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsWhiteFrameGet = null;
        androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> viewModelBackgroundUri = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWhiteFrame = null;
        androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> viewModelLogoUri = null;
        com.bumptech.glide.load.model.GlideUrl viewModelBackgroundUriGet = null;
        com.bumptech.glide.load.model.GlideUrl viewModelLogoUriGet = null;

        // Worked case: if only isWhiteFrame changes, the flags are 0x4, which passes 0x3f and then
        // only 0x34, so just the logo card frame is refreshed.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundUri
                    viewModelBackgroundUri = viewModel.getBackgroundUri();
                }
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
                    // read viewModel.isWhiteFrame
                    viewModelIsWhiteFrame = viewModel.isWhiteFrame();
                }
                // Registration under id 2 is redone whenever this group runs, so the registered
                // field follows whatever the current view model returns.
                updateRegistration(2, viewModelIsWhiteFrame);
                if (viewModelIsWhiteFrame != null) {
                    // read viewModel.isWhiteFrame.get()
                    viewModelIsWhiteFrameGet = viewModelIsWhiteFrame.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logoUri
                    viewModelLogoUri = viewModel.getLogoUri();
                }
                updateRegistration(3, viewModelLogoUri);
                if (viewModelLogoUri != null) {
                    // read viewModel.logoUri.get()
                    viewModelLogoUriGet = viewModelLogoUri.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // setHtmlText receives the description ObservableField, null when there is no view
            // model.
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.setHtmlText(this.dealDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on a full invalidation (0x20); the click handler reads mViewModel when
            // clicked, so it need not be reset for a new view model.
            this.dealItemContentConstraint.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setWhiteFrame receives the Boolean field rather than an unboxed value, so a missing
            // field reaches the adapter as null.
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.setWhiteFrame(this.logoCard, viewModelIsWhiteFrame);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The background uses the shimmer-loading adapter, while the logo below uses
            // setImageDrawable; both get the field object read in this pass.
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setImageShimmerLoadingDrawable(this.mboundView1, viewModelBackgroundUri);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setImageDrawable(this.mboundView3, viewModelLogoUri);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, the click is dropped.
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
        flag 2 (0x4L): viewModel.isWhiteFrame
        flag 3 (0x8L): viewModel.logoUri
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

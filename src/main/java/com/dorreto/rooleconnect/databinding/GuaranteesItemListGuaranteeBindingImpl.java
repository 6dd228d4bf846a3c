/*
 * Binds one guarantee list item to an IGuaranteeItemViewModel. Two ObservableField<String> values
 * on the view model fill the title and ceiling text views, and a click on the content constraint
 * layout calls the view model's select(). setViewModel, field-change callbacks and invalidateAll
 * record what changed by setting bits in mDirtyFlags and then request a rebind. executeBindings
 * later copies and clears those bits under the object's lock and updates only the views whose bits
 * were set. The ceiling view's visibility follows whether its value is null.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.R;

public class GuaranteesItemListGuaranteeBindingImpl extends GuaranteesItemListGuaranteeBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // info_image has no binding expression, so it is located by id and placed in slot 4 of the
        // bindings array, which the private constructor casts to the image view.
        sViewsWithIds.put(R.id.info_image, 4);
    }
    /**
     * A single listener, created once in the constructor with source id 1, routes every click on
     * the content layout to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public GuaranteesItemListGuaranteeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 views of the layout into an array indexed 0 to 4, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuaranteesItemListGuaranteeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for guaranteeTitle and slot 1 for
        // guaranteeCeiling, the same ids used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // The views are now held in fields, so their tags are cleared.
        this.guaranteeCeiling.setTag(null);
        this.guaranteeItemContentConstraint.setTag(null);
        this.guaranteeTitle.setTag(null);
        this.tripDetailItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // The 0x8 flag set by invalidateAll makes the first executeBindings pass also attach the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask that executeBindings tests (0xd, 0xe and 0x8), so
                // this one bit forces all views to be rebound.
                mDirtyFlags = 0x8L;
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
        // Only variable id 10 is accepted, the same id setViewModel notifies. Any other id returns
        // false, so the caller knows the variable was not taken.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside 0xd and 0xe but not 0x8. For example, 0x4 & 0xd = 0x4, so both
            // texts are re-read, while the click listener is not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateRegistration. Any unknown id returns
        // false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGuaranteeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGuaranteeCeiling((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGuaranteeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelGuaranteeTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other id returns false without touching the
        // flags.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 only falls inside mask 0xd, so only the title text is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuaranteeCeiling(androidx.databinding.ObservableField<java.lang.String> ViewModelGuaranteeCeiling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 only falls inside mask 0xe, so only the ceiling text and its visibility
                    // are refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGuaranteeCeilingIsVisible = false;
        java.lang.String viewModelGuaranteeTitleGet = null;
        java.lang.String viewModelGuaranteeCeilingGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGuaranteeTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGuaranteeCeiling = null;
        // mViewModel is read once, so the whole pass works from one reference even if setViewModel
        // runs meanwhile.
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteeItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.guaranteeTitle
                            viewModelGuaranteeTitle = viewModel.getGuaranteeTitle();
                        }
                        // Registration happens even when the field is null. This drops any
                        // listener on a previous field, so an old view model's changes no longer
                        // mark this binding dirty.
                        updateRegistration(0, viewModelGuaranteeTitle);


                        if (viewModelGuaranteeTitle != null) {
                            // read viewModel.guaranteeTitle.get()
                            viewModelGuaranteeTitleGet = viewModelGuaranteeTitle.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.guaranteeCeiling
                            viewModelGuaranteeCeiling = viewModel.getGuaranteeCeiling();
                        }
                        updateRegistration(1, viewModelGuaranteeCeiling);


                        // If the view model or its ceiling field is null, the value stays null and
                        // visibility is false.
                        if (viewModelGuaranteeCeiling != null) {
                            // read viewModel.guaranteeCeiling.get()
                            viewModelGuaranteeCeilingGet = viewModelGuaranteeCeiling.get();
                        }


                        // read (viewModel.guaranteeCeiling.get()) != null
                        viewModelGuaranteeCeilingIsVisible = (viewModelGuaranteeCeilingGet) != null;
                }
        }
        // Example: after only the title field changes, dirtyFlags is 0x1. Then 0x1 & 0xe = 0
        // leaves the ceiling untouched, and 0x1 & 0xd = 0x1 rewrites the title.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guaranteeCeiling, viewModelGuaranteeCeilingGet);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.guaranteeCeiling, viewModelGuaranteeCeilingIsVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback61 never changes, so the listener is only attached on the pass that carries
            // the 0x8 bit.
            this.guaranteeItemContentConstraint.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guaranteeTitle, viewModelGuaranteeTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteeItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked; the only callback created here has id 1. A null view model
        // makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.select();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.guaranteeTitle
        flag 1 (0x2L): viewModel.guaranteeCeiling
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

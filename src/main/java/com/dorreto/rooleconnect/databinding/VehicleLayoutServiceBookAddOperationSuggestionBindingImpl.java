/*
 * Fills the title and description text views from two observable resource fields of the view model
 * and sends taps on the whole row to addOperation. Three sources set bits in mDirtyFlags: a title
 * change (0x1), a description change (0x2) and a new view model (0x4); invalidateAll sets 0x8 to
 * attach the click listener. executeBindings takes and clears the bits under a lock, then
 * refreshes each text view only when its own field or the view model changed, or on an invalidate.
 */
package com.dorreto.rooleconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.generated.callback.OnClickListener;

public class VehicleLayoutServiceBookAddOperationSuggestionBindingImpl extends VehicleLayoutServiceBookAddOperationSuggestionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two image views have no binding expressions and go into slots 3 and 4; slots 0 to 2
        // are the root and the two text views.
        sViewsWithIds.put(R.id.layout_operation_add, 3);
        sViewsWithIds.put(R.id.layout_operation_arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and attached to the root only on passes that carry the 0x8
     * bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public VehicleLayoutServiceBookAddOperationSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots, matching indices 0 to 4 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VehicleLayoutServiceBookAddOperationSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the title field and 1 for the description field; index 2 is
        // the description view and index 1 the title.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutOperationSuggestionDescription.setTag(null);
        this.layoutOperationSuggestionTitle.setTag(null);
        // The root layout is kept privately because it only receives the row's click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8; since 0x8 falls inside both 0xd and 0xe, one
                // invalidate refreshes the title, the description and the listener.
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
        // Only id 10 reaches setViewModel; other ids return false.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking only 0x4 is enough, because both the title mask 0xd and the description mask
            // 0xe include it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId tells which field fired: executeBindings registers the title field
                // in slot 0 and the description field in slot 1.
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitle, int fieldId) {
        // Only field id 0, the id ObservableField sends for its value changes, marks the title
        // dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDescription, int fieldId) {
        // Same rule as the title handler, but it sets the description bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views update sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDescription = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitle = null;
        java.lang.Integer viewModelDescriptionGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is title, view model or invalidate; for example, a description-only change (0x2)
            // skips this block and leaves the title registration alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 0 now listens to the current title field; a null view model gives a
                    // null field, which drops the old listener.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 0xe is description, view model or invalidate; a title-only change (0x1) skips this
            // block.
            if ((dirtyFlags & 0xeL) != 0) {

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
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // textRessource receives the ObservableField itself, which may be null, not the
            // Integer read above.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.layoutOperationSuggestionDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.layoutOperationSuggestionTitle, viewModelTitle);
        }
        // The listener is attached only on invalidate passes, not when the view model is swapped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback21);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion viewModel = mViewModel;



        // A tap while no view model is set is ignored; sourceId is not checked because there is
        // only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.addOperation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Shows the view model's kilometrage in two text views and sends taps on the subtitle to
 * majKilometer. A state change only sets bits in mDirtyFlags under a lock and calls requestRebind;
 * later, executeBindings takes and clears those bits and refreshes the views they cover. The
 * kilometrage ObservableField is watched through observable slot 0, so a set on it marks 0x1 via
 * onFieldChange, while replacing the view model marks 0x2. invalidateAll, run from the
 * constructor, marks 0x4, so the first pass also attaches the click listener.
 */
package com.dorreto.rooleconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.generated.callback.OnClickListener;

public class VehicleLayoutHomeServicesBookDescBindingImpl extends VehicleLayoutHomeServicesBookDescBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two views that have no binding expressions into slots 3 and 4 of the array that
        // mapBindings fills; slots 0 to 2 hold the root card and the two bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.services_book_item_content_constraint, 3);
        sViewsWithIds.put(R.id.services_book_item_title, 4);
    }
    /**
     * One listener instance, built in the constructor and attached on an invalidate pass; clicks
     * on it reach _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public VehicleLayoutHomeServicesBookDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five view slots, matching indices 0 to 4 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VehicleLayoutHomeServicesBookDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for kilometrageValue;
        // note that index 2 is the subtitle and index 1 the title.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.homeCardServicesBookValue.setTag(null);
        this.serviceBookSubtitle.setTag(null);
        this.serviceTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so pending bits are replaced; since executeBindings tests
                // 0x7, the 0x4 bit alone still refreshes both text views and reattaches the
                // listener.
                mDirtyFlags = 0x4L;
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
        // Id 10 is the only one routed to setViewModel; any other id returns false, so the caller
        // knows it was not handled here.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel ViewModel) {
        // The field is stored before the flag is set, so the next executeBindings, which reads
        // mViewModel after its snapshot, sees the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKilometrageValue((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKilometrageValue(androidx.databinding.ObservableField<java.lang.Integer> ViewModelKilometrageValue, int fieldId) {
        // ObservableField reports value changes with field id 0; any other id returns false, so it
        // causes no rebind.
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
            // Takes the snapshot and clears the flags in one locked step, so a change that arrives
            // while views update sets fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelKilometrageValueGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelKilometrageValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.kilometrageValue
                    viewModelKilometrageValue = viewModel.getKilometrageValue();
                }
                // Moves the slot 0 listener to the current field; with a null view model the field
                // is null and the old listener is dropped, so a stale field can no longer mark
                // this binding dirty.
                updateRegistration(0, viewModelKilometrageValue);


                if (viewModelKilometrageValue != null) {
                    // read viewModel.kilometrageValue.get()
                    viewModelKilometrageValueGet = viewModelKilometrageValue.get();
                }
        }
        // Only the invalidate bit attaches the listener, so swapping the view model does not set
        // it again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.serviceBookSubtitle.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both text adapters receive the ObservableField itself, which may be null, not the
            // Integer read above.
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.updateKilometerText(this.serviceBookSubtitle, viewModelKilometrageValue);
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.setKilometerValue(this.serviceTitle, viewModelKilometrageValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel viewModel = mViewModel;



        // A tap while no view model is set does nothing; sourceId is not checked because this
        // binding has one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.majKilometer();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.kilometrageValue
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

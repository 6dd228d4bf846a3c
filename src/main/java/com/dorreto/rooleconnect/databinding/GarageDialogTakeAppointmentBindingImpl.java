/*
 * Binds the take-appointment dialog: two clickable cards forward taps to the
 * IAppointmentModalViewModel, the first to takeAppointment and the second to noteAppointment. The
 * layout has no included layouts and the binding observes no fields, so onFieldChange always
 * returns false. Two click listeners are created once in the constructor, each with a source id,
 * and executeBindings attaches them only on a full invalidation. On a click,
 * _internalCallbackOnClick reads mViewModel at that moment, so a view model set later takes effect
 * without reattaching.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GarageDialogTakeAppointmentBindingImpl extends GarageDialogTakeAppointmentBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root and both cards (slots 0 to 2) are not in this table; the six ids fill slots 3
        // to 8, nine slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.appointment_image_view, 3);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.appointment_title_text_view, 4);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.appointment_description_text_view, 5);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.note_appointment_image_view, 6);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.note_appointment_title_text_view, 7);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.note_appointment_description_text_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public GarageDialogTakeAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GarageDialogTakeAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Views go in the superclass's parameter order, so
        // appointmentDescriptionTextView, for example, gets bindings[5], the slot its id maps to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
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
            // 10 is the id of the viewModel variable
            if (10 == variableId) {
                setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAppointmentModalViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAppointmentModalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only flag 0 (0x1) is set, and executeBindings ignores it: the click handlers read
            // mViewModel when clicked, so no view needs updating.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observed, so every case reports no change.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, dirtyFlags is 0x2, so both cards get listeners; after only
        // setViewModel it is 0x1, 0x1 & 0x2 = 0, and nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            // The first card (slot 1) gets source id 1 and the second (slot 2) gets source id 2.
            this.mboundView1.setOnClickListener(mCallback57);
            this.mboundView2.setOnClickListener(mCallback58);
        }
    }
    /**
     * Called by the listener objects with the source id they were given at construction.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 2: {
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAppointmentModalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click with no view model set is ignored rather than throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.noteAppointment();
                }
                break;
            }
            case 1: {
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAppointmentModalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.takeAppointment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the fast-action card to an IServiceBookFastActionViewModel. A logo image, a tag text, a
 * description text and the tag card's visibility follow four observable fields, and clicks and
 * long clicks on the card are forwarded to the view model. Field changes and setViewModel only set
 * bits in mDirtyFlags and request a rebind; executeBindings then takes and clears those bits,
 * re-reads the affected fields and updates the matching views. The two click listeners are built
 * once in the constructor and attached on a full invalidation. They read mViewModel at the moment
 * of the event, so swapping the view model needs no new listeners.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

public class VehicleLayoutFastActionCardBindingImpl extends VehicleLayoutFastActionCardBinding implements com.dorreto.rooleconnect.generated.callback.OnLongClickListener.Listener, com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are embedded. The service-book layout and the logo card carry no bound values
        // and are found by id into slots 5 and 6 instead of by binding tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.service_book_fast_action_layout, 5);
        sViewsWithIds.put(R.id.logo_cardview, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private final android.view.View.OnLongClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public VehicleLayoutFastActionCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root CardView, 1 the logo image, 2 to 4 the tagged text and tag
        // views, and 5 to 6 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VehicleLayoutFastActionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one each for logo, displayTag, tag and
        // description, matching localFieldId 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // Binding tags are cleared once the views are mapped.
        this.challengeStatusTextview.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.serviceBookHeaderKmImmatriculation.setTag(null);
        this.tagCardview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorreto.rooleconnect.generated.callback.OnLongClickListener(this, 1);
        // The second argument is the source id handed back to the two callback methods, which
        // ignore it since each has a single listener. Both listeners must exist before
        // invalidateAll, because the pass it schedules attaches them to the root card.
        mCallback1 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is contained in every mask in executeBindings, so the next pass
                // attaches the click listeners and re-reads all four fields; no other bit attaches
                // the listeners.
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
        // 10 is the viewModel variable id; other ids return false and change nothing, a value of
        // another type fails the cast, and null clears the view model.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookFastActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookFastActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read all four fields from the new view model but
            // skips re-attaching the listeners, which look up mViewModel on every event.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateRegistration calls in executeBindings; a change for an
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogo((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayTag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTag((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLogo(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLogo, int fieldId) {
        // Only fieldId 0, the whole-object change ObservableField.set reports, marks logo dirty;
        // the other three handlers follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayTag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDisplayTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTag(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDescription, int fieldId) {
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
        // Bits are taken and cleared under the lock, so a change arriving during the pass triggers
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookFastActionViewModel viewModel = mViewModel;
        java.lang.Integer viewModelDescriptionGet = null;
        // The int results default to 0 and the Boolean to false; these are what the views receive
        // when the view model, a field or its value is null.
        int viewModelDescriptionInt0 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDisplayTag = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTag = null;
        int viewModelTagInt0 = 0;
        java.lang.Integer viewModelTagGet = null;
        boolean viewModelDisplayTagGetBoolean0 = false;
        java.lang.Integer viewModelLogoGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLogo = null;
        int viewModelLogoInt0 = 0;

        // 0x3f is the union of the four field masks (0x31, 0x32, 0x34, 0x38).
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after only displayTag changes, dirtyFlags is 0x2. Then 0x2 & 0x32 is
            // non-zero while 0x31, 0x34 and 0x38 give zero, so only displayTag is re-read and only
            // tagCardview's visibility is updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logo
                        viewModelLogo = viewModel.getLogo();
                    }
                    updateRegistration(0, viewModelLogo);


                    if (viewModelLogo != null) {
                        // read viewModel.logo.get()
                        viewModelLogoGet = viewModelLogo.get();
                    }


                    // A null value leaves the int at 0 instead of unboxing null, which would throw
                    // NullPointerException; tag and description are handled the same way.
                    if (viewModelLogoGet != null) {
                        // read safeUnbox(viewModel.logo.get())
                        viewModelLogoInt0 = viewModelLogoGet;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayTag
                        viewModelDisplayTag = viewModel.getDisplayTag();
                    }
                    updateRegistration(1, viewModelDisplayTag);


                    if (viewModelDisplayTag != null) {
                        // read viewModel.displayTag.get()
                        viewModelDisplayTagGetBoolean0 = ViewDataBinding.safeUnbox(viewModelDisplayTag.get());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tag
                        viewModelTag = viewModel.getTag();
                    }
                    updateRegistration(2, viewModelTag);


                    if (viewModelTag != null) {
                        // read viewModel.tag.get()
                        viewModelTagGet = viewModelTag.get();
                    }


                    if (viewModelTagGet != null) {
                        // read safeUnbox(viewModel.tag.get())
                        viewModelTagInt0 = viewModelTagGet;
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }


                    if (viewModelDescriptionGet != null) {
                        // read safeUnbox(viewModel.description.get())
                        viewModelDescriptionInt0 = viewModelDescriptionGet;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The tag value is passed to setText(int), so it is used as a string resource id.
            this.challengeStatusTextview.setText(viewModelTagInt0);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when bit 0x20 is set, that is after invalidateAll, and not when the view
            // model alone changes.
            this.mboundView0.setOnLongClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The logo value is used as a drawable resource id.
            this.mboundView1.setImageResource(viewModelLogoInt0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The description value is likewise used as a string resource id.
            this.serviceBookHeaderKmImmatriculation.setText(viewModelDescriptionInt0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Only displayTag controls the tag card; the tag text itself is set separately above.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.tagCardview, viewModelDisplayTagGetBoolean0);
        }
    }
    // Listener Stub Implementations
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookFastActionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNullviewModelOnLongClickedResult = false;
        // viewModel.onLongClicked()
        boolean viewModelOnLongClickedResult = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.onLongClicked()
            viewModelOnLongClickedResult = viewModel.onLongClicked();
        }
        // The result is true only when a view model exists and its onLongClicked returns true;
        // that value tells the card whether the long press was consumed.
        viewModelJavaLangObjectNullviewModelOnLongClickedResult = viewModelJavaLangObjectNull && viewModelOnLongClickedResult;
        return viewModelJavaLangObjectNullviewModelOnLongClickedResult;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookFastActionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onActionClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.logo
        flag 1 (0x2L): viewModel.displayTag
        flag 2 (0x4L): viewModel.tag
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

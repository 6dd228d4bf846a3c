/*
 * Keeps the feature-tour tooltip views in step with an IFeatureTourTooltipViewModel and routes its
 * two arrow clicks back to that model. Setting the model, or a change in one of its observable
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the instance lock, re-reads only the fields whose bits are set, re-registers
 * them and pushes their values to the views. The isTopBubulle field is watched in two slots, 4 and
 * 5, so a change to it reaches the arrow margins and the background through separate bits. Clicks
 * arrive through two listeners tagged 1 and 2 and end in _internalCallbackOnClick.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.generated.callback.OnClickListener;

public class ApplicationLayoutFeatureTourTooltipBindingImpl extends ApplicationLayoutFeatureTourTooltipBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are left null, so mapBindings is given no included-layout table and no view-id
     * table when it fills its slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Listener for the previous arrow; its id 2 selects previousClicked in
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Bits of pending work: 0x1 content, 0x2 step, 0x4 title, 0x8 stepText, 0x10 and 0x20 the two
     * isTopBubulle slots, 0x40 the view model itself and 0x80 a full refresh. The field starts at
     * -1L (all bits set), but the constructor's invalidateAll replaces that with 0x80 before any
     * pass runs. It is only read or written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the six views into an array, indexed as the private constructor casts
     * them: 0 root layout, 1 title, 2 description, 3 step text, 4 next arrow, 5 previous arrow.
     */
    public ApplicationLayoutFeatureTourTooltipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ApplicationLayoutFeatureTourTooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of observable slots, matching localFieldId 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each view's tag is cleared once mapping is done; setRootTag then ties the root view to
        // this binding.
        this.featuresTourDescription.setTag(null);
        this.featuresTourNext.setTag(null);
        this.featuresTourPrevious.setTag(null);
        this.featuresTourStep.setTag(null);
        this.featuresTourTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        // Queues the first full pass, so the views are filled even before any view model is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing them, leaving only 0x80. Because 0x80 is part of
     * every mask in executeBindings, the next pass re-reads all fields and reattaches the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit remains set, that is, between a change and the pass that clears
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted, and it is cast to the tooltip view model; any other id
     * returns false and changes nothing. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IFeatureTourTooltipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets 0x40, notifies observers of id 10 and requests a rebind. Example:
     * starting from flags 0, setting a model leaves 0x40. That bit matches every field mask (0xc1,
     * 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) but fails the 0x80 test, so all fields are re-read while the
     * click listeners are left as they are.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IFeatureTourTooltipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot; the slot numbers given to updateRegistration in
     * executeBindings map to the handlers below. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStep((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.app.FeaturesTourStepType>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelStepText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsTopBubulle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsTopBubulle1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: it sets bit 0x1 and returns true, and any other id
     * returns false. The next five handlers follow the same rule with bits 0x2, 0x4, 0x8, 0x10 and
     * 0x20.
     */
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.app.FeaturesTourStepType> ViewModelStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepText(androidx.databinding.ObservableField<java.lang.String> ViewModelStepText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTopBubulle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTopBubulle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches the same isTopBubulle observable as slot 4 but records changes under bit 0x20, which
     * drives only the root background in executeBindings.
     */
    private boolean onChangeViewModelIsTopBubulle1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTopBubulle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags inside the lock, so a change that lands during the pass
     * sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. A null model leaves every field reference null, so
        // each slot below is updated with null and the adapters receive null.
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IFeatureTourTooltipViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelContent = null;
        java.lang.String viewModelStepTextGet = null;
        com.dorreto.rooleconnect.common.data.models.app.FeaturesTourStepType viewModelStepGet = null;
        java.lang.Boolean viewModelIsTopBubulleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTopBubulle = null;
        java.lang.Integer viewModelTitleGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.app.FeaturesTourStepType> viewModelStep = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStepText = null;
        java.lang.Integer viewModelContentGet1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTopBubulle1 = null;
        java.lang.Boolean viewModelIsTopBubulleGet1 = null;

        // 0xff covers every bit in use; when no bit is set, nothing is read here.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is full refresh 0x80 plus model 0x40 plus content 0x1; each block below uses
            // 0xc0 plus its own field bit in the same way.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    // Registering slot 0 keeps the content field watched, so its next change comes
                    // back through onFieldChange case 0.
                    updateRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet1 = viewModelContent.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.step
                        viewModelStep = viewModel.getStep();
                    }
                    updateRegistration(1, viewModelStep);


                    if (viewModelStep != null) {
                        // read viewModel.step.get()
                        viewModelStepGet = viewModelStep.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepText
                        viewModelStepText = viewModel.getStepText();
                    }
                    updateRegistration(3, viewModelStepText);


                    if (viewModelStepText != null) {
                        // read viewModel.stepText.get()
                        viewModelStepTextGet = viewModelStepText.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTopBubulle
                        viewModelIsTopBubulle = viewModel.isTopBubulle();
                    }
                    updateRegistration(4, viewModelIsTopBubulle);


                    if (viewModelIsTopBubulle != null) {
                        // read viewModel.isTopBubulle.get()
                        viewModelIsTopBubulleGet = viewModelIsTopBubulle.get();
                    }
            }
            // Reads isTopBubulle again under slot 5, so a change seen through that slot (bit 0x20)
            // refreshes only the background block.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTopBubulle
                        viewModelIsTopBubulle1 = viewModel.isTopBubulle();
                    }
                    updateRegistration(5, viewModelIsTopBubulle1);


                    if (viewModelIsTopBubulle1 != null) {
                        // read viewModel.isTopBubulle.get()
                        viewModelIsTopBubulleGet1 = viewModelIsTopBubulle1.get();
                    }
            }
        }
        // The text adapter is given the observable itself, not the Integer read above.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.featuresTourDescription, viewModelContent);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both arrows receive the same step observable.
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setFeatureTourStepNext(this.featuresTourNext, viewModelStep);
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setFeatureTourStepPrevious(this.featuresTourPrevious, viewModelStep);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Driven by bit 0x10 (slot 4): both arrows and the title receive the same isTopBubulle
            // observable.
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setFeaturesTourMarginButton(this.featuresTourNext, viewModelIsTopBubulle);
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setFeaturesTourMarginButton(this.featuresTourPrevious, viewModelIsTopBubulle);
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.setFeaturesTourMarginTitle(this.featuresTourTitle, viewModelIsTopBubulle);
        }
        // Only a full refresh attaches the listeners; a model swap leaves them alone because they
        // read mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.featuresTourNext.setOnClickListener(mCallback16);
            this.featuresTourPrevious.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Unlike the other text blocks, this one passes the plain String value, so a null
            // field or a null model yields null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featuresTourStep, viewModelStepTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.featuresTourTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Driven by bit 0x20 (slot 5) together with the model and refresh bits.
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.featuresTourInfosBackground(this.mboundView0, viewModelIsTopBubulle1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the id given to each listener in the constructor: 1 calls nextClicked, 2 calls
        // previousClicked, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IFeatureTourTooltipViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before any model is set, or after the model has been set to
                // null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.nextClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IFeatureTourTooltipViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null check as case 1, here guarding previousClicked.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.previousClicked();
                }
                break;
            }
        }
    }
}

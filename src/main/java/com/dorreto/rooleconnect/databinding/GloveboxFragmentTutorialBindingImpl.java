/*
 * Binds a tutorial screen layout to an IGloveBoxTutorialViewModel, showing its title and subtitle
 * and feeding its steps list to a RecyclerView. The constructor maps the layout's views into an
 * array, hands them to the superclass and schedules a full rebind. Changes to the view model
 * reference, or to its observed title, subtitle and steps, set bits in mDirtyFlags.
 * executeBindings later takes and clears those bits, re-reads only the affected properties,
 * re-registers observers and pushes values to the views. Clicks on the close button go through
 * mCallback58 to _internalCallbackOnClick, which calls close() on the current view model when one
 * is set.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.R;

public class GloveboxFragmentTutorialBindingImpl extends GloveboxFragmentTutorialBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there is nothing to map for includes.
        sIncludes = null;
        // Views that have ids but no binding expressions get their slot in the bindings array here
        // (slots 5 to 8), while slots 0 to 4 hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vertical_95, 5);
        sViewsWithIds.put(R.id.horizontal_06, 6);
        sViewsWithIds.put(R.id.nested_scroll_view_id, 7);
        sViewsWithIds.put(R.id.trips_week_scroll_content, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback58;

    public GloveboxFragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array (indices 0 to 8) from the view tree, using
        // sViewsWithIds to place the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GloveboxFragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields this binding watches: title (0), subtitle
        // (1) and steps (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Clears the tags that marked these views for lookup during mapBindings.
        this.beaconTutorialPairingStepSubtitle.setTag(null);
        this.beaconTutorialRecyclerView.setTag(null);
        this.bottomSheetDialogClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // Called last so the first executeBindings pass pushes every value, including the
        // close-button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is included in every mask tested in executeBindings (0x19, 0x1a,
                // 0x1c, 0x10), so setting only this bit makes every block run once.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings for a later pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set dirty bit means a rebind is still owed; this layout has no included bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 10 is the viewModel; any other id returns false so the caller knows this
        // binding does not hold it.
        boolean variableSet = true;
        // 10: viewModel variable id
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxTutorialViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in masks 0x19, 0x1a and 0x1c, so title, subtitle and steps are all
            // re-read from the new view model, but not in 0x10, so the click listener is not set
            // again.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of the @Bindable viewModel property (id 10) that it changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // tells the base class a rebind is needed, false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSteps((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the notification an ObservableField sends when its value is set, marks
        // the title dirty; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSteps(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialItemViewModel> ViewModelSteps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTitleGet = null;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialItemViewModel> viewModelSteps = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSubtitle = null;
        java.lang.Integer viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitle = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxTutorialViewModel viewModel = mViewModel;

        // 0x1f covers all five flag bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is title (0x1), viewModel (0x8) and full invalidation (0x10); for example
                // if only the subtitle changed, dirty is 0x2 and 0x2 & 0x19 is 0, so the title is
                // not re-read.
                if ((dirtyFlags 
                        & 0x19L
                        ) != 0) {

                        if (viewModel != null) {
                            // read viewModelTitle
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Moves the slot-0 observer to the current title field, or drops it when
                        // the view model or its title is null.
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModelTitle.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                } if ((dirtyFlags 
                        & 0x1aL
                        ) != 0) {

                        // 0x1a is subtitle (0x2), viewModel (0x8) and full invalidation (0x10).
                        if (viewModel != null) {
                            // read viewModelSubtitle
                            viewModelSubtitle = viewModel.getSubtitle();
                        }
                        updateRegistration(1, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModelSubtitle.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                } if ((dirtyFlags 
                        & 0x1cL
                        ) != 0) {

                        // 0x1c is steps (0x4), viewModel (0x8) and full invalidation (0x10).
                        if (viewModel != null) {
                            // read viewModelSteps
                            viewModelSteps = viewModel.getSteps();
                        }
                        // Registers the steps list in slot 2 so list changes reach
                        // onChangeViewModelSteps; a null list unregisters the slot.
                        updateRegistration(2, viewModelSteps);

                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the ObservableField itself, which is null when there is no view model or it
            // has no subtitle field.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.beaconTutorialPairingStepSubtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The list may be null here when the view model is null or returns no steps.
            com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt.setParingSteps(this.beaconTutorialRecyclerView, viewModelSteps);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on full invalidation, because it never changes after
            // construction.
            this.bottomSheetDialogClose.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same mask as the title read block so the title view is updated exactly when
            // the title field was re-read.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.pairingStepTitle, viewModelTitle);
        }
    }
    // callback impls
    // callback_58
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxTutorialViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local above so a concurrent setViewModel cannot null it
        // between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // When no view model is set the click does nothing.
            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.steps
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

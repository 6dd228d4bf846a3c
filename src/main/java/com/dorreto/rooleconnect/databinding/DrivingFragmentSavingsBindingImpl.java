/*
 * Binds the driving savings screen to an IDrivingSavingsViewModel. hasEncouragement shows or hides
 * an encouragement view and its spacer, savingsItems fills the ViewPager2, and a click on the
 * image in slot 1 calls close on the view model. setViewModel, the two field handlers and
 * invalidateAll record what changed as bits in mDirtyFlags. executeBindings takes those bits and
 * updates only the matching views. The click goes through mCallback46, which calls back into
 * _internalCallbackOnClick.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrivingFragmentSavingsBindingImpl extends DrivingFragmentSavingsBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 11 of the bindings array hold views that have ids but no expressions. Slots 0 to
     * 4 are the root and the views set up in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.collapseLayout, 5);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.custom_toolbar, 6);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.custom_title, 7);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.driving_savings_nested_scroll_view, 8);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.driving_savings_layout_id, 9);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.driving_savings_this_year_title, 10);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.savings_history_compose_screen, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * This image is the view whose click closes the view model through mCallback46.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public DrivingFragmentSavingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds 12 slots: 0 to 4 for the root and the expression views, and 5 to 11 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DrivingFragmentSavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields: id 0 for hasEncouragement and id 1 for
        // savingsItems.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.drivingSavingsEncouragement.setTag(null);
        this.drivingSavingsEncouragementSpacer.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.savingsViewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback46 is created, because the first pass attaches that listener to the
        // image.
        invalidateAll();
    }

    /**
     * Sets only 0x10. This bit is in both view masks and is the only bit that attaches the click
     * listener, so the next pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Id 5 goes to the click listener and id 10 to the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setOnSavingsClickListener((com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener) variable);
        }
        else if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDrivingSavingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener; unlike setViewModel, it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setOnSavingsClickListener(@Nullable com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener OnSavingsClickListener) {
        this.mOnSavingsClickListener = OnSavingsClickListener;
    }
    /**
     * Bit 0x8 is in both masks, 0x19 and 0x1a, so a new view model causes both fields to be
     * re-read and re-registered.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDrivingSavingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Local id 0 is hasEncouragement and 1 is savingsItems, matching the updateRegistration calls;
     * any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasEncouragement((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSavingsItems((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDrivingSavingsCardViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for a whole-field change (BR._all). The savingsItems handler below does the
     * same with 0x2.
     */
    private boolean onChangeViewModelHasEncouragement(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasEncouragement, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSavingsItems(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDrivingSavingsCardViewModel> ViewModelSavingsItems, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change made during the pass schedules
     * another pass. Example: the first pass has only 0x10, and both 0x10 & 0x19 and 0x10 & 0x1a
     * are nonzero, so every view is set and the click listener is attached. A later
     * hasEncouragement change sets 0x1, which passes 0x19 but not 0x1a, so only the two visibility
     * calls run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasEncouragementGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasEncouragement = null;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDrivingSavingsCardViewModel> viewModelSavingsItems = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDrivingSavingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasEncouragement
                        viewModelHasEncouragement = viewModel.getHasEncouragement();
                    }
                    updateRegistration(0, viewModelHasEncouragement);


                    // A missing view model or a null Boolean leaves false, which hides both the
                    // encouragement view and its spacer.
                    if (viewModelHasEncouragement != null) {
                        // read viewModel.hasEncouragement.get()
                        viewModelHasEncouragementGet = safeUnbox(viewModelHasEncouragement.get());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.savingsItems
                        viewModelSavingsItems = viewModel.getSavingsItems();
                    }
                    // The list is registered but its contents are not read here. The pager setter
                    // receives the list object itself, or null when no view model is set.
                    updateRegistration(1, viewModelSavingsItems);
            }
        }
        // Both views take the same value, so the spacer appears and disappears together with the
        // encouragement view.
        if ((dirtyFlags & 0x19L) != 0) {
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.drivingSavingsEncouragement, viewModelHasEncouragementGet);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.drivingSavingsEncouragementSpacer, viewModelHasEncouragementGet);
        }
        // Because mCallback46 is final, it is attached only on a full invalidation and not on each
        // view model change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.dorreto.rooleconnect.views.application.bindings.ViewPagerBindingsKt.setDrivingSavingsItems(this.savingsViewPager, viewModelSavingsItems);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDrivingSavingsViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so the view model set at that moment receives close().
        // With no view model, the click does nothing. sourceId is not checked, since 1 is the only
        // callback this binding creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasEncouragement
        flag 1 (0x2L): viewModel.savingsItems
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

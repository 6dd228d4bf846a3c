/*
 * Binds the garage-change screen to an IGarageChangeViewModel and a card click listener. Setters
 * and observable-field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes a snapshot of the flags and clears them. It reads only the view-model fields whose
 * bits are set, re-registers observers on them, and pushes the values into the carousel, spinner,
 * no-result card and map buttons. Three click callbacks built in the constructor come back through
 * _internalCallbackOnClick and are routed by source id to view-model actions. Every access to
 * mDirtyFlags is synchronized on the instance.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageChangeViewModel;
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener;

public class GarageFragmentGarageChangeBindingImpl extends GarageFragmentGarageChangeBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are handled here, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slot in the bindings array, for
        // example custom_title to slot 7. These slots must match the indices the private
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_title, 7);
        sViewsWithIds.put(R.id.map_content, 8);
        sViewsWithIds.put(R.id.map_garage_container, 9);
        sViewsWithIds.put(R.id.barrier_results_constraint, 10);
    }
    /**
     * Starting at -1 sets every bit, so the binding counts as pending even before invalidateAll
     * runs. Bit meanings: 0x1 isNoResult, 0x2 isFilterDistrib, 0x4 position, 0x8 needSearchPin,
     * 0x10 progressBarVisibility, 0x20 needGarageCards, 0x40 dealers, 0x80 card listener, 0x100
     * view model, 0x200 full invalidation.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public GarageFragmentGarageChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an 11-slot array (indices 0 to 10) from the root's tagged views plus
        // sViewsWithIds, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GarageFragmentGarageChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, ids 0 to 6, that executeBindings
        // registers through updateRegistration. Array slot 0 is the root layout, and slots 1 to 6
        // are the views that have expressions.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, now that they are held in
        // fields.
        this.buttonClose.setTag(null);
        this.changeGarageRoot.setTag(null);
        this.garageCarrousel.setTag(null);
        this.garageChangeSpinner.setTag(null);
        this.garageNoResultCardView.setTag(null);
        this.mapGarageGroupButton.setTag(null);
        this.mapGarageSearchButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 3);
        mCallback60 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x200 is part of every mask tested in
                // executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; this layout has no included bindings to check as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 10 are the ones this class passes to notifyPropertyChanged for the card
        // listener and the view model. Any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (3 == variableId) {
            setOnCardClickListener((BaseOnItemClickListener) variable);
        }
        else if (10 == variableId) {
            setViewModel((IGarageChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCardClickListener(@Nullable BaseOnItemClickListener OnCardClickListener) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // reference.
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable IGarageChangeViewModel ViewModel) {
        // Bit 0x100 matches every field mask, so replacing the view model re-reads and
        // re-registers all seven observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument passed to updateRegistration in executeBindings. A
        // true result tells the base class that this binding needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFilterDistrib((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelNeedSearchPin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNeedGarageCards((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDealers((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoResult, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, marks the field
        // dirty; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFilterDistrib(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFilterDistrib, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedSearchPin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedSearchPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedGarageCards(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedGarageCards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDealers(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel> ViewModelDealers, int fieldId) {
        // The list reports its changes here too, so any change to the list sets 0x40 and rebinds
        // the carousel cards.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while this method
        // runs sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to false or null, so a null view model or null field leaves its view
        // gone.
        boolean viewModelIsNoResultGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNoResult = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageChangeViewModel viewModelValue = mViewModel;
        boolean viewModelIsFilterDistribGet = false;
        boolean viewModelNeedSearchPinGet = false;
        java.lang.Integer viewModelPositionGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPosition = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFilterDistrib = null;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel> viewModelDealers = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedGarageCards = null;
        boolean viewModelProgressBarVisibilityGet = false;
        java.lang.Boolean viewModelNeedGarageCardsGet = null;
        BaseOnItemClickListener onCardClickListener = mOnCardClickListener;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressBarVisibility = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedSearchPin = null;

        // 0x3ff covers all ten dirty bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the isNoResult bit with the view-model and full-invalidation bits.
            // The other masks follow the same pattern.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModelValue != null) {
                        // read viewModel.isNoResult
                        viewModelIsNoResult = viewModelValue.isNoResult();
                    }
                    // This is called even with null, so the observer on the previous view model's
                    // field is dropped when the view model changes.
                    updateRegistration(0, viewModelIsNoResult);


                    if (viewModelIsNoResult != null) {
                        // read viewModel.isNoResult.get()
                        viewModelIsNoResultGet = ViewDataBinding.safeUnbox(viewModelIsNoResult.get());
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModelValue != null) {
                        // read viewModel.position
                        viewModelPosition = viewModelValue.getPosition();
                    }
                    updateRegistration(2, viewModelPosition);


                    if (viewModelPosition != null) {
                        // read viewModel.position.get()
                        viewModelPositionGet = viewModelPosition.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModelValue != null) {
                        // read viewModel.needGarageCards
                        viewModelNeedGarageCards = viewModelValue.getNeedGarageCards();
                    }
                    updateRegistration(5, viewModelNeedGarageCards);


                    if (viewModelNeedGarageCards != null) {
                        // read viewModel.needGarageCards.get()
                        viewModelNeedGarageCardsGet = viewModelNeedGarageCards.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModelValue != null) {
                        // read viewModel.isFilterDistrib
                        viewModelIsFilterDistrib = viewModelValue.isFilterDistrib();
                    }
                    updateRegistration(1, viewModelIsFilterDistrib);


                    if (viewModelIsFilterDistrib != null) {
                        // read viewModel.isFilterDistrib.get()
                        viewModelIsFilterDistribGet = ViewDataBinding.safeUnbox(viewModelIsFilterDistrib.get());
                    }
            }
            // 0x3c0 also includes 0x80, so a new card listener rebinds the cards together with the
            // dealers list. Only the list itself is registered; it is passed as a whole to
            // setGaragesCards.
            if ((dirtyFlags & 0x3c0L) != 0) {

                    if (viewModelValue != null) {
                        // read viewModel.dealers
                        viewModelDealers = viewModelValue.getDealers();
                    }
                    updateRegistration(6, viewModelDealers);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModelValue != null) {
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModelValue.getProgressBarVisibility();
                    }
                    updateRegistration(4, viewModelProgressBarVisibility);


                    if (viewModelProgressBarVisibility != null) {
                        // read viewModel.progressBarVisibility.get()
                        viewModelProgressBarVisibilityGet = ViewDataBinding.safeUnbox(viewModelProgressBarVisibility.get());
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModelValue != null) {
                        // read viewModel.needSearchPin
                        viewModelNeedSearchPin = viewModelValue.getNeedSearchPin();
                    }
                    updateRegistration(3, viewModelNeedSearchPin);


                    if (viewModelNeedSearchPin != null) {
                        // read viewModel.needSearchPin.get()
                        viewModelNeedSearchPinGet = ViewDataBinding.safeUnbox(viewModelNeedSearchPin.get());
                    }
            }
        }
        // Listeners are attached only on full invalidation. The callbacks read mViewModel when
        // clicked, so a new view model needs no re-attach.
        if ((dirtyFlags & 0x200L) != 0) {

            this.buttonClose.setOnClickListener(mCallback60);
            this.mapGarageGroupButton.setOnClickListener(mCallback62);
            this.mapGarageSearchButton.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Receives the ObservableField itself rather than its unboxed value.
            com.dorreto.rooleconnect.views.application.bindings.ViewPagerBindingsKt.setGaragesCardsVisibility(this.garageCarrousel, viewModelNeedGarageCards);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Like the line above, passes the field object itself, so the adapter gets null when
            // the view model or field is null.
            com.dorreto.rooleconnect.views.application.bindings.ViewPagerBindingsKt.setPosition(this.garageCarrousel, viewModelPosition);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ViewPagerBindingsKt.setGaragesCards(this.garageCarrousel, viewModelDealers, onCardClickListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The spinner is shown only when progressBarVisibility holds true; a null field or
            // value hides it.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.garageChangeSpinner, viewModelProgressBarVisibilityGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.garageNoResultCardView, viewModelIsNoResultGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The group button is visible only while isFilterDistrib is true.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.mapGarageGroupButton, viewModelIsFilterDistribGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.mapGarageSearchButton, viewModelNeedSearchPinGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageChangeViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The group button (source id 3) calls displayAll.
                    viewModel.displayAll();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The close button (source id 1) calls close.
                    viewModel.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The search button (source id 2) calls reloadPins.
                    viewModel.reloadPins();
                }
                break;
            }
        }
    }
}

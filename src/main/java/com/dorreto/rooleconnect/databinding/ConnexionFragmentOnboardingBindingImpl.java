/*
 * Binds the onboarding screen layout to an IOnBoardingViewModel. The constructor maps 18 layout
 * slots onto typed views. After that, setViewModel, invalidateAll or a change in one of the nine
 * observed fields sets bits in mDirtyFlags and asks for a rebind. executeBindings takes and clears
 * those bits under the lock, re-reads only the view-model fields whose bit, the view-model bit or
 * the full-refresh bit is set, re-registers observers on them, and pushes the results into the
 * image views and the included button binding. Taps on the pass button come back through
 * _internalCallbackOnClick, which calls pass on the current view model.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click listener interface so that the OnClickListener built in the constructor can
 * route taps back into _internalCallbackOnClick on this instance.
 */
public class ConnexionFragmentOnboardingBindingImpl extends com.dorreto.rooleconnect.databinding.ConnexionFragmentOnboardingBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 binding slots (0–17). Slot 9 is the bottom ConstraintLayout, which hosts the
        // base_dorreto_button include in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The three arrays are parallel: entry i of each one describes the same include, so the
        // layout name, the slot and the layout resource must stay at the same index.
        sIncludes.setIncludes(9, 
            new String[] {"base_dorreto_button"},
            new int[] {11},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // Views that have an id but no binding expression, mapped from their resource id to slots
        // 12 to 17, so mapBindings can place them in the bindings array that the constructor
        // reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.onboarding_honrizontal, 12);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.onboarding_honrizontal_content, 13);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.onboarding_honrizontal_content_back, 14);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.onboarding_honrizontal_content_car, 15);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.onboarding_view_pager, 16);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.onboarding_view_pager_indicator, 17);
    }
    /**
     * Click listener for the pass button, built once with callback id 1 and attached only during a
     * full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ConnexionFragmentOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 18 entries, indexed by the
        // slot numbers used in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ConnexionFragmentOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, ids 0 to 8, handled by onFieldChange.
        // The slot casts after it must follow the parent constructor's parameter order, so moving
        // a view to another slot in the layout means changing both places.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            );
        // Bound views were found through tags set in the layout; once each view is captured here,
        // its tag is cleared.
        this.onboardingAnimImage.setTag(null);
        this.onboardingBike.setTag(null);
        this.onboardingCar.setTag(null);
        this.onboardingCar2.setTag(null);
        this.onboardingCar3.setTag(null);
        this.onboardingCar4.setTag(null);
        this.onboardingContent.setTag(null);
        // The included button is a binding, not a plain view, so it is registered as a contained
        // binding rather than having its tag cleared. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings also reach into it directly.
        setContainedBinding(this.onboardingNextButton);
        this.onboardingPassButton.setTag(null);
        this.onboardingPlane.setTag(null);
        this.onboardingTank.setTag(null);
        this.onboardingViewPagerBottom.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback12 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 10 set. Every mask in executeBindings includes that bit, so the first
        // pass reads every field and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced; nothing is
                // lost, because bit 10 alone selects every branch.
                mDirtyFlags = 0x400L;
        }
        // The included button keeps its own dirty flags, so it has to be invalidated separately.
        onboardingNextButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included button also counts, because executeBindings ends by
        // running that binding.
        if (onboardingNextButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable in this layout; any other id returns false so the caller
        // can tell the variable was not accepted.
        if (com.dorreto.rooleconnect.BR.viewModel == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IOnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IOnBoardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 is in every branch mask except the bare 0x400 one. A new view model therefore
            // re-reads all nine fields and re-registers their observers, but it does not touch the
            // pass button listener or the anim image background.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's viewModel property, separately from the rebind
        // request below.
        notifyPropertyChanged(com.dorreto.rooleconnect.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the included button so both bindings observe with the same owner.
        onboardingNextButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so these case
        // numbers must match those calls and the flag mapping. A true result means a rebind is
        // needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAnimateFourth((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOnboardingNextButton((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsPlaneAnimate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAnimateThird((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsAnimate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsAnimateSecond((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsBikeAnimate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsTankAnimate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelNextButton((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAnimateFourth(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAnimateFourth, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id marks the field
        // dirty; any other fieldId is ignored and returns false.
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnboardingNextButton(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding OnboardingNextButton, int fieldId) {
        // A change reported by the included button sets bit 1. No branch mask in executeBindings
        // includes bit 1, so this schedules a pass without updating any view here; the button's
        // own updates run through executeBindingsOn.
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaneAnimate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPlaneAnimate, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAnimateThird(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAnimateThird, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAnimate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAnimate, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAnimateSecond(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsAnimateSecond, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBikeAnimate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBikeAnimate, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTankAnimate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTankAnimate, int fieldId) {
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextButton(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelNextButton, int fieldId) {
        // A new IDorretoButtonViewModel in this field sets bit 8, and the next pass hands it to the
        // included button.
        if (fieldId == com.dorreto.rooleconnect.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives on another
            // thread during this pass sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAnimateFourth = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPlaneAnimate = null;
        // The view model is read once into a local so that the whole pass works on a single
        // instance, even if setViewModel runs in the meantime.
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IOnBoardingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAnimateThird = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAnimate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBikeAnimate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTankAnimate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAnimateSecond = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelGetNextButtonGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelNextButton = null;

        // 0x7fd is every bit except bit 1. Each inner mask pairs one field's bit with 0x600, the
        // view-model and full-refresh bits. For example, a change in isTankAnimate alone gives
        // dirtyFlags 0x80, which matches only 0x680, so only that field is re-read and only
        // onboardingTank is rebound.
        if ((dirtyFlags & 0x7fdL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    // With no view model, the field stays null, and that null is what gets
                    // registered here and passed to the view adapter later.
                    if (viewModel != null) {
                        // read viewModel.isAnimateFourth
                        viewModelIsAnimateFourth = viewModel.isAnimateFourth();
                    }
                    // Moves the observer on local field 0 to whatever field object the view model
                    // now returns, so later changes come back to onFieldChange as case 0.
                    updateRegistration(0, viewModelIsAnimateFourth);


                    // The Boolean is read but not kept; the view adapter below receives the
                    // ObservableField itself.
                    if (viewModelIsAnimateFourth != null) {
                        // read viewModel.isAnimateFourth.get()
                        viewModelIsAnimateFourth.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlaneAnimate
                        viewModelIsPlaneAnimate = viewModel.isPlaneAnimate();
                    }
                    updateRegistration(2, viewModelIsPlaneAnimate);


                    if (viewModelIsPlaneAnimate != null) {
                        // read viewModel.isPlaneAnimate.get()
                        viewModelIsPlaneAnimate.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAnimateThird
                        viewModelIsAnimateThird = viewModel.isAnimateThird();
                    }
                    updateRegistration(3, viewModelIsAnimateThird);


                    if (viewModelIsAnimateThird != null) {
                        // read viewModel.isAnimateThird.get()
                        viewModelIsAnimateThird.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAnimate
                        viewModelIsAnimate = viewModel.isAnimate();
                    }
                    updateRegistration(4, viewModelIsAnimate);


                    if (viewModelIsAnimate != null) {
                        // read viewModel.isAnimate.get()
                        viewModelIsAnimate.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAnimateSecond
                        viewModelIsAnimateSecond = viewModel.isAnimateSecond();
                    }
                    updateRegistration(5, viewModelIsAnimateSecond);


                    if (viewModelIsAnimateSecond != null) {
                        // read viewModel.isAnimateSecond.get()
                        viewModelIsAnimateSecond.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBikeAnimate
                        viewModelIsBikeAnimate = viewModel.isBikeAnimate();
                    }
                    updateRegistration(6, viewModelIsBikeAnimate);


                    if (viewModelIsBikeAnimate != null) {
                        // read viewModel.isBikeAnimate.get()
                        viewModelIsBikeAnimate.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTankAnimate
                        viewModelIsTankAnimate = viewModel.isTankAnimate();
                    }
                    updateRegistration(7, viewModelIsTankAnimate);


                    if (viewModelIsTankAnimate != null) {
                        // read viewModel.isTankAnimate.get()
                        viewModelIsTankAnimate.get();
                    }
            }
            // The next-button mask covers bit 8 (a new button view model inside the field), bit 9
            // (a new screen view model) and bit 10 (a full refresh).
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextButton
                        viewModelNextButton = viewModel.getNextButton();
                    }
                    updateRegistration(8, viewModelNextButton);


                    // Unlike the boolean fields, this one is unwrapped, because the included
                    // binding's setViewModel takes the IDorretoButtonViewModel itself. It stays
                    // null when the field or the view model is null.
                    if (viewModelNextButton != null) {
                        // read viewModel.nextButton.get()
                        viewModelGetNextButtonGet = viewModelNextButton.get();
                    }
            }
        }
        // Only invalidateAll sets bit 10, so the background path and the listener are applied at
        // construction and on explicit full refreshes, not when the view model is swapped.
        if ((dirtyFlags & 0x400L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.getBackgroundPath(this.onboardingAnimImage, true);
            this.onboardingPassButton.setOnClickListener(mCallback12);
        }
        // Each view update reuses the mask of its read above, so a view is touched only when its
        // source field was re-read in this same pass.
        if ((dirtyFlags & 0x640L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.animBackgroundView(this.onboardingBike, viewModelIsBikeAnimate);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.animBackgroundView(this.onboardingCar, viewModelIsAnimate);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.animBackgroundView(this.onboardingCar2, viewModelIsAnimateSecond);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.animBackgroundView(this.onboardingCar3, viewModelIsAnimateThird);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.animBackgroundView(this.onboardingCar4, viewModelIsAnimateFourth);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Runs whenever the next-button mask matches, so the included binding receives null
            // when there is no view model or no button view model.
            this.onboardingNextButton.setViewModel(viewModelGetNextButtonGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.animSpeedyBackgroundView(this.onboardingPlane, viewModelIsPlaneAnimate);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.animBackgroundView(this.onboardingTank, viewModelIsTankAnimate);
        }
        // Runs the included button's pending bindings now, after its view model was set above, so
        // it shows the new model within this same pass.
        executeBindingsOn(onboardingNextButton);
    }
    /**
     * sourceId is not checked because mCallback12, with id 1, is the only listener that routes
     * here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IOnBoardingViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, a tap on the pass button does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.pass();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isAnimateFourth
        flag 1 (0x2L): onboardingNextButton
        flag 2 (0x4L): viewModel.isPlaneAnimate
        flag 3 (0x8L): viewModel.isAnimateThird
        flag 4 (0x10L): viewModel.isAnimate
        flag 5 (0x20L): viewModel.isAnimateSecond
        flag 6 (0x40L): viewModel.isBikeAnimate
        flag 7 (0x80L): viewModel.isTankAnimate
        flag 8 (0x100L): viewModel.nextButton
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}

/*
 * Keeps the drive card views in step with an IMelnebexCardViewModel that exposes six
 * ObservableFields and two click actions. Setting the view model, or a set call on one of its
 * fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the same lock. It then re-reads only the fields whose own bit, or the
 * view-model or full-refresh bit, is set, re-registers change listeners on them and pushes the
 * values into the views through the app's binding adapters. The two nested listener classes are
 * created once per binding and re-pointed at the current view model whenever it changes.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

/**
 * Binds the drive card layout to an IMelnebexCardViewModel. Each of the six observable fields
 * has its own dirty bit (0x1 to 0x20), 0x40 marks a new view model and 0x80 marks a full refresh.
 */
@SuppressWarnings("unchecked")
public class DrivingLayoutDriveCardBindingImpl extends DrivingLayoutDriveCardBinding {

    /**
     * No included layouts, so mapBindings gets null here and fills only view slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression take slots 9 to 11, after the tagged
        // views in slots 0 to 8; the 12 passed to mapBindings covers all of them, and the super
        // call casts slots 9, 10 and 11 to the card title, the eco-driving unit and the chevron.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trips_card_title, 9);
        sViewsWithIds.put(R.id.trips_eco_driving_unit, 10);
        sViewsWithIds.put(R.id.chevron_image, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no id of its own; it shows ecoDrivingDate and is also shown or hidden together with the
     * trip score views.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // variables
    private OnClickListenerImpl mViewModelNavigateToActionAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on the first rebind that has a non-null view model and are
     * then reused, only re-pointed through setValue.
     */
    private OnClickListenerImpl1 mViewModelNavigateDriveScreenAndroidViewViewOnClickListener;

    public DrivingLayoutDriveCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the root's tagged and id'd views into a 12-slot array, indexed as laid out in
        // sViewsWithIds and the layout tags, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DrivingLayoutDriveCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding can register, matching the
        // localFieldId values 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate each bound view, once the views
        // have been captured.
        this.cardMelneBex.setTag(null);
        this.firstTripTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tripScoreContent.setTag(null);
        this.tripsCardBackground.setTag(null);
        this.tripsEcoDriving.setTag(null);
        this.tripsEcoDrivingPercentIcon.setTag(null);
        this.tripsSuggestionContent.setTag(null);
        // Stores this binding on the root view so that a later binding lookup on the root finds
        // this instance.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x80, which is part of every mask executeBindings tests, and the first pass runs
        // every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x80 alone already selects every branch in
                // executeBindings, so keeping other pending bits would change nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.TESTS)
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id that setViewModel reports through notifyPropertyChanged; any other id
        // leaves the binding untouched and returns false.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel ViewModel) {
        // Null is accepted: executeBindings then unregisters every field, clears both click
        // listeners and hands null values to the adapters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a new view model re-reads all six
            // fields and rebuilds both listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 wordingCTA, 1
        // isNoTrip, 2 ecoDrivingScore, 3 ecoDrivingDate, 4 isEcoDrivingActivated and 5
        // ecoDrivingPercentage. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWordingCTA((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNoTrip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEcoDrivingScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEcoDrivingDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEcoDrivingActivated((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEcoDrivingPercentage((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWordingCTA(androidx.databinding.ObservableField<java.lang.String> ViewModelWordingCTA, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports when set is called,
        // marks the field dirty; any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoTrip(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNoTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEcoDrivingScore(androidx.databinding.ObservableField<java.lang.String> ViewModelEcoDrivingScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEcoDrivingDate(androidx.databinding.ObservableField<java.lang.String> ViewModelEcoDrivingDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEcoDrivingActivated(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEcoDrivingActivated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the other handlers; bit 0x20 re-runs the 0xe0 read and the percentage icon
     * update.
     */
    private boolean onChangeViewModelEcoDrivingPercentage(androidx.databinding.ObservableField<java.lang.Double> ViewModelEcoDrivingPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a field that changes while the views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelEcoDrivingScore = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsNoTrip = null;
        java.lang.String viewModelEcoDrivingDateGet = null;
        boolean viewModelIsNoTrip1 = false;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel viewModel = mViewModel;
        java.lang.Double viewModelEcoDrivingPercentageGet = null;
        java.lang.String viewModelEcoDrivingScoreGet = null;
        java.lang.String viewModelWordingCTAGet = null;
        java.lang.Boolean viewModelEcoDrivingActivatedGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEcoDrivingDate = null;
        androidx.databinding.ObservableField<java.lang.Double> viewModelEcoDrivingPercentage = null;
        OnClickListenerImpl viewModelNavigateToActionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelNavigateDriveScreenAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWordingCTA = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEcoDrivingActivated1 = null;

        // 0xff covers all eight bits; with no bit set nothing is read here, and every view update
        // below is skipped as well because none of their masks can match.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xd3 is full refresh, new view model, wordingCTA, isNoTrip or isEcoDrivingActivated.
            // The three fields that firstTripTitle depends on are fetched together, so a change in
            // any one of them hands all three to its adapter.
            if ((dirtyFlags & 0xd3L) != 0) {

                    // With a null view model the three fields stay null, and the
                    // updateRegistration calls below then drop any listener left on the previous
                    // view model's fields.
                    if (viewModel != null) {
                        // read viewModel.wordingCTA
                        viewModelWordingCTA = viewModel.getWordingCTA();
                        // read viewModel.isNoTrip
                        viewModelIsNoTrip = viewModel.isNoTrip();
                        // read viewModel.isEcoDrivingActivated
                        viewModelIsEcoDrivingActivated1 = viewModel.isEcoDrivingActivated();
                    }

                    // Registering under ids 0, 1 and 4 is what routes later set calls on these
                    // fields back through onFieldChange to bits 0x1, 0x2 and 0x10.
                    updateRegistration(0, viewModelWordingCTA);
                    updateRegistration(1, viewModelIsNoTrip);
                    updateRegistration(4, viewModelIsEcoDrivingActivated1);


                    if (((dirtyFlags & 0xc1L) != 0) && (viewModelWordingCTA != null)) {
                        // read viewModel.wordingCTA.get()
                        viewModelWordingCTAGet = viewModelWordingCTA.get();
                    }
                // 0xc2 is full refresh, new view model or isNoTrip. Example: isNoTrip holds true,
                // safeUnbox gives true and the negation stores false. A null field, or a null
                // value that safeUnbox turns into false, ends up stored as true.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModelIsNoTrip != null) {
                            // read viewModel.isNoTrip.get()
                            viewModelIsNoTrip1 = ViewDataBinding.safeUnbox(viewModelIsNoTrip.get());
                        }


                        // read !viewModel.isNoTrip.get()
                        viewModelIsNoTrip1 = !viewModelIsNoTrip1;
                }

                if (((dirtyFlags & 0xd0L) != 0) && (viewModelIsEcoDrivingActivated1 != null)) {
                    // read viewModel.isEcoDrivingActivated.get()
                    viewModelEcoDrivingActivatedGet = viewModelIsEcoDrivingActivated1.get();
                }
            }
            // 0xc4 is full refresh, new view model or ecoDrivingScore; the field is registered in
            // slot 2 and its current string is read for tripsEcoDriving.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ecoDrivingScore
                    viewModelEcoDrivingScore = viewModel.getEcoDrivingScore();
                }
                updateRegistration(2, viewModelEcoDrivingScore);
                if (viewModelEcoDrivingScore != null) {
                    // read viewModel.ecoDrivingScore.get()
                    viewModelEcoDrivingScoreGet = viewModelEcoDrivingScore.get();
                }
            }
            // 0xc8 is full refresh, new view model or ecoDrivingDate; the field is registered in
            // slot 3 and its string goes to mboundView6.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ecoDrivingDate
                    viewModelEcoDrivingDate = viewModel.getEcoDrivingDate();
                }
                updateRegistration(3, viewModelEcoDrivingDate);
                if (viewModelEcoDrivingDate != null) {
                    // read viewModel.ecoDrivingDate.get()
                    viewModelEcoDrivingDateGet = viewModelEcoDrivingDate.get();
                }
            }
                // Listeners depend only on the view model reference, so they are rebuilt on 0xc0
                // alone. setValue returns the cached instance, and a null view model leaves both
                // locals null, which removes the click handlers below.
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::navigateToAction
                        viewModelNavigateToActionAndroidViewViewOnClickListener = (((mViewModelNavigateToActionAndroidViewViewOnClickListener == null) ? (mViewModelNavigateToActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelNavigateToActionAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::navigateDriveScreen
                        viewModelNavigateDriveScreenAndroidViewViewOnClickListener = (((mViewModelNavigateDriveScreenAndroidViewViewOnClickListener == null) ? (mViewModelNavigateDriveScreenAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelNavigateDriveScreenAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                }
                // 0xe0 is full refresh, new view model or ecoDrivingPercentage; the field is
                // registered in slot 5.
                if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ecoDrivingPercentage
                        viewModelEcoDrivingPercentage = viewModel.getEcoDrivingPercentage();
                    }
                    updateRegistration(5, viewModelEcoDrivingPercentage);


                    if (viewModelEcoDrivingPercentage != null) {
                        // read viewModel.ecoDrivingPercentage.get()
                        viewModelEcoDrivingPercentageGet = viewModelEcoDrivingPercentage.get();
                    }
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The whole card runs navigateDriveScreen, while the suggestion row runs
            // navigateToAction.
            this.cardMelneBex.setOnClickListener(viewModelNavigateDriveScreenAndroidViewViewOnClickListener);
            this.tripsSuggestionContent.setOnClickListener(viewModelNavigateToActionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd3L) != 0) {

            // Passes the three ObservableField objects rather than their values; with no view
            // model all three are null.
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.setTextStatusDependingOnEcodrivingAndTripsStatus(this.firstTripTitle, viewModelIsNoTrip, viewModelIsEcoDrivingActivated1, viewModelWordingCTA);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The date, the score block and the percentage icon receive the negated isNoTrip
            // computed above, while the background adapter below receives the raw isNoTrip field.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.mboundView6, viewModelIsNoTrip1);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.tripScoreContent, viewModelIsNoTrip1);
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setBackgroundDependingOnDrivingStatus(this.tripsCardBackground, viewModelIsNoTrip);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.tripsEcoDrivingPercentIcon, viewModelIsNoTrip1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // mboundView6 gets its text here and its visibility in the 0xc2 block, and the two are
            // updated under separate bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEcoDrivingDateGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripsEcoDriving, viewModelEcoDrivingScoreGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Receives the ObservableField rather than its Double, so with no view model it gets
            // null.
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.intValueToChooseImage(this.tripsEcoDrivingPercentIcon, viewModelEcoDrivingPercentage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel value;
        /**
         * Re-points the cached listener at a view model and returns itself, or null for a null
         * view model, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever setValue last stored; executeBindings attaches this listener only
            // after a setValue with a non-null view model.
            this.value.navigateToAction(arg0); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl, but it calls navigateDriveScreen and is attached to
     * cardMelneBex.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel value;
        public OnClickListenerImpl1 setValue(com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.navigateDriveScreen(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wordingCTA
        flag 1 (0x2L): viewModel.isNoTrip
        flag 2 (0x4L): viewModel.ecoDrivingScore
        flag 3 (0x8L): viewModel.ecoDrivingDate
        flag 4 (0x10L): viewModel.isEcoDrivingActivated
        flag 5 (0x20L): viewModel.ecoDrivingPercentage
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

/*
 * Keeps a challenge detail screen's views in step with an IChallengeDetailViewModel, whose
 * observable fields and lists drive texts, visibility and four included child layouts. Each
 * observed source owns one bit of a long dirty mask. onFieldChange and setViewModel set bits, and
 * executeBindings takes a snapshot of the mask and reads only the sources whose bits are set. It
 * then derives extra bits for values that depend on other values, and pushes the results to its
 * own views and to the child bindings. invalidateAll sets a single bit that every update mask
 * includes, so the next pass refreshes everything. Two click listeners forward taps on the back
 * button and on the rules link to the view model.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChallengeDetailViewModel;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCarouselRewardViewModel;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeProgressViewModel;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeRankingViewModel;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IDrivingChallengeQualificationItemViewModel;
import com.dorreto.rooleconnect.common.data.models.app.ChallengeParticipationDisplayState;
import com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt;
import com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt;
import com.dorreto.rooleconnect.views.application.bindings.ViewPagerBindingsKt;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel;
import com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt;

/**
 * Implementing the callback listener interface lets both click listeners route into
 * _internalCallbackOnClick, which tells them apart only by the numeric source id they were built
 * with.
 */
public class DrivingFragmentChallengeInformationBindingImpl extends DrivingFragmentChallengeInformationBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    /**
     * Table of include slots for mapBindings: a parent slot index plus the slots, tags and layouts
     * of the layouts included under it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry an id but no bound expression, so
     * mapBindings can still hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 38 must match the count the public constructor passes to mapBindings,
        // because the private constructor reads indices up to 37 from that array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        // The view in slot 1 contains two copies of the same button layout; the tag array, slot
        // array and layout array pair up by position, so their bindings land in slots 25 and 26.
        sIncludes.setIncludes(1, 
            new String[] {"base_dorreto_button", "base_dorreto_button"},
            new int[] {25, 26},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button,
                com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // The view in slot 3 contains the progress and ranking layouts, bound into slots 23 and
        // 24; these, together with the two buttons, are the four child bindings this class
        // invalidates and executes.
        sIncludes.setIncludes(3, 
            new String[] {"driving_layout_challenge_progress", "driving_layout_challenge_ranking"},
            new int[] {23, 24},
            new int[] {com.dorreto.rooleconnect.R.layout.driving_layout_challenge_progress,
                com.dorreto.rooleconnect.R.layout.driving_layout_challenge_ranking});
        // Slots 27 to 37 hold these id-only views, which is why the bindings array needs 38
        // entries even though bound views stop at slot 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.driving_challenge_information_nested_scrollview, 27);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.driving_challenge_header_constraint, 28);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.challenge_card_description, 29);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.challenge_status_textview, 30);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.driving_challenges_image, 31);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.challenge_description_title, 32);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.challenge_description_read_more, 33);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.challenge_rule_title, 34);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.challenge_rule_content, 35);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.challenge_bottom_constraint, 36);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.rewards_barrier, 37);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleTextView;
    /**
     * The title, short description and date range views at slots 4, 5 and 7 are kept as fields
     * here, and executeBindings writes their texts directly.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView descriptionTextView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView dateRangeTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener openRulesCallback;
    /**
     * Both listeners are created once in the constructor and attached only during a full refresh;
     * they read the view model at click time, so swapping models needs no re-attachment.
     */
    @Nullable
    private final android.view.View.OnClickListener closeCallback;

    /**
     * mapBindings walks the inflated root and fills a 38-entry array, using the include table for
     * child layouts and the id table for id-only views; the private constructor then casts each
     * slot.
     */
    public DrivingFragmentChallengeInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DrivingFragmentChallengeInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 24 is the number of local observable ids, matching the cases 0 to 23 in
        // onFieldChange; the remaining arguments pass slot views, cast to their widget types, to
        // the superclass fields.
        super(bindingComponent, root, 24
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[26]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[25]
            , (android.view.View) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (com.dorreto.rooleconnect.databinding.DrivingLayoutChallengeProgressBinding) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.dorreto.rooleconnect.databinding.DrivingLayoutChallengeRankingBinding) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.constraintlayout.widget.Barrier) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        // Clears the tag each bound view carried so mapBindings could find it; after this, the
        // view tags belong to the app.
        this.backButton.setTag(null);
        // Marks the included bindings as owned by this binding, so their rebinding happens inside
        // this binding's executeBindings pass rather than on a schedule of their own.
        setContainedBinding(this.buttonChallengeGetReward);
        setContainedBinding(this.buttonChallengeRegister);
        this.challengeDescriptionContent.setTag(null);
        setContainedBinding(this.challengeProgressComposeView);
        this.challengeProgressTitle.setTag(null);
        this.challengeQualificationSteps.setTag(null);
        this.challengeQualificationStepsTitle.setTag(null);
        this.challengeQualificationTitle.setTag(null);
        this.challengeRankingTitle.setTag(null);
        setContainedBinding(this.challengeRankingView);
        this.challengeRewardsEmptyRewards.setTag(null);
        this.challengeRewardsSkeletonView.setTag(null);
        this.challengeRewardsTitle.setTag(null);
        this.challengeRewardsViewPager.setTag(null);
        this.challengeRuleAcceptCheckbox.setTag(null);
        this.challengeRuleAcceptText.setTag(null);
        this.challengeRuleReadMore.setTag(null);
        this.challengeScrollConstraint.setTag(null);
        this.drivingChallengeAlertPairing.setTag(null);
        this.drivingChallengeInformationConstraintlayout.setTag(null);
        this.drivingChallengeInformationContent.setTag(null);
        this.drivingChallengeRegistrationComplete.setTag(null);
        this.titleTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.titleTextView.setTag(null);
        this.descriptionTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.descriptionTextView.setTag(null);
        this.dateRangeTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.dateRangeTextView.setTag(null);
        this.tagChallengeStatus.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        openRulesCallback = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 2);
        // Source ids 2 and 1 are the values _internalCallbackOnClick switches on; id 2 calls
        // openRules and id 1 calls close, so swapping the numbers would swap the actions.
        closeCallback = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // The first pass starts from the full-refresh bit, so every view gets a value and both
        // click listeners are attached the first time bindings execute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any pending bits, which loses nothing: every update
        // mask in executeBindings contains 0x2000000, so every section runs.
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // The included bindings are invalidated too, so their own views also refresh fully;
        // requestRebind then schedules executeBindings.
        challengeProgressComposeView.invalidateAll();
        challengeRankingView.invalidateAll();
        buttonChallengeRegister.invalidateAll();
        buttonChallengeGetReward.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit of this binding counts, and so does a pending change in any of the four
        // included bindings, checked in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (challengeProgressComposeView.hasPendingBindings()) {
            return true;
        }
        if (challengeRankingView.hasPendingBindings()) {
            return true;
        }
        if (buttonChallengeRegister.hasPendingBindings()) {
            return true;
        }
        if (buttonChallengeGetReward.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 10 is the view model; any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not accepted.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChallengeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChallengeDetailViewModel ViewModel) {
        // Setting bit 0x1000000 makes every read section in executeBindings match, because each
        // mask there includes it; a new model therefore re-reads all its fields and re-points
        // every listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Observers of this binding are notified for property 10 before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the four included bindings, so their lifecycle-aware
        // observation follows the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        challengeProgressComposeView.setLifecycleOwner(lifecycleOwner);
        challengeRankingView.setLifecycleOwner(lifecycleOwner);
        buttonChallengeRegister.setLifecycleOwner(lifecycleOwner);
        buttonChallengeGetReward.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets dirty bit 1 << n. For example, id 5 (display state) sets 0x20 and id 23
        // (reward items) sets 0x800000; a true result makes the caller request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonChallengeGetReward((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayRewards((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUserAcceptedRule((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeChallengeProgressComposeView((com.dorreto.rooleconnect.databinding.DrivingLayoutChallengeProgressBinding) object, fieldId);
            case 4 :
                return onChangeViewModelChallengeInfoLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayState((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.app.ChallengeParticipationDisplayState>) object, fieldId);
            case 6 :
                return onChangeViewModelRewardButton((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelIsRegistered((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelShowRegistrationCompleted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelDisplayDateRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelShowAlertBeacon((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeButtonChallengeRegister((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 12 :
                return onChangeViewModelChallengeProgressViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeProgressViewModel>) object, fieldId);
            case 13 :
                return onChangeChallengeRankingView((com.dorreto.rooleconnect.databinding.DrivingLayoutChallengeRankingBinding) object, fieldId);
            case 14 :
                return onChangeViewModelRegisterButton((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 15 :
                return onChangeViewModelIsWinner((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelChallengeRankingViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeRankingViewModel>) object, fieldId);
            case 17 :
                return onChangeViewModelChallengeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelConditionsFilled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelChallengeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelChallengeStatus((androidx.databinding.ObservableField<com.melnebex.drivekit.databaseutils.entity.ChallengeStatus>) object, fieldId);
            case 21 :
                return onChangeViewModelChallengeFullDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelQualificationItems((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IDrivingChallengeQualificationItemViewModel>) object, fieldId);
            case 23 :
                return onChangeViewModelRewardsItems((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCarouselRewardViewModel>) object, fieldId);
        }
        // An unknown local id sets no bit and asks for no rebind.
        return false;
    }
    /**
     * Each handler follows the same rule: only field id 0, the whole-object change, marks its bit;
     * property ids other than 0 from the same source are ignored and return false.
     */
    private boolean onChangeButtonChallengeGetReward(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding ButtonChallengeGetReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayRewards(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDisplayRewards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAcceptedRule(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelUserAcceptedRule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChallengeProgressComposeView(com.dorreto.rooleconnect.databinding.DrivingLayoutChallengeProgressBinding ChallengeProgressComposeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChallengeInfoLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChallengeInfoLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayState(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.app.ChallengeParticipationDisplayState> ViewModelDisplayState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardButton(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelRewardButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRegistered(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRegistered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRegistrationCompleted(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowRegistrationCompleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDateRange(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayDateRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAlertBeacon(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowAlertBeacon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonChallengeRegister(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding ButtonChallengeRegister, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChallengeProgressViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeProgressViewModel> ViewModelChallengeProgressViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChallengeRankingView(com.dorreto.rooleconnect.databinding.DrivingLayoutChallengeRankingBinding ChallengeRankingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterButton(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelRegisterButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWinner(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChallengeRankingViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeRankingViewModel> ViewModelChallengeRankingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChallengeDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelChallengeDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConditionsFilled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelConditionsFilled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChallengeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelChallengeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChallengeStatus(androidx.databinding.ObservableField<com.melnebex.drivekit.databaseutils.entity.ChallengeStatus> ViewModelChallengeStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChallengeFullDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelChallengeFullDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list sources use the same rule; their bit makes the next pass hand the current list to
     * its view again, and for rewards it also recomputes size-based flags.
     */
    private boolean onChangeViewModelQualificationItems(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IDrivingChallengeQualificationItemViewModel> ViewModelQualificationItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardsItems(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCarouselRewardViewModel> ViewModelRewardsItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while this
        // method runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one model for the whole pass. With a null model every read below
        // yields null: booleans stay false, toggled views are hidden and texts are cleared.
        IChallengeDetailViewModel viewModel = mViewModel;
        // These locals keep their defaults unless their section's mask matches; each view update
        // below is guarded by the same mask, so a stale default is never applied.
        boolean rewardsItemsEmpty = false;
        boolean rewardsItemsNotEmpty = false;
        boolean showRegistrationCompleted = false;
        boolean isWinner = false;
        boolean showAlertBeacon = false;
        boolean isRegistered = false;
        boolean displayRewardsValue = false;
        boolean challengeInfoLoadingValue = false;
        boolean isJoinState = false;
        boolean isProgressState = false;
        boolean challengeNotScheduled = false;
        ObservableArrayList<IDrivingChallengeQualificationItemViewModel> viewModelQualificationItems = null;
        ObservableArrayList<IChallengeCarouselRewardViewModel> viewModelRewardsItems = null;
        ObservableField<Boolean> viewModelUserAcceptedRule = null;
        ObservableField<Boolean> viewModelChallengeInfoLoading = null;
        ObservableField<Boolean> viewModelDisplayRewards = null;
        ObservableField<ChallengeStatus> viewModelChallengeStatus = null;
        Boolean viewModelDisplayRewardsGet = null;
        Boolean viewModelChallengeInfoLoadingGet = null;
        String viewModelChallengeDescriptionGet = null;
        String viewModelChallengeTitleGet = null;
        String viewModelDisplayDateRangeGet = null;
        String viewModelChallengeFullDescriptionGet = null;
        IDorretoButtonViewModel viewModelRegisterButtonGet = null;
        IDorretoButtonViewModel viewModelRewardButtonGet = null;
        IChallengeProgressViewModel viewModelChallengeProgressViewModelGet = null;
        IChallengeRankingViewModel viewModelChallengeRankingViewModelGet = null;

        // The mask covers every view-model bit and both refresh bits but excludes the
        // child-binding bits 0x1, 0x8, 0x800 and 0x2000, so a change inside an included layout
        // skips all of these reads.
        if ((dirtyFlags & 0x3ffd7f6L) != 0) {
            if ((dirtyFlags & 0x3000002L) != 0) {
                viewModelDisplayRewards = (viewModel) != (null) ? viewModel.getDisplayRewards() : null;
                // updateRegistration moves the listener for local id 1 to the field now returned,
                // or drops it when the field is null, so later set calls on the new field reach
                // onFieldChange.
                updateRegistration(1, viewModelDisplayRewards);
                viewModelDisplayRewardsGet = (viewModelDisplayRewards) != (null) ? viewModelDisplayRewards.get() : null;
                // safeUnbox turns a null Boolean into false, so a missing value hides the rewards
                // title.
                displayRewardsValue = ViewDataBinding.safeUnbox(viewModelDisplayRewardsGet);
            }
            if ((dirtyFlags & 0x3000004L) != 0) {
                viewModelUserAcceptedRule = (viewModel) != (null) ? viewModel.getUserAcceptedRule() : null;
                updateRegistration(2, viewModelUserAcceptedRule);
                if (viewModelUserAcceptedRule != null) {
                    viewModelUserAcceptedRule.get();
                }
            }
            if ((dirtyFlags & 0x3000010L) != 0) {
                viewModelChallengeInfoLoading = (viewModel) != (null) ? viewModel.getChallengeInfoLoading() : null;
                updateRegistration(4, viewModelChallengeInfoLoading);
                viewModelChallengeInfoLoadingGet = (viewModelChallengeInfoLoading) != (null) ? viewModelChallengeInfoLoading.get() : null;
                challengeInfoLoadingValue = ViewDataBinding.safeUnbox(viewModelChallengeInfoLoadingGet);
            }
            if ((dirtyFlags & 0x3000020L) != 0) {
                ObservableField<ChallengeParticipationDisplayState> viewModelDisplayState = (viewModel) != (null) ? viewModel.getDisplayState() : null;
                updateRegistration(5, viewModelDisplayState);
                ChallengeParticipationDisplayState viewModelDisplayStateGet = (viewModelDisplayState) != (null) ? viewModelDisplayState.get() : null;
                // Reference comparison on the enum; a null state makes both flags false, so
                // neither the join views nor the progress views are shown.
                isJoinState = (viewModelDisplayStateGet) == (ChallengeParticipationDisplayState.JOIN);
                isProgressState = (viewModelDisplayStateGet) == (ChallengeParticipationDisplayState.PROGRESS);
            }
            if ((dirtyFlags & 0x3000040L) != 0) {
                ObservableField<IDorretoButtonViewModel> viewModelRewardButton = (viewModel) != (null) ? viewModel.getRewardButton() : null;
                updateRegistration(6, viewModelRewardButton);
                viewModelRewardButtonGet = (viewModelRewardButton) != (null) ? viewModelRewardButton.get() : null;
            }
            // The mask also includes the conditionsFilled bit 0x40000, because the ranking
            // decision needs both values; a change to either re-reads registration first.
            if ((dirtyFlags & 0x3040080L) != 0) {
                ObservableField<Boolean> viewModelIsRegistered = (viewModel) != (null) ? viewModel.isRegistered() : null;
                updateRegistration(7, viewModelIsRegistered);
                isRegistered = ViewDataBinding.safeUnbox((viewModelIsRegistered) != (null) ? viewModelIsRegistered.get() : null);
                // conditionsFilled is only read when the user is registered
                if (isRegistered) {
                    // Bit 0x8000000 is tested below to read and observe conditionsFilled; bit
                    // 0x4000000 is set in the other branch.
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3000100L) != 0) {
                ObservableField<Boolean> viewModelShowRegistrationCompleted = (viewModel) != (null) ? viewModel.getShowRegistrationCompleted() : null;
                updateRegistration(8, viewModelShowRegistrationCompleted);
                showRegistrationCompleted = ViewDataBinding.safeUnbox((viewModelShowRegistrationCompleted) != (null) ? viewModelShowRegistrationCompleted.get() : null);
            }
            if ((dirtyFlags & 0x3000200L) != 0) {
                ObservableField<String> viewModelDisplayDateRange = (viewModel) != (null) ? viewModel.getDisplayDateRange() : null;
                updateRegistration(9, viewModelDisplayDateRange);
                viewModelDisplayDateRangeGet = (viewModelDisplayDateRange) != (null) ? viewModelDisplayDateRange.get() : null;
            }
            if ((dirtyFlags & 0x3000400L) != 0) {
                ObservableField<Boolean> viewModelShowAlertBeacon = (viewModel) != (null) ? viewModel.getShowAlertBeacon() : null;
                updateRegistration(10, viewModelShowAlertBeacon);
                showAlertBeacon = ViewDataBinding.safeUnbox((viewModelShowAlertBeacon) != (null) ? viewModelShowAlertBeacon.get() : null);
            }
            if ((dirtyFlags & 0x3001000L) != 0) {
                ObservableField<IChallengeProgressViewModel> viewModelChallengeProgressViewModel = (viewModel) != (null) ? viewModel.getChallengeProgressViewModel() : null;
                updateRegistration(12, viewModelChallengeProgressViewModel);
                viewModelChallengeProgressViewModelGet = (viewModelChallengeProgressViewModel) != (null) ? viewModelChallengeProgressViewModel.get() : null;
            }
            if ((dirtyFlags & 0x3004000L) != 0) {
                ObservableField<IDorretoButtonViewModel> viewModelRegisterButton = (viewModel) != (null) ? viewModel.getRegisterButton() : null;
                updateRegistration(14, viewModelRegisterButton);
                viewModelRegisterButtonGet = (viewModelRegisterButton) != (null) ? viewModelRegisterButton.get() : null;
            }
            if ((dirtyFlags & 0x3008000L) != 0) {
                ObservableField<Boolean> viewModelIsWinner = (viewModel) != (null) ? viewModel.isWinner() : null;
                updateRegistration(15, viewModelIsWinner);
                isWinner = ViewDataBinding.safeUnbox((viewModelIsWinner) != (null) ? viewModelIsWinner.get() : null);
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                ObservableField<IChallengeRankingViewModel> viewModelChallengeRankingViewModel = (viewModel) != (null) ? viewModel.getChallengeRankingViewModel() : null;
                updateRegistration(16, viewModelChallengeRankingViewModel);
                viewModelChallengeRankingViewModelGet = (viewModelChallengeRankingViewModel) != (null) ? viewModelChallengeRankingViewModel.get() : null;
            }
            if ((dirtyFlags & 0x3020000L) != 0) {
                ObservableField<String> viewModelChallengeDescription = (viewModel) != (null) ? viewModel.getChallengeDescription() : null;
                updateRegistration(17, viewModelChallengeDescription);
                viewModelChallengeDescriptionGet = (viewModelChallengeDescription) != (null) ? viewModelChallengeDescription.get() : null;
            }
            if ((dirtyFlags & 0x3080000L) != 0) {
                ObservableField<String> viewModelChallengeTitle = (viewModel) != (null) ? viewModel.getChallengeTitle() : null;
                updateRegistration(19, viewModelChallengeTitle);
                viewModelChallengeTitleGet = (viewModelChallengeTitle) != (null) ? viewModelChallengeTitle.get() : null;
            }
            if ((dirtyFlags & 0x3100000L) != 0) {
                viewModelChallengeStatus = (viewModel) != (null) ? viewModel.getChallengeStatus() : null;
                updateRegistration(20, viewModelChallengeStatus);
                ChallengeStatus viewModelChallengeStatusGet = (viewModelChallengeStatus) != (null) ? viewModelChallengeStatus.get() : null;
                // A null status also counts as not scheduled. For example, a null status gives
                // true and shows the progress views, and SCHEDULED gives false and hides them.
                challengeNotScheduled = (viewModelChallengeStatusGet) != (ChallengeStatus.SCHEDULED);
            }
            if ((dirtyFlags & 0x3200000L) != 0) {
                ObservableField<String> viewModelChallengeFullDescription = (viewModel) != (null) ? viewModel.getChallengeFullDescription() : null;
                updateRegistration(21, viewModelChallengeFullDescription);
                viewModelChallengeFullDescriptionGet = (viewModelChallengeFullDescription) != (null) ? viewModelChallengeFullDescription.get() : null;
            }
            if ((dirtyFlags & 0x3400000L) != 0) {
                viewModelQualificationItems = (viewModel) != (null) ? viewModel.getQualificationItems() : null;
                updateRegistration(22, viewModelQualificationItems);
            }
            if ((dirtyFlags & 0x3800012L) != 0) {
                viewModelRewardsItems = (viewModel) != (null) ? viewModel.getRewardsItems() : null;
                updateRegistration(23, viewModelRewardsItems);
                // A null list counts as size 0, so it is treated the same as an empty list.
                int rewardsItemsSize = (viewModelRewardsItems) != (null) ? viewModelRewardsItems.size() : 0;
                rewardsItemsEmpty = (rewardsItemsSize) == (0);
                // Bit 0x20000000 (empty) later triggers a fresh read of the loading state for the
                // empty message; 0x10000000 marks a non-empty list.
                if (rewardsItemsEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                // This mask leaves out the loading bit 0x10. A change only to loading leaves
                // rewardsItemsNotEmpty false, and the pager's own dirty test uses the same mask,
                // so the pager is not touched.
                if ((dirtyFlags & 0x3800002L) != 0) {
                    rewardsItemsNotEmpty = rewardsItemsSize > 0;
                    if (rewardsItemsNotEmpty) {
                            // Bit 0x200000000 triggers a displayRewards read below, which is
                            // needed when only the list changed and the section at the top of this
                            // block did not run.
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
        }
        // For example, if the list grows from 0 to 3 items with nothing else dirty, the mask
        // 0x3000002 does not match, so displayRewards is read only here.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (viewModel != null) {
                viewModelDisplayRewards = viewModel.getDisplayRewards();
            }
            updateRegistration(1, viewModelDisplayRewards);
            if (viewModelDisplayRewards != null) {
                viewModelDisplayRewardsGet = viewModelDisplayRewards.get();
            }
            displayRewardsValue = ViewDataBinding.safeUnbox(viewModelDisplayRewardsGet);
        }
        boolean challengeInfoNotLoading = false;
        // This is reached only for an empty list. Loading is read again so the empty message can
        // wait until loading ends; without a model it falls back to the earlier local values.
        if ((dirtyFlags & 0x20000000L) != 0) {
            ObservableField<Boolean> infoLoadingField = (viewModel) != (null) ? viewModel.getChallengeInfoLoading() : viewModelChallengeInfoLoading;
            updateRegistration(4, infoLoadingField);
            challengeInfoLoadingValue = ViewDataBinding.safeUnbox((infoLoadingField) != (null) ? infoLoadingField.get() : viewModelChallengeInfoLoadingGet);
            challengeInfoNotLoading = !challengeInfoLoadingValue;
        }
        boolean showRanking = false;
        // conditionsFilled is read and observed only while the user is registered; when the user
        // is not registered, its listener is not moved to a new field.
        if ((dirtyFlags & 0x8000000L) != 0) {
            ObservableField<Boolean> viewModelConditionsFilled = (viewModel) != (null) ? viewModel.getConditionsFilled() : null;
            updateRegistration(18, viewModelConditionsFilled);
            showRanking = ViewDataBinding.safeUnbox((viewModelConditionsFilled) != (null) ? viewModelConditionsFilled.get() : null);
        }
        // Ranking shows only when the user is registered and conditions are met. For example,
        // registered true and conditions true show it; registered false hides it whatever the
        // conditions say.
        if ((dirtyFlags & 0x3040080L) == 0 || !isRegistered) {
            showRanking = false;
        }
        if ((dirtyFlags & 0x3800012L) != 0) {
            // A non-empty list rules out the empty message, whatever the loading state says.
            if (!rewardsItemsEmpty) {
                challengeInfoNotLoading = false;
            }
            // Bit 0x80000000 (empty and not loading) triggers the displayRewards read below;
            // 0x40000000 is set in every other case.
            if (challengeInfoNotLoading) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        else {
            // When no rewards-related bit is set, the flag is reset and the empty-message update
            // below is skipped, because its dirty test fails.
            challengeInfoNotLoading = false;
        }
        boolean rewardsViewPagerDirty = (dirtyFlags & 0x3800002L) != 0;
        // For example, 3 items with displayRewards true show the pager; 0 items hide it even when
        // displayRewards is true.
        boolean showRewardsViewPager = rewardsViewPagerDirty && rewardsItemsNotEmpty && displayRewardsValue;
        if ((dirtyFlags & 0x80000000L) != 0) {
            // displayRewards is read again here because the earlier sections may have skipped it
            // when only the list or the loading state changed.
            ObservableField<Boolean> displayRewardsField = (viewModel) != (null) ? viewModel.getDisplayRewards() : viewModelDisplayRewards;
            updateRegistration(1, displayRewardsField);
            displayRewardsValue = ViewDataBinding.safeUnbox((displayRewardsField) != (null) ? displayRewardsField.get() : viewModelDisplayRewardsGet);
        }
        boolean emptyRewardsDirty = (dirtyFlags & 0x3800012L) != 0;
        // This parses as (dirty && notLoading) ? displayRewards : false. For example, an empty
        // list with loading false and displayRewards true shows the message; with loading true it
        // is hidden.
        boolean showEmptyRewards = emptyRewardsDirty && challengeInfoNotLoading ? displayRewardsValue : false;

        // The listeners are set only on a full refresh; setViewModel never sets this bit, which is
        // fine because the callbacks look up mViewModel when clicked.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.backButton.setOnClickListener(closeCallback);
            this.challengeRuleReadMore.setOnClickListener(openRulesCallback);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            // visibleOrGone shows the reward button's root only when the view model reports a
            // winner.
            ToolKitUiBindingsKt.visibleOrGone(this.buttonChallengeGetReward.getRoot(), isWinner);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            // Each child binding receives its own model here; the child applies it when
            // executeBindingsOn runs at the end of this method.
            this.buttonChallengeGetReward.setViewModel(viewModelRewardButtonGet);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            // The join state shows the register button, rule checkbox and rule text; the progress
            // state shows the three qualification views; any other state hides both groups.
            ToolKitUiBindingsKt.visibleOrGone(this.buttonChallengeRegister.getRoot(), isJoinState);
            ToolKitUiBindingsKt.visibleOrGone(this.challengeQualificationSteps, isProgressState);
            ToolKitUiBindingsKt.visibleOrGone(this.challengeQualificationStepsTitle, isProgressState);
            ToolKitUiBindingsKt.visibleOrGone(this.challengeQualificationTitle, isProgressState);
            ToolKitUiBindingsKt.visibleOrGone(this.challengeRuleAcceptCheckbox, isJoinState);
            ToolKitUiBindingsKt.visibleOrGone(this.challengeRuleAcceptText, isJoinState);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            this.buttonChallengeRegister.setViewModel(viewModelRegisterButtonGet);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            // The long description goes into the content view; the short one goes to the field
            // view further down.
            TextViewBindingAdapter.setText(this.challengeDescriptionContent, viewModelChallengeFullDescriptionGet);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            this.challengeProgressComposeView.setViewModel(viewModelChallengeProgressViewModelGet);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            // The progress child and its title share the not-scheduled flag.
            ToolKitUiBindingsKt.visibleOrGone(this.challengeProgressComposeView.getRoot(), challengeNotScheduled);
            ToolKitUiBindingsKt.visibleOrGone(this.challengeProgressTitle, challengeNotScheduled);
            // This call gets the observable field itself rather than its value.
            MainBindingsKt.setCardPropertiesFromChallengeStatus(this.tagChallengeStatus, viewModelChallengeStatus);
        }
        if ((dirtyFlags & 0x3400000L) != 0) {
            // The qualification list, which may be null, is handed to the RecyclerView adapter
            // binding whenever the list or the model changes.
            RecycleViewBindingsKt.setChallengeQualificationItems(this.challengeQualificationSteps, viewModelQualificationItems);
        }
        if ((dirtyFlags & 0x3040080L) != 0) {
            // The title and the ranking child are toggled together, using the value forced false
            // above when the user is not registered.
            ToolKitUiBindingsKt.visibleOrGone(this.challengeRankingTitle, showRanking);
            ToolKitUiBindingsKt.visibleOrGone(this.challengeRankingView.getRoot(), showRanking);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            this.challengeRankingView.setViewModel(viewModelChallengeRankingViewModelGet);
        }
        if (emptyRewardsDirty) {
            ToolKitUiBindingsKt.visibleOrGone(this.challengeRewardsEmptyRewards, showEmptyRewards);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            // The skeleton shimmer follows the loading flag directly, independent of the list
            // size.
            MainBindingsKt.shimmerVisibility(this.challengeRewardsSkeletonView, challengeInfoLoadingValue);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            ToolKitUiBindingsKt.visibleOrGone(this.challengeRewardsTitle, displayRewardsValue);
        }
        // The items are passed on a list or model change only; a displayRewards change alters the
        // pager's visibility but not its contents.
        if ((dirtyFlags & 0x3800000L) != 0) {
            ViewPagerBindingsKt.setChallengeRewardItems(this.challengeRewardsViewPager, viewModelRewardsItems);
        }
        if (rewardsViewPagerDirty) {
            ToolKitUiBindingsKt.visibleOrGone(this.challengeRewardsViewPager, showRewardsViewPager);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            // The checkbox also gets the field itself, so the adapter can work with the field
            // rather than a copied value.
            MainBindingsKt.setCheckedObservable(this.challengeRuleAcceptCheckbox, viewModelUserAcceptedRule);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            ToolKitUiBindingsKt.visibleOrGone(this.drivingChallengeAlertPairing, showAlertBeacon);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            ToolKitUiBindingsKt.visibleOrGone(this.drivingChallengeRegistrationComplete, showRegistrationCompleted);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewModelChallengeTitleGet);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTextView, viewModelChallengeDescriptionGet);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            TextViewBindingAdapter.setText(this.dateRangeTextView, viewModelDisplayDateRangeGet);
        }
        // The children run after their models were set above, so a new model appears in the same
        // pass; this also flushes child-only changes that skipped the read sections.
        executeBindingsOn(challengeProgressComposeView);
        executeBindingsOn(challengeRankingView);
        executeBindingsOn(buttonChallengeRegister);
        executeBindingsOn(buttonChallengeGetReward);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 come from the constructor. The model is read when the click happens, so
        // clicks reach whichever model is current; with no model the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChallengeDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Tapping the read-more view for the rules lands here.
                    viewModel.openRules();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChallengeDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Tapping the back button lands here.
                    viewModel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChallengeDetailViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Typed view holder for the driving_fragment_challenge_information layout (a challenge's information). */
public abstract class DrivingFragmentChallengeInformationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * This is the binding of an included button block, not a view. Its views are reached through
   * getRoot() and its content through its own view model.
   */
  @NonNull
  public final BaseDorretoButtonBinding buttonChallengeGetReward;

  /**
   * This is also a button block's binding, separate from the reward button above.
   */
  @NonNull
  public final BaseDorretoButtonBinding buttonChallengeRegister;

  @NonNull
  public final View challengeBottomConstraint;

  @NonNull
  public final CardView challengeCardDescription;

  @NonNull
  public final AppCompatTextView challengeDescriptionContent;

  @NonNull
  public final AppCompatTextView challengeDescriptionReadMore;

  @NonNull
  public final AppCompatTextView challengeDescriptionTitle;

  /**
   * This field holds the binding of the included progress block, not a ComposeView. Its text
   * changes only when its own viewModel is set.
   */
  @NonNull
  public final DrivingLayoutChallengeProgressBinding challengeProgressComposeView;

  @NonNull
  public final AppCompatTextView challengeProgressTitle;

  @NonNull
  public final RecyclerView challengeQualificationSteps;

  @NonNull
  public final AppCompatTextView challengeQualificationStepsTitle;

  @NonNull
  public final AppCompatTextView challengeQualificationTitle;

  @NonNull
  public final AppCompatTextView challengeRankingTitle;

  /**
   * This field holds the binding of the included ranking block. Like the progress block, its text
   * follows only its own viewModel.
   */
  @NonNull
  public final DrivingLayoutChallengeRankingBinding challengeRankingView;

  @NonNull
  public final AppCompatTextView challengeRewardsEmptyRewards;

  @NonNull
  public final ShimmerFrameLayout challengeRewardsSkeletonView;

  @NonNull
  public final AppCompatTextView challengeRewardsTitle;

  @NonNull
  public final ViewPager2 challengeRewardsViewPager;

  @NonNull
  public final AppCompatCheckBox challengeRuleAcceptCheckbox;

  @NonNull
  public final AppCompatTextView challengeRuleAcceptText;

  @NonNull
  public final AppCompatTextView challengeRuleContent;

  @NonNull
  public final AppCompatTextView challengeRuleReadMore;

  @NonNull
  public final AppCompatTextView challengeRuleTitle;

  @NonNull
  public final ConstraintLayout challengeScrollConstraint;

  @NonNull
  public final AppCompatTextView challengeStatusTextview;

  /**
   * A ComposeView shows nothing until content is set on it.
   */
  @NonNull
  public final ComposeView drivingChallengeAlertPairing;

  @NonNull
  public final ConstraintLayout drivingChallengeHeaderConstraint;

  @NonNull
  public final ConstraintLayout drivingChallengeInformationConstraintlayout;

  @NonNull
  public final ConstraintLayout drivingChallengeInformationContent;

  @NonNull
  public final NestedScrollView drivingChallengeInformationNestedScrollview;

  /**
   * This view is also empty until content is set on it.
   */
  @NonNull
  public final ComposeView drivingChallengeRegistrationComplete;

  @NonNull
  public final AppCompatImageView drivingChallengesImage;

  /**
   * A Barrier draws nothing. It sits past the furthest edge of the views it references, so views
   * constrained to it move as those views grow.
   */
  @NonNull
  public final Barrier rewardsBarrier;

  @NonNull
  public final CardView tagChallengeStatus;

  /**
   * Stays null until the subclass's setViewModel stores a model. Being Bindable lets layout
   * expressions and listeners observe changes to it.
   */
  @Bindable
  protected IChallengeDetailViewModel mViewModel;

  /**
   * Every view and included binding is stored exactly as passed. The NonNull on the fields holds
   * only if the caller passes non-null values, since nothing here checks them.
   */
  protected DrivingFragmentChallengeInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton,
      BaseDorretoButtonBinding buttonChallengeGetReward,
      BaseDorretoButtonBinding buttonChallengeRegister,
      View challengeBottomConstraint,
      CardView challengeCardDescription,
      AppCompatTextView challengeDescriptionContent,
      AppCompatTextView challengeDescriptionReadMore,
      AppCompatTextView challengeDescriptionTitle,
      DrivingLayoutChallengeProgressBinding challengeProgressComposeView,
      AppCompatTextView challengeProgressTitle,
      RecyclerView challengeQualificationSteps,
      AppCompatTextView challengeQualificationStepsTitle,
      AppCompatTextView challengeQualificationTitle,
      AppCompatTextView challengeRankingTitle,
      DrivingLayoutChallengeRankingBinding challengeRankingView,
      AppCompatTextView challengeRewardsEmptyRewards,
      ShimmerFrameLayout challengeRewardsSkeletonView,
      AppCompatTextView challengeRewardsTitle,
      ViewPager2 challengeRewardsViewPager,
      AppCompatCheckBox challengeRuleAcceptCheckbox,
      AppCompatTextView challengeRuleAcceptText,
      AppCompatTextView challengeRuleContent,
      AppCompatTextView challengeRuleReadMore,
      AppCompatTextView challengeRuleTitle,
      ConstraintLayout challengeScrollConstraint,
      AppCompatTextView challengeStatusTextview,
      ComposeView drivingChallengeAlertPairing,
      ConstraintLayout drivingChallengeHeaderConstraint,
      ConstraintLayout drivingChallengeInformationConstraintlayout,
      ConstraintLayout drivingChallengeInformationContent,
      NestedScrollView drivingChallengeInformationNestedScrollview,
      ComposeView drivingChallengeRegistrationComplete,
      AppCompatImageView drivingChallengesImage,
      Barrier rewardsBarrier,
      CardView tagChallengeStatus) {
    // _localFieldCount is the number of observable fields the subclass watches, and it sizes the
    // base class's listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonChallengeGetReward = buttonChallengeGetReward;
    this.buttonChallengeRegister = buttonChallengeRegister;
    this.challengeBottomConstraint = challengeBottomConstraint;
    this.challengeCardDescription = challengeCardDescription;
    this.challengeDescriptionContent = challengeDescriptionContent;
    this.challengeDescriptionReadMore = challengeDescriptionReadMore;
    this.challengeDescriptionTitle = challengeDescriptionTitle;
    this.challengeProgressComposeView = challengeProgressComposeView;
    this.challengeProgressTitle = challengeProgressTitle;
    this.challengeQualificationSteps = challengeQualificationSteps;
    this.challengeQualificationStepsTitle = challengeQualificationStepsTitle;
    this.challengeQualificationTitle = challengeQualificationTitle;
    this.challengeRankingTitle = challengeRankingTitle;
    this.challengeRankingView = challengeRankingView;
    this.challengeRewardsEmptyRewards = challengeRewardsEmptyRewards;
    this.challengeRewardsSkeletonView = challengeRewardsSkeletonView;
    this.challengeRewardsTitle = challengeRewardsTitle;
    this.challengeRewardsViewPager = challengeRewardsViewPager;
    this.challengeRuleAcceptCheckbox = challengeRuleAcceptCheckbox;
    this.challengeRuleAcceptText = challengeRuleAcceptText;
    this.challengeRuleContent = challengeRuleContent;
    this.challengeRuleReadMore = challengeRuleReadMore;
    this.challengeRuleTitle = challengeRuleTitle;
    this.challengeScrollConstraint = challengeScrollConstraint;
    this.challengeStatusTextview = challengeStatusTextview;
    this.drivingChallengeAlertPairing = drivingChallengeAlertPairing;
    this.drivingChallengeHeaderConstraint = drivingChallengeHeaderConstraint;
    this.drivingChallengeInformationConstraintlayout = drivingChallengeInformationConstraintlayout;
    this.drivingChallengeInformationContent = drivingChallengeInformationContent;
    this.drivingChallengeInformationNestedScrollview = drivingChallengeInformationNestedScrollview;
    this.drivingChallengeRegistrationComplete = drivingChallengeRegistrationComplete;
    this.drivingChallengesImage = drivingChallengesImage;
    this.rewardsBarrier = rewardsBarrier;
    this.tagChallengeStatus = tagChallengeStatus;
  }

  /**
   * The concrete binding implements this and is the only writer of mViewModel.
   */
  public abstract void setViewModel(@Nullable IChallengeDetailViewModel viewModel);

  @Nullable
  public IChallengeDetailViewModel getViewModel() {
    // Returns null when no model was set or null was set.
    return mViewModel;
  }

  /** The view must be the root of driving_fragment_challenge_information. */
  public static DrivingFragmentChallengeInformationBinding bind(@NonNull View view) {
    return (DrivingFragmentChallengeInformationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.driving_fragment_challenge_information);
  }
}

/*
 * Typed data binding for the connexion_fragment_onboarding layout: it holds a final reference to
 * each view that has an id, plus the IOnBoardingViewModel the layout binds against. The static
 * inflate and bind methods supply the layout id and a binding component, then let ViewDataBinding
 * create or attach the concrete binding. That concrete binding completes this class by
 * implementing setViewModel. The view model is not passed in at creation; it is supplied
 * afterwards through setViewModel.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IOnBoardingViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class ConnexionFragmentOnboardingBinding extends ViewDataBinding {
  public final AppCompatImageView onboardingAnimImage;

  public final AppCompatImageView onboardingBike;

  public final AppCompatImageView onboardingCar;

  public final AppCompatImageView onboardingCar2;

  public final AppCompatImageView onboardingCar3;

  public final AppCompatImageView onboardingCar4;

  public final ConstraintLayout onboardingContent;

  public final HorizontalScrollView onboardingHonrizontal;

  public final RelativeLayout onboardingHonrizontalContent;

  public final LinearLayoutCompat onboardingHonrizontalContentBack;

  public final RelativeLayout onboardingHonrizontalContentCar;

  /**
   * An included layout exposed as its own binding, so the button's inner views are reached through
   * this object rather than directly.
   */
  public final BaseDorretoButtonBinding onboardingNextButton;

  public final AppCompatTextView onboardingPassButton;

  public final AppCompatImageView onboardingPlane;

  public final AppCompatImageView onboardingTank;

  public final ViewPager2 onboardingViewPager;

  public final ConstraintLayout onboardingViewPagerBottom;

  public final TabLayout onboardingViewPagerIndicator;

  /**
   * Bindable field read by getViewModel; it is null until assigned, so code that calls
   * getViewModel early must allow for null.
   */
  @Bindable
  protected IOnBoardingViewModel mViewModel;

  /**
   * The views arrive already found in the inflated hierarchy and are only stored; _localFieldCount
   * tells ViewDataBinding how many observable local fields to track.
   */
  protected ConnexionFragmentOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView onboardingAnimImage,
      AppCompatImageView onboardingBike, AppCompatImageView onboardingCar,
      AppCompatImageView onboardingCar2, AppCompatImageView onboardingCar3,
      AppCompatImageView onboardingCar4, ConstraintLayout onboardingContent,
      HorizontalScrollView onboardingHonrizontal, RelativeLayout onboardingHonrizontalContent,
      LinearLayoutCompat onboardingHonrizontalContentBack,
      RelativeLayout onboardingHonrizontalContentCar,
      BaseDorretoButtonBinding onboardingNextButton, AppCompatTextView onboardingPassButton,
      AppCompatImageView onboardingPlane, AppCompatImageView onboardingTank,
      ViewPager2 onboardingViewPager, ConstraintLayout onboardingViewPagerBottom,
      TabLayout onboardingViewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingAnimImage = onboardingAnimImage;
    this.onboardingBike = onboardingBike;
    this.onboardingCar = onboardingCar;
    this.onboardingCar2 = onboardingCar2;
    this.onboardingCar3 = onboardingCar3;
    this.onboardingCar4 = onboardingCar4;
    this.onboardingContent = onboardingContent;
    this.onboardingHonrizontal = onboardingHonrizontal;
    this.onboardingHonrizontalContent = onboardingHonrizontalContent;
    this.onboardingHonrizontalContentBack = onboardingHonrizontalContentBack;
    this.onboardingHonrizontalContentCar = onboardingHonrizontalContentCar;
    this.onboardingNextButton = onboardingNextButton;
    this.onboardingPassButton = onboardingPassButton;
    this.onboardingPlane = onboardingPlane;
    this.onboardingTank = onboardingTank;
    this.onboardingViewPager = onboardingViewPager;
    this.onboardingViewPagerBottom = onboardingViewPagerBottom;
    this.onboardingViewPagerIndicator = onboardingViewPagerIndicator;
  }

  /**
   * Implemented by the concrete binding class for this layout; this base class only declares it.
   */
  public abstract void setViewModel(IOnBoardingViewModel viewModel);

  public IOnBoardingViewModel getViewModel() {
    return mViewModel;
  }

  public static ConnexionFragmentOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the new hierarchy is added to
    // root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnexionFragmentOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ConnexionFragmentOnboardingBinding>inflateInternal(inflater, R.layout.connexion_fragment_onboarding, root, attachToRoot, component);
  }

  public static ConnexionFragmentOnboardingBinding inflate(LayoutInflater inflater) {
    // No parent is given, so root layout attributes that need a parent are ignored and the result
    // stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnexionFragmentOnboardingBinding inflate(LayoutInflater inflater,
      Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ConnexionFragmentOnboardingBinding>inflateInternal(inflater, R.layout.connexion_fragment_onboarding, null, false, component);
  }

  /**
   * For a view that is already the root of this layout; the binding is created over the existing
   * views instead of inflating new ones.
   */
  public static ConnexionFragmentOnboardingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnexionFragmentOnboardingBinding bind(View view,
      Object component) {
    // Looks up the binding by layout id and casts it, so the cast only succeeds when the view
    // comes from connexion_fragment_onboarding.
    return (ConnexionFragmentOnboardingBinding)bind(component, view, R.layout.connexion_fragment_onboarding);
  }
}

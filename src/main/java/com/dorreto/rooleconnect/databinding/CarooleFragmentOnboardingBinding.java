/*
 * Exposes the views of the caroole_fragment_onboarding layout as typed fields and holds the
 * ICarooleOnBoardingViewModel they display. The static inflate and bind factories build the
 * binding through ViewDataBinding from that layout id and return the concrete subclass, which
 * implements setViewModel. getViewModel returns the field that setter stores.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleOnBoardingViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class CarooleFragmentOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  @NonNull
  public final ConstraintLayout carooleOnboardingContent;

  /**
   * This is the binding of an included button layout, not a view; drive it by setting a model on
   * it.
   */
  @NonNull
  public final BaseDorretoButtonBinding carooleOnboardingNextButton;

  @NonNull
  public final ViewPager2 carooleOnboardingViewPager;

  @NonNull
  public final ConstraintLayout carooleOnboardingViewPagerBottom;

  @NonNull
  public final TabLayout carooleOnboardingViewPagerIndicator;

  @Bindable
  protected ICarooleOnBoardingViewModel mViewModel;

  protected CarooleFragmentOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton bottomSheetDialogClose,
      ConstraintLayout carooleOnboardingContent,
      BaseDorretoButtonBinding carooleOnboardingNextButton, ViewPager2 carooleOnboardingViewPager,
      ConstraintLayout carooleOnboardingViewPagerBottom,
      TabLayout carooleOnboardingViewPagerIndicator) {
    // _localFieldCount tells the base class how many observable fields this binding may register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.carooleOnboardingContent = carooleOnboardingContent;
    this.carooleOnboardingNextButton = carooleOnboardingNextButton;
    this.carooleOnboardingViewPager = carooleOnboardingViewPager;
    this.carooleOnboardingViewPagerBottom = carooleOnboardingViewPagerBottom;
    this.carooleOnboardingViewPagerIndicator = carooleOnboardingViewPagerIndicator;
  }

  public abstract void setViewModel(@Nullable ICarooleOnBoardingViewModel viewModel);

  @Nullable
  public ICarooleOnBoardingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CarooleFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so callers rarely need the deprecated overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarooleFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CarooleFragmentOnboardingBinding>inflateInternal(inflater, R.layout.caroole_fragment_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static CarooleFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarooleFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is inflated detached and without layout parameters from a
    // container.
    return ViewDataBinding.<CarooleFragmentOnboardingBinding>inflateInternal(inflater, R.layout.caroole_fragment_onboarding, null, false, component);
  }

  public static CarooleFragmentOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarooleFragmentOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from caroole_fragment_onboarding, because this
    // layout id decides which binding class is built.
    return (CarooleFragmentOnboardingBinding)bind(component, view, R.layout.caroole_fragment_onboarding);
  }
}

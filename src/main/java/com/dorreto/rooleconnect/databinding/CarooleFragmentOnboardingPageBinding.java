/*
 * Declares the typed binding for the onboarding page layout. It holds the two views the layout
 * exposes by id and the page view model, and offers static inflate and bind entry points that all
 * end in the data binding library with R.layout.caroole_fragment_onboarding_page. The concrete
 * subclass supplies setViewModel and the rebinding logic.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleOnBoardingPageViewModel;

public abstract class CarooleFragmentOnboardingPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout carooleOnboardingAnimImageContent;

  @NonNull
  public final LinearLayoutCompat carooleOnboardingCard;

  @Bindable
  protected ICarooleOnBoardingPageViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected CarooleFragmentOnboardingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout carooleOnboardingAnimImageContent,
      LinearLayoutCompat carooleOnboardingCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carooleOnboardingAnimImageContent = carooleOnboardingAnimImageContent;
    this.carooleOnboardingCard = carooleOnboardingCard;
  }

  public abstract void setViewModel(
      @Nullable ICarooleOnBoardingPageViewModel viewModel);

  @Nullable
  public ICarooleOnBoardingPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CarooleFragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarooleFragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<CarooleFragmentOnboardingPageBinding>inflateInternal(inflater, R.layout.caroole_fragment_onboarding_page, root, attachToRoot, component);
  }

  @NonNull
  public static CarooleFragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarooleFragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<CarooleFragmentOnboardingPageBinding>inflateInternal(inflater, R.layout.caroole_fragment_onboarding_page, null, false, component);
  }

  public static CarooleFragmentOnboardingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarooleFragmentOnboardingPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one; the cast
    // relies on the view coming from that layout.
    return (CarooleFragmentOnboardingPageBinding)bind(component, view, R.layout.caroole_fragment_onboarding_page);
  }
}

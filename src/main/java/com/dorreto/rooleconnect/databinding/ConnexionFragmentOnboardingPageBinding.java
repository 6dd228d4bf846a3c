/*
 * Declares the typed view fields and the view-model slot of the onboarding page layout, along with
 * the static entry points that inflate or bind that layout. Every inflate and bind overload ends
 * in inflateInternal or bind with the layout resource connexion_fragment_onboarding_page, using
 * the default binding component when none is given. A concrete subclass supplies setViewModel and
 * the rebind logic.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOnBoardingPageViewModel;

public abstract class ConnexionFragmentOnboardingPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView onboardingAnimImage;

  @NonNull
  public final ConstraintLayout onboardingAnimImageContent;

  @Bindable
  protected IOnBoardingPageViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated tree; _localFieldCount tells the base
   * class how many observable fields the subclass tracks.
   */
  protected ConnexionFragmentOnboardingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView onboardingAnimImage,
      ConstraintLayout onboardingAnimImageContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingAnimImage = onboardingAnimImage;
    this.onboardingAnimImageContent = onboardingAnimImageContent;
  }

  public abstract void setViewModel(@Nullable IOnBoardingPageViewModel viewModel);

  @Nullable
  public IOnBoardingPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters for the inflated view and, when attachToRoot is true, also
   * becomes its parent.
   */
  @NonNull
  public static ConnexionFragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnexionFragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnexionFragmentOnboardingPageBinding>inflateInternal(inflater, R.layout.connexion_fragment_onboarding_page, root, attachToRoot, component);
  }

  @NonNull
  public static ConnexionFragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnexionFragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ConnexionFragmentOnboardingPageBinding>inflateInternal(inflater, R.layout.connexion_fragment_onboarding_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ConnexionFragmentOnboardingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnexionFragmentOnboardingPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConnexionFragmentOnboardingPageBinding)bind(component, view, R.layout.connexion_fragment_onboarding_page);
  }
}

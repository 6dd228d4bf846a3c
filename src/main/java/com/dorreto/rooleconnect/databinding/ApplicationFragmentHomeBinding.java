/*
 * Gives typed access to the views of the home screen layout and to the IHomeViewModel that drives
 * them. The static inflate and bind methods create an instance either by inflating
 * R.layout.application_fragment_home or by wrapping a view already inflated from it. The
 * constructor stores each resolved view in a final field, so callers reach views without lookups.
 * Included sub-layouts arrive as their own binding objects rather than raw views. The view model
 * is supplied afterwards through setViewModel and read back through getViewModel.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;
import com.dorreto.rooletoolkitui.databinding.LayoutCardInfoBinding;
import com.dorreto.rooletoolkitui.databinding.LayoutHelpSosBinding;
import com.dorreto.rooletoolkitui.views.controls.FeaturesTourNestedScroolView;

public abstract class ApplicationFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  /**
   * Typed as a nested binding because this area is an included layout; reach its inner views
   * through this object's own fields.
   */
  @NonNull
  public final LayoutCardInfoBinding homeAlertCommandBeaconButton;

  @NonNull
  public final ConstraintLayout homeAlertPairingButton;

  @NonNull
  public final ConstraintLayout homeAlertPairingOverlay;

  @NonNull
  public final AppBarLayout homeAppBarLayout;

  @NonNull
  public final CoordinatorLayout homeCoordinator;

  @NonNull
  public final ConstraintLayout homeCoordinatorHeader;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view hierarchy and shows nothing until
   * content is set on it; the same holds for the other ComposeView fields.
   */
  @NonNull
  public final ComposeView homeDeals;

  @NonNull
  public final DrivingLayoutDriveCardBinding homeMelneBex;

  @NonNull
  public final ComposeView homeDrivingChallenge;

  @NonNull
  public final ConstraintLayout homeFeedback;

  @NonNull
  public final BaseDorretoButtonBinding homeFeedbackButton;

  @NonNull
  public final AppCompatTextView homeFeedbackTitle;

  @NonNull
  public final GloveboxLayoutCardBinding homeGloveBox;

  @NonNull
  public final AppCompatImageButton homeHeaderHelpButton;

  @NonNull
  public final AppCompatImageView homeHeaderIcon;

  @NonNull
  public final AppCompatImageButton homeHeaderPairingButton;

  @NonNull
  public final AppCompatTextView homeHeadersContract;

  @NonNull
  public final AppCompatTextView homeHeadersName;

  @NonNull
  public final ComposeView homeRetrospective;

  @NonNull
  public final FeaturesTourNestedScroolView homeScrollView;

  @NonNull
  public final VehicleLayoutServicebookCardBinding homeServicesBook;

  @NonNull
  public final LayoutHelpSosBinding homeSosHelp;

  @NonNull
  public final ApplicationLayoutHomeAlertPairingBinding layoutHomeAlertPairing;

  @Bindable
  protected IHomeViewModel mViewModel;

  /**
   * Receives the root and every view already resolved for this layout and only stores them; since
   * the fields are final, they keep the same references for the life of the binding. The root and
   * _localFieldCount go straight to ViewDataBinding.
   */
  protected ApplicationFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapseLayout, LayoutCardInfoBinding homeAlertCommandBeaconButton,
      ConstraintLayout homeAlertPairingButton, ConstraintLayout homeAlertPairingOverlay,
      AppBarLayout homeAppBarLayout, CoordinatorLayout homeCoordinator,
      ConstraintLayout homeCoordinatorHeader, ComposeView homeDeals,
      DrivingLayoutDriveCardBinding homeMelneBex, ComposeView homeDrivingChallenge,
      ConstraintLayout homeFeedback, BaseDorretoButtonBinding homeFeedbackButton,
      AppCompatTextView homeFeedbackTitle, GloveboxLayoutCardBinding homeGloveBox,
      AppCompatImageButton homeHeaderHelpButton, AppCompatImageView homeHeaderIcon,
      AppCompatImageButton homeHeaderPairingButton, AppCompatTextView homeHeadersContract,
      AppCompatTextView homeHeadersName, ComposeView homeRetrospective,
      FeaturesTourNestedScroolView homeScrollView, VehicleLayoutServicebookCardBinding homeServicesBook,
      LayoutHelpSosBinding homeSosHelp,
      ApplicationLayoutHomeAlertPairingBinding layoutHomeAlertPairing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseLayout = collapseLayout;
    this.homeAlertCommandBeaconButton = homeAlertCommandBeaconButton;
    this.homeAlertPairingButton = homeAlertPairingButton;
    this.homeAlertPairingOverlay = homeAlertPairingOverlay;
    this.homeAppBarLayout = homeAppBarLayout;
    this.homeCoordinator = homeCoordinator;
    this.homeCoordinatorHeader = homeCoordinatorHeader;
    this.homeDeals = homeDeals;
    this.homeMelneBex = homeMelneBex;
    this.homeDrivingChallenge = homeDrivingChallenge;
    this.homeFeedback = homeFeedback;
    this.homeFeedbackButton = homeFeedbackButton;
    this.homeFeedbackTitle = homeFeedbackTitle;
    this.homeGloveBox = homeGloveBox;
    this.homeHeaderHelpButton = homeHeaderHelpButton;
    this.homeHeaderIcon = homeHeaderIcon;
    this.homeHeaderPairingButton = homeHeaderPairingButton;
    this.homeHeadersContract = homeHeadersContract;
    this.homeHeadersName = homeHeadersName;
    this.homeRetrospective = homeRetrospective;
    this.homeScrollView = homeScrollView;
    this.homeServicesBook = homeServicesBook;
    this.homeSosHelp = homeSosHelp;
    this.layoutHomeAlertPairing = layoutHomeAlertPairing;
  }

  /**
   * Abstract, so the concrete subclass decides how the model is stored and when the views refresh;
   * the annotation allows null.
   */
  public abstract void setViewModel(@Nullable IHomeViewModel viewModel);

  @Nullable
  public IHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default binding component and otherwise behaves like the four-argument
   * overload.
   */
  @NonNull
  public static ApplicationFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplicationFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id with the given parent and attach flag and
    // returns the binding typed to this class.
    return ViewDataBinding.<ApplicationFragmentHomeBinding>inflateInternal(inflater, R.layout.application_fragment_home, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root view is detached and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static ApplicationFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplicationFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ApplicationFragmentHomeBinding>inflateInternal(inflater, R.layout.application_fragment_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from application_fragment_home instead of inflating a new one.
   */
  @NonNull
  public static ApplicationFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplicationFragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id; the cast requires the view to come
    // from this layout.
    return (ApplicationFragmentHomeBinding)bind(component, view, R.layout.application_fragment_home);
  }
}

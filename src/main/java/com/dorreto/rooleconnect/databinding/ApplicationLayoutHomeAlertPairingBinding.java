/*
 * Gives typed access to the views of the application_layout_home_alert_pairing layout and holds
 * the view model they bind to. Callers get an instance in one of two ways: the static inflate
 * methods inflate the layout, and bind wraps a view that is already inflated. Both routes end in
 * the androidx ViewDataBinding helpers, which return the concrete subclass for the layout. The
 * constructor stores each view reference once. setViewModel is left abstract; it is where a
 * subclass records the model and schedules a refresh.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

/**
 * Abstract so that a subclass supplies setViewModel and the refresh logic. The public view fields
 * are final and are assigned only once, in the constructor.
 */
public abstract class ApplicationLayoutHomeAlertPairingBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected IHomeAlertPairingViewModel mViewModel;
  // views
  public final CardView homeCardAlertPairing;
  public final AppCompatImageView homeCardAlertPairingArrow;
  /**
   * Holds the binding of an included button layout rather than a view. That layout's own views and
   * variables are reached through this object.
   */
  public final BaseDorretoButtonBinding homeCardAlertPairingButton;
  public final ConstraintLayout homeCardAlertPairingContentConstraint;
  public final AppCompatImageView homeCardAlertPairingIcon;
  public final AppCompatTextView homeCardAlertPairingSuggestionDescription;
  public final AppCompatTextView homeCardAlertPairingSuggestionTitle;


  /**
   * _localFieldCount is passed unchanged to ViewDataBinding and sets how many observable slots the
   * subclass watches.
   */
  protected ApplicationLayoutHomeAlertPairingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView homeCardAlertPairing,
      AppCompatImageView homeCardAlertPairingArrow,
      BaseDorretoButtonBinding homeCardAlertPairingButton,
      ConstraintLayout homeCardAlertPairingContentConstraint,
      AppCompatImageView homeCardAlertPairingIcon,
      AppCompatTextView homeCardAlertPairingSuggestionDescription,
      AppCompatTextView homeCardAlertPairingSuggestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCardAlertPairing = homeCardAlertPairing;
    this.homeCardAlertPairingArrow = homeCardAlertPairingArrow;
    this.homeCardAlertPairingButton = homeCardAlertPairingButton;
    this.homeCardAlertPairingContentConstraint = homeCardAlertPairingContentConstraint;
    this.homeCardAlertPairingIcon = homeCardAlertPairingIcon;
    this.homeCardAlertPairingSuggestionDescription = homeCardAlertPairingSuggestionDescription;
    this.homeCardAlertPairingSuggestionTitle = homeCardAlertPairingSuggestionTitle;
  }

  /**
   * In the subclass shown, this also marks the model as changed and requests a rebind;
   * getViewModel only returns the stored field.
   */
  public abstract void setViewModel(@Nullable IHomeAlertPairingViewModel viewModel);

  @Nullable
  public IHomeAlertPairingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ApplicationLayoutHomeAlertPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicationLayoutHomeAlertPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, cast here to this
    // type. attachToRoot decides whether the inflated view is added to root.
    return (ApplicationLayoutHomeAlertPairingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.application_layout_home_alert_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static ApplicationLayoutHomeAlertPairingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicationLayoutHomeAlertPairingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so the caller must add getRoot() to
    // a hierarchy itself.
    return (ApplicationLayoutHomeAlertPairingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.application_layout_home_alert_pairing, null, false, component);
  }

  public static ApplicationLayoutHomeAlertPairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplicationLayoutHomeAlertPairingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already holds this layout; the layout id tells the base class which
    // binding to build for it.
    return (ApplicationLayoutHomeAlertPairingBinding)bind(component, view, R.layout.application_layout_home_alert_pairing);
  }
}

/*
 * Declares the binding for the fast-action card layout: public handles to its bound views, the
 * bindable view-model field, and static inflate and bind factories that create an instance. Each
 * factory ends in the library's inflateInternal or bind with
 * R.layout.vehicle_layout_fast_action_card. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setViewModel is left abstract for the concrete subclass,
 * which also pushes the view model's values into the views.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookFastActionViewModel;

public abstract class VehicleLayoutFastActionCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView challengeStatusTextview;

  @NonNull
  public final CardView logoCardview;

  @NonNull
  public final ConstraintLayout serviceBookFastActionLayout;

  @NonNull
  public final AppCompatTextView serviceBookHeaderKmImmatriculation;

  @NonNull
  public final CardView tagCardview;

  /**
   * Holds the last view model passed to setViewModel; getViewModel returns it as is, and it is
   * null until one is set.
   */
  @Bindable
  protected IServiceBookFastActionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view references
   * are assigned once here and are final afterwards.
   */
  protected VehicleLayoutFastActionCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView challengeStatusTextview, CardView logoCardview,
      ConstraintLayout serviceBookFastActionLayout,
      AppCompatTextView serviceBookHeaderKmImmatriculation, CardView tagCardview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeStatusTextview = challengeStatusTextview;
    this.logoCardview = logoCardview;
    this.serviceBookFastActionLayout = serviceBookFastActionLayout;
    this.serviceBookHeaderKmImmatriculation = serviceBookHeaderKmImmatriculation;
    this.tagCardview = tagCardview;
  }

  public abstract void setViewModel(@Nullable IServiceBookFastActionViewModel viewModel);

  @Nullable
  public IServiceBookFastActionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VehicleLayoutFastActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleLayoutFastActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated card is added to root; root may be null.
    return ViewDataBinding.<VehicleLayoutFastActionCardBinding>inflateInternal(inflater, R.layout.vehicle_layout_fast_action_card, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleLayoutFastActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleLayoutFastActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the card's root view
    // itself.
    return ViewDataBinding.<VehicleLayoutFastActionCardBinding>inflateInternal(inflater, R.layout.vehicle_layout_fast_action_card, null, false, component);
  }

  public static VehicleLayoutFastActionCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleLayoutFastActionCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this binding type for the view passed in, which is expected to be the
    // root of the card layout.
    return (VehicleLayoutFastActionCardBinding)bind(component, view, R.layout.vehicle_layout_fast_action_card);
  }
}

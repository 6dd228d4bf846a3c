/*
 * Gives typed references to the views of the services book description layout and to its bound
 * item view model, plus static factories that either inflate that layout or attach to a view
 * already inflated from it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and passes it to the matching deprecated overload, which
 * hands the layout id to ViewDataBinding. The concrete subclass supplies setViewModel and the view
 * wiring, so callers get instances only through these factories.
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
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookDescItemViewModel;

/**
 * Abstract so that the view model setter and the rebinding logic live in the subclass; the view
 * fields here are final and are set once in the constructor.
 */
public abstract class VehicleLayoutHomeServicesBookDescBinding extends ViewDataBinding {
  @NonNull
  public final CardView homeCardServicesBookValue;

  @NonNull
  public final AppCompatTextView serviceBookSubtitle;

  @NonNull
  public final AppCompatTextView serviceTitle;

  @NonNull
  public final ConstraintLayout servicesBookItemContentConstraint;

  @NonNull
  public final AppCompatTextView servicesBookItemTitle;

  /**
   * Read by getViewModel and written by the subclass setter before it schedules a rebind, so it
   * stays null until a view model is supplied.
   */
  @Bindable
  protected IServicesBookDescItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register; the
   * view arguments arrive already found in the inflated hierarchy.
   */
  protected VehicleLayoutHomeServicesBookDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView homeCardServicesBookValue,
      AppCompatTextView serviceBookSubtitle, AppCompatTextView serviceTitle,
      ConstraintLayout servicesBookItemContentConstraint,
      AppCompatTextView servicesBookItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCardServicesBookValue = homeCardServicesBookValue;
    this.serviceBookSubtitle = serviceBookSubtitle;
    this.serviceTitle = serviceTitle;
    this.servicesBookItemContentConstraint = servicesBookItemContentConstraint;
    this.servicesBookItemTitle = servicesBookItemTitle;
  }

  public abstract void setViewModel(@Nullable IServicesBookDescItemViewModel viewModel);

  @Nullable
  public IServicesBookDescItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VehicleLayoutHomeServicesBookDescBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default binding component; root and attachToRoot are passed unchanged to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleLayoutHomeServicesBookDescBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleLayoutHomeServicesBookDescBinding>inflateInternal(inflater, R.layout.vehicle_layout_home_services_book_desc, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleLayoutHomeServicesBookDescBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, this path inflates the card detached, so the caller must add
    // binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleLayoutHomeServicesBookDescBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent yet.
    return ViewDataBinding.<VehicleLayoutHomeServicesBookDescBinding>inflateInternal(inflater, R.layout.vehicle_layout_home_services_book_desc, null, false, component);
  }

  public static VehicleLayoutHomeServicesBookDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleLayoutHomeServicesBookDescBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this same layout, because the base bind resolves the
    // binding by this layout id.
    return (VehicleLayoutHomeServicesBookDescBinding)bind(component, view, R.layout.vehicle_layout_home_services_book_desc);
  }
}

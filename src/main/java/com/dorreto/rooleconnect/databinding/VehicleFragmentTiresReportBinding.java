/*
 * Exposes the single ComposeView of the vehicle tires report layout as a field and offers static
 * factories that create the binding from R.layout.vehicle_fragment_tires_report. There is no
 * bindable variable, so the binding only holds the view. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

public abstract class VehicleFragmentTiresReportBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView vehicleTiresReportComposeView;

  protected VehicleFragmentTiresReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView vehicleTiresReportComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view passed by the subclass is stored once and marked @NonNull.
    this.vehicleTiresReportComposeView = vehicleTiresReportComposeView;
  }

  @NonNull
  public static VehicleFragmentTiresReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleFragmentTiresReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<VehicleFragmentTiresReportBinding>inflateInternal(inflater, R.layout.vehicle_fragment_tires_report, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleFragmentTiresReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleFragmentTiresReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is not attached anywhere.
    return ViewDataBinding.<VehicleFragmentTiresReportBinding>inflateInternal(inflater, R.layout.vehicle_fragment_tires_report, null, false, component);
  }

  public static VehicleFragmentTiresReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleFragmentTiresReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind call for this layout returns a generic binding that is cast to this type.
    return (VehicleFragmentTiresReportBinding)bind(component, view, R.layout.vehicle_fragment_tires_report);
  }
}

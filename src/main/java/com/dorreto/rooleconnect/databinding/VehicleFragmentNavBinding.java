/*
 * Typed binding for vehicle_fragment_nav, whose only exposed view is a FragmentContainerView. It
 * holds no view model and declares no variables. Each inflate overload and bind resolves to
 * inflateInternal or bind with that layout resource, falling back to the default binding component
 * when none is passed, so callers get the container as a field.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dorreto.rooleconnect.R;

public abstract class VehicleFragmentNavBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostServiceBookFragmentContainer;

  /**
   * _localFieldCount comes from the concrete subclass; the container arrives already resolved from
   * the inflated tree.
   */
  protected VehicleFragmentNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostServiceBookFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostServiceBookFragmentContainer = navHostServiceBookFragmentContainer;
  }

  @NonNull
  public static VehicleFragmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload it calls is deprecated, which
    // is why this overload is offered instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleFragmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleFragmentNavBinding>inflateInternal(inflater, R.layout.vehicle_fragment_nav, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleFragmentNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleFragmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<VehicleFragmentNavBinding>inflateInternal(inflater, R.layout.vehicle_fragment_nav, null, false, component);
  }

  public static VehicleFragmentNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleFragmentNavBinding bind(@NonNull View view, @Nullable Object component) {
    return (VehicleFragmentNavBinding)bind(component, view, R.layout.vehicle_fragment_nav);
  }
}

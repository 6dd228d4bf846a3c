/*
 * Declares the views of the service book tutorial layout: a close button, two guidelines, and two
 * nested bindings for the tutorial view and the yellow spinner. It also holds an
 * IServiceBookCreateViewModel. Static inflate and bind factories create the binding from
 * R.layout.vehicle_fragment_tutorial_service_book, using DataBindingUtil.getDefaultComponent()
 * when no component is passed. Subclasses implement setViewModel.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServiceBookCreateViewModel;

public abstract class VehicleFragmentTutorialServiceBookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  /**
   * This field and servicesBookSpinner are bindings of their own layouts rather than views, so
   * their inner views are reached through them.
   */
  @NonNull
  public final ApplicationFragmentTutorialBinding createServiceBookTutorialView;

  @NonNull
  public final Guideline horizontal06;

  @NonNull
  public final ApplicationLayoutSpinnerYellowBinding servicesBookSpinner;

  @NonNull
  public final Guideline vertical95;

  @Bindable
  protected IServiceBookCreateViewModel mViewModel;

  protected VehicleFragmentTutorialServiceBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton bottomSheetDialogClose,
      ApplicationFragmentTutorialBinding createServiceBookTutorialView, Guideline horizontal06,
      ApplicationLayoutSpinnerYellowBinding servicesBookSpinner, Guideline vertical95) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.createServiceBookTutorialView = createServiceBookTutorialView;
    this.horizontal06 = horizontal06;
    this.servicesBookSpinner = servicesBookSpinner;
    this.vertical95 = vertical95;
  }

  public abstract void setViewModel(@Nullable IServiceBookCreateViewModel viewModel);

  @Nullable
  public IServiceBookCreateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VehicleFragmentTutorialServiceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleFragmentTutorialServiceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<VehicleFragmentTutorialServiceBookBinding>inflateInternal(inflater, R.layout.vehicle_fragment_tutorial_service_book, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleFragmentTutorialServiceBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleFragmentTutorialServiceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a view that is not attached to any parent.
    return ViewDataBinding.<VehicleFragmentTutorialServiceBookBinding>inflateInternal(inflater, R.layout.vehicle_fragment_tutorial_service_book, null, false, component);
  }

  public static VehicleFragmentTutorialServiceBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleFragmentTutorialServiceBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind call returns a generic binding for this layout, and the cast narrows it to
    // this type.
    return (VehicleFragmentTutorialServiceBookBinding)bind(component, view, R.layout.vehicle_fragment_tutorial_service_book);
  }
}

/*
 * Gives typed access to the views of the service book operation suggestion row and to its bound
 * IServiceBookOperationSuggestion, plus static factories that inflate or bind that layout. Each
 * overload without a component argument looks up DataBindingUtil.getDefaultComponent() and passes
 * it to the deprecated overload that names the layout id. The subclass implements setViewModel and
 * decides which views get data and listeners.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookOperationSuggestion;

/**
 * The row's root container has no field here; the subclass keeps it privately because it only
 * carries the click listener.
 */
public abstract class VehicleLayoutServiceBookAddOperationSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView layoutOperationAdd;

  @NonNull
  public final AppCompatImageView layoutOperationArrow;

  @NonNull
  public final AppCompatTextView layoutOperationSuggestionDescription;

  @NonNull
  public final AppCompatTextView layoutOperationSuggestionTitle;

  /**
   * Stays null until setViewModel runs; getViewModel returns whatever was last set.
   */
  @Bindable
  protected IServiceBookOperationSuggestion mViewModel;

  /**
   * The four views arrive already found in the inflated hierarchy; _localFieldCount sets the
   * number of observable slots in the base class.
   */
  protected VehicleLayoutServiceBookAddOperationSuggestionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageView layoutOperationAdd,
      AppCompatImageView layoutOperationArrow, AppCompatTextView layoutOperationSuggestionDescription,
      AppCompatTextView layoutOperationSuggestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOperationAdd = layoutOperationAdd;
    this.layoutOperationArrow = layoutOperationArrow;
    this.layoutOperationSuggestionDescription = layoutOperationSuggestionDescription;
    this.layoutOperationSuggestionTitle = layoutOperationSuggestionTitle;
  }

  public abstract void setViewModel(@Nullable IServiceBookOperationSuggestion viewModel);

  @Nullable
  public IServiceBookOperationSuggestion getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VehicleLayoutServiceBookAddOperationSuggestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleLayoutServiceBookAddOperationSuggestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleLayoutServiceBookAddOperationSuggestionBinding>inflateInternal(inflater, R.layout.vehicle_layout_service_book_add_operation_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleLayoutServiceBookAddOperationSuggestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleLayoutServiceBookAddOperationSuggestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the row without a parent.
    return ViewDataBinding.<VehicleLayoutServiceBookAddOperationSuggestionBinding>inflateInternal(inflater, R.layout.vehicle_layout_service_book_add_operation_suggestion, null, false, component);
  }

  public static VehicleLayoutServiceBookAddOperationSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleLayoutServiceBookAddOperationSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this same layout, since the base bind resolves the
    // binding by the layout id.
    return (VehicleLayoutServiceBookAddOperationSuggestionBinding)bind(component, view, R.layout.vehicle_layout_service_book_add_operation_suggestion);
  }
}

package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel;

/**
 * Binding of vehicle_item_list_maintenance_history: a done operation row of the service book (variable viewModel).
 */
public abstract class VehicleItemListMaintenanceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView operationPicto;
  @NonNull
  public final TextView operationTitle;
  @NonNull
  public final TextView operationDate;
  @NonNull
  public final TextView operationMileage;

  @Bindable
  protected IServicesBookItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0, so no value is watched.
   */
  protected VehicleItemListMaintenanceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView operationPicto, TextView operationTitle, TextView operationDate, TextView operationMileage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operationPicto = operationPicto;
    this.operationTitle = operationTitle;
    this.operationDate = operationDate;
    this.operationMileage = operationMileage;
  }

  /**
   * setVariable with BR.viewModel also ends here.
   */
  public abstract void setViewModel(@Nullable IServicesBookItemViewModel viewModel);

  @Nullable
  public IServicesBookItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VehicleItemListMaintenanceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and builds its binding class through the default component.
    return ViewDataBinding.<VehicleItemListMaintenanceHistoryBinding>inflateInternal(inflater, R.layout.vehicle_item_list_maintenance_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VehicleItemListMaintenanceHistoryBinding bind(@NonNull View view) {
    // The view must be the root of an inflated vehicle_item_list_maintenance_history for the cast
    // to hold.
    return (VehicleItemListMaintenanceHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vehicle_item_list_maintenance_history);
  }
}

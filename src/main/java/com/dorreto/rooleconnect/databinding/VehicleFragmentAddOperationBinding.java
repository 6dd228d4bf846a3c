package com.dorreto.rooleconnect.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAddOperationViewModel;

/**
 * Binding of vehicle_fragment_add_operation: the three cards of the "add an operation" chooser
 * (variable viewModel).
 */
public abstract class VehicleFragmentAddOperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomSheetDialogClose;

  @Bindable
  protected IAddOperationViewModel mViewModel;

  protected VehicleFragmentAddOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomSheetDialogClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDialogClose = bottomSheetDialogClose;
  }

  /**
   * Stores the model and schedules a rebind. With null, executeBindings returns early and the
   * cards keep their last content.
   */
  public abstract void setViewModel(@Nullable IAddOperationViewModel viewModel);

  @Nullable
  public IAddOperationViewModel getViewModel() {
    return mViewModel;
  }
}

package com.dorreto.rooleconnect.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChooseOperationDeclarationViewModel;

/**
 * Binding of vehicle_fragment_choose_operation_declaration: the open operations and the "declare a
 * new one" button (variable viewModel).
 */
public abstract class VehicleFragmentChooseOperationDeclarationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomSheetDialogClose;
  @NonNull
  public final RecyclerView chooseOperationsRecyclerView;
  @NonNull
  public final TextView chooseOperationsDeclareNew;

  @Bindable
  protected IChooseOperationDeclarationViewModel mViewModel;

  protected VehicleFragmentChooseOperationDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomSheetDialogClose, RecyclerView chooseOperationsRecyclerView, TextView chooseOperationsDeclareNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.chooseOperationsRecyclerView = chooseOperationsRecyclerView;
    this.chooseOperationsDeclareNew = chooseOperationsDeclareNew;
  }

  /**
   * Stores the model and schedules a rebind. With null, the list and button keep their last state.
   */
  public abstract void setViewModel(@Nullable IChooseOperationDeclarationViewModel viewModel);

  @Nullable
  public IChooseOperationDeclarationViewModel getViewModel() {
    return mViewModel;
  }
}

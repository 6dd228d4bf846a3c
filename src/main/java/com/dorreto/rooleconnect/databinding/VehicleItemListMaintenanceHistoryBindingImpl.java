package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel;

/**
 * Shows the operation's picto, title, date and mileage (read once per binding: the item's values
 * are fixed when it is built).
 */
public class VehicleItemListMaintenanceHistoryBindingImpl extends VehicleItemListMaintenanceHistoryBinding {

  public VehicleItemListMaintenanceHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root (0), then picto, title, date and mileage (1 to 4), in the order the
    // super call casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private VehicleItemListMaintenanceHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    // Slots 1 to 4 are the four row views. As with the root, their binding tags are cleared once
    // they are mapped.
    for (int i = 1; i < 5; i++) {
      ((View) bindings[i]).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dorreto.rooleconnect.BR.viewModel == variableId) {
      setViewModel((IServicesBookItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable IServicesBookItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // ORs in the only flag bit, so a rebind that is already pending still runs once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dorreto.rooleconnect.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the view model is read, so a setViewModel during this pass
      // schedules another pass.
      mDirtyFlags = 0;
    }
    IServicesBookItemViewModel viewModel = mViewModel;
    // A null view model leaves the row showing its previous values; nothing is cleared.
    if (viewModel == null) {
      return;
    }
    Integer picto = viewModel.getCategoryPicto().getValue();
    // A null picto keeps the previous image, since unboxing null would throw.
    if (picto != null) {
      operationPicto.setImageResource(picto);
    }
    operationTitle.setText(viewModel.getServiceTitle().getValue());
    operationDate.setText(viewModel.getDate().getValue());
    operationMileage.setText(viewModel.getMileage().getValue());
    // Mileage is hidden only when the value is null; an empty string stays visible.
    operationMileage.setVisibility(viewModel.getMileage().getValue() == null ? View.GONE : View.VISIBLE);
    // The listener is rebuilt on every pass, so it always calls the view model that was current at
    // the last bind.
    getRoot().setOnLongClickListener(v -> viewModel.longClick());
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}

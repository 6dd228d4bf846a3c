/*
 * Declares the typed view holder for the maintenance-operation delete dialog layout, exposing each
 * view or included binding as a final field next to an IOperationDeleteViewModel. The static
 * inflate and bind factories pass the vehicle_dialog_maintenance_operation_delete layout to
 * ViewDataBinding and return the resulting binding. The overloads without a component pass
 * DataBindingUtil's default component on. The view model is stored here but is assigned only
 * through the abstract setViewModel, so the subclass decides how a new model leads to a rebind.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOperationDeleteViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class VehicleDialogMaintenanceOperationDeleteBinding extends ViewDataBinding {
  /**
   * The close button has no binding expression; it is only held so callers can attach their own
   * click handling.
   */
  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  /**
   * Included button binding, so its own view model is set through this object rather than through
   * a plain view.
   */
  @NonNull
  public final BaseDorretoButtonBinding maintenanceOperationCancelButton;

  @NonNull
  public final BaseDorretoButtonBinding maintenanceOperationDeleteButton;

  @NonNull
  public final ConstraintLayout maintenanceOperationDeleteButtonLayout;

  @NonNull
  public final AppCompatTextView maintenanceOperationDeleteMessage;

  @NonNull
  public final AppCompatTextView maintenanceOperationDeleteTitle;

  /**
   * Included spinner binding whose visibility is the opposite of the delete button's.
   */
  @NonNull
  public final ApplicationLayoutSpinnerBinding maintenanceOperationSpinner;

  /**
   * Read by getViewModel; written only by the subclass's setViewModel, which also schedules the
   * rebind.
   */
  @Bindable
  protected IOperationDeleteViewModel mViewModel;

  /**
   * The local field count is the number of observable slots the subclass tracks; the view
   * arguments come from the slots mapped out of the inflated layout.
   */
  protected VehicleDialogMaintenanceOperationDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton bottomSheetDialogClose,
      BaseDorretoButtonBinding maintenanceOperationCancelButton,
      BaseDorretoButtonBinding maintenanceOperationDeleteButton,
      ConstraintLayout maintenanceOperationDeleteButtonLayout,
      AppCompatTextView maintenanceOperationDeleteMessage,
      AppCompatTextView maintenanceOperationDeleteTitle,
      ApplicationLayoutSpinnerBinding maintenanceOperationSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.maintenanceOperationCancelButton = maintenanceOperationCancelButton;
    this.maintenanceOperationDeleteButton = maintenanceOperationDeleteButton;
    this.maintenanceOperationDeleteButtonLayout = maintenanceOperationDeleteButtonLayout;
    this.maintenanceOperationDeleteMessage = maintenanceOperationDeleteMessage;
    this.maintenanceOperationDeleteTitle = maintenanceOperationDeleteTitle;
    this.maintenanceOperationSpinner = maintenanceOperationSpinner;
  }

  public abstract void setViewModel(@Nullable IOperationDeleteViewModel viewModel);

  @Nullable
  public IOperationDeleteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into the given parent; attachToRoot decides whether the new root is added to it, as
   * with LayoutInflater.
   */
  @NonNull
  public static VehicleDialogMaintenanceOperationDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded to the binding so a custom DataBindingComponent can supply binding
   * adapters.
   */
  @NonNull
  @Deprecated
  public static VehicleDialogMaintenanceOperationDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleDialogMaintenanceOperationDeleteBinding>inflateInternal(inflater, R.layout.vehicle_dialog_maintenance_operation_delete, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself,
   * for example to a dialog.
   */
  @NonNull
  public static VehicleDialogMaintenanceOperationDeleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleDialogMaintenanceOperationDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VehicleDialogMaintenanceOperationDeleteBinding>inflateInternal(inflater, R.layout.vehicle_dialog_maintenance_operation_delete, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static VehicleDialogMaintenanceOperationDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleDialogMaintenanceOperationDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout resolves to this binding type.
    return (VehicleDialogMaintenanceOperationDeleteBinding)bind(component, view, R.layout.vehicle_dialog_maintenance_operation_delete);
  }
}

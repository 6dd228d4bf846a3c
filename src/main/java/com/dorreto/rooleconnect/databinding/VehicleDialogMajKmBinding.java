/*
 * Declares the typed view holder for the vehicle_dialog_maj_km layout, exposing its close button,
 * its title, content and mileageLabel texts, the included edit field and the included action
 * button as final fields next to an IMajKmViewModel. The static inflate and bind factories pass
 * that layout to ViewDataBinding and return the resulting binding. The overloads without a
 * component use DataBindingUtil's default component. The view model is read through getViewModel
 * but written only through the abstract setViewModel, which a subclass implements.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMajKmViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoEditBinding;

public abstract class VehicleDialogMajKmBinding extends ViewDataBinding {
  /**
   * Included button binding, so its state is set through its own binding object, not through a
   * plain view.
   */
  @NonNull
  public final BaseDorretoButtonBinding actionDialog;

  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  @NonNull
  public final AppCompatTextView dialogContent;

  /**
   * Included edit binding; the entered value is reached through this object's own fields.
   */
  @NonNull
  public final BaseDorretoEditBinding dialogEdit;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView mileageLabel;

  /**
   * Marked bindable so listeners can be told when the subclass replaces it.
   */
  @Bindable
  protected IMajKmViewModel mViewModel;

  /**
   * Receives each view already located in the inflated layout and keeps it in a final field, so
   * field lookups never search the view tree.
   */
  protected VehicleDialogMajKmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseDorretoButtonBinding actionDialog, AppCompatImageButton bottomSheetDialogClose,
      AppCompatTextView dialogContent, BaseDorretoEditBinding dialogEdit,
      AppCompatTextView dialogTitle, AppCompatTextView mileageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDialog = actionDialog;
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.dialogContent = dialogContent;
    this.dialogEdit = dialogEdit;
    this.dialogTitle = dialogTitle;
    this.mileageLabel = mileageLabel;
  }

  /**
   * Left abstract here; the implementing class stores the model and schedules the rebind.
   */
  public abstract void setViewModel(@Nullable IMajKmViewModel viewModel);

  @Nullable
  public IMajKmViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot works as in LayoutInflater: when true, the new root is added to the given parent.
   */
  @NonNull
  public static VehicleDialogMajKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleDialogMajKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleDialogMajKmBinding>inflateInternal(inflater, R.layout.vehicle_dialog_maj_km, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view, for example
   * to a dialog.
   */
  @NonNull
  public static VehicleDialogMajKmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleDialogMajKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleDialogMajKmBinding>inflateInternal(inflater, R.layout.vehicle_dialog_maj_km, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static VehicleDialogMajKmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleDialogMajKmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout resolves to this binding type.
    return (VehicleDialogMajKmBinding)bind(component, view, R.layout.vehicle_dialog_maj_km);
  }
}

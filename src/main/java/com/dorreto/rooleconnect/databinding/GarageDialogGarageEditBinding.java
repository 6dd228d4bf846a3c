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
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageEditBottomSheetViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

/** Typed view holder for the garage_dialog_garage_edit layout (the "change garage" bottom sheet). */
public abstract class GarageDialogGarageEditBinding extends ViewDataBinding {
  @NonNull
  public final BaseDorretoButtonBinding actionDialog;

  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @Bindable
  protected IGarageEditBottomSheetViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the subclass may register.
   */
  protected GarageDialogGarageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseDorretoButtonBinding actionDialog, AppCompatImageButton bottomSheetDialogClose,
      AppCompatTextView dialogContent, AppCompatTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDialog = actionDialog;
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  /**
   * getViewModel only returns mViewModel, so it stays null until a model is set here.
   */
  public abstract void setViewModel(@Nullable IGarageEditBottomSheetViewModel viewModel);

  @Nullable
  public IGarageEditBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GarageDialogGarageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component. With attachToParent false, the root is returned without
    // being added to parent.
    return ViewDataBinding.<GarageDialogGarageEditBinding>inflateInternal(inflater, R.layout.garage_dialog_garage_edit, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static GarageDialogGarageEditBinding bind(@NonNull View view) {
    // The view must be the root inflated from garage_dialog_garage_edit for the cast to this type
    // to hold.
    return (GarageDialogGarageEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.garage_dialog_garage_edit);
  }
}

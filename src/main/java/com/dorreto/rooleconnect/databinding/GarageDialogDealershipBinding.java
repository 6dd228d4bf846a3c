package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealershipDialogViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

/** Typed view holder for the garage_dialog_dealership layout (the dealership sheet). */
public abstract class GarageDialogDealershipBinding extends ViewDataBinding {
  @NonNull
  public final BaseDorretoButtonBinding actionDialog;

  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  @NonNull
  public final AppCompatTextView conditions;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatImageView groupLogo;

  @NonNull
  public final AppCompatTextView groupName;

  @NonNull
  public final ConstraintLayout logoLayout;

  @Bindable
  protected IDealershipDialogViewModel mViewModel;

  /**
   * The views are the ones found in the inflated layout. They are annotated non-null and assigned
   * once here, so they stay the same for the life of the binding.
   */
  protected GarageDialogDealershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseDorretoButtonBinding actionDialog, AppCompatImageButton bottomSheetDialogClose,
      AppCompatTextView conditions, AppCompatTextView dialogTitle, AppCompatImageView groupLogo,
      AppCompatTextView groupName, ConstraintLayout logoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDialog = actionDialog;
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.conditions = conditions;
    this.dialogTitle = dialogTitle;
    this.groupLogo = groupLogo;
    this.groupName = groupName;
    this.logoLayout = logoLayout;
  }

  /**
   * getViewModel only reads mViewModel. It returns null before any model is set, or after null is
   * set.
   */
  public abstract void setViewModel(@Nullable IDealershipDialogViewModel viewModel);

  @Nullable
  public IDealershipDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GarageDialogDealershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component. With attachToParent false, the root is not added to
    // parent. Parent may be null.
    return ViewDataBinding.<GarageDialogDealershipBinding>inflateInternal(inflater, R.layout.garage_dialog_dealership, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}

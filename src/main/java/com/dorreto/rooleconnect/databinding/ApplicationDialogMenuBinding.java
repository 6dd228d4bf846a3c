package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

/** Holds the views of application_dialog_menu; the two button fields are bindings of included layouts. */
public abstract class ApplicationDialogMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addFileMessage;

  @NonNull
  public final RecyclerView addFileRecyclerView;

  @NonNull
  public final AppCompatTextView addFileTitle;

  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  /**
   * This is the binding of an included layout, not a view; its views are reached through it.
   */
  @NonNull
  public final BaseDorretoButtonBinding menuActionDialog;

  @NonNull
  public final TextView menuActionDisconnect;

  @NonNull
  public final BaseDorretoButtonBinding menuActionNoContractDialog;

  @NonNull
  public final NestedScrollView nestedScrollViewId;

  @NonNull
  public final LinearLayoutCompat tripsWeekScrollContent;

  @Bindable
  protected IMenuViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the concrete binding tracks.
   */
  protected ApplicationDialogMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addFileMessage, RecyclerView addFileRecyclerView, AppCompatTextView addFileTitle,
      AppCompatImageButton bottomSheetDialogClose, BaseDorretoButtonBinding menuActionDialog,
      TextView menuActionDisconnect, BaseDorretoButtonBinding menuActionNoContractDialog,
      NestedScrollView nestedScrollViewId, LinearLayoutCompat tripsWeekScrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFileMessage = addFileMessage;
    this.addFileRecyclerView = addFileRecyclerView;
    this.addFileTitle = addFileTitle;
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.menuActionDialog = menuActionDialog;
    this.menuActionDisconnect = menuActionDisconnect;
    this.menuActionNoContractDialog = menuActionNoContractDialog;
    this.nestedScrollViewId = nestedScrollViewId;
    this.tripsWeekScrollContent = tripsWeekScrollContent;
  }

  /**
   * The concrete binding supplies the setter and applies the model to the views.
   */
  public abstract void setViewModel(@Nullable IMenuViewModel viewModel);

  @Nullable
  public IMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ApplicationDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; a layout that needs another DataBindingComponent cannot
    // use this method.
    return ViewDataBinding.<ApplicationDialogMenuBinding>inflateInternal(inflater, R.layout.application_dialog_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ApplicationDialogMenuBinding bind(@NonNull View view) {
    // The view must come from application_dialog_menu inflated through data binding, or no binding
    // of this type is found.
    return (ApplicationDialogMenuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.application_dialog_menu);
  }
}

package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxComposeItemViewModel;

/** Holds the views of glovebox_item_list_compose: the row's ComposeView; a tap on the row selects its item. */
public abstract class GloveboxItemListComposeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView gloveBoxItemCompose;

  @Bindable
  protected IGloveBoxComposeItemViewModel mViewModel;

  protected GloveboxItemListComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView gloveBoxItemCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gloveBoxItemCompose = gloveBoxItemCompose;
  }

  /**
   * The concrete binding stores the model and decides how the row is redrawn. This class only
   * holds the field.
   */
  public abstract void setViewModel(@Nullable IGloveBoxComposeItemViewModel viewModel);

  @Nullable
  public IGloveBoxComposeItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the DataBindingComponent set as default through DataBindingUtil. With attachToRoot true,
   * the row is added to root.
   */
  @NonNull
  public static GloveboxItemListComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GloveboxItemListComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GloveboxItemListComposeBinding>inflateInternal(inflater, R.layout.glovebox_item_list_compose, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the layout params of the layout's root element are not applied.
   */
  @NonNull
  public static GloveboxItemListComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GloveboxItemListComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GloveboxItemListComposeBinding>inflateInternal(inflater, R.layout.glovebox_item_list_compose, null, false, component);
  }

  /**
   * view must be the root of an inflated glovebox_item_list_compose.
   */
  public static GloveboxItemListComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GloveboxItemListComposeBinding bind(@NonNull View view, @Nullable Object component) {
    return (GloveboxItemListComposeBinding)bind(component, view, R.layout.glovebox_item_list_compose);
  }
}

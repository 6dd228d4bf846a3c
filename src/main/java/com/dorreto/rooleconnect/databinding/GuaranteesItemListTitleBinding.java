/*
 * Declares the views and view model holder for the guarantees list title row, plus static
 * factories that build a binding for that layout. Every inflate and bind path uses
 * R.layout.guarantees_item_list_title. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and subclasses supply setViewModel.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteeTitleItemViewModel;

public abstract class GuaranteesItemListTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout colorItemContentConstraint;

  @NonNull
  public final AppCompatTextView scoreTitle;

  @Bindable
  protected IGuaranteeTitleItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is handed to
   * ViewDataBinding together with the root view.
   */
  protected GuaranteesItemListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout colorItemContentConstraint, AppCompatTextView scoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorItemContentConstraint = colorItemContentConstraint;
    this.scoreTitle = scoreTitle;
  }

  public abstract void setViewModel(@Nullable IGuaranteeTitleItemViewModel viewModel);

  @Nullable
  public IGuaranteeTitleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GuaranteesItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuaranteesItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. root may be null.
    return ViewDataBinding.<GuaranteesItemListTitleBinding>inflateInternal(inflater, R.layout.guarantees_item_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static GuaranteesItemListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuaranteesItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the new view is returned without being added to
    // any parent.
    return ViewDataBinding.<GuaranteesItemListTitleBinding>inflateInternal(inflater, R.layout.guarantees_item_list_title, null, false, component);
  }

  public static GuaranteesItemListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuaranteesItemListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind call returns a generic binding for the given layout, and the cast narrows it
    // to this type.
    return (GuaranteesItemListTitleBinding)bind(component, view, R.layout.guarantees_item_list_title);
  }
}

/*
 * Declares the views of the gooddeals_item_list_deal layout and the IDealItemViewModel they show,
 * leaving setViewModel to a subclass that performs the binding. The static inflate and bind
 * methods create or attach an instance for that layout, and the shorter overloads pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealItemViewModel;

public abstract class GooddealsItemListDealBinding extends ViewDataBinding {

  @NonNull
  public final CardView dealCard;

  @NonNull
  public final AppCompatTextView dealDescription;

  @NonNull
  public final ConstraintLayout dealItemContentConstraint;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final Guideline vertical10;

  @Bindable
  protected IDealItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments are stored as given.
   */
  protected GooddealsItemListDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView dealCard, AppCompatTextView dealDescription,
      ConstraintLayout dealItemContentConstraint, CardView logoCard, Guideline vertical10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealCard = dealCard;
    this.dealDescription = dealDescription;
    this.dealItemContentConstraint = dealItemContentConstraint;
    this.logoCard = logoCard;
    this.vertical10 = vertical10;
  }

  public abstract void setViewModel(@Nullable IDealItemViewModel viewModel);

  @Nullable
  public IDealItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GooddealsItemListDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GooddealsItemListDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through ViewDataBinding with the given parent, attaching to it only when
    // attachToRoot is true.
    return ViewDataBinding.<GooddealsItemListDealBinding>inflateInternal(inflater, R.layout.gooddeals_item_list_deal, root, attachToRoot, component);
  }

  @NonNull
  public static GooddealsItemListDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GooddealsItemListDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created without being attached anywhere.
    return ViewDataBinding.<GooddealsItemListDealBinding>inflateInternal(inflater, R.layout.gooddeals_item_list_deal, null, false, component);
  }

  public static GooddealsItemListDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GooddealsItemListDealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a gooddeals_item_list_deal layout.
    return (GooddealsItemListDealBinding)bind(component, view, R.layout.gooddeals_item_list_deal);
  }
}

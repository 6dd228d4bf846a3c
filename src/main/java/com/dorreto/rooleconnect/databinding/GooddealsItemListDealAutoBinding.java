/*
 * Exposes the views of the auto deal list item layout as final fields, including a guideline, and
 * holds the item's view model for data binding. The static inflate and bind methods each end in a
 * ViewDataBinding helper with the deal item layout resource. The methods without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Subclasses must implement setViewModel, and
 * getViewModel returns whatever mViewModel holds.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealAutoItemViewModel;

public abstract class GooddealsItemListDealAutoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowImageview;

  @NonNull
  public final CardView dealCard;

  @NonNull
  public final AppCompatTextView dealDescriptionTextview;

  @NonNull
  public final AppCompatTextView dealTitleTextview;

  @NonNull
  public final AppCompatImageView headerImage;

  /**
   * A layout guideline rather than a view with content, exposed so code can reach it like the
   * other fields.
   */
  @NonNull
  public final Guideline vertical90;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected IDealAutoItemViewModel mViewModel;

  /**
   * Stores the view references as passed, which per the field annotations must not be null. The
   * superclass keeps _localFieldCount slots for observed fields.
   */
  protected GooddealsItemListDealAutoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrowImageview, CardView dealCard,
      AppCompatTextView dealDescriptionTextview, AppCompatTextView dealTitleTextview,
      AppCompatImageView headerImage, Guideline vertical90) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageview = arrowImageview;
    this.dealCard = dealCard;
    this.dealDescriptionTextview = dealDescriptionTextview;
    this.dealTitleTextview = dealTitleTextview;
    this.headerImage = headerImage;
    this.vertical90 = vertical90;
  }

  public abstract void setViewModel(@Nullable IDealAutoItemViewModel viewModel);

  @Nullable
  public IDealAutoItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the item is not added to
   * it.
   */
  @NonNull
  public static GooddealsItemListDealAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GooddealsItemListDealAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GooddealsItemListDealAutoBinding>inflateInternal(inflater, R.layout.gooddeals_item_list_deal_auto, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the item gets layout parameters only once a list
   * or container adds it.
   */
  @NonNull
  public static GooddealsItemListDealAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GooddealsItemListDealAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GooddealsItemListDealAutoBinding>inflateInternal(inflater, R.layout.gooddeals_item_list_deal_auto, null, false, component);
  }

  /**
   * Binds to a view that already exists; the cast in the component overload assumes it was
   * inflated from the deal item layout.
   */
  public static GooddealsItemListDealAutoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GooddealsItemListDealAutoBinding bind(@NonNull View view, @Nullable Object component) {
    return (GooddealsItemListDealAutoBinding)bind(component, view, R.layout.gooddeals_item_list_deal_auto);
  }
}

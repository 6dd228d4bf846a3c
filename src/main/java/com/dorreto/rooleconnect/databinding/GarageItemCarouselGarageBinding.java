/*
 * Declares the typed binding for the garage_item_carousel_garage layout: final references to its
 * views, a bindable view-model slot, and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in the base bind with the
 * same id. A subclass supplies setViewModel and the logic that binds the values.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class GarageItemCarouselGarageBinding extends ViewDataBinding {
  @NonNull
  public final BaseDorretoButtonBinding changeButton;

  @NonNull
  public final AppCompatTextView garageAdressTitle;

  @NonNull
  public final AppCompatTextView garageAdressTown;

  @NonNull
  public final CardView garageDetailItem;

  @NonNull
  public final AppCompatTextView garageDistanceInfo;

  @NonNull
  public final AppCompatImageView garageFavoriteIcon;

  @NonNull
  public final AppCompatTextView garageFavoriteTitle;

  @NonNull
  public final LinearLayoutCompat garageFavoriteTitleLayout;

  @NonNull
  public final ConstraintLayout garageGlobalLayout;

  @NonNull
  public final AppCompatTextView garageGooddealsValue;

  @NonNull
  public final AppCompatImageView garageGroupIcon;

  @NonNull
  public final LinearLayoutCompat garageInfoLayout;

  @NonNull
  public final ConstraintLayout garageItemContentConstraint;

  @NonNull
  public final AppCompatTextView garageNameMarque;

  @NonNull
  public final AppCompatTextView garageNameTitle;

  @NonNull
  public final Guideline vertical15;

  @NonNull
  public final Guideline vertical60;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected IGarageItemViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class to size its observer slots. The remaining arguments
   * are stored in the same order, and the views come from the subclass's mapped bindings array.
   */
  public GarageItemCarouselGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseDorretoButtonBinding changeButton, AppCompatTextView garageAdressTitle,
      AppCompatTextView garageAdressTown, CardView garageDetailItem,
      AppCompatTextView garageDistanceInfo, AppCompatImageView garageFavoriteIcon,
      AppCompatTextView garageFavoriteTitle, LinearLayoutCompat garageFavoriteTitleLayout,
      ConstraintLayout garageGlobalLayout, AppCompatTextView garageGooddealsValue,
      AppCompatImageView garageGroupIcon, LinearLayoutCompat garageInfoLayout,
      ConstraintLayout garageItemContentConstraint, AppCompatTextView garageNameMarque,
      AppCompatTextView garageNameTitle, Guideline vertical15, Guideline vertical60) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.garageAdressTitle = garageAdressTitle;
    this.garageAdressTown = garageAdressTown;
    this.garageDetailItem = garageDetailItem;
    this.garageDistanceInfo = garageDistanceInfo;
    this.garageFavoriteIcon = garageFavoriteIcon;
    this.garageFavoriteTitle = garageFavoriteTitle;
    this.garageFavoriteTitleLayout = garageFavoriteTitleLayout;
    this.garageGlobalLayout = garageGlobalLayout;
    this.garageGooddealsValue = garageGooddealsValue;
    this.garageGroupIcon = garageGroupIcon;
    this.garageInfoLayout = garageInfoLayout;
    this.garageItemContentConstraint = garageItemContentConstraint;
    this.garageNameMarque = garageNameMarque;
    this.garageNameTitle = garageNameTitle;
    this.vertical15 = vertical15;
    this.vertical60 = vertical60;
  }

  /**
   * The implementing subclass stores the value in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable IGarageItemViewModel viewModel);

  @Nullable
  public IGarageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GarageItemCarouselGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GarageItemCarouselGarageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so any layout params the parent would supply
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarageItemCarouselGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false makes the caller responsible for adding the returned
    // root view to a parent.
    return ViewDataBinding.<GarageItemCarouselGarageBinding>inflateInternal(inflater, R.layout.garage_item_carousel_garage, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static GarageItemCarouselGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<GarageItemCarouselGarageBinding>inflateInternal(inflater, R.layout.garage_item_carousel_garage, root, attachToRoot, bindingComponent);
  }

  public static GarageItemCarouselGarageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarageItemCarouselGarageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from garage_item_carousel_garage, since that layout
    // id is what the base bind resolves against.
    return (GarageItemCarouselGarageBinding)bind(bindingComponent, view, R.layout.garage_item_carousel_garage);
  }
}

/*
 * Declares the binding contract for the garage info card layout: it holds the card's views as
 * public final fields set once by the constructor, and a bindable garage info view model that a
 * concrete subclass applies in setViewModel. The static inflate and bind helpers end in
 * ViewDataBinding.inflateInternal or bind with the garage_layout_garage resource; the shorter
 * overloads just supply DataBindingUtil's default component.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

/**
 * Subclasses receive views already located from the layout and must implement setViewModel;
 * getViewModel only returns what was stored in mViewModel.
 */
public abstract class GarageLayoutGarageBinding extends ViewDataBinding {
  @NonNull
  public final BaseDorretoButtonBinding appointmentButton;

  @NonNull
  public final AppCompatImageView dealershipAddressIcon;

  @NonNull
  public final AppCompatTextView dealershipAddressText;

  @NonNull
  public final MaterialCardView dealershipCardview;

  @NonNull
  public final MaterialCardView dealershipCardviewLogo;

  @NonNull
  public final AppCompatImageView dealershipPhoneIcon;

  @NonNull
  public final AppCompatTextView dealershipPhoneText;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final AppCompatImageView garageCardMenu;

  @NonNull
  public final AppCompatTextView garageCardTitle;

  @NonNull
  public final ConstraintLayout garageInfosLayout;

  @NonNull
  public final ConstraintLayout layoutDealershipAddress;

  @NonNull
  public final ConstraintLayout layoutDealershipPhone;

  @NonNull
  public final ConstraintLayout logoCard;

  @NonNull
  public final AppCompatImageView vehicleBrandIcon;

  @NonNull
  public final AppCompatTextView vehicleBrandText;

  @Bindable
  protected IGarageInfoViewModel mViewModel;

  /**
   * Stores each view without checks; _localFieldCount is forwarded to ViewDataBinding and sizes
   * the set of observable slots the subclass may register.
   */
  public GarageLayoutGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseDorretoButtonBinding appointmentButton, AppCompatImageView dealershipAddressIcon,
      AppCompatTextView dealershipAddressText, MaterialCardView dealershipCardview,
      MaterialCardView dealershipCardviewLogo, AppCompatImageView dealershipPhoneIcon,
      AppCompatTextView dealershipPhoneText, AppCompatImageView editIcon,
      AppCompatImageView garageCardMenu, AppCompatTextView garageCardTitle,
      ConstraintLayout garageInfosLayout, ConstraintLayout layoutDealershipAddress,
      ConstraintLayout layoutDealershipPhone, ConstraintLayout logoCard,
      AppCompatImageView vehicleBrandIcon, AppCompatTextView vehicleBrandText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentButton = appointmentButton;
    this.dealershipAddressIcon = dealershipAddressIcon;
    this.dealershipAddressText = dealershipAddressText;
    this.dealershipCardview = dealershipCardview;
    this.dealershipCardviewLogo = dealershipCardviewLogo;
    this.dealershipPhoneIcon = dealershipPhoneIcon;
    this.dealershipPhoneText = dealershipPhoneText;
    this.editIcon = editIcon;
    this.garageCardMenu = garageCardMenu;
    this.garageCardTitle = garageCardTitle;
    this.garageInfosLayout = garageInfosLayout;
    this.layoutDealershipAddress = layoutDealershipAddress;
    this.layoutDealershipPhone = layoutDealershipPhone;
    this.logoCard = logoCard;
    this.vehicleBrandIcon = vehicleBrandIcon;
    this.vehicleBrandText = vehicleBrandText;
  }

  /**
   * Left to the subclass, which must also update mViewModel for getViewModel to return the new
   * value.
   */
  public abstract void setViewModel(@Nullable IGarageInfoViewModel viewModel);

  @Nullable
  public IGarageInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static GarageLayoutGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the component-taking overload below.
   */
  @NonNull
  public static GarageLayoutGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the default component on; the view is matched against the garage_layout_garage layout
   * id.
   */
  public static GarageLayoutGarageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarageLayoutGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns its binding typed as this class.
    return ViewDataBinding.<GarageLayoutGarageBinding>inflateInternal(inflater, R.layout.garage_layout_garage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GarageLayoutGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GarageLayoutGarageBinding>inflateInternal(inflater, R.layout.garage_layout_garage, null, false, component);
  }

  @Deprecated
  public static GarageLayoutGarageBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast narrows the ViewDataBinding returned by the base bind.
    return (GarageLayoutGarageBinding)bind(component, view, R.layout.garage_layout_garage);
  }
}

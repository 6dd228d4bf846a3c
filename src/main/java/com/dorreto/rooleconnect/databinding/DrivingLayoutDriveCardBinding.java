/*
 * Gives typed access to the ten views of the driving_layout_drive_card layout and holds the
 * IMelnebexCardViewModel they bind to. Instances come from the static inflate methods, which
 * inflate the layout resource, or from bind, which wraps a view already inflated from it. Each
 * path ends in the androidx ViewDataBinding helpers, which choose the concrete subclass. The
 * constructor stores every view once in a final field, and setViewModel is left abstract for that
 * subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel;

/**
 * Unlike the pairing card binding, no field here holds an included layout's binding; every field
 * is a plain view.
 */
public abstract class DrivingLayoutDriveCardBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected IMelnebexCardViewModel mViewModel;
  // views
  public final ConstraintLayout cardMelneBex;
  public final AppCompatImageView chevronImage;
  public final AppCompatTextView firstTripTitle;
  public final LinearLayoutCompat tripScoreContent;
  public final AppCompatImageView tripsCardBackground;
  public final AppCompatTextView tripsCardTitle;
  public final AppCompatTextView tripsEcoDriving;
  public final AppCompatImageView tripsEcoDrivingPercentIcon;
  public final AppCompatTextView tripsEcoDrivingUnit;
  public final CardView tripsSuggestionContent;


  /**
   * Views arrive in the same order as the fields and are stored without checks; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected DrivingLayoutDriveCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardMelneBex, AppCompatImageView chevronImage,
      AppCompatTextView firstTripTitle, LinearLayoutCompat tripScoreContent,
      AppCompatImageView tripsCardBackground, AppCompatTextView tripsCardTitle,
      AppCompatTextView tripsEcoDriving, AppCompatImageView tripsEcoDrivingPercentIcon,
      AppCompatTextView tripsEcoDrivingUnit, CardView tripsSuggestionContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMelneBex = cardMelneBex;
    this.chevronImage = chevronImage;
    this.firstTripTitle = firstTripTitle;
    this.tripScoreContent = tripScoreContent;
    this.tripsCardBackground = tripsCardBackground;
    this.tripsCardTitle = tripsCardTitle;
    this.tripsEcoDriving = tripsEcoDriving;
    this.tripsEcoDrivingPercentIcon = tripsEcoDrivingPercentIcon;
    this.tripsEcoDrivingUnit = tripsEcoDrivingUnit;
    this.tripsSuggestionContent = tripsSuggestionContent;
  }

  /**
   * Storing the model in mViewModel and scheduling a refresh is left to the subclass; getViewModel
   * only returns that field.
   */
  public abstract void setViewModel(@Nullable IMelnebexCardViewModel viewModel);

  @Nullable
  public IMelnebexCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DrivingLayoutDriveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrivingLayoutDriveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the result is cast to this
    // abstract type.
    return (DrivingLayoutDriveCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.driving_layout_drive_card, root, attachToRoot, component);
  }

  @NonNull
  public static DrivingLayoutDriveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrivingLayoutDriveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return (DrivingLayoutDriveCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.driving_layout_drive_card, null, false, component);
  }

  /**
   * For a view inflated from driving_layout_drive_card elsewhere; the layout id in the deprecated
   * overload tells the base class which binding to build.
   */
  public static DrivingLayoutDriveCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrivingLayoutDriveCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrivingLayoutDriveCardBinding)bind(component, view, R.layout.driving_layout_drive_card);
  }
}

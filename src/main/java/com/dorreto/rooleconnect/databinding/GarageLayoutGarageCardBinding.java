/*
 * Exposes the views of the garage card layout as final fields and holds the card's view model for
 * data binding. Callers get an instance from one of the static inflate or bind methods. Each of
 * those ends in a ViewDataBinding helper with the garage card layout resource, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Subclasses must
 * implement setViewModel, and getViewModel returns whatever mViewModel holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageCardViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class GarageLayoutGarageCardBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included button layout rather than a view, so the button's own view
   * model is handed to this binding instead of being set on a view.
   */
  @NonNull
  public final BaseDorretoButtonBinding appointmentButton;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final CardView cardGarage;

  @NonNull
  public final AppCompatTextView cardTitleTextView;

  @NonNull
  public final AppCompatImageView dealershipImageView;

  @NonNull
  public final AppCompatTextView dealershipTextView;

  @NonNull
  public final AppCompatTextView dealsAvailableTextView;

  @NonNull
  public final ConstraintLayout garageCardConstraintLayout;

  /**
   * Written by the subclass's setViewModel and null until then; getViewModel returns it unchanged.
   */
  @Bindable
  protected IGarageCardViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observed-field slots to keep. The view
   * arguments are stored as passed and, per the field annotations, must not be null.
   */
  protected GarageLayoutGarageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseDorretoButtonBinding appointmentButton, AppCompatImageView arrowImageView, CardView cardGarage,
      AppCompatTextView cardTitleTextView, AppCompatImageView dealershipImageView,
      AppCompatTextView dealershipTextView, AppCompatTextView dealsAvailableTextView,
      ConstraintLayout garageCardConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentButton = appointmentButton;
    this.arrowImageView = arrowImageView;
    this.cardGarage = cardGarage;
    this.cardTitleTextView = cardTitleTextView;
    this.dealershipImageView = dealershipImageView;
    this.dealershipTextView = dealershipTextView;
    this.dealsAvailableTextView = dealsAvailableTextView;
    this.garageCardConstraintLayout = garageCardConstraintLayout;
  }

  /**
   * Left to the subclass, which must store the model and arrange for the views to be refreshed
   * from it.
   */
  public abstract void setViewModel(@Nullable IGarageCardViewModel viewModel);

  @Nullable
  public IGarageCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the card is not added to
   * it.
   */
  @NonNull
  public static GarageLayoutGarageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageLayoutGarageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GarageLayoutGarageCardBinding>inflateInternal(inflater, R.layout.garage_layout_garage_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the card's root gets no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static GarageLayoutGarageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GarageLayoutGarageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GarageLayoutGarageCardBinding>inflateInternal(inflater, R.layout.garage_layout_garage_card, null, false, component);
  }

  /**
   * Binds to a view that already exists; the cast in the component overload assumes the view was
   * inflated from the garage card layout.
   */
  public static GarageLayoutGarageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarageLayoutGarageCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (GarageLayoutGarageCardBinding)bind(component, view, R.layout.garage_layout_garage_card);
  }
}

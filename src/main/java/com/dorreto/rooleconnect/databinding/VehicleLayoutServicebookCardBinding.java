/*
 * Gives typed access to the service book card layout, which nests three child bindings (the
 * operation suggestion row, a services book operation item and the description card) next to its
 * own card, barrier, title and shimmer views. The nested fields hold binding objects, not plain
 * views, so callers reach the inner views and set inner view models through them, for example
 * homeCardServicesBookValue.setViewModel. The static inflate and bind overloads fetch the default
 * component when none is given and hand the layout id to ViewDataBinding. The subclass implements
 * setViewModel for the card's IServiceBookCardViewModel.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel;

public abstract class VehicleLayoutServicebookCardBinding extends ViewDataBinding {
  /**
   * A binding object, not a view, so the suggestion row's own view model and views are reached
   * through it.
   */
  @NonNull
  public final VehicleLayoutServiceBookAddOperationSuggestionBinding addOperationUpcomingRevisionSuggestion;

  @NonNull
  public final Barrier barierCard;

  @NonNull
  public final CardView cardServicesBook;

  /**
   * A nested binding for an included item layout, exposed so that callers can bind that item
   * directly.
   */
  @NonNull
  public final VehicleItemListServicesBookOperationBinding homeCardServicesBookItem;

  /**
   * Reuses the description card binding, so once its own view model is set, that class shows the
   * kilometrage and handles the subtitle tap.
   */
  @NonNull
  public final VehicleLayoutHomeServicesBookDescBinding homeCardServicesBookValue;

  @NonNull
  public final ConstraintLayout servicesBookScrollConstraint;

  @NonNull
  public final AppCompatTextView servicesBookTitle;

  /**
   * Shimmer container from the Facebook Shimmer library, exposed so that callers can start or stop
   * its placeholder animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerCardsLayout;

  /**
   * Stays null until the subclass setter stores a card view model.
   */
  @Bindable
  protected IServiceBookCardViewModel mViewModel;

  /**
   * The nested bindings arrive already built, so this constructor only stores the references.
   */
  protected VehicleLayoutServicebookCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      VehicleLayoutServiceBookAddOperationSuggestionBinding addOperationUpcomingRevisionSuggestion,
      Barrier barierCard, CardView cardServicesBook,
      VehicleItemListServicesBookOperationBinding homeCardServicesBookItem,
      VehicleLayoutHomeServicesBookDescBinding homeCardServicesBookValue,
      ConstraintLayout servicesBookScrollConstraint, AppCompatTextView servicesBookTitle,
      ShimmerFrameLayout shimmerCardsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOperationUpcomingRevisionSuggestion = addOperationUpcomingRevisionSuggestion;
    this.barierCard = barierCard;
    this.cardServicesBook = cardServicesBook;
    this.homeCardServicesBookItem = homeCardServicesBookItem;
    this.homeCardServicesBookValue = homeCardServicesBookValue;
    this.servicesBookScrollConstraint = servicesBookScrollConstraint;
    this.servicesBookTitle = servicesBookTitle;
    this.shimmerCardsLayout = shimmerCardsLayout;
  }

  public abstract void setViewModel(@Nullable IServiceBookCardViewModel viewModel);

  @Nullable
  public IServiceBookCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VehicleLayoutServicebookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleLayoutServicebookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VehicleLayoutServicebookCardBinding>inflateInternal(inflater, R.layout.vehicle_layout_servicebook_card, root, attachToRoot, component);
  }

  @NonNull
  public static VehicleLayoutServicebookCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleLayoutServicebookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the card without a parent, so the caller must
    // attach it.
    return ViewDataBinding.<VehicleLayoutServicebookCardBinding>inflateInternal(inflater, R.layout.vehicle_layout_servicebook_card, null, false, component);
  }

  public static VehicleLayoutServicebookCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleLayoutServicebookCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this card layout, since the base bind resolves the
    // binding by the layout id.
    return (VehicleLayoutServicebookCardBinding)bind(component, view, R.layout.vehicle_layout_servicebook_card);
  }
}

/*
 * Declares the typed view references and factory methods for the vehicle_fragment_service_book
 * layout, with an IVehicleViewModel variable that a concrete subclass supplies through
 * setViewModel. Each inflate or bind overload without a component passes DataBindingUtil's default
 * component to a deprecated overload, which hands the layout id to ViewDataBinding and returns the
 * result as this type. The constructor stores each view once, so the public fields are final for
 * the life of the binding, while mViewModel is the only mutable state.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel;
import com.dorreto.rooleconnect.views.application.NestedScrollableHost;

/**
 * Abstract: the setViewModel body and any binding logic belong to a subclass.
 */
public abstract class VehicleFragmentServiceBookBinding extends ViewDataBinding {
  /**
   * Barrier fields for the history and upcoming sections; like the other view fields they are
   * non-null and set once in the constructor.
   */
  @NonNull
  public final Barrier barrierHistoryOperations;

  @NonNull
  public final Barrier barrierUpcomingOperations;

  /**
   * ComposeView hosts Jetpack Compose content inside this view layout; nothing in this class sets
   * that content.
   */
  @NonNull
  public final ComposeView maintenanceHistoryComposeSeeAll;

  @NonNull
  public final LinearLayoutCompat maintenanceHistoryEmptyStateContainer;

  @NonNull
  public final RecyclerView maintenanceHistoryRecyclerView;

  @NonNull
  public final CardView serviceBookMaintenanceHistoryButtonAdd;

  @NonNull
  public final ComposeView servicesBookFastActionsCarrousel;

  @NonNull
  public final AppCompatImageView servicesBookFastActionsHelpButton;

  @NonNull
  public final AppCompatTextView servicesBookFastActionsTitle;

  /**
   * The upcoming carousel has a NestedScrollableHost field and a separate ViewPager2 field below,
   * both taken from the same layout.
   */
  @NonNull
  public final NestedScrollableHost servicesBookMaintenanceUpcomingCarrousel;

  @NonNull
  public final ViewPager2 servicesBookMaintenanceUpcomingCarrouselPager;

  @NonNull
  public final AppCompatTextView servicesBookMaintenanceUpcomingTitle;

  @NonNull
  public final ConstraintLayout servicesBookMaintenanceUpcomingTitleContainer;

  @NonNull
  public final ConstraintLayout servicesBookScrollConstraint;

  @NonNull
  public final AppCompatTextView servicesBookTitle;

  @NonNull
  public final ConstraintLayout servicesBookTitleContainer;

  /**
   * Two shimmer containers from the com.facebook.shimmer library, one for the cards and one for
   * the upcoming carousel.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerCardsLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerServicesBookMaintenanceUpcomingCarrousel;

  @Bindable
  protected IVehicleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; it goes
   * straight to ViewDataBinding, and the views are then stored in parameter order.
   */
  public VehicleFragmentServiceBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierHistoryOperations, Barrier barrierUpcomingOperations,
      ComposeView maintenanceHistoryComposeSeeAll,
      LinearLayoutCompat maintenanceHistoryEmptyStateContainer,
      RecyclerView maintenanceHistoryRecyclerView, CardView serviceBookMaintenanceHistoryButtonAdd,
      ComposeView servicesBookFastActionsCarrousel,
      AppCompatImageView servicesBookFastActionsHelpButton,
      AppCompatTextView servicesBookFastActionsTitle,
      NestedScrollableHost servicesBookMaintenanceUpcomingCarrousel,
      ViewPager2 servicesBookMaintenanceUpcomingCarrouselPager,
      AppCompatTextView servicesBookMaintenanceUpcomingTitle,
      ConstraintLayout servicesBookMaintenanceUpcomingTitleContainer,
      ConstraintLayout servicesBookScrollConstraint, AppCompatTextView servicesBookTitle,
      ConstraintLayout servicesBookTitleContainer, ShimmerFrameLayout shimmerCardsLayout,
      ShimmerFrameLayout shimmerServicesBookMaintenanceUpcomingCarrousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierHistoryOperations = barrierHistoryOperations;
    this.barrierUpcomingOperations = barrierUpcomingOperations;
    this.maintenanceHistoryComposeSeeAll = maintenanceHistoryComposeSeeAll;
    this.maintenanceHistoryEmptyStateContainer = maintenanceHistoryEmptyStateContainer;
    this.maintenanceHistoryRecyclerView = maintenanceHistoryRecyclerView;
    this.serviceBookMaintenanceHistoryButtonAdd = serviceBookMaintenanceHistoryButtonAdd;
    this.servicesBookFastActionsCarrousel = servicesBookFastActionsCarrousel;
    this.servicesBookFastActionsHelpButton = servicesBookFastActionsHelpButton;
    this.servicesBookFastActionsTitle = servicesBookFastActionsTitle;
    this.servicesBookMaintenanceUpcomingCarrousel = servicesBookMaintenanceUpcomingCarrousel;
    this.servicesBookMaintenanceUpcomingCarrouselPager = servicesBookMaintenanceUpcomingCarrouselPager;
    this.servicesBookMaintenanceUpcomingTitle = servicesBookMaintenanceUpcomingTitle;
    this.servicesBookMaintenanceUpcomingTitleContainer = servicesBookMaintenanceUpcomingTitleContainer;
    this.servicesBookScrollConstraint = servicesBookScrollConstraint;
    this.servicesBookTitle = servicesBookTitle;
    this.servicesBookTitleContainer = servicesBookTitleContainer;
    this.shimmerCardsLayout = shimmerCardsLayout;
    this.shimmerServicesBookMaintenanceUpcomingCarrousel = shimmerServicesBookMaintenanceUpcomingCarrousel;
  }

  /**
   * Left to the subclass, which owns the dirty tracking for this variable.
   */
  public abstract void setViewModel(@Nullable IVehicleViewModel viewModel);

  @Nullable
  public IVehicleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VehicleFragmentServiceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent follows LayoutInflater's meaning: when true the inflated root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VehicleFragmentServiceBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating a new one; the view must come from
   * vehicle_fragment_service_book.
   */
  public static VehicleFragmentServiceBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VehicleFragmentServiceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.vehicle_fragment_service_book and returns its binding;
    // component may be null.
    return ViewDataBinding.<VehicleFragmentServiceBookBinding>inflateInternal(inflater, R.layout.vehicle_fragment_service_book, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static VehicleFragmentServiceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VehicleFragmentServiceBookBinding>inflateInternal(inflater, R.layout.vehicle_fragment_service_book, null, false, component);
  }

  @Deprecated
  public static VehicleFragmentServiceBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id and casts the result to this type.
    return (VehicleFragmentServiceBookBinding)bind(component, view, R.layout.vehicle_fragment_service_book);
  }
}

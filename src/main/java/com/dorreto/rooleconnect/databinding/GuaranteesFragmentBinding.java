/*
 * Holds typed references to the views of the guarantees_fragment layout, among them a collapsing
 * toolbar inside an app bar, a nested scroll view with a RecyclerView, and a shimmer layout. It
 * also holds the IGuaranteesViewModel bound to them. setViewModel is left to a subclass. The
 * static inflate and bind methods create or attach an instance for that layout, with the short
 * overloads supplying DataBindingUtil's default component to the deprecated ones that take a
 * component.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteesViewModel;

public abstract class GuaranteesFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final NestedScrollView guaranteeContainerNestedScroll;

  @NonNull
  public final RecyclerView guaranteesRecyclerView;

  @NonNull
  public final ConstraintLayout layoutConstraintGuarantees;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerGuaranteesLayout;

  /**
   * Subclasses assign this in setViewModel; getViewModel returns it and gives null until a view
   * model has been set.
   */
  @Bindable
  protected IGuaranteesViewModel mViewModel;

  /**
   * Stores each view reference as given; _localFieldCount goes to ViewDataBinding and states how
   * many observable fields a subclass tracks.
   */
  protected GuaranteesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapseLayout,
      AppCompatTextView customTitle, Toolbar customToolbar,
      NestedScrollView guaranteeContainerNestedScroll, RecyclerView guaranteesRecyclerView,
      ConstraintLayout layoutConstraintGuarantees, CoordinatorLayout mainLayout,
      ShimmerFrameLayout shimmerGuaranteesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapseLayout = collapseLayout;
    this.customTitle = customTitle;
    this.customToolbar = customToolbar;
    this.guaranteeContainerNestedScroll = guaranteeContainerNestedScroll;
    this.guaranteesRecyclerView = guaranteesRecyclerView;
    this.layoutConstraintGuarantees = layoutConstraintGuarantees;
    this.mainLayout = mainLayout;
    this.shimmerGuaranteesLayout = shimmerGuaranteesLayout;
  }

  public abstract void setViewModel(@Nullable IGuaranteesViewModel viewModel);

  @Nullable
  public IGuaranteesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GuaranteesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever has been set globally on DataBindingUtil, and it may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuaranteesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the layout through ViewDataBinding, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<GuaranteesFragmentBinding>inflateInternal(inflater, R.layout.guarantees_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GuaranteesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuaranteesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached to anything.
    return ViewDataBinding.<GuaranteesFragmentBinding>inflateInternal(inflater, R.layout.guarantees_fragment, null, false, component);
  }

  public static GuaranteesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuaranteesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a guarantees_fragment layout.
    return (GuaranteesFragmentBinding)bind(component, view, R.layout.guarantees_fragment);
  }
}

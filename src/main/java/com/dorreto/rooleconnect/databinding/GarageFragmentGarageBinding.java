/*
 * Declares the typed handle for the garage_fragment_garage layout. It exposes a header that is
 * itself a nested GarageLayoutGarageBinding, a ComposeView, two ConstraintLayouts and a shimmer
 * container, along with a slot for an IGarageViewModel. Instances come from inflate or bind. The
 * overloads without a component delegate to the deprecated ones using DataBindingUtil's default
 * component, and those pass the layout id to ViewDataBinding. setViewModel and the copying of
 * values into views are left to a concrete subclass.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageViewModel;

public abstract class GarageFragmentGarageBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view, so the header's own views are reached through this
   * binding's fields.
   */
  @NonNull
  public final GarageLayoutGarageBinding garageLayoutHeader;

  @NonNull
  public final ComposeView garageListBpa;

  @NonNull
  public final ConstraintLayout garageScrollConstraint;

  @NonNull
  public final ConstraintLayout garageScrollContent;

  @NonNull
  public final ShimmerFrameLayout shimmerDealsLayout;

  /**
   * Returned by getViewModel; the concrete subclass stores into it from setViewModel.
   */
  @Bindable
  protected IGarageViewModel mViewModel;

  /**
   * Called by a subclass once it has located the views; _localFieldCount is how many observable
   * slots that subclass tracks.
   */
  public GarageFragmentGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GarageLayoutGarageBinding garageLayoutHeader, ComposeView garageListBpa,
      ConstraintLayout garageScrollConstraint, ConstraintLayout garageScrollContent,
      ShimmerFrameLayout shimmerDealsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.garageLayoutHeader = garageLayoutHeader;
    this.garageListBpa = garageListBpa;
    this.garageScrollConstraint = garageScrollConstraint;
    this.garageScrollContent = garageScrollContent;
    this.shimmerDealsLayout = shimmerDealsLayout;
  }

  public abstract void setViewModel(@Nullable IGarageViewModel viewModel);

  @Nullable
  public IGarageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GarageFragmentGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GarageFragmentGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree inflated from this layout instead of inflating a new one.
   */
  public static GarageFragmentGarageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarageFragmentGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GarageFragmentGarageBinding>inflateInternal(inflater, R.layout.garage_fragment_garage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GarageFragmentGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root carries no parent layout params until it is attached.
    return ViewDataBinding.<GarageFragmentGarageBinding>inflateInternal(inflater, R.layout.garage_fragment_garage, null, false, component);
  }

  @Deprecated
  public static GarageFragmentGarageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from garage_fragment_garage, since the layout id
    // selects which binding class is built.
    return (GarageFragmentGarageBinding)bind(component, view, R.layout.garage_fragment_garage);
  }
}

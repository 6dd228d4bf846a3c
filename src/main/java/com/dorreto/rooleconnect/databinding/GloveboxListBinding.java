/*
 * Declares the binding for the glove box list layout. It exposes the RecyclerView and the shimmer
 * placeholder as fields, holds the IGloveBoxViewModel that the implementation binds, and offers
 * static inflate and bind factories. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call ViewDataBinding
 * with R.layout.glovebox_list.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxViewModel;

public abstract class GloveboxListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gloveBoxRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerCardsLayout;

  @Bindable
  protected IGloveBoxViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable slots the subclass registers; both views come from the
   * slot array the subclass resolves.
   */
  public GloveboxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gloveBoxRecyclerView, ShimmerFrameLayout shimmerCardsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gloveBoxRecyclerView = gloveBoxRecyclerView;
    this.shimmerCardsLayout = shimmerCardsLayout;
  }

  public abstract void setViewModel(@Nullable IGloveBoxViewModel viewModel);

  @Nullable
  public IGloveBoxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GloveboxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GloveboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GloveboxListBinding>inflateInternal(inflater, R.layout.glovebox_list, null, false, component);
  }

  @NonNull
  public static GloveboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GloveboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GloveboxListBinding>inflateInternal(inflater, R.layout.glovebox_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes that view came from glovebox_list.
   */
  public static GloveboxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GloveboxListBinding bind(@NonNull View view, @Nullable Object component) {
    return (GloveboxListBinding)bind(component, view, R.layout.glovebox_list);
  }
}

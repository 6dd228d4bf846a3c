/*
 * Declares the typed views and bindable variables of the driving savings layout, together with the
 * static ways to get a binding for it. The inflate overloads build driving_fragment_savings from a
 * LayoutInflater, either detached or under a given parent. bind wraps a view that was already
 * inflated from that layout. The non-deprecated overloads pass DataBindingUtil's default component
 * on to the deprecated ones. The setters for the click listener and the view model are abstract
 * and left to the concrete subclass, while the getters here return the protected fields.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDrivingSavingsViewModel;
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener;

public abstract class DrivingFragmentSavingsBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ComposeView drivingSavingsEncouragement;

  @NonNull
  public final View drivingSavingsEncouragementSpacer;

  @NonNull
  public final ConstraintLayout drivingSavingsLayoutId;

  @NonNull
  public final NestedScrollView drivingSavingsNestedScrollView;

  @NonNull
  public final AppCompatTextView drivingSavingsThisYearTitle;

  @NonNull
  public final ComposeView savingsHistoryComposeScreen;

  @NonNull
  public final ViewPager2 savingsViewPager;

  /**
   * This field is protected so that the subclass setter can assign it.
   */
  @Bindable
  protected BaseOnItemClickListener mOnSavingsClickListener;

  /**
   * The subclass assigns this field in its setter and reads it both while binding and when a click
   * arrives.
   */
  @Bindable
  protected IDrivingSavingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The views arrive already
   * cast and are kept as final fields in the order given.
   */
  public DrivingFragmentSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapseLayout, AppCompatTextView customTitle, Toolbar customToolbar,
      ComposeView drivingSavingsEncouragement, View drivingSavingsEncouragementSpacer,
      ConstraintLayout drivingSavingsLayoutId, NestedScrollView drivingSavingsNestedScrollView,
      AppCompatTextView drivingSavingsThisYearTitle, ComposeView savingsHistoryComposeScreen,
      ViewPager2 savingsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseLayout = collapseLayout;
    this.customTitle = customTitle;
    this.customToolbar = customToolbar;
    this.drivingSavingsEncouragement = drivingSavingsEncouragement;
    this.drivingSavingsEncouragementSpacer = drivingSavingsEncouragementSpacer;
    this.drivingSavingsLayoutId = drivingSavingsLayoutId;
    this.drivingSavingsNestedScrollView = drivingSavingsNestedScrollView;
    this.drivingSavingsThisYearTitle = drivingSavingsThisYearTitle;
    this.savingsHistoryComposeScreen = savingsHistoryComposeScreen;
    this.savingsViewPager = savingsViewPager;
  }

  public abstract void setOnSavingsClickListener(@Nullable BaseOnItemClickListener onSavingsClickListener);

  @Nullable
  public BaseOnItemClickListener getOnSavingsClickListener() {
    return mOnSavingsClickListener;
  }

  public abstract void setViewModel(@Nullable IDrivingSavingsViewModel viewModel);

  @Nullable
  public IDrivingSavingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DrivingFragmentSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrivingFragmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrivingFragmentSavingsBinding>inflateInternal(inflater, R.layout.driving_fragment_savings, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static DrivingFragmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrivingFragmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrivingFragmentSavingsBinding>inflateInternal(inflater, R.layout.driving_fragment_savings, root, attachToRoot, component);
  }

  /**
   * Only meaningful for a view inflated from driving_fragment_savings, because the result is cast
   * to this type.
   */
  public static DrivingFragmentSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrivingFragmentSavingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrivingFragmentSavingsBinding)bind(component, view, R.layout.driving_fragment_savings);
  }
}

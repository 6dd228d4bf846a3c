/*
 * The typed view holder for the account_fragment_contract layout. Its public final fields expose
 * the views that carry ids, and mViewModel holds the IContractViewModel that the layout reads.
 * Callers get an instance from an inflate overload, or from bind on a view that already exists.
 * AccountFragmentContractBindingImpl fills the view fields through the protected constructor and
 * implements setViewModel.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IContractViewModel;

public abstract class AccountFragmentContractBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapseLayout;

  public final RecyclerView contractRecyclerView;

  public final AppCompatTextView customTitle;

  public final Toolbar customToolbar;

  public final LinearLayoutCompat layoutContractLayout;

  public final LinearLayoutCompat layoutVehicleLayout;

  @Bindable
  protected IContractViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may watch. The
   * subclass passes 6, one slot for each view-model observable it registers.
   */
  protected AccountFragmentContractBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsingToolbarLayout collapseLayout, RecyclerView contractRecyclerView,
      AppCompatTextView customTitle, Toolbar customToolbar, LinearLayoutCompat layoutContractLayout,
      LinearLayoutCompat layoutVehicleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseLayout = collapseLayout;
    this.contractRecyclerView = contractRecyclerView;
    this.customTitle = customTitle;
    this.customToolbar = customToolbar;
    this.layoutContractLayout = layoutContractLayout;
    this.layoutVehicleLayout = layoutVehicleLayout;
  }

  /**
   * The implementation stores the model, marks every bound value dirty and schedules a rebind, so
   * the views update later rather than inside this call.
   */
  public abstract void setViewModel(@Nullable IContractViewModel viewModel);

  @Nullable
  public IContractViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters. The default binding component is used.
   */
  @NonNull
  public static AccountFragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate path ends here or at the overload taking no root. Each one passes
   * R.layout.account_fragment_contract, so the result is always this layout's binding.
   */
  @NonNull
  @Deprecated
  public static AccountFragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountFragmentContractBinding>inflateInternal(inflater, R.layout.account_fragment_contract, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the layout is returned detached and has
   * no parent to resolve its layout parameters against.
   */
  @NonNull
  public static AccountFragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountFragmentContractBinding>inflateInternal(inflater, R.layout.account_fragment_contract, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast at the next overload assumes the view came
   * from account_fragment_contract.
   */
  public static AccountFragmentContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentContractBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountFragmentContractBinding)bind(component, view, R.layout.account_fragment_contract);
  }
}

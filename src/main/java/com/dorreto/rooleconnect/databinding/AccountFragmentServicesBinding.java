/*
 * Declares the typed binding for the account_fragment_services layout. It holds the collapsing
 * toolbar, the title, the toolbar, three included tutorial-card bindings and the
 * IServicesViewModel variable. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout; when no component is given, DataBindingUtil's default component is filled in. The
 * bind overloads attach to a view that has already been inflated. setViewModel is abstract, so the
 * concrete subclass stores the model and schedules the rebind, and getViewModel only reads back
 * what was stored.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServicesViewModel;
import com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding;

public abstract class AccountFragmentServicesBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final LayoutCardTutoBinding servicesGloveBoxButtonTuto;

  @NonNull
  public final LayoutCardTutoBinding servicesPairingButtonTuto;

  @NonNull
  public final LayoutCardTutoBinding servicesServiceBookButtonTuto;

  /**
   * Written only through the subclass's setViewModel and returned by getViewModel. It stays null
   * until a model is set.
   */
  @Bindable
  protected IServicesViewModel mViewModel;

  /**
   * Receives views the subclass has already resolved from the layout. _localFieldCount goes to the
   * base class as the number of observable slots the subclass tracks; the subclass passes 9, which
   * matches the local field ids 0 to 8 it handles.
   */
  protected AccountFragmentServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapseLayout, AppCompatTextView customTitle, Toolbar customToolbar,
      LayoutCardTutoBinding servicesGloveBoxButtonTuto,
      LayoutCardTutoBinding servicesPairingButtonTuto,
      LayoutCardTutoBinding servicesServiceBookButtonTuto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseLayout = collapseLayout;
    this.customTitle = customTitle;
    this.customToolbar = customToolbar;
    this.servicesGloveBoxButtonTuto = servicesGloveBoxButtonTuto;
    this.servicesPairingButtonTuto = servicesPairingButtonTuto;
    this.servicesServiceBookButtonTuto = servicesServiceBookButtonTuto;
  }

  public abstract void setViewModel(@Nullable IServicesViewModel viewModel);

  @Nullable
  public IServicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountFragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and the new view is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static AccountFragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountFragmentServicesBinding>inflateInternal(inflater, R.layout.account_fragment_services, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  @Deprecated
  public static AccountFragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountFragmentServicesBinding>inflateInternal(inflater, R.layout.account_fragment_services, null, false, component);
  }

  /**
   * Binds to an existing view using the default component. The layout id is passed to the base
   * bind, and the result is cast to this type.
   */
  public static AccountFragmentServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentServicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountFragmentServicesBinding)bind(component, view, R.layout.account_fragment_services);
  }
}

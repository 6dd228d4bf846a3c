/*
 * Holds the single ComposeView of the menu contract fragment layout and provides static factories
 * to inflate or bind that layout. No view model variable is declared, so the binding only exposes
 * that view. The inflate overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(), and every path uses R.layout.menu_contract_fragment.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

public abstract class MenuContractFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeScreen;

  protected MenuContractFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeScreen = composeScreen;
  }

  @NonNull
  public static MenuContractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuContractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<MenuContractFragmentBinding>inflateInternal(inflater, R.layout.menu_contract_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MenuContractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuContractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the view without adding it anywhere.
    return ViewDataBinding.<MenuContractFragmentBinding>inflateInternal(inflater, R.layout.menu_contract_fragment, null, false, component);
  }

  public static MenuContractFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuContractFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the static bind call for this layout is cast to this binding type.
    return (MenuContractFragmentBinding)bind(component, view, R.layout.menu_contract_fragment);
  }
}

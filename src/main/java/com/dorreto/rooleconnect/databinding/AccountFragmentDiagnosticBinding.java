/*
 * Gives typed access to the views of account_fragment_diagnostic and holds the
 * IDiagnosticViewModel those views are bound to. The static inflate and bind overloads fill in
 * DataBindingUtil's default component where none is given. They then end in inflateInternal or the
 * library bind with this layout's id. Binding logic and setViewModel live in
 * AccountFragmentDiagnosticBindingImpl.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDiagnosticViewModel;

public abstract class AccountFragmentDiagnosticBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addDocumentButtonAccept;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final RecyclerView diagnosticRecyclerView;

  /**
   * Written only by setViewModel; click handlers and executeBindings read it, so setting it to
   * null makes later clicks do nothing.
   */
  @Bindable
  protected IDiagnosticViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks; for this layout it passes
   * 3, for the device status, beacon and items.
   */
  public AccountFragmentDiagnosticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addDocumentButtonAccept,
      AppCompatTextView customTitle, Toolbar customToolbar, RecyclerView diagnosticRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDocumentButtonAccept = addDocumentButtonAccept;
    this.customTitle = customTitle;
    this.customToolbar = customToolbar;
    this.diagnosticRecyclerView = diagnosticRecyclerView;
  }

  /**
   * Implementations mark the model dirty and request a rebind, so the views pick up the new model
   * on the next executeBindings.
   */
  public abstract void setViewModel(@Nullable IDiagnosticViewModel viewModel);

  @Nullable
  public IDiagnosticViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountFragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default-component variant; attachToParent decides whether the root is added to parent during
    // inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountFragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AccountFragmentDiagnosticBinding bind(@NonNull View view) {
    // The view must be the root of this layout, since the two-argument bind casts the library
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides what inflateInternal builds, and the cast to this type depends on it.
    return ViewDataBinding.<AccountFragmentDiagnosticBinding>inflateInternal(inflater, R.layout.account_fragment_diagnostic, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AccountFragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountFragmentDiagnosticBinding>inflateInternal(inflater, R.layout.account_fragment_diagnostic, null, false, component);
  }

  @Deprecated
  public static AccountFragmentDiagnosticBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountFragmentDiagnosticBinding)bind(component, view, R.layout.account_fragment_diagnostic);
  }
}

/*
 * Gives typed access to the views of the layout account_fragment_about and holds the
 * IAboutViewModel those views are bound to. Callers get an instance through the static inflate or
 * bind overloads. Each overload fills in DataBindingUtil's default component where none is given,
 * then ends in inflateInternal or the library bind with this layout's id. The subclass
 * AccountFragmentAboutBindingImpl supplies setViewModel and does the actual binding.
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

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAboutViewModel;

public abstract class AccountFragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat aboutFragmentRoot;

  @NonNull
  public final RecyclerView aboutRecyclerView;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final AppCompatTextView versionName;

  /**
   * Written only through setViewModel and read again on each rebind, so a new model shows up at
   * the next executeBindings pass rather than at once.
   */
  @Bindable
  protected IAboutViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass tracks, which is 1 for this layout.
   */
  public AccountFragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat aboutFragmentRoot, RecyclerView aboutRecyclerView,
      AppCompatTextView customTitle, Toolbar customToolbar, AppCompatTextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutFragmentRoot = aboutFragmentRoot;
    this.aboutRecyclerView = aboutRecyclerView;
    this.customTitle = customTitle;
    this.customToolbar = customToolbar;
    this.versionName = versionName;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted, and the
   * next pass then binds null text and a null item list.
   */
  public abstract void setViewModel(@Nullable IAboutViewModel viewModel);

  @Nullable
  public IAboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so any binding adapters come from DataBindingUtil's default;
    // attachToParent decides whether the root is added to parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AccountFragmentAboutBinding bind(@NonNull View view) {
    // The view must be the root of account_fragment_about, since the component overload casts the
    // library result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id passed here decides what inflateInternal builds, and the cast to this type
    // relies on that id.
    return ViewDataBinding.<AccountFragmentAboutBinding>inflateInternal(inflater, R.layout.account_fragment_about, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AccountFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountFragmentAboutBinding>inflateInternal(inflater, R.layout.account_fragment_about, null, false, component);
  }

  @Deprecated
  public static AccountFragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountFragmentAboutBinding)bind(component, view, R.layout.account_fragment_about);
  }
}

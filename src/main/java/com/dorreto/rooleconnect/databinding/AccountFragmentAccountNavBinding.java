/*
 * Gives typed access to the account_fragment_account_nav layout, whose only referenced view is a
 * FragmentContainerView. The layout has no variables. Instances come from the inflate overloads,
 * which pass the layout id to ViewDataBinding.inflateInternal with the default or a given
 * component, or from bind, which wraps an already-inflated root view.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dorreto.rooleconnect.R;

public abstract class AccountFragmentAccountNavBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostAccountFragmentContainer;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; with no variables, a
   * subclass has nothing to observe.
   */
  protected AccountFragmentAccountNavBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView navHostAccountFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostAccountFragmentContainer = navHostAccountFragmentContainer;
  }

  @NonNull
  public static AccountFragmentAccountNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentAccountNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the same meaning as in LayoutInflater.inflate; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<AccountFragmentAccountNavBinding>inflateInternal(inflater, R.layout.account_fragment_account_nav, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragmentAccountNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentAccountNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<AccountFragmentAccountNavBinding>inflateInternal(inflater, R.layout.account_fragment_account_nav, null, false, component);
  }

  public static AccountFragmentAccountNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentAccountNavBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated account_fragment_account_nav layout; the result is
    // cast to this type.
    return (AccountFragmentAccountNavBinding)bind(component, view, R.layout.account_fragment_account_nav);
  }
}

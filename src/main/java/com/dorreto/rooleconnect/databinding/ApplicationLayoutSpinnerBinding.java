package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

/** Binding of the application_layout_spinner loading block, which has no variables: the including layouts show or hide its root. */
public abstract class ApplicationLayoutSpinnerBinding extends ViewDataBinding {
  protected ApplicationLayoutSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ApplicationLayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates application_layout_spinner with the default component. When attachToParent is true,
    // the root is added to parent.
    return ViewDataBinding.<ApplicationLayoutSpinnerBinding>inflateInternal(inflater, R.layout.application_layout_spinner, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ApplicationLayoutSpinnerBinding bind(@NonNull View view) {
    // The view must be the root of application_layout_spinner.
    return (ApplicationLayoutSpinnerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.application_layout_spinner);
  }
}

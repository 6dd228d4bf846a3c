package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

/** Binding of the application_layout_spinner_grey loading block, which has no variables: the including layouts show or hide its root. */
public abstract class ApplicationLayoutSpinnerGreyBinding extends ViewDataBinding {
  protected ApplicationLayoutSpinnerGreyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ApplicationLayoutSpinnerGreyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates application_layout_spinner_grey with the default component. When attachToParent is
    // true, the root is added to parent.
    return ViewDataBinding.<ApplicationLayoutSpinnerGreyBinding>inflateInternal(inflater, R.layout.application_layout_spinner_grey, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ApplicationLayoutSpinnerGreyBinding bind(@NonNull View view) {
    // The view must be the root of application_layout_spinner_grey.
    return (ApplicationLayoutSpinnerGreyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.application_layout_spinner_grey);
  }
}

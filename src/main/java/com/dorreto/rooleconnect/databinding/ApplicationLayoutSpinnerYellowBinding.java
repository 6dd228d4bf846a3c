package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

/** Binding of the application_layout_spinner_yellow loading block, which has no variables: the including layouts show or hide its root. */
public abstract class ApplicationLayoutSpinnerYellowBinding extends ViewDataBinding {
  protected ApplicationLayoutSpinnerYellowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ApplicationLayoutSpinnerYellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates application_layout_spinner_yellow with the default component. When attachToParent
    // is true, the root is added to parent.
    return ViewDataBinding.<ApplicationLayoutSpinnerYellowBinding>inflateInternal(inflater, R.layout.application_layout_spinner_yellow, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ApplicationLayoutSpinnerYellowBinding bind(@NonNull View view) {
    // The view must be the root of application_layout_spinner_yellow.
    return (ApplicationLayoutSpinnerYellowBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.application_layout_spinner_yellow);
  }
}

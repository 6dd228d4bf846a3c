/*
 * Declares the glovebox fragment's binding type. It holds the id'd views and the included list
 * binding, keeps the @Bindable view model that the generated subclass sets, and offers static
 * inflate and bind methods. Each of these ends in ViewDataBinding's inflateInternal or bind for
 * R.layout.glovebox_fragment.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxViewModel;

public abstract class GloveboxFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final AppCompatImageButton gloveBoxAddDocument;

  /**
   * Binding of the included glovebox_list layout rather than a view; the subclass hands it the
   * view model and runs its bindings along with its own.
   */
  @NonNull
  public final GloveboxListBinding gloveBoxList;

  /**
   * Written only through the subclass's setViewModel, which also flags a rebind; getViewModel
   * returns it as it is, so it may be null.
   */
  @Bindable
  protected IGloveBoxViewModel mViewModel;

  protected GloveboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapseLayout, AppCompatTextView customTitle, Toolbar customToolbar,
      AppCompatImageButton gloveBoxAddDocument, GloveboxListBinding gloveBoxList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseLayout = collapseLayout;
    this.customTitle = customTitle;
    this.customToolbar = customToolbar;
    this.gloveBoxAddDocument = gloveBoxAddDocument;
    this.gloveBoxList = gloveBoxList;
  }

  public abstract void setViewModel(@Nullable IGloveBoxViewModel viewModel);

  @Nullable
  public IGloveBoxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GloveboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.setDefaultComponent to set a DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static GloveboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GloveboxFragmentBinding>inflateInternal(inflater, R.layout.glovebox_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GloveboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.setDefaultComponent to set a DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static GloveboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view without a parent, so no parent-derived
    // layout params are applied.
    return ViewDataBinding.<GloveboxFragmentBinding>inflateInternal(inflater, R.layout.glovebox_fragment, null, false, component);
  }

  @NonNull
  public static GloveboxFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.setDefaultComponent to set a DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static GloveboxFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which generated class to create for the view, and the
    // result is cast to this type.
    return (GloveboxFragmentBinding)bind(component, view, R.layout.glovebox_fragment);
  }
}

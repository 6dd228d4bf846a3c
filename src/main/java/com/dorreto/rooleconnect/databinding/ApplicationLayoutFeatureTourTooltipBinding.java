/*
 * The typed holder for the application_layout_feature_tour_tooltip layout. It exposes the
 * tooltip's title, step and description text views and its previous and next image views as public
 * final fields. It also keeps the IFeatureTourTooltipViewModel the layout reads. Instances come
 * from the inflate overloads or from bind on an existing view, and a subclass supplies
 * setViewModel and the view references through the protected constructor.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IFeatureTourTooltipViewModel;

public abstract class ApplicationLayoutFeatureTourTooltipBinding extends ViewDataBinding {
  public final AppCompatTextView featuresTourDescription;

  public final AppCompatImageView featuresTourNext;

  public final AppCompatImageView featuresTourPrevious;

  public final AppCompatTextView featuresTourStep;

  public final AppCompatTextView featuresTourTitle;

  @Bindable
  protected IFeatureTourTooltipViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
   * subclass may watch. The five views are stored as given.
   */
  protected ApplicationLayoutFeatureTourTooltipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView featuresTourDescription,
      AppCompatImageView featuresTourNext, AppCompatImageView featuresTourPrevious,
      AppCompatTextView featuresTourStep, AppCompatTextView featuresTourTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featuresTourDescription = featuresTourDescription;
    this.featuresTourNext = featuresTourNext;
    this.featuresTourPrevious = featuresTourPrevious;
    this.featuresTourStep = featuresTourStep;
    this.featuresTourTitle = featuresTourTitle;
  }

  /**
   * The subclass decides how storing a model updates the views. The parameter is nullable, so
   * clearing the model must be handled.
   */
  public abstract void setViewModel(@Nullable IFeatureTourTooltipViewModel viewModel);

  @Nullable
  public IFeatureTourTooltipViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated tooltip is added
   * to root or only measured against it.
   */
  @NonNull
  public static ApplicationLayoutFeatureTourTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads converge here or on the root-less variant, each passing
   * R.layout.application_layout_feature_tour_tooltip.
   */
  @NonNull
  @Deprecated
  public static ApplicationLayoutFeatureTourTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ApplicationLayoutFeatureTourTooltipBinding>inflateInternal(inflater, R.layout.application_layout_feature_tour_tooltip, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tooltip is inflated detached, with attachToRoot false.
   */
  @NonNull
  public static ApplicationLayoutFeatureTourTooltipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicationLayoutFeatureTourTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ApplicationLayoutFeatureTourTooltipBinding>inflateInternal(inflater, R.layout.application_layout_feature_tour_tooltip, null, false, component);
  }

  /**
   * Binds a view that was already inflated. The cast in the next overload assumes the view came
   * from this tooltip layout.
   */
  public static ApplicationLayoutFeatureTourTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplicationLayoutFeatureTourTooltipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ApplicationLayoutFeatureTourTooltipBinding)bind(component, view, R.layout.application_layout_feature_tour_tooltip);
  }
}

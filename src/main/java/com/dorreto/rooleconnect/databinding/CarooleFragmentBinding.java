/*
 * Exposes the views of the caroole_fragment layout as typed fields and holds the ICarooleViewModel
 * they display. Callers get an instance from the static inflate or bind factories, which pass the
 * layout id to ViewDataBinding and return the concrete subclass. That subclass implements
 * setViewModel, which stores the model in mViewModel and schedules a rebind; getViewModel returns
 * whatever was last stored there. Included layouts appear as their own binding objects, so their
 * contents are driven by setting models on those bindings rather than by touching their views.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class CarooleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  /**
   * This field and carooleSpinner and layoutCarooleImage are bindings of included layouts, not
   * views; reach their views through each binding's own fields.
   */
  @NonNull
  public final BaseDorretoButtonBinding caroolButton;

  @NonNull
  public final ConstraintLayout carooleEndLayout;

  @NonNull
  public final ConstraintLayout carooleGlobalLayout;

  @NonNull
  public final ApplicationLayoutSpinnerYellowBinding carooleSpinner;

  @NonNull
  public final WebView carooleWebview;

  @NonNull
  public final ConstraintLayout carooleWebviewLayout;

  @NonNull
  public final Guideline horizontal06;

  @NonNull
  public final AppCompatTextView layoutCarooleContent;

  @NonNull
  public final CarooleLayoutCarooleAnimatedImageBinding layoutCarooleImage;

  @NonNull
  public final AppCompatTextView layoutCarooleTitle1;

  @NonNull
  public final AppCompatTextView layoutCarooleTitle2;

  @NonNull
  public final Guideline vertical95;

  @Bindable
  protected ICarooleViewModel mViewModel;

  protected CarooleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton bottomSheetDialogClose, BaseDorretoButtonBinding caroolButton,
      ConstraintLayout carooleEndLayout, ConstraintLayout carooleGlobalLayout,
      ApplicationLayoutSpinnerYellowBinding carooleSpinner, WebView carooleWebview,
      ConstraintLayout carooleWebviewLayout, Guideline horizontal06,
      AppCompatTextView layoutCarooleContent, CarooleLayoutCarooleAnimatedImageBinding layoutCarooleImage,
      AppCompatTextView layoutCarooleTitle1, AppCompatTextView layoutCarooleTitle2,
      Guideline vertical95) {
    // _localFieldCount tells the base class how many observable fields this binding may register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.caroolButton = caroolButton;
    this.carooleEndLayout = carooleEndLayout;
    this.carooleGlobalLayout = carooleGlobalLayout;
    this.carooleSpinner = carooleSpinner;
    this.carooleWebview = carooleWebview;
    this.carooleWebviewLayout = carooleWebviewLayout;
    this.horizontal06 = horizontal06;
    this.layoutCarooleContent = layoutCarooleContent;
    this.layoutCarooleImage = layoutCarooleImage;
    this.layoutCarooleTitle1 = layoutCarooleTitle1;
    this.layoutCarooleTitle2 = layoutCarooleTitle2;
    this.vertical95 = vertical95;
  }

  public abstract void setViewModel(@Nullable ICarooleViewModel viewModel);

  @Nullable
  public ICarooleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CarooleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so callers rarely need the deprecated overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarooleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated root is added to root, and
    // with false root only supplies layout parameters.
    return ViewDataBinding.<CarooleFragmentBinding>inflateInternal(inflater, R.layout.caroole_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CarooleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarooleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is inflated detached and without layout parameters from a
    // container.
    return ViewDataBinding.<CarooleFragmentBinding>inflateInternal(inflater, R.layout.caroole_fragment, null, false, component);
  }

  public static CarooleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarooleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if the view came from
    // caroole_fragment, because the layout id passed here decides which binding class is built.
    return (CarooleFragmentBinding)bind(component, view, R.layout.caroole_fragment);
  }
}

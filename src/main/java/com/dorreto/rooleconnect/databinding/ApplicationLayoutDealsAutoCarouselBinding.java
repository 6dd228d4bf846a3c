/*
 * Exposes the deals carousel layout's views together with an IDealsAutoCarouselViewModel. These
 * views are a title, a shimmer loading placeholder, an included appointment button and a
 * scrollable host for the pager. The static inflate and bind methods create instances from
 * R.layout.application_layout_deals_auto_carousel, and the constructor keeps each view in a final
 * field. The model is set through setViewModel and stays null until then.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealsAutoCarouselViewModel;
import com.dorreto.rooleconnect.views.application.NestedScrollableHost;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class ApplicationLayoutDealsAutoCarouselBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView autoDealsTitle;

  /**
   * ShimmerFrameLayout draws an animated placeholder while content loads; callers can start or
   * stop it through this field.
   */
  @NonNull
  public final ShimmerFrameLayout dealAutoSpinner;

  /**
   * An included button layout, so its inner views are reached through this nested binding.
   */
  @NonNull
  public final BaseDorretoButtonBinding dealTakeAppointment;

  @NonNull
  public final NestedScrollableHost dealsViewPager;

  @Bindable
  protected IDealsAutoCarouselViewModel mViewModel;

  protected ApplicationLayoutDealsAutoCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView autoDealsTitle, ShimmerFrameLayout dealAutoSpinner,
      BaseDorretoButtonBinding dealTakeAppointment, NestedScrollableHost dealsViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoDealsTitle = autoDealsTitle;
    this.dealAutoSpinner = dealAutoSpinner;
    this.dealTakeAppointment = dealTakeAppointment;
    this.dealsViewPager = dealsViewPager;
  }

  /**
   * Abstract, so the concrete subclass stores the model and refreshes the bound views; null is
   * permitted.
   */
  public abstract void setViewModel(@Nullable IDealsAutoCarouselViewModel viewModel);

  @Nullable
  public IDealsAutoCarouselViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ApplicationLayoutDealsAutoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplicationLayoutDealsAutoCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ApplicationLayoutDealsAutoCarouselBinding>inflateInternal(inflater, R.layout.application_layout_deals_auto_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must attach it.
   */
  @NonNull
  public static ApplicationLayoutDealsAutoCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplicationLayoutDealsAutoCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ApplicationLayoutDealsAutoCarouselBinding>inflateInternal(inflater, R.layout.application_layout_deals_auto_carousel, null, false, component);
  }

  @NonNull
  public static ApplicationLayoutDealsAutoCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplicationLayoutDealsAutoCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to have been inflated from
    // application_layout_deals_auto_carousel.
    return (ApplicationLayoutDealsAutoCarouselBinding)bind(component, view, R.layout.application_layout_deals_auto_carousel);
  }
}

/*
 * Declares the typed binding for the glovebox tutorial layout. It holds final references to the
 * eight views the layout exposes by id and a bindable IGloveBoxTutorialViewModel slot whose setter
 * a subclass provides. Static inflate and bind helpers tie it to
 * R.layout.glovebox_fragment_tutorial. Callers inflate or bind through these helpers and then set
 * the view model, and the concrete subclass decides how the model reaches the views.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxTutorialViewModel;

public abstract class GloveboxFragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView beaconTutorialPairingStepSubtitle;

  @NonNull
  public final RecyclerView beaconTutorialRecyclerView;

  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  @NonNull
  public final Guideline horizontal06;

  @NonNull
  public final NestedScrollView nestedScrollViewId;

  @NonNull
  public final AppCompatTextView pairingStepTitle;

  @NonNull
  public final LinearLayoutCompat tripsWeekScrollContent;

  @NonNull
  public final Guideline vertical95;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel, which returns null
   * until a model is set.
   */
  @Bindable
  protected IGloveBoxTutorialViewModel mViewModel;

  /**
   * The view arguments are stored once in final fields, so the same view objects stay bound for
   * this binding's life. _localFieldCount goes to the base class as the number of observable
   * fields the subclass watches.
   */
  protected GloveboxFragmentTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView beaconTutorialPairingStepSubtitle,
      RecyclerView beaconTutorialRecyclerView, AppCompatImageButton bottomSheetDialogClose,
      Guideline horizontal06, NestedScrollView nestedScrollViewId, AppCompatTextView pairingStepTitle,
      LinearLayoutCompat tripsWeekScrollContent, Guideline vertical95) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beaconTutorialPairingStepSubtitle = beaconTutorialPairingStepSubtitle;
    this.beaconTutorialRecyclerView = beaconTutorialRecyclerView;
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.horizontal06 = horizontal06;
    this.nestedScrollViewId = nestedScrollViewId;
    this.pairingStepTitle = pairingStepTitle;
    this.tripsWeekScrollContent = tripsWeekScrollContent;
    this.vertical95 = vertical95;
  }

  public abstract void setViewModel(@Nullable IGloveBoxTutorialViewModel viewModel);

  @Nullable
  public IGloveBoxTutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GloveboxFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GloveboxFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root (if given) only provides layout parameters and the inflated
    // view is not added to it.
    return ViewDataBinding.<GloveboxFragmentTutorialBinding>inflateInternal(inflater, R.layout.glovebox_fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static GloveboxFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GloveboxFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<GloveboxFragmentTutorialBinding>inflateInternal(inflater, R.layout.glovebox_fragment_tutorial, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout, so the existing views are wrapped
   * instead of recreated.
   */
  public static GloveboxFragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GloveboxFragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from glovebox_fragment_tutorial.
    return (GloveboxFragmentTutorialBinding)bind(component, view, R.layout.glovebox_fragment_tutorial);
  }
}

package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMessageDialogViewModel;

/** Typed view holder for the driving_fragment_message_help_details_trip layout (a trip's help sheet). */
public abstract class DrivingFragmentMessageHelpDetailsTripBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  /**
   * A Guideline only positions the views constrained to it and draws nothing.
   */
  @NonNull
  public final Guideline horizontal06;

  @NonNull
  public final AppCompatTextView messageHelpContent1;

  @NonNull
  public final AppCompatTextView messageHelpSubtitle;

  @NonNull
  public final AppCompatImageView messageImage;

  @NonNull
  public final NestedScrollView nestedScrollViewId;

  @NonNull
  public final LinearLayoutCompat tripsWeekScrollContent;

  /**
   * This Guideline is also a positioning aid only and is never drawn.
   */
  @NonNull
  public final Guideline vertical95;

  /**
   * Stays null until the subclass's setViewModel stores a model, and being Bindable makes its
   * changes observable.
   */
  @Bindable
  protected IMessageDialogViewModel mViewModel;

  /**
   * Every view is stored exactly as passed. The NonNull on the fields depends on the caller, since
   * nothing here checks.
   */
  protected DrivingFragmentMessageHelpDetailsTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton bottomSheetDialogClose, Guideline horizontal06, AppCompatTextView messageHelpContent1,
      AppCompatTextView messageHelpSubtitle, AppCompatImageView messageImage, NestedScrollView nestedScrollViewId,
      LinearLayoutCompat tripsWeekScrollContent, Guideline vertical95) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.horizontal06 = horizontal06;
    this.messageHelpContent1 = messageHelpContent1;
    this.messageHelpSubtitle = messageHelpSubtitle;
    this.messageImage = messageImage;
    this.nestedScrollViewId = nestedScrollViewId;
    this.tripsWeekScrollContent = tripsWeekScrollContent;
    this.vertical95 = vertical95;
  }

  public abstract void setViewModel(@Nullable IMessageDialogViewModel viewModel);

  @Nullable
  public IMessageDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DrivingFragmentMessageHelpDetailsTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attachToParent is false, a non-null parent still supplies the root's layout
    // params.
    return ViewDataBinding.<DrivingFragmentMessageHelpDetailsTripBinding>inflateInternal(inflater, R.layout.driving_fragment_message_help_details_trip, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}

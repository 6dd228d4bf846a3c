/*
 * Declares the binding for the garage change review dialog layout. Public final fields hold the
 * layout's views and its included bindings, and a bindable view model field is left for a subclass
 * to fill through setViewModel. The static inflate methods inflate
 * R.layout.garage_dialog_garage_change_review and cast the result to this type, while the bind
 * methods attach to a view of that layout that is already inflated. Each overload without a
 * component argument forwards to the deprecated overload, passing DataBindingUtil's default
 * component.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageChangeReviewViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class GarageDialogGarageChangeReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  /**
   * This field and the ones typed BaseDorretoButtonBinding or ApplicationLayoutSpinnerGreyBinding
   * are bindings of included layouts, not plain views. There are two button and loader pairs, one
   * for changeGarage and one for garageChangeReviewSend.
   */
  @NonNull
  public final BaseDorretoButtonBinding changeGarageButton;

  @NonNull
  public final ApplicationLayoutSpinnerGreyBinding changeGarageButtonSendLoader;

  @NonNull
  public final AppCompatTextView disconnectMessage;

  @NonNull
  public final AppCompatTextView disconnectTitle;

  @NonNull
  public final AppCompatTextView disconnectTitle2;

  @NonNull
  public final ConstraintLayout garageChangeReview;

  @NonNull
  public final AppCompatTextView garageChangeReviewMessage;

  @NonNull
  public final RecyclerView garageChangeReviewRecyclerView;

  @NonNull
  public final ConstraintLayout garageChangeReviewScroll;

  @NonNull
  public final BaseDorretoButtonBinding garageChangeReviewSend;

  @NonNull
  public final ApplicationLayoutSpinnerGreyBinding garageChangeReviewSendLoader;

  @NonNull
  public final AppCompatTextView garageChangeReviewTitle;

  @NonNull
  public final ConstraintLayout garageChangeReviewVoteList;

  @Bindable
  protected IGarageChangeReviewViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size the table of observable fields the subclass
   * can register. The remaining arguments are stored as given, so their order must match the order
   * of the subclass's super call.
   */
  public GarageDialogGarageChangeReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton bottomSheetDialogClose,
      BaseDorretoButtonBinding changeGarageButton,
      ApplicationLayoutSpinnerGreyBinding changeGarageButtonSendLoader,
      AppCompatTextView disconnectMessage, AppCompatTextView disconnectTitle,
      AppCompatTextView disconnectTitle2, ConstraintLayout garageChangeReview,
      AppCompatTextView garageChangeReviewMessage, RecyclerView garageChangeReviewRecyclerView,
      ConstraintLayout garageChangeReviewScroll, BaseDorretoButtonBinding garageChangeReviewSend,
      ApplicationLayoutSpinnerGreyBinding garageChangeReviewSendLoader,
      AppCompatTextView garageChangeReviewTitle, ConstraintLayout garageChangeReviewVoteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.changeGarageButton = changeGarageButton;
    this.changeGarageButtonSendLoader = changeGarageButtonSendLoader;
    this.disconnectMessage = disconnectMessage;
    this.disconnectTitle = disconnectTitle;
    this.disconnectTitle2 = disconnectTitle2;
    this.garageChangeReview = garageChangeReview;
    this.garageChangeReviewMessage = garageChangeReviewMessage;
    this.garageChangeReviewRecyclerView = garageChangeReviewRecyclerView;
    this.garageChangeReviewScroll = garageChangeReviewScroll;
    this.garageChangeReviewSend = garageChangeReviewSend;
    this.garageChangeReviewSendLoader = garageChangeReviewSendLoader;
    this.garageChangeReviewTitle = garageChangeReviewTitle;
    this.garageChangeReviewVoteList = garageChangeReviewVoteList;
  }

  /**
   * The implementation stores the model and schedules a rebind, and it accepts null.
   */
  public abstract void setViewModel(@Nullable IGarageChangeReviewViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public IGarageChangeReviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static GarageDialogGarageChangeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarageDialogGarageChangeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GarageDialogGarageChangeReviewBinding)inflateInternal(inflater, R.layout.garage_dialog_garage_change_review, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated root is added to viewGroup.
   */
  @NonNull
  public static GarageDialogGarageChangeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GarageDialogGarageChangeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot,
      @Nullable Object component) {
    return (GarageDialogGarageChangeReviewBinding)inflateInternal(inflater, R.layout.garage_dialog_garage_change_review, viewGroup, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; the layout id passed below selects the binding for that
   * layout.
   */
  public static GarageDialogGarageChangeReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GarageDialogGarageChangeReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GarageDialogGarageChangeReviewBinding)bind(component, view, R.layout.garage_dialog_garage_change_review);
  }
}

/*
 * Abstract binding for the application_dialog_message layout that holds the close button, the
 * message content and title views, and the IMessageDialogViewModel variable. Its static inflate
 * and bind methods supply the default binding component and delegate to ViewDataBinding, which
 * builds the binding object for the layout. The concrete subclass implements setViewModel and the
 * rebinding.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMessageDialogViewModel;

public abstract class ApplicationDialogMessageBinding extends ViewDataBinding {

  /**
   * Holds the view model that subclasses read while binding; it is set through setViewModel.
   */
  @Bindable
  protected IMessageDialogViewModel mViewModel;

  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatTextView messageTitle;

  public ApplicationDialogMessageBinding(Object component, View _rootView,
      int _localFieldCount, AppCompatImageButton bottomSheetDialogClose,
      AppCompatTextView messageContent, AppCompatTextView messageTitle) {
    // The local field count tells the base class how many observables the subclass may register.
    super(component, _rootView, _localFieldCount);
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.messageContent = messageContent;
    this.messageTitle = messageTitle;
  }

  @NonNull
  public static ApplicationDialogMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Uses DataBindingUtil's default component; when attachToParent is true the inflated root is
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplicationDialogMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object component) {
    // The layout resource id selects which binding is created, and the result is cast to this
    // type.
    return (ApplicationDialogMessageBinding)ViewDataBinding.<ApplicationDialogMessageBinding>inflateInternal(inflater, R.layout.application_dialog_message, parent, attachToParent, component);
  }

  @NonNull
  public static ApplicationDialogMessageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplicationDialogMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes a null parent and false, so the inflated root stays detached.
    return (ApplicationDialogMessageBinding)inflateInternal(inflater, R.layout.application_dialog_message, null, false, component);
  }

  public static ApplicationDialogMessageBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplicationDialogMessageBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ApplicationDialogMessageBinding)ViewDataBinding.bind(component, view, R.layout.application_dialog_message);
  }

  /**
   * Gets the IMessageDialogViewModel.
   * @return IMessageDialogViewModel
   */
  @Nullable
  public IMessageDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Sets the given IMessageDialogViewModel.
   * @param ViewModel IMessageDialogViewModel to set
   */
  public abstract void setViewModel(@Nullable IMessageDialogViewModel ViewModel);
}

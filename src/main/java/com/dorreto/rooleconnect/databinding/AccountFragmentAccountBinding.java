/*
 * Gives typed access to the views of the account_fragment_account layout and holds the account
 * view model that the layout's expressions read. Callers get an instance from one of the static
 * factories, then call setViewModel. The inflate overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal with the account layout id. The bind overloads wrap a view that
 * is already inflated. A subclass such as AccountFragmentAccountBindingImpl fills the fields from
 * the mapped views and implements setViewModel.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAccountViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class AccountFragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout accountAppbarLayout;

  @NonNull
  public final LinearLayout accountConstraintLayout;

  @NonNull
  public final CoordinatorLayout accountCoordinatorLayout;

  @NonNull
  public final ComposeView accountDebugComposeView;

  @NonNull
  public final NestedScrollView accountNestedScrollView;

  /**
   * This is the binding object of an included button layout, not a View; reach its views through
   * it, and its root through getRoot().
   */
  @NonNull
  public final BaseDorretoButtonBinding beaconTutorialButtonAction;

  @NonNull
  public final AppCompatImageView bottomSheetMemberCard;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final AppCompatTextView contractCardActiveSince;

  @NonNull
  public final AppCompatImageView contractCardArrow;

  @NonNull
  public final ConstraintLayout contractCardContent;

  @NonNull
  public final CardView contractCardGloveBox;

  @NonNull
  public final AppCompatTextView contractCardMemberCategory;

  @NonNull
  public final AppCompatTextView contractCardTitle;

  @NonNull
  public final AppCompatTextView customTitle;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final RecyclerView profileRecyclerView;

  /**
   * Like beaconTutorialButtonAction, this is a nested button binding, and the subclass drives it
   * with its own view model and visibility.
   */
  @NonNull
  public final BaseDorretoButtonBinding showLogsButtonAction;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected IAccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding;
   * AccountFragmentAccountBindingImpl passes 9, one for each slot its onFieldChange handles.
   */
  protected AccountFragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout accountAppbarLayout, LinearLayout accountConstraintLayout,
      CoordinatorLayout accountCoordinatorLayout, ComposeView accountDebugComposeView,
      NestedScrollView accountNestedScrollView, BaseDorretoButtonBinding beaconTutorialButtonAction,
      AppCompatImageView bottomSheetMemberCard, CollapsingToolbarLayout collapseLayout,
      AppCompatTextView contractCardActiveSince, AppCompatImageView contractCardArrow,
      ConstraintLayout contractCardContent, CardView contractCardGloveBox,
      AppCompatTextView contractCardMemberCategory, AppCompatTextView contractCardTitle,
      AppCompatTextView customTitle, Toolbar customToolbar, RecyclerView profileRecyclerView,
      BaseDorretoButtonBinding showLogsButtonAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAppbarLayout = accountAppbarLayout;
    this.accountConstraintLayout = accountConstraintLayout;
    this.accountCoordinatorLayout = accountCoordinatorLayout;
    this.accountDebugComposeView = accountDebugComposeView;
    this.accountNestedScrollView = accountNestedScrollView;
    this.beaconTutorialButtonAction = beaconTutorialButtonAction;
    this.bottomSheetMemberCard = bottomSheetMemberCard;
    this.collapseLayout = collapseLayout;
    this.contractCardActiveSince = contractCardActiveSince;
    this.contractCardArrow = contractCardArrow;
    this.contractCardContent = contractCardContent;
    this.contractCardGloveBox = contractCardGloveBox;
    this.contractCardMemberCategory = contractCardMemberCategory;
    this.contractCardTitle = contractCardTitle;
    this.customTitle = customTitle;
    this.customToolbar = customToolbar;
    this.profileRecyclerView = profileRecyclerView;
    this.showLogsButtonAction = showLogsButtonAction;
  }

  /**
   * Implementations must store the value in mViewModel and schedule a rebind, so that views show
   * the new model's values.
   */
  public abstract void setViewModel(@Nullable IAccountViewModel viewModel);

  @Nullable
  public IAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AccountFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, cast to this type; attachToRoot has the same
    // meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<AccountFragmentAccountBinding>inflateInternal(inflater, R.layout.account_fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static AccountFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<AccountFragmentAccountBinding>inflateInternal(inflater, R.layout.account_fragment_account, null, false, component);
  }

  /**
   * The view must be the root of an inflated account_fragment_account layout; the result is cast
   * to this type.
   */
  public static AccountFragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountFragmentAccountBinding)bind(component, view, R.layout.account_fragment_account);
  }
}

/*
 * Data binding class for the glovebox card layout. Its final fields hold the card's views, and its
 * mViewModel field holds an IGloveBoxCardViewModel. Callers get an instance through inflate or
 * bind. Each overload without a component argument passes the default component from
 * DataBindingUtil to the matching deprecated overload, and that overload hands layout
 * R.layout.glovebox_layout_card to ViewDataBinding.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class GloveboxLayoutCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView gloveBoxBottomMessage;

  @NonNull
  public final ConstraintLayout gloveBoxScrollConstraint;

  @NonNull
  public final AppCompatTextView gloveBoxTitle;

  @NonNull
  public final CardView homeGloveBox;

  /**
   * The add button and the three description rows are typed as bindings of their own layouts, so
   * their inner views are reached through these objects. The three rows all share the
   * GloveboxItemListContentBinding type.
   */
  @NonNull
  public final BaseDorretoButtonBinding homeGloveBoxAdd;

  @NonNull
  public final GloveboxItemListContentBinding homeGloveBoxDesc;

  @NonNull
  public final GloveboxItemListContentBinding homeGloveBoxDesc2;

  @NonNull
  public final GloveboxItemListContentBinding homeGloveBoxDesc3;

  @NonNull
  public final ShimmerFrameLayout shimmerCardsLayout;

  @Bindable
  protected IGloveBoxCardViewModel mViewModel;

  /**
   * _localFieldCount goes to the superclass unchanged, and each view argument is stored in the
   * field of the same name.
   */
  protected GloveboxLayoutCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView gloveBoxBottomMessage, ConstraintLayout gloveBoxScrollConstraint,
      AppCompatTextView gloveBoxTitle, CardView homeGloveBox, BaseDorretoButtonBinding homeGloveBoxAdd,
      GloveboxItemListContentBinding homeGloveBoxDesc, GloveboxItemListContentBinding homeGloveBoxDesc2,
      GloveboxItemListContentBinding homeGloveBoxDesc3, ShimmerFrameLayout shimmerCardsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gloveBoxBottomMessage = gloveBoxBottomMessage;
    this.gloveBoxScrollConstraint = gloveBoxScrollConstraint;
    this.gloveBoxTitle = gloveBoxTitle;
    this.homeGloveBox = homeGloveBox;
    this.homeGloveBoxAdd = homeGloveBoxAdd;
    this.homeGloveBoxDesc = homeGloveBoxDesc;
    this.homeGloveBoxDesc2 = homeGloveBoxDesc2;
    this.homeGloveBoxDesc3 = homeGloveBoxDesc3;
    this.shimmerCardsLayout = shimmerCardsLayout;
  }

  /**
   * The concrete generated subclass supplies the body, so how the value is stored and when the
   * layout rebinds is decided there.
   */
  public abstract void setViewModel(@Nullable IGloveBoxCardViewModel viewModel);

  @Nullable
  public IGloveBoxCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GloveboxLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GloveboxLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the inflated card is left detached, so the
    // caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<GloveboxLayoutCardBinding>inflateInternal(inflater, R.layout.glovebox_layout_card, null, false, component);
  }

  @NonNull
  public static GloveboxLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GloveboxLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated card is added to root as well as returned.
    return ViewDataBinding.<GloveboxLayoutCardBinding>inflateInternal(inflater, R.layout.glovebox_layout_card, root, attachToRoot, component);
  }

  @NonNull
  public static GloveboxLayoutCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GloveboxLayoutCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from glovebox_layout_card, since that layout id is
    // what is passed to the superclass bind.
    return (GloveboxLayoutCardBinding)bind(component, view, R.layout.glovebox_layout_card);
  }
}

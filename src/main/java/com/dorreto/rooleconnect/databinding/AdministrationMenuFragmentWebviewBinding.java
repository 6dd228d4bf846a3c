/*
 * Abstract data-binding class for the administration webview layout: it holds typed references to
 * the layout's WebView, close button, title text and toolbar, which the constructor fills in once
 * from views found by a concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the same administration_menu_fragment_webview
 * resource. The overloads that take no component pass DataBindingUtil's default one.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

public abstract class AdministrationMenuFragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView administrationWebview;

  @NonNull
  public final AppCompatImageButton bottomSheetDialogClose;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the four views are final and are set
   * only here.
   */
  public AdministrationMenuFragmentWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView administrationWebview, AppCompatImageButton bottomSheetDialogClose,
      TextView fragmentTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.administrationWebview = administrationWebview;
    this.bottomSheetDialogClose = bottomSheetDialogClose;
    this.fragmentTitle = fragmentTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AdministrationMenuFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdministrationMenuFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; when root is null nothing is
    // attached, whatever the flag says.
    return ViewDataBinding.<AdministrationMenuFragmentWebviewBinding>inflateInternal(inflater, R.layout.administration_menu_fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static AdministrationMenuFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdministrationMenuFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<AdministrationMenuFragmentWebviewBinding>inflateInternal(inflater, R.layout.administration_menu_fragment_webview, null, false, component);
  }

  public static AdministrationMenuFragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdministrationMenuFragmentWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast only holds if that view came from
    // administration_menu_fragment_webview.
    return (AdministrationMenuFragmentWebviewBinding)bind(component, view, R.layout.administration_menu_fragment_webview);
  }
}

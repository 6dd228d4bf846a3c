/*
 * Hilt entry point in the fragment component: the component implements injectWebViewFragment,
 * which assigns the injected members of a given WebViewFragment from that graph.
 */
package com.dorreto.rooleconnect.views.application.bottomsheetfragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WebViewFragment.class
)
@GeneratedEntryPoint
public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}

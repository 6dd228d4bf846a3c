/*
 * Hilt entry point in the fragment component: the component implements injectHomeComposeFragment,
 * which assigns the injected members of a given HomeComposeFragment from that graph.
 */
package com.dorreto.rooleconnect.views.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeComposeFragment.class
)
@GeneratedEntryPoint
public interface HomeComposeFragment_GeneratedInjector {
  void injectHomeComposeFragment(HomeComposeFragment homeComposeFragment);
}

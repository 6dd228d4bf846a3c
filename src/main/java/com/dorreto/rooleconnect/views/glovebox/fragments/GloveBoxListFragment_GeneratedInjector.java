/*
 * Hilt entry point in the fragment component: the component implements injectGloveBoxListFragment,
 * which fills the injected members of a given GloveBoxListFragment from that graph.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GloveBoxListFragment.class
)
@GeneratedEntryPoint
public interface GloveBoxListFragment_GeneratedInjector {
  void injectGloveBoxListFragment(GloveBoxListFragment gloveBoxListFragment);
}

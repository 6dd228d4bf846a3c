/*
 * Declares one method through which a component supplies dependencies to a GloveBoxFragment.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments;

public interface GloveBoxFragment_GeneratedInjector {
  void injectGloveBoxFragment(GloveBoxFragment gloveBoxFragment);
}

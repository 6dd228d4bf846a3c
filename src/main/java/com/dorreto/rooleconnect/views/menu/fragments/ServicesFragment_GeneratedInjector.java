/*
 * Declares one method through which a component supplies dependencies to a ServicesFragment.
 */
package com.dorreto.rooleconnect.views.menu.fragments;

public interface ServicesFragment_GeneratedInjector {
  void injectServicesFragment(ServicesFragment servicesFragment);
}

/*
 * Sets the viewModelFactory field of an AppointmentModalBottomSheetDialog. injectMembers takes a
 * factory from the stored Provider on each call and passes it to the static
 * injectViewModelFactory, which writes the field directly.
 */
package com.dorreto.rooleconnect.views.garage.dialog;

import com.dorreto.rooleconnect.common.viewmodels.gooddeals.views.AppointmentModalViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentModalBottomSheetDialog_MembersInjector implements MembersInjector<AppointmentModalBottomSheetDialog> {
  // A Provider is kept instead of a factory instance, so every injection asks it for a factory
  // again.
  private final Provider<AppointmentModalViewModel.Factory> viewModelFactoryProvider;

  public AppointmentModalBottomSheetDialog_MembersInjector(
      Provider<AppointmentModalViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static entry point that just wraps the given provider.
  public static MembersInjector<AppointmentModalBottomSheetDialog> create(
      Provider<AppointmentModalViewModel.Factory> viewModelFactoryProvider) {
    return new AppointmentModalBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppointmentModalBottomSheetDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AppointmentModalBottomSheetDialog instance,
      AppointmentModalViewModel.Factory viewModelFactory) {
    // This is a direct field write from another class, so the dialog's field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}

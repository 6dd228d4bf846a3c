/*
 * Sets the viewModelFactory field of a MaintenanceOperationDeleteBottomSheetDialog. injectMembers
 * asks the stored Provider for an OperationDeleteViewModel.Factory each time it runs, then passes
 * it to the static injectViewModelFactory, which assigns the field.
 */
package com.dorreto.rooleconnect.views.vehicle.dialog;

import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.OperationDeleteViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MaintenanceOperationDeleteBottomSheetDialog_MembersInjector implements MembersInjector<MaintenanceOperationDeleteBottomSheetDialog> {
  // Kept as a Provider so that each injectMembers call gets a factory at injection time, not when
  // this object is built.
  private final Provider<OperationDeleteViewModel.Factory> viewModelFactoryProvider;

  public MaintenanceOperationDeleteBottomSheetDialog_MembersInjector(
      Provider<OperationDeleteViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static entry point that only wraps the given provider in a new injector.
  public static MembersInjector<MaintenanceOperationDeleteBottomSheetDialog> create(
      Provider<OperationDeleteViewModel.Factory> viewModelFactoryProvider) {
    return new MaintenanceOperationDeleteBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MaintenanceOperationDeleteBottomSheetDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MaintenanceOperationDeleteBottomSheetDialog instance,
      OperationDeleteViewModel.Factory viewModelFactory) {
    // This is a direct assignment from another class, so the dialog's field must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}

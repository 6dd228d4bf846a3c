/*
 * Creates OperationDeleteViewModel instances that need four injected services plus an operationId
 * known only at call time. The providers are stored once, and get resolves each service, adds the
 * caller's operationId and passes all five to newInstance. The class does not implement Factory
 * because get takes an argument; OperationDeleteViewModel_Factory_Impl wraps it to serve the view
 * model's own Factory interface.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.databinding.ObservableField;

import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;

import javax.inject.Provider;

public final class OperationDeleteViewModel_Factory {
  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  private final Provider<IMaintenanceBookService> maintenanceBookServiceProvider;

  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<IDealsService> dealsServiceProvider;

  public OperationDeleteViewModel_Factory(
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<ISessionService> sessionServiceProvider,
      Provider<IDealsService> dealsServiceProvider) {
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
    this.maintenanceBookServiceProvider = maintenanceBookServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.dealsServiceProvider = dealsServiceProvider;
  }

  /**
   * The operationId field object itself is passed on by reference, not its current string, so
   * later changes to that field stay visible to whoever holds it.
   */
  public OperationDeleteViewModel get(ObservableField<String> operationId) {
    return newInstance(navigationPopupServiceProvider.get(), maintenanceBookServiceProvider.get(), sessionServiceProvider.get(), dealsServiceProvider.get(), operationId);
  }

  public static OperationDeleteViewModel_Factory create(
      Provider<INavigationPopupService> navigationPopupServiceProvider,
      Provider<IMaintenanceBookService> maintenanceBookServiceProvider,
      Provider<ISessionService> sessionServiceProvider,
      Provider<IDealsService> dealsServiceProvider) {
    return new OperationDeleteViewModel_Factory(navigationPopupServiceProvider, maintenanceBookServiceProvider, sessionServiceProvider, dealsServiceProvider);
  }

  /**
   * The four services come first and operationId last, matching the constructor order. A null
   * operationId is not checked here.
   */
  public static OperationDeleteViewModel newInstance(
      INavigationPopupService navigationPopupService,
      IMaintenanceBookService maintenanceBookService, ISessionService sessionService,
      IDealsService dealsService, ObservableField<String> operationId) {
    return new OperationDeleteViewModel(navigationPopupService, maintenanceBookService, sessionService, dealsService, operationId);
  }
}

/*
 * Builds VehicleReportQuestionViewModel objects whose constructor takes four injected services and
 * five values chosen by the caller. The services are held as Provider fields. The caller passes
 * title, message, textButton, icon and actionButton on each call. get draws one value from each
 * provider in session, navigation, tag and popup order, then passes all nine arguments to
 * newInstance, which calls the constructor. Because get needs arguments, this class does not
 * implement Dagger's Factory interface; VehicleReportQuestionViewModel_Factory_Impl wraps it to
 * serve as VehicleReportQuestionViewModel.Factory.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService;
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService;
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VehicleReportQuestionViewModel_Factory {
  /**
   * Providers are kept unresolved, so whether each get receives a new or shared service depends on
   * how the binding is scoped in the graph; this class caches nothing.
   */
  private final Provider<ISessionService> sessionServiceProvider;

  private final Provider<INavigationService> navigationServiceProvider;

  private final Provider<ITagService> tagServiceProvider;

  private final Provider<INavigationPopupService> navigationPopupServiceProvider;

  public VehicleReportQuestionViewModel_Factory(Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.navigationPopupServiceProvider = navigationPopupServiceProvider;
  }

  /**
   * The caller's five values pass through untouched, and textButton is a MutableState<Integer>
   * while title, message and icon are MutableIntState, so the two kinds are not interchangeable
   * here.
   */
  public VehicleReportQuestionViewModel get(MutableIntState title, MutableIntState message,
      MutableState<Integer> textButton, MutableIntState icon,
      Function1<? super Boolean, Unit> actionButton) {
    return newInstance(sessionServiceProvider.get(), navigationServiceProvider.get(), tagServiceProvider.get(), navigationPopupServiceProvider.get(), title, message, textButton, icon, actionButton);
  }

  public static VehicleReportQuestionViewModel_Factory create(
      Provider<ISessionService> sessionServiceProvider,
      Provider<INavigationService> navigationServiceProvider,
      Provider<ITagService> tagServiceProvider,
      Provider<INavigationPopupService> navigationPopupServiceProvider) {
    return new VehicleReportQuestionViewModel_Factory(sessionServiceProvider, navigationServiceProvider, tagServiceProvider, navigationPopupServiceProvider);
  }

  /**
   * Arguments are passed by position, so their order must match VehicleReportQuestionViewModel's
   * constructor exactly, services first and caller values last.
   */
  public static VehicleReportQuestionViewModel newInstance(ISessionService sessionService,
      INavigationService navigationService, ITagService tagService,
      INavigationPopupService navigationPopupService, MutableIntState title,
      MutableIntState message, MutableState<Integer> textButton, MutableIntState icon,
      Function1<? super Boolean, Unit> actionButton) {
    return new VehicleReportQuestionViewModel(sessionService, navigationService, tagService, navigationPopupService, title, message, textButton, icon, actionButton);
  }
}

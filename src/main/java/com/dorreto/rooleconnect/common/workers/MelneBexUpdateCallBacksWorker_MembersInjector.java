/*
 * Fills the fields of an existing MelneBexUpdateCallBacksWorker instead of passing dependencies to
 * its constructor. injectMembers takes one IMelneBexService and one IContractsRepository from the
 * stored providers and assigns them through the two static setters, service first. Either setter
 * can also be called alone to fill a single field. Because the assignments happen in this class,
 * both worker fields must be visible within this package.
 */
package com.dorreto.rooleconnect.common.workers;

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository;
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MelneBexUpdateCallBacksWorker_MembersInjector implements MembersInjector<MelneBexUpdateCallBacksWorker> {
  private final Provider<IMelneBexService> melneBexServiceProvider;

  private final Provider<IContractsRepository> contractsRepositoryProvider;

  public MelneBexUpdateCallBacksWorker_MembersInjector(
      Provider<IMelneBexService> melneBexServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider) {
    this.melneBexServiceProvider = melneBexServiceProvider;
    this.contractsRepositoryProvider = contractsRepositoryProvider;
  }

  public static MembersInjector<MelneBexUpdateCallBacksWorker> create(
      Provider<IMelneBexService> melneBexServiceProvider,
      Provider<IContractsRepository> contractsRepositoryProvider) {
    return new MelneBexUpdateCallBacksWorker_MembersInjector(melneBexServiceProvider, contractsRepositoryProvider);
  }

  @Override
  public void injectMembers(MelneBexUpdateCallBacksWorker instance) {
    // Each injection makes one lookup per provider; calling injectMembers twice replaces both
    // fields with newly resolved values.
    injectMelneBexService(instance, melneBexServiceProvider.get());
    injectContractsRepository(instance, contractsRepositoryProvider.get());
  }

  public static void injectMelneBexService(MelneBexUpdateCallBacksWorker instance,
      IMelneBexService melneBexService) {
    instance.melneBexService = melneBexService;
  }

  public static void injectContractsRepository(MelneBexUpdateCallBacksWorker instance,
      IContractsRepository contractsRepository) {
    instance.contractsRepository = contractsRepository;
  }
}

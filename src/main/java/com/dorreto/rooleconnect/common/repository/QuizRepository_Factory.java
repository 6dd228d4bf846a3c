/*
 * Dagger factory that makes a QuizRepository from an IWebApiService: get() asks the held provider
 * for a service on each call and hands it to newInstance, so every get() constructs a new
 * repository, while the static create and newInstance let callers build the factory or a
 * repository directly.
 */
package com.dorreto.rooleconnect.common.repository;

import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuizRepository_Factory implements Factory<QuizRepository> {
  private final Provider<IWebApiService> webApiServiceProvider;

  public QuizRepository_Factory(Provider<IWebApiService> webApiServiceProvider) {
    this.webApiServiceProvider = webApiServiceProvider;
  }

  @Override
  public QuizRepository get() {
    // The service is resolved here on each call, not once in the constructor.
    return newInstance(webApiServiceProvider.get());
  }

  public static QuizRepository_Factory create(Provider<IWebApiService> webApiServiceProvider) {
    return new QuizRepository_Factory(webApiServiceProvider);
  }

  public static QuizRepository newInstance(IWebApiService webApiService) {
    return new QuizRepository(webApiService);
  }
}

package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import javax.inject.Inject

/**
 * The quiz's backend access (built by Dagger through the given QuizRepository_Factory). Nothing in
 * the app asks it for a quiz yet, so it holds only the web API it would use.
 */
class QuizRepository @Inject constructor(val webApiService: IWebApiService)

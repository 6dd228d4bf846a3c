/*
 * Suspends until result completes and runs action only when it yields true; a failed Deferred
 * rethrows its exception from await instead.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class NavigationServiceAwaitBackClosure(
  private val result: Deferred<Boolean>,
  private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (result.await()) {
      action()
    }
  }
}

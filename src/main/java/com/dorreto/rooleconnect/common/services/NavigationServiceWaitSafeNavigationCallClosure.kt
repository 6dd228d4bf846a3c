/*
 * Runs call inside a suspending block and always returns true, so a caller awaiting it learns only
 * that call finished without throwing.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope

internal class NavigationServiceWaitSafeNavigationCallClosure(
  private val call: () -> Unit,
) : suspend (CoroutineScope) -> Boolean {
  override suspend fun invoke(scope: CoroutineScope): Boolean {
    call()

    return true
  }
}

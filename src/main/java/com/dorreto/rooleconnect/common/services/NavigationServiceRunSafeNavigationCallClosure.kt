/*
 * Turns call into a suspending block over a CoroutineScope, ignoring the scope and running call
 * once.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope

internal class NavigationServiceRunSafeNavigationCallClosure(
  private val call: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    call()
  }
}

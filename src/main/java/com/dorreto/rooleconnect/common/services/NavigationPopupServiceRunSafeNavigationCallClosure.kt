/*
 * Wraps a plain callback as a suspending block that takes a CoroutineScope; the scope goes unused
 * and call runs once.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope

internal class NavigationPopupServiceRunSafeNavigationCallClosure(
  private val call: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    call()
  }
}

/*
 * Launches intent through the given ActivityResultLauncher, so the result arrives in the callback
 * that launcher was registered with.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

internal class NavigationServiceNavigateToIntentForResultClosure(
  private val activitiesRequest: ActivityResultLauncher<Intent>,
  private val intent: Intent,
) : () -> Unit {
  override fun invoke() {
    activitiesRequest.launch(intent)
  }
}

/*
 * Starts Google Maps navigation to a coordinate pair and delegates launching to NavigationService;
 * for example, latitude 48.85 and longitude 2.35 give google.navigation:q=48.85,2.35.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Intent
import android.net.Uri

internal class NavigationServiceOpenAdresseGpsClosure2(
  private val latitude: Float,
  private val longitude: Float,
  private val service: NavigationService,
) : () -> Unit {
  override fun invoke() {
    val intent = Intent(Intent.ACTION_VIEW,
      Uri.parse("google.navigation:q=${latitude},${longitude}"))
    service.navigateToIntent(intent)
  }
}

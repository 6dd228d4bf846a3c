/*
 * Starts Google Maps navigation to a free-text address or place name through the google.navigation
 * URI scheme, then hands the intent to NavigationService to launch.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Intent
import android.net.Uri

internal class NavigationServiceOpenAdresseGpsClosure(
  private val adressOrName: String,
  private val service: NavigationService,
) : () -> Unit {
  override fun invoke() {
    // The address is URI-encoded before being inserted.
    val intent = Intent(Intent.ACTION_VIEW,
      Uri.parse("google.navigation:q=${Uri.encode(adressOrName)}"))
    service.navigateToIntent(intent)
  }
}

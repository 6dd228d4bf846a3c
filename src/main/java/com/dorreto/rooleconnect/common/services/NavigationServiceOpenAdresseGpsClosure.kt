package com.dorreto.rooleconnect.common.services

import android.content.Intent
import android.net.Uri

internal class NavigationServiceOpenAdresseGpsClosure(
  private val adressOrName: String,
  private val service: NavigationService,
) : () -> Unit {
  override fun invoke() {
    // The address is inserted as written, without URI encoding.
    val intent = Intent(Intent.ACTION_VIEW,
      Uri.parse("google.navigation:q=${adressOrName}"))
    service.navigateToIntent(intent)
  }
}

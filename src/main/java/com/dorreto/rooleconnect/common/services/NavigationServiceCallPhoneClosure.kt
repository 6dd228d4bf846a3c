/*
 * Opens the phone dialer prefilled with number, using ACTION_DIAL so the user still confirms the
 * call.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Intent
import android.net.Uri

internal class NavigationServiceCallPhoneClosure(
  private val number: String,
  private val service: NavigationService,
) : () -> Unit {
  override fun invoke() {
    // Trimming strips surrounding whitespace, so " 0123 " becomes tel:0123.
    val uri = "tel:${number.trim()}"
    val intent = Intent(Intent.ACTION_DIAL).apply {
      data = Uri.parse(uri)
    }
    service.navigationActivity?.startActivity(intent)
  }
}

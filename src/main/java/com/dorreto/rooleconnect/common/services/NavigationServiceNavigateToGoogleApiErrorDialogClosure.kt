/*
 * Shows the Google Play services error dialog for resultCode over the navigation activity.
 * getErrorDialog can return null, and in that case nothing is shown.
 */
package com.dorreto.rooleconnect.common.services

import com.google.android.gms.common.GoogleApiAvailability

internal class NavigationServiceNavigateToGoogleApiErrorDialogClosure(
  private val availability: GoogleApiAvailability,
  private val service: NavigationService,
  private val resultCode: Int,
) : () -> Unit {
  override fun invoke() {
    val activity = service.navigationActivity
    availability.getErrorDialog(activity!!, resultCode, 9000)?.show()
  }
}

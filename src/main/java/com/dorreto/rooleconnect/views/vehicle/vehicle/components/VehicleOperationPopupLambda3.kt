/*
 * A composable lambda with an empty body, so invoking it renders nothing.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.runtime.Composable

internal val `VehicleOperationPopupLambda-3` = @Composable {  }

/*
 * A page lambda that ignores its first Int and renders VehicleTutoPageContent for the given page.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.runtime.Composable

internal val `VehicleTutoPopupLambda-1` = @Composable { _: Int, page: Int ->
                VehicleTutoPageContent(page)
            }

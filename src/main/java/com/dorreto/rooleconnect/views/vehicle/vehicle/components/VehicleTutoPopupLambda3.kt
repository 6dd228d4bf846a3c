/*
 * Renders DorretoPagerTutorial, giving it a page lambda that draws VehicleTutoPageContent for each
 * page.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.runtime.Composable
import com.dorreto.rooleconnect.views.application.components.DorretoPagerTutorial

internal val `VehicleTutoPopupLambda-3` = @Composable {
                    // Both arguments are positional: first the page lambda, which ignores its
                    // first Int, then the literal 4.
                    DorretoPagerTutorial(
                        { _, page ->
                            VehicleTutoPageContent(page)
                        },
                        4
                    )
                }

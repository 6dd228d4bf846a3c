/*
 * Builds the content of a menu entry: a pen icon followed by the localized edit label, in one row.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dorreto.rooleconnect.R
import unnamed.DorretoPrimaryText

internal val `VehicleOperationPopupLambda-2` = @Composable {
                        // The row places its children from the start edge and aligns them to the
                        // top. The label overrides that alignment for itself.
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ){
                            // No size modifier is given, so the icon is drawn at its drawable's
                            // intrinsic size.
                            Image(
                                painter = painterResource(R.drawable.ic_edit_pen_dark),
                                contentDescription = "")
                            // The small_margin dimension separates the label from the icon.
                            // RowScope.align centres the label vertically, so icon and text line
                            // up even when their heights differ.
                            DorretoPrimaryText(
                                text = stringResource(R.string.service_book_operation_menu_edit),
                                modifier = Modifier.padding(start = dimensionResource(R.dimen.small_margin))
                                    .align(Alignment.CenterVertically),
                            )
                        }
                    }

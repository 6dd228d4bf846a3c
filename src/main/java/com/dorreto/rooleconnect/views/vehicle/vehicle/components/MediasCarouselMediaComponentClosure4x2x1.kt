/*
 * Draws one row of a media card with an icon followed by a label for the media's type. The class
 * implements a composable function type, so an instance can be passed anywhere a composable
 * content lambda is expected. It captures its margins and view model at construction. The media
 * type's value serves twice, as the string resource for the label and as the key for picking the
 * icon.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediaCardViewModel

import unnamed.text

internal class MediasCarouselMediaComponentClosure4x2x1(
    private val smallMargin: Dp,
    private val vsMargin: Dp,
    private val media: IVehicleMediaCardViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Horizontal padding is smallMargin and vertical padding is vsMargin.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(smallMargin, vsMargin, smallMargin, vsMargin)
        ) {
            // The icon depends on an exact resource-id match. For example, the id of
            // vehicle_equipment_medias_video selects the video drawable, and any other id selects
            // the generic media icon.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                contentDescription = "",
                painter = painterResource(
                    id =
                        if (media.mediaType.value == R.string.vehicle_equipment_medias_video) {
                            R.drawable.vehicle_equipments_media_video
                        } else {
                            R.drawable.vehicle_equipment_media_ic
                        }
                )
            )
            // The same id goes to stringResource, so mediaType.value must be a valid string
            // resource id or the lookup fails.
            text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = vsMargin, top = vsMargin, bottom = vsMargin),
                text = stringResource(media.mediaType.value)
            )
        }
    }
}

/*
 * Shows a vehicle's media as fixed-width cards inside the app theme. MediasCarousel hands its view
 * model to a content closure and wraps that closure in DorretoTheme. MediaComponent builds the
 * card's modifier and passes the card body to another closure, together with the margins,
 * interaction source, type and label. Card height is either a fixed dimension or measured and
 * reported to the caller. The preview feeds the carousel a view model backed by a mocked vehicle
 * repository.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediaCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediasCarouselViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.MediasCarouselViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.MediasType
import com.dorreto.rooleconnect.mocks.VehiclesRepoMock
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

@Composable
fun MediasCarousel(viewModel: IVehicleMediasCarouselViewModel) {
    DorretoTheme(MediasCarouselMediasCarouselClosure(viewModel))
}

/**
 * The height argument is in pixels, the same unit that onHeightChanged reports. A reported value
 * can therefore be passed back and is converted to dp with the current density. For example, 300
 * px at density 2 becomes 150 dp. Zero, the default, leaves the measured height alone.
 */
@Composable
fun MediaComponent(
    modifier: Modifier = Modifier,
    media: IVehicleMediaCardViewModel,
    type: MediasType = MediasType.SohReport,
    fixedHeight: Boolean = true,
    label: String = "",
    onHeightChanged: (Int) -> Unit = {},
    height: Int = 0
) {
    val spaceMargin = dimensionResource(id = R.dimen.mid_margin)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)
    val vsMargin = dimensionResource(id = R.dimen.vs_margin)

    // This is remembered so the same instance survives recomposition and keeps interaction state
    // for the card body.
    val interactionSource = remember { MutableInteractionSource() }

    // The width is always the same dimension. Only the height branch depends on fixedHeight.
    val containerModifier = modifier.width(dimensionResource(id = R.dimen._180sdp))
        .then(
            if (fixedHeight) {
                // With a fixed height, onHeightChanged and height are ignored.
                Modifier.height(dimensionResource(id = R.dimen._140sdp))
            } else {
                // Reports the measured height, and applies a given height once it is known
                Modifier
                    .wrapContentHeight()
                    .onGloballyPositioned { onHeightChanged(it.size.height) }
                    .then(
                        if (height > 0) Modifier.height(with(LocalDensity.current) { height.toDp() })
                        else Modifier
                    )
            }
        )

    // The card body is a closure object and not a lambda. It receives every value it draws with.
    GlobalCard(
        modifier = containerModifier,
        borderColor = R.color.color_neutral_0,
        content = MediasCarouselMediaComponentClosure4(
            media,
            spaceMargin,
            interactionSource,
            type,
            label,
            smallMargin,
            vsMargin
        )
    )
}

@Preview
@Composable
fun MediasCarouselPreview() {
    DorretoTheme {
        // A MediasCarouselViewModel built on VehiclesRepoMock lets the preview render without real
        // data.
        MediasCarousel(
            MediasCarouselViewModel(VehiclesRepoMock())
        )
    }
}

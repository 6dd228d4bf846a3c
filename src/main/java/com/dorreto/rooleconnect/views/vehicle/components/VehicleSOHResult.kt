/*
 * Draws the SOH result screen and forwards its two clicks to an IVehicleSOHViewModel.
 * VehicleSOHResult only wraps VehicleSOHResultContent in DorretoTheme. The content lays out a back
 * icon, a title, and a scrolling column below them. The column holds the result card from
 * VehicleSOHInfoResult, a media carousel, an info tile and a button. The card reads sohDate and
 * soh from the view model during composition, so it recomposes when either state changes; the
 * preview feeds fixed values through a delegating object.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediasCarouselViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleSOHViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.MediasType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleMediasCarouselViewModel
import com.dorreto.rooleconnect.views.application.components.fadingEdges
import com.dorreto.rooleconnect.views.vehicle.vehicle.components.MediasCarousel
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import unnamed.Body2Bold
import unnamed.Body3Neutral500
import unnamed.Body3Neutral900
import unnamed.Heading1Bold
import unnamed.Heading2Bold

/* component   -------------------------------------------------------*/
@Composable
fun VehicleSOHResult(viewModel: IVehicleSOHViewModel) {
    // Theme values such as colours and typography reach the content only through this wrapper, so
    // calling VehicleSOHResultContent directly needs an enclosing theme.
    DorretoTheme {
        VehicleSOHResultContent(viewModel)
    }
}

/* content     -------------------------------------------------------*/
@Composable
fun VehicleSOHResultContent(viewModel: IVehicleSOHViewModel) {

    /*---  Margin   ---*/
    val midMargin = dimensionResource(R.dimen.mid_margin)
    val largeMargin = dimensionResource(R.dimen.large_margin)
    // The very large margin is used only as the back icon's gap from the top, which pushes the
    // whole chain below it down.
    val vLargeMargin = dimensionResource(R.dimen.very_large_margin)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = colorResource(R.color.color_neutral_0)),
        contentAlignment = Alignment.Center
    ) {

        // The three refs form a vertical chain: the back icon is pinned to the parent, the title
        // hangs from the icon's bottom, and the scroll column hangs from the title's bottom.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            val (
                ivBack,
                tvTitle,
                clSV
            ) = createRefs()

            // This one scroll state is shared by verticalScroll and fadingEdges, so the faded
            // edges track the same scroll position the column actually uses.
            val state = rememberScrollState()

            /* global front navigation back browse icon*/
            val interactionSourceGLFGBrowse = remember { MutableInteractionSource() }
            // The remembered interaction source and indication = null make the icon clickable with
            // no visual press feedback.
            Image(
                modifier = Modifier.constrainAs(ivBack) {
                    top.linkTo(parent.top, margin = vLargeMargin)
                    start.linkTo(parent.start, margin = midMargin)
                }
                    .clickable(
                        interactionSource = interactionSourceGLFGBrowse,
                        indication = null,
                        onClick = {
                            viewModel.onBackClick()
                        }
                    )
                    .wrapContentSize(),
                painter = painterResource(id = R.drawable.navigation_back),
                contentDescription = ""
            )

            // The title has no top margin, so it sits flush under the icon. Its start follows the
            // icon's start, which is midMargin from the parent.
            Heading2Bold(
                text = stringResource(id = R.string.vehicle_soh_item_title),
                modifier = Modifier.constrainAs(tvTitle) {
                    top.linkTo(ivBack.bottom)
                    start.linkTo(ivBack.start)
                    end.linkTo(parent.end, margin = midMargin)
                    // With fillToConstraints, the title width runs from the icon's start to
                    // midMargin short of the parent's end, and longer text wraps inside that span.
                    width = Dimension.fillToConstraints
                },
                textAlign = TextAlign.Left
            )

            Column(
                modifier = Modifier
                    .constrainAs(clSV) {
                        // The column is linked to the bottom of the title, so it starts below
                        // the heading.
                        top.linkTo(tvTitle.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The column spans the parent's full width; horizontal gaps come from the
                        // padding of each child rather than from the constraints.
                        width = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                    .verticalScroll(state)
                    .fadingEdges(state)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The result card comes first, so the SOH figure is the top item of the scrolling
                // area.
                VehicleSOHInfoResult(viewModel)

                /*---                     Medias Carousel                    ---*/
                val vehicleMediasCarouselViewModel: IVehicleMediasCarouselViewModel =
                    viewModel<VehicleMediasCarouselViewModel>().also {
                        it.mediasType = MediasType.SohReport

                        // mediasType is assigned before onInitialize runs, so the call already
                        // sees the SohReport type.
                        it.onInitialize()
                    }
                MediasCarousel(vehicleMediasCarouselViewModel)

                /*---                                       SOH Information                                  ---*/
                VehicleSOHInfoTile()

                // The outlined button has zero top padding and midMargin on its other sides, and
                // it takes its height from the shared base component dimension.
                DorretoButton(
                    text = stringResource(R.string.vehicle_soh_result_button),
                    type = ButtonType.OUTLINED,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = midMargin,
                            top = 0.dp,
                            end = midMargin,
                            bottom = midMargin
                        )
                        .height(height = dimensionResource(R.dimen.dorreto_base_component_height)),
                    onClick = {
                        viewModel.onResultClick()
                    }
                )
            }
        }
    }
}


/**
 * Builds the result card as four centred text rows: a title, the date, the SOH figure and a
 * description. Reading the .value of sohDate and soh here subscribes this composable to both
 * states.
 */
@Composable
fun VehicleSOHInfoResult(viewModel: IVehicleSOHViewModel) {


    /*---  Margin   ---*/
    val vsMargin = dimensionResource(R.dimen.vs_margin)
    val smallMargin = dimensionResource(R.dimen.small_margin)
    val smidMargin = dimensionResource(R.dimen.smid_margin)
    // Four margin sizes are used below: midMargin around the card, and smidMargin, smallMargin and
    // vsMargin for the spacing inside it.
    val midMargin = dimensionResource(R.dimen.mid_margin)


    // The background is passed as a colour resource id rather than a Color. Elevation 0.dp draws
    // the card flat, with no shadow.
    GlobalCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = midMargin,
                top = midMargin,
                end = midMargin,
                bottom = midMargin
            ),
        backgroundColor = R.color.color_neutral_100,
        elevation = 0.dp,
    ) {

        // The inner padding is smidMargin on both sides and smallMargin on top and bottom; each
        // row adds its own spacing on top of that.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = smidMargin,
                    end = smidMargin,
                    top = smallMargin,
                    bottom = smallMargin
                ),
            horizontalAlignment = Alignment.Start
        ) {

            Body2Bold(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = smidMargin, start = 0.dp, end = 0.dp, bottom = vsMargin),
                text = stringResource(R.string.vehicle_soh_result_card_title),
                textAlign = TextAlign.Center,
                lineHeight = 25.6.sp
            )

            // sohDate.value is inserted as the format argument of the date string resource,
            // unchanged, so the date text comes formatted from the view model.
            Body3Neutral500(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = vsMargin),
                text = stringResource(R.string.vehicle_soh_result_card_date, viewModel.sohDate.value),
                textAlign = TextAlign.Center,
                lineHeight = 25.6.sp
            )

            // toInt truncates the Float toward zero, so a soh of 96.7f is shown as 96 and 99.99f
            // as 99, never rounded up.
            Heading1Bold(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = vsMargin),
                text = stringResource(R.string.vehicle_soh_result_card_result, viewModel.soh.value.toInt()),
                textAlign = TextAlign.Center
            )

            Body3Neutral900(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = smallMargin, start = 0.dp, end = 0.dp, bottom = smidMargin),
                text = stringResource(R.string.vehicle_soh_result_card_desc),
                textAlign = TextAlign.Center,
                lineHeight = 20.8.sp
            )
        }
    }

}


@Preview
@Composable
fun VehicleSOHResultPreview() {

    DorretoTheme {
        // The anonymous object delegates every interface member to roleDebugSOHViewModel except
        // the ones overridden below, which supply fixed preview data and no-op clicks.
        val viewModel: IVehicleSOHViewModel  = object : IVehicleSOHViewModel by roleDebugSOHViewModel {
            // This getter builds a new mutableStateOf on each read, so every access returns the
            // same fixed date, and nothing written to it is kept.
            override val sohDate: MutableState<String>
                get() = mutableStateOf("Mar 6, 2020 9:39 AM")
            // 96f passes through toInt in the card and renders as 96.
            override val soh: MutableState<Float>
                get() = mutableStateOf(96f)

            val errorMessage: MutableState<ErrorMessage>
                get() = TODO("Not yet implemented")

            fun ingestSOH() {
            }

            override fun onResultClick() {
            }

            // Returning true here is the only back behaviour the preview has; the screen itself
            // discards the returned value.
            override fun onBackClick(): Boolean {
                return true
            }
        }

        // The preview goes through VehicleSOHResult so that it is rendered inside DorretoTheme, as
        // at runtime.
        VehicleSOHResult(viewModel)
    }
}

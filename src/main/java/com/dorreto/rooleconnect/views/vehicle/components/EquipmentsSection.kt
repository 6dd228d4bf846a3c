/*
 * Draws the vehicle equipment section in Compose: a titled column with a tire-report card and,
 * when the view model's displaySoh flag is set, a battery state-of-health card. Every composable
 * reads its state from the one IEquipmentsSectionViewModel passed down unchanged, through the
 * .value of its properties during composition. Each card is a GlobalCard whose click first builds
 * a Bundle and sends it through tagAction, then calls the view model's open or action method, so
 * the tag is sent before that call. The tire icon is drawn by building a CarooleCarViewModel from
 * the tire states and handing it to CarooleCar.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IEquipmentsSectionViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.EquipmentsSohReportType
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleCarViewModel
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.EquipmentsSectionViewModel
import com.dorreto.rooleconnect.views.caroole.components.CarooleCar
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import unnamed.Body1Bold
import unnamed.Body3Neutral500
import unnamed.Heading3Bold

@Composable
fun EquipmentsSection(viewModel: IEquipmentsSectionViewModel){
    DorretoTheme() {
        val mid = dimensionResource(id = R.dimen.mid_margin)
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = mid,
                    top = dimensionResource(id = R.dimen._24sdp),
                    end = mid,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            Heading3Bold(
                text = stringResource(id = viewModel.title.value),
            )
            EquipmentsTileSectionCard(viewModel)
            // The tire card is always shown; the battery card appears only while displaySoh is
            // true.
            if(viewModel.displaySoh.value) {
                EquipmentsSOHSectionCard(viewModel)
            }
        }
    }
}

@Composable
private fun EquipmentsSOHSectionCard(viewModel: IEquipmentsSectionViewModel){
    // remember keeps the same interaction source across recompositions; with indication set to
    // null, taps on the card show no ripple.
    val s = remember {MutableInteractionSource()}
    val mid = dimensionResource(id = R.dimen.mid_margin)
    GlobalCard(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = mid)
            .clickable(
                // Remove the ripple effect
                indication = null,
                interactionSource = s
            ){
                viewModel.let {
                    val have = it.haveSohResult()
                    val b = Bundle()
                    b.putString("type", "battery")
                    // The report value has three outcomes: "yes" when a result exists, otherwise
                    // "pending" when sohStatus is PENDING, otherwise "no". For example, no result
                    // with status PENDING gives "pending".
                    b.putString("report", if(have) "yes" else if(it.sohStatus.value == EquipmentsSohReportType.PENDING) "pending" else "no")
                    // Uses the same tag string resource as the tire card, so the "type" entry is
                    // what tells the two taps apart.
                    it.tagAction(R.string.tag_button_vehicle_consult_tile, b)

                    // haveSohResult is read once into have, so the tag and the choice between
                    // openSohResult and openSoh rest on the same answer.
                    if(have) it.openSohResult() else it.openSoh()
                }
            },
        backgroundColor = R.color.color_neutral_0
    ) {
        EquipmentsSOHSectionCardContent(viewModel)
    }
}

@Composable
private fun EquipmentsSOHSectionCardContent(viewModel: IEquipmentsSectionViewModel) {

    val mid = dimensionResource(id = R.dimen.mid_margin)
    val small = dimensionResource(id = R.dimen.small_margin)
    val vs = dimensionResource(id = R.dimen.vs_margin)
    // In a Box, children are drawn in order, so the arrow sits under the Row and is placed
    // independently at the vertical centre of the end edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vs),
        contentAlignment = Alignment.TopStart
    ){
        Image(
            painter = painterResource(id = R.drawable.arrow_right),
            contentDescription = "",
            modifier = Modifier
                .wrapContentSize()
                .padding(0.dp, 0.dp, mid, 0.dp)
                .align(Alignment.CenterEnd)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.vehicle_soh_item_ic),
                contentDescription = "",
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen._70sdp))
                    .width(dimensionResource(id = R.dimen._70sdp))
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vs, 0.dp, mid, 0.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                Body1Bold(
                    text =stringResource(id = R.string.vehicle_soh_item_title),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(0.dp, 0.dp, 0.dp, small)
                )
                Text(
                    text =stringResource(
                        id = if(viewModel.haveSohResult()) R.string.vehicle_soh_card_ready_title else if(viewModel.sohStatus.value == EquipmentsSohReportType.PENDING) R.string.vehicle_soh_card_pending_title else R.string.vehicle_soh_item_desc),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(0.dp, 0.dp, 0.dp, vs),
                    style = DorretoTheme.typography.body3.copy(fontSize = dimensionResource(id = R.dimen._10ssp).value.sp),
                    color = colorResource(id = if(viewModel.haveSohResult()) R.color.color_validate_500 else R.color.color_neutral_500)
                )
                // The date line is shown only when sohDate is non-null; its text comes from
                // getSohDate_2 as the format argument of the resource string.
                if(viewModel.sohDate.value != null) {
                    Body3Neutral500(
                        text = stringResource(id = R.string.vehicle_soh_result_card_date, viewModel.getSohDate_2()),
                        modifier = Modifier
                            .wrapContentWidth()
                    )
                }
            }
        }
    }
}

@Composable
private fun EquipmentsTileSectionCard(viewModel: IEquipmentsSectionViewModel) {

    // Same no-ripple setup as the battery card, with its own remembered interaction source.
    val s = remember {MutableInteractionSource()}
    val mid = dimensionResource(id = R.dimen.mid_margin)
    GlobalCard(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 0.dp, top = mid, end = 0.dp, bottom = mid)
            .clickable(
                // Remove the ripple effect
                indication = null,
                interactionSource = s
            ){
                val b = Bundle()
                b.putString("type", "tire")
                b.putString("report", if(viewModel.haveReport()) "yes" else "no")
                if(viewModel.haveReport()){
                    // reportState is added only when a report exists, and checks run in order
                    // green, red, orange, grey. For example, a report with both red and warning
                    // statuses gives "red", and one with neither gives "grey".
                    b.putString("reportState", if(viewModel.isAllGreen()) "green" else if(viewModel.haveRedStatus()) "red" else if(viewModel.haveWarnStatus()) "orange" else "grey")
                }
                viewModel.tagAction(R.string.tag_button_vehicle_consult_tile, b)
                // actionClick is called on whatever tiresReport holds at tap time, after the tag
                // has been sent.
                viewModel.tiresReport.value.actionClick()
            },
        backgroundColor = R.color.color_neutral_0
    ) {
        EquipmentsTileSectionCardContent(viewModel)
    }

}

@Composable
private fun EquipmentsTileSectionCardContent(viewModel: IEquipmentsSectionViewModel) {

    val mid = dimensionResource(id = R.dimen.mid_margin)
    val vs = dimensionResource(id = R.dimen.vs_margin)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ){
        Image(
            painter = painterResource(id = R.drawable.arrow_right),
            contentDescription = "",
            modifier = Modifier
                .wrapContentSize()
                .padding(0.dp, 0.dp, mid, 0.dp)
                .align(Alignment.CenterEnd)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vs),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The whole tire state list goes to the icon, which builds its own car model from it.
            EquipmentsTileIcon(viewModel.tiresState)
            // The text column receives the Row's CenterVertically alignment as a modifier, since
            // align is only reachable from inside the Row scope.
            EquipmentsTileSectionCardContentText(viewModel, Modifier.align(Alignment.CenterVertically))
        }
    }
}

@Composable
private fun EquipmentsTileSectionCardContentText(
    viewModel: IEquipmentsSectionViewModel,
    modifier: Modifier
) {
    val mid = dimensionResource(id = R.dimen.mid_margin)
    val small = dimensionResource(id = R.dimen.small_margin)
    val vs = dimensionResource(id = R.dimen.vs_margin)
        Column(
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vs, 0.dp, mid, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Body1Bold(
                text = viewModel.tiresReport.value.run {
                    // empty_resource is used as a marker for "no resource": when titleResource
                    // equals it, the plain title string is shown instead of a looked-up resource.
                    return@run if(titleResource.value != R.string.empty_resource){
                        stringResource(id = this.titleResource.value)
                    }else{
                        this.title.value
                    }
                },
                modifier =  Modifier
                    .wrapContentSize()
                    .padding(0.dp, 0.dp, 0.dp, if(viewModel.reportIsInit.value) vs else small)
            )
            Text(
                text = stringResource(id = viewModel.tiresReport.value.contentResource.value),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(0.dp, 0.dp, 0.dp, vs),
                style = DorretoTheme.typography.body3.copy(fontSize = dimensionResource(id = R.dimen._10ssp).value.sp),
                color = if(viewModel.isAllGreen()) colorResource(id = R.color.color_validate_500) else if(viewModel.detectTireProblem()) colorResource(R.color.color_alert_500) else if(viewModel.haveWarnStatus()) colorResource(
                    id = R.color.color_warn_500) else colorResource(id = R.color.color_neutral_500)
            )
            // The scan date is shown only once the report is initialised, formatted into the tires
            // report date string through getScanDate.
            if(viewModel.reportIsInit.value){
                Body3Neutral500(
                    text = stringResource(id = R.string.vehicle_equipment_tires_report_date, viewModel.getScanDate()),
                    modifier = Modifier
                        .wrapContentWidth()
                )
            }
        }
}

@Composable
fun EquipmentsTileIcon(myCarooleTireStates: List<CarooleTireState>, modifier: Modifier = Modifier) {
    // The car model is built without remember, so every composition of this function creates a new
    // one from the current list. onInitialize is called before CarooleCar receives it.
    val carModel = CarooleCarViewModel(myCarooleTireStates)
    carModel.onInitialize()
    CarooleCar(
        carModel,
        modifier
            .height(dimensionResource(id = R.dimen._70sdp))
            .width(dimensionResource(id = R.dimen._70sdp))
    )
}

/**
 * The preview gets its view model from hiltViewModel, so it depends on Hilt being able to supply
 * EquipmentsSectionViewModel.
 */
@Preview(widthDp = 400)
@Composable
fun EquipementsSectionPreview(){
    val vm = hiltViewModel<EquipmentsSectionViewModel>()
    EquipmentsSection(vm)
}

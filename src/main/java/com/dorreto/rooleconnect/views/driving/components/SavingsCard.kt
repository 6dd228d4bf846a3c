/*
 * Shows the driving screen's savings card and a loading placeholder for it. SavingsCard collects
 * the view model's savings state, unwraps its observable fields and builds a localized plain-text
 * message from them. It then hands that message, the raw values and the state itself to
 * SavingsCardContent inside a GlobalCard. SavingsSkeleton draws a shimmering square beside two
 * bars, and the preview renders only that skeleton inside the app theme.
 */
package com.dorreto.rooleconnect.views.driving.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.text.HtmlCompat
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDrivingViewModel
import com.dorreto.rooleconnect.views.application.components.shimmerEffect
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import java.util.Locale

@Composable
fun SavingsCard(viewModel: IDrivingViewModel) {

    // collectAsState recomposes the card each time savingsValuesVM emits a new model.
    val savingsScreenState = viewModel.savingsValuesVM.collectAsState()

    val model = savingsScreenState.value

    // Each of these eight fields is unwrapped with !!, so a null in any of them throws a
    // NullPointerException during composition.
    val economySaving = model.economySaving.get()!!
    val initialValue = model.initialValue.get()!!
    val economyIsAnimated = model.economyIsAnimated.get()!!
    val textValue = model.textValue.get()!!
    val economyYear = model.economyYear.get()!!
    val isElec = model.isElec.get()!!
    val isEmpty = model.isEmpty.get()!!
    val isError = model.isError.get()!!

    val context: Context = LocalContext.current
    // The message is rebuilt only when one of these five keys changes; the other three values go
    // straight to the content and are not keys.
    val message = remember(textValue, economyYear, isElec, isEmpty, isError) {
        // textValue is a string resource id whose format argument is filled with economyYear,
        // using the device's default locale for number formatting.
        val saving = String.format(Locale.getDefault(), context.getString(textValue), economyYear)
        // Non-electric vehicles with valid data get the extra thermal message appended
        val message = if (isElec || isError || isEmpty) saving else
            saving + context.getString(R.string.driving_savings_home_message_therm)
        // The resource text may hold HTML, which is parsed and then flattened with toString, so
        // the result is plain text with any styling spans dropped.
        HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    }

    GlobalCard(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = R.color.color_primary_100,
        cornerRadius = dimensionResource(id = R.dimen.outer_card_view_radius)
    ) {
        // The State object is passed along as well as the values already read from it.
        SavingsCardContent(message, economySaving, initialValue, economyIsAnimated, savingsScreenState)
    }
}

@Composable
fun SavingsSkeleton() {
    Column(
        modifier = Modifier.background(color = colorResource(id = R.color.color_neutral_0)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Despite its name, this value only sets the vertical gap between the two placeholder
        // bars.
        val primaryCornerRadius = dimensionResource(id = R.dimen.mid_margin)
        val smallMargin = dimensionResource(id = R.dimen.small_margin)
        val iconDimension = dimensionResource(id = R.dimen._45sdp)
        val smallCornerRadius = dimensionResource(id = R.dimen.small_margin)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clipping comes before shimmerEffect, so whatever that modifier draws is confined to
            // the rounded square.
            Box(
                Modifier
                    .size(iconDimension)
                    .clip(RoundedCornerShape(smallCornerRadius))
                    .shimmerEffect()
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(primaryCornerRadius),
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    Modifier
                        .padding(start = smallMargin)
                        .height(dimensionResource(id = R.dimen.mid_margin))
                        .width(dimensionResource(id = R.dimen._60sdp))
                        .clip(RoundedCornerShape(smallCornerRadius))
                        .shimmerEffect()
                )
                Box(
                    Modifier
                        .padding(start = smallMargin)
                        .height(dimensionResource(id = R.dimen._8sdp))
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(smallCornerRadius))
                        .shimmerEffect()
                )
            }
        }
    }
}

/**
 * Only the skeleton is previewed, because SavingsCard needs an IDrivingViewModel instance.
 */
@Preview
@Composable
fun SavingsSkeletonPreview() {
    DorretoTheme {
        SavingsSkeleton()
    }
}

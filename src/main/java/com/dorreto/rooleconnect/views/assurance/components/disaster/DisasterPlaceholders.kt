package com.dorreto.rooleconnect.views.assurance.components.disaster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.application.components.shimmerEffect
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import unnamed.BodyText
import unnamed.SectionTitleText

/** Three grey blocks while the disasters load. */
@Composable
fun DisasterLoadingSkeletonView(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.mid_margin))) {
        // Always three blocks, whatever number of disasters follows.
        repeat(3) {
            // Clip comes before shimmerEffect, so the shimmer is drawn inside the rounded corners.
            // With the order swapped, it would spill past them.
            Box(Modifier.fillMaxWidth().height(dimensionResource(R.dimen._45sdp)).clip(RoundedCornerShape(dimensionResource(R.dimen.small_margin))).shimmerEffect())
        }
    }
}

/** The card shown when the chosen state has no disaster. */
@Composable
fun DisasterEmptyStateCard(title: String, description: String) {
    // The background is passed as a colour resource id, not a resolved colour.
    GlobalCard(modifier = Modifier.fillMaxWidth(), backgroundColor = R.color.color_neutral_100) {
        Column(modifier = Modifier.padding(dimensionResource(R.dimen.mid_margin)), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.small_margin))) {
            SectionTitleText(text = title)
            BodyText(text = description, color = colorResource(R.color.color_neutral_500))
        }
    }
}

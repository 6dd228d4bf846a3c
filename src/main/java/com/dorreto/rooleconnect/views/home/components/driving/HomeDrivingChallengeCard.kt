/*
 * Shows a home-screen card about a driving challenge, built from state read from an
 * IChallengeCardViewModel. The card appears only while needHomeCard is true. Its description
 * depends on whether challengeStatus is FINISHED, and at most one button is added, chosen from
 * isRegistred and that status. Tapping the card or either button calls openChallenge with
 * ChallengeCardSource.HOME. A preview renders the card with a ChallengeCardViewModel obtained
 * through Hilt.
 */
package com.dorreto.rooleconnect.views.home.components.driving

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCardViewModel
import com.dorreto.rooleconnect.common.data.models.app.ChallengeCardSource
import com.dorreto.rooleconnect.common.viewmodels.driving.views.ChallengeCardViewModel
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton

import unnamed.TitleInterString

@Composable
fun ChallengeHomeCard(modifier: Modifier = Modifier , viewModel:IChallengeCardViewModel) {

    // remember keeps the same State object across recompositions, and the by delegate reads its
    // value, so a change to needHomeCard still recomposes this function.
    val isHomeCardDisplayed by remember { viewModel.needHomeCard }
    // One interaction source is kept across recompositions for the whole-card click below.
    val interactionSource = remember { MutableInteractionSource() }

    // When the flag is false nothing is emitted, so the card takes no space in the caller's
    // layout.
    if (isHomeCardDisplayed) {
        val mid_margin = dimensionResource(id = R.dimen.mid_margin)
        val small_margin = dimensionResource(id = R.dimen.small_margin)
        // This shadows the parameter: the caller's modifier is extended with full width, wrapped
        // height and a card-wide click that has no ripple because indication is null.
        val modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = { viewModel.openChallenge(ChallengeCardSource.HOME) })
        // The card is flat (zero elevation) on the secondary colour, with the content laid out as
        // an icon column followed by a text column.
        GlobalCard(
            modifier = modifier,
            backgroundColor = R.color.color_secondary_400,
            elevation = 0.dp,
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(mid_margin),
                    horizontalArrangement = Arrangement.spacedBy(small_margin),
                    verticalAlignment = Alignment.Top

                ) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_award), contentDescription = "")
                    }
                    // weight(1f) gives this column all the row width left after the icon and the
                    // small_margin spacing, so long descriptions wrap instead of pushing the icon.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(small_margin),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Reading challengeStatus.value here ties this part of the content to
                        // status changes, so the text and buttons follow the current challenge
                        // state.
                        var isChallengeFinished = viewModel.challengeStatus.value == ChallengeStatus.FINISHED

                        // Example: a FINISHED status selects the finished description, and any
                        // other status, including unstarted or running ones, selects the arrived
                        // description.
                        val description = if(isChallengeFinished) stringResource(id = R.string.home_challenge_driving_challenge_finished_descritpion)
                        else stringResource(id = R.string.home_challenge_driving_challenge_arrived_descritpion)
                        TitleInterString(text = description, color = colorResource(id = R.color.color_neutral_900))
                        // add  Subscribe Button Button
                        val isRegisteredToCurrentChallenge = viewModel.isRegistred.value
                        // Decision: not registered shows the subscribe button whatever the status;
                        // registered and FINISHED shows the result button; registered but not
                        // finished shows no button.
                        if(!isRegisteredToCurrentChallenge) {
                            DorretoButton(
                                LocalContext.current.getString(R.string.driving_challenge_subscribe_button),
                                type = ButtonType.PRIMARY,
                                modifier = Modifier
                                    .height(dimensionResource(id = R.dimen.dorreto_small_component_height))
                                    .wrapContentWidth(),
                            ) {
                                // Subscribing goes through the same openChallenge(HOME) call as
                                // the card click.
                                viewModel.openChallenge(ChallengeCardSource.HOME)
                            }

                        } else if(viewModel.challengeStatus.value == ChallengeStatus.FINISHED) {
                            // add  Get Result Button
                            DorretoButton(
                                LocalContext.current.getString(R.string.driving_challenge_result_button),
                                type = ButtonType.PRIMARY,
                                modifier = Modifier
                                    .height(dimensionResource(id = R.dimen.dorreto_small_component_height))
                                    .wrapContentWidth(),
                            ) {
                                // The result button also calls openChallenge(HOME), so every
                                // action on this card opens the challenge with the same source.
                                viewModel.openChallenge(ChallengeCardSource.HOME)
                            }
                        }
                    }
                }
            }
            )
    }
}

@Composable
@Preview(showBackground = true)
fun ChallengeHomeCardPreview() {
    // The preview passes no modifier, so the default Modifier is used, and it gets a concrete
    // ChallengeCardViewModel from hiltViewModel.
    ChallengeHomeCard(viewModel = hiltViewModel<ChallengeCardViewModel>())
}

/*
 * Builds the body of the challenge card shown on the home screen: an icon, a status text and,
 * depending on the view model, a subscribe button, a result button or no button. The three pieces
 * are placed by constraint helpers that link each reference to the others, using the margins given
 * to the class. Which text and button appear is decided on each composition from the view model's
 * challengeStatus and isRegistred values.
 */
package com.dorreto.rooleconnect.views.driving.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCardViewModel
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton

import unnamed.Body2Neutral900

/**
 * Both margins are raw floats passed into the layout helpers, and midMargin is converted to dp for the padding; the card's outer
 * padding uses midMargin on every side.
 */
class ChallengeHomeCardContent(private val midMargin: Float, private val viewModel: IChallengeCardViewModel, private val smallMargin: Float) {

    /**
     * The invoke operator lets a caller use an instance like a composable function call inside the
     * card's column.
     */
    @Composable
    operator fun invoke(cardColumnScope: ColumnScope) {
        // Width fills the parent while height wraps the tallest constrained child.
        ConstraintLayout(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(midMargin.dp)
        ) {

            // The button reference is always created and passed to the title's constraint, even in
            // the registered, not finished case where no button is composed.
            val (icon, title, button) = createRefs()

            // The icon's constraint is built from the title reference, so the icon is positioned
            // relative to the text.
            Image(
                painter = painterResource(id = R.drawable.driving_challenges_icon),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(icon, iconConstraint(title))
                    .wrapContentWidth()
                    .wrapContentHeight(),
                alignment = Alignment.Center
            )

            // A FINISHED challenge shows the result text. Any other status, including a registered
            // user's running challenge, shows the subscribe text.
            Body2Neutral900(
                text = LocalContext.current.getString(if (viewModel.challengeStatus.value == ChallengeStatus.FINISHED) R.string.driving_challenges_home_result else R.string.driving_challenges_home_subscribe),
                modifier = Modifier.constrainAs(title, midTextConstraint(button, icon, midMargin)),
                textAlign = TextAlign.Left
            )

            // Registration is checked before status, so an unregistered user sees the primary
            // subscribe button even when the status is FINISHED.
            if (!viewModel.isRegistred.value) {
                DorretoButton(
                    text = LocalContext.current.getString(R.string.driving_challenge_subscribe_button),
                    type = ButtonType.PRIMARY,
                    modifier = Modifier
                        .constrainAs(button, subscribeButtonConstraint(title, smallMargin))
                        .height(dimensionResource(R.dimen.dorreto_small_component_height))
                        .wrapContentWidth(),
                    onClick = subscribeAction(viewModel)
                )
            } else {
                // A registered user gets the outlined result button only for a FINISHED challenge.
                // Any other status leaves the button slot empty.
                if (viewModel.challengeStatus.value == ChallengeStatus.FINISHED) {
                    DorretoButton(
                        text = LocalContext.current.getString(R.string.driving_challenge_result_button),
                        type = ButtonType.OUTLINED,
                        modifier = Modifier
                            .constrainAs(button, resultButtonConstraint(title, smallMargin))
                            .height(dimensionResource(R.dimen.dorreto_small_component_height))
                            .wrapContentWidth(),
                        onClick = resultAction(viewModel)
                    )
                }
            }
        }
    }
}

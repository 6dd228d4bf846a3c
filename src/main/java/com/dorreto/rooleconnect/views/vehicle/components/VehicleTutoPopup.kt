/*
 * Shows a four-step vehicle tutorial in a dark-themed popup. VehicleTutoPopup places
 * DorretoPagerTutorial inside DorretoPopup. When hasButton is true, it also gives the pager a
 * button whose action calls the dismiss callback that the popup passes to its content. For each
 * page index, the pager's content lambda calls VehicleTutoPageContent, which picks that step's
 * title and description strings and places a VehicleTutoImage above the text in a vertically
 * scrolling ConstraintLayout. Steps map to page indexes 0 to 3, so pageCount and the lookups here
 * must change together.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.application.components.PopupTheme
import com.dorreto.rooleconnect.views.application.components.DorretoPagerTutorial
import com.dorreto.rooleconnect.views.application.components.DorretoPopup
import com.dorreto.rooleconnect.views.application.components.fadingEdges
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.Body2Neutral0
import unnamed.Heading2Neutral0

@Composable
fun VehicleTutoPopup(hasButton : Boolean = true) {
    // Kept in remembered state so the dark theme survives recomposition; DorretoPopup receives the
    // state itself, not a snapshot value.
    val popupTheme = remember { mutableStateOf(PopupTheme.DARK) }

    // The dismiss callback comes from DorretoPopup, so the button closes this same popup.
    DorretoPopup(
        content = { dismissPopup ->
            DorretoPagerTutorial(
                pageContent = { page, _ -> VehicleTutoPageContent(page) },
                pageCount = 4,
                buttonDataState =
                if (hasButton) {
                    // The button model is wrapped in LiveData only when hasButton is true;
                    // otherwise null is passed, and this code then gives the pager no closing
                    // action of its own.
                    MutableLiveData(
                        DorretoButtonViewModel(
                            title = ObservableField(R.string.service_book_tutorial_button),
                            titleColor = ObservableField(R.color.color_neutral_900),
                            background = ObservableField(R.drawable.dorreto_default_yellow_button),
                            action = {dismissPopup()}
                        )
                    )
                }
                else null
            )
        },
        theme = popupTheme
    )
}

/**
 * Lays out one tutorial page. An image sits at the top with the very big margin, and a column with
 * the heading and body text sits below it. Both are inside a column that fills the popup, scrolls
 * vertically and fades its edges.
 */
@Composable
fun VehicleTutoPageContent(page : Int) {
    val mid = dimensionResource(id = R.dimen.mid_margin)
    val large = dimensionResource(id = R.dimen.large_margin)
    val veryBig = dimensionResource(id = R.dimen.very_big_margin)

    // Destructures the pair into string resource ids for the heading and body. The four branches
    // match the pageCount of 4 set in VehicleTutoPopup.
    val (title, desc) =
        when (page) {
            0 -> R.string.service_book_tutorial_step1_title to R.string.service_book_tutorial_step1_desc
            1 -> R.string.service_book_tutorial_step2_title to R.string.service_book_tutorial_step2_desc
            2 -> R.string.service_book_tutorial_step3_title to R.string.service_book_tutorial_step3_desc
            3 -> R.string.service_book_tutorial_step4_title to R.string.service_book_tutorial_step4_desc
            else -> 0 to 0
        }

    // The same scroll state drives verticalScroll and fadingEdges, so the fade follows the actual
    // scroll position.
    val scrollState = rememberScrollState()

    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(scrollState)
            .fadingEdges(scrollState = scrollState)
    ) {
        ConstraintLayout(
            modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // The image reference is passed to the text constraints, so the text column is placed
            // relative to the image rather than to the parent alone.
            val (image, information) = createRefs()

            // The image constraints get the very big margin above and the large margin below,
            // while the text gets the large margin above it.
            VehicleTutoImage(Modifier.constrainAs(image) {
                vehicleTutoImageConstraints(
                    top = veryBig,
                    bottom = large
                )
            }, page)

            Column(
                modifier =
                Modifier
                    .constrainAs(information) {
                        vehicleTutoTextConstraints(
                            top = large,
                            imageRef = image
                        )
                    }
                    .padding(
                        start = mid,
                        end = mid
                    )
            ) {
                // Fills the column width with left alignment, so the heading lines up with the
                // body text under it.
                Heading2Neutral0(
                    text = stringResource(title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Left
                )

                // The body sits one mid margin below the heading and uses a fixed 25.6sp line
                // height.
                Body2Neutral0(
                    stringResource(desc),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = mid),
                    textAlign = TextAlign.Left,
                    lineHeight = 25.6.sp
                )
            }
        }
    }
}


/**
 * Draws the page illustration centred in a full-width box, at the _250sdp dimension with the large
 * margin above and below. ContentScale.Inside scales the image down to fit that size but never up.
 */
@Composable
fun VehicleTutoImage(modifier: Modifier, page : Int) {
    val large = dimensionResource(R.dimen.large_margin)

    Box (
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Pages 0 to 3 select their own step image, and any other page falls back to the step 2
        // image. The null contentDescription marks the image as decorative for accessibility
        // services.
        Image(
            painter = painterResource(
                id = when (page) {
                       0 -> R.drawable.vehicle_tutorial_step1
                       1 -> R.drawable.vehicle_tutorial_step2
                       2 -> R.drawable.vehicle_tutorial_step3
                       3 -> R.drawable.vehicle_tutorial_step4
                       else -> { R.drawable.vehicle_tutorial_step2
                       }
                       }),
            contentDescription = null,
            contentScale = ContentScale.Inside,
            modifier =
            Modifier
                .padding(vertical = large)
                .size(dimensionResource(R.dimen._250sdp))
                .align(Alignment.Center)
        )
    }
}



/**
 * Previews the popup with its default hasButton of true, wrapped in DorretoTheme so the themed
 * components can render.
 */
@Preview
@Composable
fun GloveBoxTutoPopupPreview() {
    DorretoTheme {
        VehicleTutoPopup()
    }
}

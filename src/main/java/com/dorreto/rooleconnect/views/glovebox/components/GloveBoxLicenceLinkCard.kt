/*
 * Shows one underlined licence text line with a thin dark bar beneath it, but only while the view
 * model's needCard state is true; otherwise it emits nothing. When shown, the text and the bar sit
 * in a ConstraintLayout inside DorretoTheme, and the bar is sized from the text's placement.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxComposeItemViewModel
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

@Composable
fun GloveBoxLicenceLinkCard(
    viewModel: IGloveBoxComposeItemViewModel
) {
    // The `by` delegate reads the State's value, so a change to needCard recomposes this function
    // and shows or hides the card.
    val needCard by remember { viewModel.needCard }

    // When false, no layout is emitted, so the card takes no space at all, padding included.
    if(needCard){
        val midMargin = dimensionResource(R.dimen.mid_margin)
        val vsMargin = dimensionResource(R.dimen.vs_margin)
        DorretoTheme {
            // The underline SpanStyle covers the whole appended string, not just part of it.
            val underLineText = buildAnnotatedString {
                withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(stringResource(R.string.view_glove_box_lincence_txt))
                }
            }
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = midMargin, vertical = vsMargin),
            ) {
                // Underlined link text with a thin divider right below it
                val (text, divider) = createRefs()
                // The dimension's numeric value is reused as sp, so a 12 value becomes 12.sp and
                // follows the user's font scale rather than staying fixed in dp.
                val textStyle = DorretoTheme.typography.body2neutral900.copy(
                    fontSize = dimensionResource(R.dimen._12ssp).value.sp
                )
                // Linking to both the parent's top and bottom centres the text vertically, and the
                // single line with ellipsis cuts long translations instead of wrapping them.
                Text(
                    underLineText,
                    modifier = Modifier
                        .constrainAs(text) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                        .wrapContentHeight(),
                    textAlign = TextAlign.Left,
                    lineHeight = 25.6.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )

                // This gap sets the distance between the text's bottom edge and the bar.
                val dividerMarginTop = dimensionResource(R.dimen._4sdp)
                Row(
                    modifier = Modifier
                        .constrainAs(divider) {
                            // With fillToConstraints between the text's start and end, the bar is
                            // always exactly as wide as the text, e.g. narrower for a shorter
                            // string.
                            end.linkTo(text.end)
                            start.linkTo(text.start)
                            top.linkTo(text.bottom, margin = dividerMarginTop)
                            width = Dimension.fillToConstraints
                        }
                        .height(dimensionResource(R.dimen._1sdp))
                        .background(colorResource(R.color.color_neutral_900))
                ) {}
            }
        }
    }

}

/**
 * The preview body is empty, so it renders no card.
 */
@Preview(showBackground = true)
@Composable
fun GloveBoxLicenceLinkCardPreview() {

}

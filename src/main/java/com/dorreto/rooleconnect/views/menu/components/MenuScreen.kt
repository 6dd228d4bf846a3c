/*
 * Draws the account menu screen from an IMenuScreenViewModel, reading everything the layout shows
 * from that model. MenuScreen first resolves dimension resources and builds a partly bold
 * membership-duration label from the model's subscriptionDate. Inside DorretoTheme it lays out one
 * vertically scrolling column: the top bar, then a rounded white panel. That panel holds the
 * good-deals card, one titled group per entry in the model's menuItems, and a footer with the
 * heart icon, membership label, version line, relaunch button and logout button. Each click
 * handler is a MenuScreenMenuScreenClosure object built from the view model or the clicked item.
 * MenuScreenPreview calls onInitialize on a concrete MenuScreenViewModel before rendering the
 * screen with it.
 */
package com.dorreto.rooleconnect.views.menu.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuScreenViewModel
import com.dorreto.rooleconnect.common.viewmodels.menu.views.MenuScreenViewModel
import com.dorreto.rooletoolkitui.views.compose.components.AppTopBar
import com.dorreto.rooleconnect.views.application.components.AppTopBarStyle
import com.dorreto.rooleconnect.views.application.components.MenuItem
import com.dorreto.rooleconnect.views.gooddeals.components.GoodDealsCard
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.Body3
import unnamed.Heading2Neutral900

/**
 * Screen component that allows the users to
 * do interactions with their account in the app
 */
@Composable
fun MenuScreen(
    viewmodel: IMenuScreenViewModel
) {

    // creating internal margins values
    val midMargin = dimensionResource(R.dimen.mid_margin)
    // Small spacing used as the top padding of both footer texts, the membership label and the
    // version line, so each sits just below the element above it.
    val smallMargin = dimensionResource(R.dimen.small_margin)
    // Large spacing used only as the relaunch button's top padding, which sets it clearly apart
    // from the footer texts. The footer column's own top padding reads the same dimension resource
    // directly instead of using this value, so changing one does not change the other.
    val largeMargin = dimensionResource(R.dimen.large_margin)
    // Shared fixed height for the relaunch and logout buttons. Both are also stretched to the full
    // width, so they stay identical in size.
    val baseComponentHeight = dimensionResource(R.dimen.dorreto_base_component_height)

    // customizing the membership duration label
    val membershipDuration = buildAnnotatedString {
        // adding the main title
        append(stringResource(R.string.menu_membership_duration_title))

        // adding the days in bold
        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
        // The space is appended after pushStyle, so it falls inside the bold span along with the
        // days text that follows. The pushed style is never popped, so any text appended later in
        // this builder would also be bold. Adding a pop before new text would keep that text in
        // the normal weight.
        append(" ")
        // The days text comes from a formatted string resource that takes the current
        // subscriptionDate value as its only format argument. That value is substituted into the
        // resource's placeholder, and the result is placed after the plain title. For example, a
        // value of 12 gives the title, a space, then the resource's text with 12 filled in, shown
        // in bold.
        append(
            stringResource(
                R.string.menu_membership_duration_days,
                viewmodel.subscriptionDate.value
            )
        )
    }

    // extracting menu items
    val menuItemsState by remember { viewmodel.menuItems }

    // vertical scroll state
    val scrollState = rememberScrollState()

    // Everything below draws inside DorretoTheme, so styles picked up from the theme apply to the
    // whole screen, top bar and buttons included.
    DorretoTheme {

        // Screen main content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    colorResource(R.color.color_primary_500)
                )
                .verticalScroll(scrollState)
        ) {

            // header block
            AppTopBar(
                titleRes = R.string.menu_screen_title,
                showBackButton = true,
                style = AppTopBarStyle.PRIMARY,
                backButtonClickAction = MenuScreenMenuScreenClosure1x1x1(viewmodel)
            )

            // user actions related part of the screen
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(R.dimen._24sdp),
                            topEnd = dimensionResource(R.dimen._24sdp)
                        )
                    )
                    .background(colorResource(R.color.color_neutral_0))
                    .padding(midMargin),
                verticalArrangement = Arrangement.spacedBy(midMargin)
            ) {

                // advantages block
                GoodDealsCard(MenuScreenMenuScreenClosure1x1x2x1(viewmodel))

                // Rendering each section with ui components
                menuItemsState.forEach { (sectionTitle, items) ->

                    // creating the menu section title
                    Heading2Neutral900(
                        text = stringResource(sectionTitle),
                        modifier = Modifier.padding(
                            top = midMargin
                        )
                    )

                    // Rendering each menu item in the section
                    items.forEach { item ->
                        MenuItem(
                            viewModel = item,
                            onItemClicked = MenuScreenMenuScreenClosure1x1x2x2x1x1(item)
                        )
                    }
                }

                // Version and heart section
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            top = dimensionResource(R.dimen.large_margin)
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // heart icon
                    Image(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        painter = painterResource(R.drawable.dorreto_heart_ic),
                        contentDescription = ""
                    )

                    // membership duration text
                    Body3(
                        text = membershipDuration,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                top = smallMargin
                            ),
                        textAlign = TextAlign.Center
                    )

                    // app version
                    Body3(
                        text = stringResource(
                            R.string.menu_app_version,
                            "4.21.0",
                            121227
                        ),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                top = smallMargin
                            ),
                        textAlign = TextAlign.Center
                    )

                    // relaunch app button
                    DorretoButton(
                        text = stringResource(R.string.menu_relaunch_app_btn_title),
                        type = ButtonType.OUTLINED,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = largeMargin)
                            .height(baseComponentHeight),
                        onClick = MenuScreenMenuScreenClosure1x1x2x3x1(viewmodel)
                    )

                    // Logout button
                    DorretoButton(
                        text = stringResource(R.string.menu_logout_btn_title),
                        type = ButtonType.NEUTRAL,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = midMargin)
                            .height(baseComponentHeight),
                        onClick = MenuScreenMenuScreenClosure1x1x2x3x2(viewmodel)
                    )

                }

            }

        }

    }
}


/**
 * Preview of [MenuScreen] Screen
 */
@Preview
@Composable
fun MenuScreenPreview() {
    // onInitialize runs inside also, before the model is handed to the screen, so whatever state
    // it prepares is already in place when MenuScreen first reads menuItems and subscriptionDate.
    // The block returns the same model object.
    val model = MenuScreenViewModel().also { it.onInitialize() }

    // The concrete MenuScreenViewModel is passed where the screen expects the IMenuScreenViewModel
    // interface, so the preview runs through the same code path as the real screen.
    MenuScreen(model)
}

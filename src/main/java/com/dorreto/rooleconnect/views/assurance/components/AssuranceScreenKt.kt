/*
 * Builds the insurance screen in Compose, plus an error layout with a single button. The screen
 * view model supplies the contract, the tab list and a state flow. The action buttons and the
 * contract card each call a small handler that may tag an action and then asks that view model to
 * navigate. A lifecycle observer tags the view and calls checkAutoStart on every resume, while a
 * collector that runs only while resumed turns each new state into a navigation or a pager scroll.
 * The pager's page order (guarantees at 0, disaster at 1) must stay in step with the page indexes
 * used by observeAssuranceState.
 */
package com.dorreto.rooleconnect.views.assurance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAssuranceScreenViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.viewmodels.assurance.AssuranceState
import com.dorreto.rooleconnect.common.viewmodels.assurance.DisasterScreenViewModel
import com.dorreto.rooleconnect.common.viewmodels.assurance.GuaranteesScreenViewModel
import com.dorreto.rooleconnect.views.application.components.ActionButton
import com.dorreto.rooleconnect.views.assurance.components.disaster.DisasterScreen
import com.dorreto.rooleconnect.views.assurance.components.guarantee.GuaranteesScreen
import com.dorreto.rooleconnect.views.menu.components.ContractTinyCard
import com.dorreto.rooleconnect.views.menu.components.ContractStatus
import com.dorreto.rooletoolkitui.views.compose.components.AppTopBar
import com.dorreto.rooleconnect.views.application.components.AppTopBarStyle
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.PagerTabs
import com.dorreto.rooletoolkitui.views.compose.components.DorretoHorizontalPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BodyText
import unnamed.TitleText

/**
 * Centered error layout with an image, a title, a body text and an outlined button; the button's
 * only action is the callback passed in, so the caller decides what pressing it does.
 */
@Composable
fun AssuranceErrorContent(onRefreshBtnClicked: () -> Unit) {
    val smallMargin: Dp = dimensionResource(id = R.dimen.small_margin)
    val midMargin: Dp = dimensionResource(id = R.dimen.mid_margin)
    val veryLargeMargin: Dp = dimensionResource(id = R.dimen.very_large_margin)
    val _24Sdp: Dp = dimensionResource(id = R.dimen._24sdp)

    // The Box aligns its children TopStart, but the inner Column overrides that with
    // align(Center), so the content sits in the middle of the padded area.
    Box(
        modifier = Modifier
            .padding(
                start = midMargin,
                top = veryLargeMargin,
                end = midMargin,
                bottom = veryLargeMargin
            )
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.assurance_error),
                contentDescription = "error img",
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            TitleText(
                text = stringResource(R.string.dialog_error_technical_title),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = _24Sdp)
            )

            BodyText(
                text = stringResource(R.string.assurance_error_body),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = smallMargin),
                textAlign = TextAlign.Center
            )

            DorretoButton(
                text = stringResource(R.string.application_maintenance_view_button_close),
                type = ButtonType.OUTLINED,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = _24Sdp),
                onClick = onRefreshBtnClicked
            )
        }
    }
}


/**
 * Wires the screen view model into the layout: contract and pages are read from it, and all clicks
 * and lifecycle events are forwarded to it through the private handlers below.
 */
@Composable
fun AssuranceScreen(viewModel: IAssuranceScreenViewModel) {
    val midMargin: Dp = dimensionResource(id = R.dimen.mid_margin)
    val smallMargin: Dp = dimensionResource(id = R.dimen.small_margin)

    // Despite its name, this state drives the vertical scroll of the whole column, while
    // horizontalScrollState below drives only the action button row.
    val horizontalContractScrollState: ScrollState = rememberScrollState()
    val horizontalScrollState: ScrollState = rememberScrollState()

    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    // The page count is read through a lambda, so the pager follows the current size of
    // viewModel.pages rather than a fixed number.
    val pagerState: PagerState = rememberPagerState(pageCount = { viewModel.pages.value.size })

    // collectAsState recomposes the card whenever the contract changes; a null contract gives an
    // empty name and the Empty status.
    val contract: State<Contract?> = viewModel.contract.collectAsState()

    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner: if the owner changes, the old observer is removed and a new
    // one added, and onDispose removes it so it does not outlive the composition. An observer
    // added to an already resumed lifecycle is sent the catch-up events, ON_RESUME included, so
    // the tag and auto-start check also run on the first display.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event ->
            handleLifecycleEvent(
                viewModel = viewModel,
                pagerState = pagerState,
                coroutineScope = coroutineScope,
                lifecycleOwner = owner,
                event = event
            )
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // This runs a single collector while the screen is resumed: it starts on each resume, is
    // cancelled on pause and ends when the screen leaves composition.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // The same pagerState is shared with PagerTabs and the pager, so state-driven scrolls
            // and tab taps move one pager.
            observeAssuranceState(viewModel = viewModel, pagerState = pagerState)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.color_neutral_0))
            .verticalScroll(state = horizontalContractScrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        AppTopBar(title = null, titleRes = R.string.assurance_screen_title, false, style = AppTopBarStyle.PRIMARY)

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // A fixed-height strip in the primary color drawn first; the rounded column below is
            // drawn over it, so the primary color shows behind its 24sdp top corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen._30sdp))
                    .background(colorResource(id = R.color.color_primary_500)),
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = dimensionResource(id = R.dimen._24sdp),
                            topEnd = dimensionResource(id = R.dimen._24sdp)
                        )
                    )
                    .background(colorResource(id = R.color.color_neutral_0))
                    .padding(top = midMargin),
                verticalArrangement = Arrangement.spacedBy(space = midMargin),
                horizontalAlignment = Alignment.Start
            ) {

                // The contract card shows the identifier or an empty string when no contract is
                // loaded.
                ContractTinyCard(
                    modifier = Modifier.padding(
                        start = midMargin,
                        end = midMargin
                    ),
                    contractName = contract.value?.contractIdentifier ?: "",
                    status = when (contract.value?.status) {
                        "Expire" -> ContractStatus.Expired
                        "Enregistre" -> ContractStatus.Active
                        "Resilie" -> ContractStatus.Resiliated
                        else -> ContractStatus.Empty
                    },
                    onContractClick = { onContractClick(viewModel) },
                )

                // horizontalScroll comes before padding, so the padding scrolls together with the
                // buttons instead of staying fixed at the edges.
                Row(
                    modifier = Modifier
                        .horizontalScroll(state = horizontalScrollState)
                        .padding(start = midMargin, top = dimensionResource(id = R.dimen._4sdp), end = midMargin),
                    horizontalArrangement = Arrangement.spacedBy(smallMargin),
                    verticalAlignment = Alignment.Top
                ) {

                    ActionButton(
                        title = stringResource(id = R.string.assurance_sinistre_action_btn_title),
                        icon = R.drawable.ic_plus,
                        color = R.color.color_primary_500,
                        onButtonClicked = { onDeclareDisasterClick(viewModel = viewModel) }
                    )

                    ActionButton(
                        title = stringResource(id = R.string.assurance_video_action_btn_title),
                        icon = R.drawable.ic_play,
                        color = R.color.color_primary_500,
                        onButtonClicked = { onVideoClick(viewModel = viewModel) }
                    )

                    ActionButton(
                        title = stringResource(id = R.string.assurance_contact_action_btn_title),
                        icon = R.drawable.ic_contact,
                        color = R.color.color_primary_500,
                        onButtonClicked = { onContactClick(viewModel = viewModel) }
                    )
                }

                // Tabs receive the shared coroutine scope and pager state so that tapping a tab
                // can animate the same pager shown below.
                PagerTabs(
                    modifier = Modifier.padding(
                        start = midMargin,
                        end = midMargin
                    ),
                    tabs = viewModel.pages.value,
                    coroutineScope = coroutineScope,
                    pagerState = pagerState
                )

                DorretoHorizontalPager(
                    pageSize = PageSize.Fill,
                    pagerState = pagerState,
                    pages = listOf<@Composable () -> Unit>(
                        { GuaranteesPage(viewModel) },
                        { DisasterPage(viewModel, midMargin) }
                    )
                )
            }
        }
    }
}

/**
 * viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same guarantees
 * view model survives recomposition. onInitialize is called in the composable body, so it runs on
 * every composition of this page, not just once.
 */
@Composable
private fun GuaranteesPage(viewModel: IAssuranceScreenViewModel) {
    val guaranteesViewModel: GuaranteesScreenViewModel = viewModel()

    guaranteesViewModel.onInitialize()

    GuaranteesScreen(
        viewModel = guaranteesViewModel,
        onGuaranteeSelected = { garantie: Garantie ->
            onGuaranteeSelected(viewModel = viewModel, garantie = garantie)
        }
    )
}

@Composable
private fun DisasterPage(viewModel: IAssuranceScreenViewModel, midMargin: Dp) {
    val modifier = Modifier.padding(start = midMargin, end = midMargin)

    // As with the guarantees page, this view model is scoped to the nearest ViewModelStoreOwner
    // and onInitialize runs on every composition.
    val disasterViewModel: DisasterScreenViewModel = viewModel()

    disasterViewModel.onInitialize()

    DisasterScreen(
        modifier = modifier,
        viewModel = disasterViewModel
    )

    // This tag sits in the composable body, so it fires whenever the disaster page is composed or
    // recomposed, not on a tap.
    viewModel.tagAction(R.string.tag_action_assurance_insurance_toggle_sinistre)
}

/**
 * The only action handler that navigates without tagging anything.
 */
private fun onDeclareDisasterClick(viewModel: IAssuranceScreenViewModel) {
    viewModel.navigateToDeclarationOfDisaster()
}

/**
 * Navigation is requested before the action is tagged here, the reverse of the contact and
 * contract handlers.
 */
private fun onVideoClick(viewModel: IAssuranceScreenViewModel){
    viewModel.navigateToVideoScreen()

    viewModel.tagAction(R.string.tag_action_assurance_insurance_video)
}

private fun onContactClick(viewModel: IAssuranceScreenViewModel){

    // The bundle's "source" key marks the insurance screen as where the contact screen was opened
    // from.
    viewModel.tagAction(R.string.tag_view_contact, bundleOf(Pair("source", "insurance")))

    viewModel.navigateToContact()
}

private fun onContractClick(viewModel: IAssuranceScreenViewModel){

    // Tags with the same "source" value as the contact handler, then opens the contract screen.
    viewModel.tagAction(R.string.tag_action_assurance_contract, bundleOf(Pair("source", "insurance")))

    viewModel.navigateToContract()
}

private fun onGuaranteeSelected(viewModel: IAssuranceScreenViewModel, garantie: Garantie){

    // The guarantee's nom is sent as "guarantee_name" so that the tag tells which guarantee was
    // opened.
    viewModel.tagAction(R.string.tag_action_assurance_insurance_guarantee, bundleOf(
        Pair("guarantee_name", garantie.nom)
    ))

    viewModel.navigateToGuaranteeDetailsScreen(garantie = garantie)
}

private fun handleLifecycleEvent(
    viewModel: IAssuranceScreenViewModel,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event,
) {
    // Only ON_RESUME is handled: the view tag and the auto-start check run each time the screen
    // comes back to the foreground, not just once.
    if (event == Lifecycle.Event.ON_RESUME) {
        viewModel.tagView(R.string.tag_assurance_screen)

        viewModel.checkAutoStart()
    }
}

// Reacts to the screen state: navigates or moves the pager to the requested tab.
private suspend fun observeAssuranceState(
    viewModel: IAssuranceScreenViewModel,
    pagerState: PagerState,
) {
    // collectLatest cancels the handling of an earlier state when a newer one arrives, so an
    // unfinished scrollToPage stops in favor of the latest request. Error, Loading and Initialized
    // cause no action here.
    viewModel.state.collectLatest { state: AssuranceState ->

        when (state) {
            is AssuranceState.Error -> {}
            is AssuranceState.Loading -> {}
            is AssuranceState.Navigation -> {
                // The route held by the Navigation state is handed back to the view model, which
                // performs the navigation.
                viewModel.navigate(routeState = state.state)
            }

            is AssuranceState.Success -> {
                // Maps the success type to a page index: for example, Success with DISASTER
                // scrolls straight to page 1, the disaster tab, without animation.
                when(state.result){
                    AssuranceState.SuccessType.INSURANCE -> {
                        pagerState.scrollToPage(page = 0)
                    }
                    AssuranceState.SuccessType.DISASTER -> {
                        pagerState.scrollToPage(page = 1)
                    }
                }
            }
            // Initialized is matched by equality rather than with is, as it is a single object; it
            // leaves the pager as it is.
            AssuranceState.Initialized -> {}
        }
    }
}

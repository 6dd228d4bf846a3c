package com.dorreto.rooletoolkitui.views.compose.components

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Body2Bold

/** One tab per string resource of [tabs]; tapping a tab scrolls [pagerState] to its page. */
@Composable
fun PagerTabs(
    modifier: Modifier = Modifier,
    tabs: List<Int>,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
) {
    // The selected tab follows currentPage, so swiping the pager also moves the tab indicator.
    SecondaryTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        containerColor = DorretoColors.neutral0,
        contentColor = DorretoColors.neutral900,
    ) {
        // Tab index equals page index, so tabs must list titles in the same order as the pager's
        // pages.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                text = { Body2Bold(text = stringResource(title)) },
            )
        }
    }
}

/** A horizontal pager showing [pages] in order, one per page of [pagerState]. */
@Composable
fun DorretoHorizontalPager(
    pageSize: PageSize,
    pagerState: PagerState,
    pages: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
) {
    // A page past the end of pages is left blank instead of throwing when the pager state counts
    // more pages than the list holds.
    HorizontalPager(state = pagerState, modifier = modifier, pageSize = pageSize) { page ->
        pages.getOrNull(page)?.invoke()
    }
}

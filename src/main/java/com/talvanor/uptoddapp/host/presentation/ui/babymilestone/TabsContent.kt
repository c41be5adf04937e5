/*
 * Composable content that draws one tab per page title and shows the tab matching the pager's
 * current page as selected and bold. A click launches a coroutine in the supplied scope. That
 * coroutine first asks the milestone view model to load data for the tab's index, then jumps the
 * pager there. Selection and font follow pagerState.currentPage, so they change when the pager
 * moves, not at the click itself.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class TabsContent(
    private val pages: List<String>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val milestoneViewModel: MilesStoneViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A tab's index is its title's position in pages, and that same number goes to
        // getMileStoneApi and scrollToPage; for example, the third title sends 2.
        pages.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch {
                        // Both calls run in one coroutine, so the pager scroll waits until this
                        // call returns.
                        milestoneViewModel.getMileStoneApi(index)
                        pagerState.scrollToPage(index)
                    }
                },
                text = {
                    Text(
                        text = title,
                        style = TextStyle(
                            color = blackColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(if (pagerState.currentPage == index) 700 else 500),
                            fontFamily = if (pagerState.currentPage == index) boldDmSans else mediumDmSans
                        )
                    )
                }
            )
        }
    }
}

/*
 * Shows a modal bottom sheet with a horizontal pager of images, one page per string in pages,
 * above a row of page-indicator dots. As the user swipes, each page's graphics layer reads the
 * pager's scroll position through calculateCurrentOffsetForPage and shrinks pages that are away
 * from the centre. The dots and the pager share one PagerState, so the highlighted dot follows
 * currentPage. Dismissal is reported only through onDismiss.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.dotSelectedColor
import com.talvanor.uptoddapp.host.presentation.theme.dotUnSelectedColor

import kotlin.math.abs

/**
 * Each string in pages is passed to ImageView as one page's image, in list order. An empty list
 * gives a pager with no pages and no dots.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun KitTutorialBottomSheetBottomSheetOption(
    pages: List<String>,
    onDismiss: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height and not
    // stop at a half-height step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The page count is given as a lambda, so the pager reads pages.size when it needs the count
    // and does not capture it once.
    val pagerState = rememberPagerState { pages.size }

    // The empty dragHandle lambda draws no handle. Any dismiss request, such as a swipe down or a
    // tap outside, calls onDismiss.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = { },
    ) {
        // The first page has a 60dp start inset, matching the end inset. Later pages use 16dp so
        // part of the previous page shows at the left edge.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = if (pagerState.currentPage == 0) 60.dp else 16.dp,
                end = 60.dp
            )
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(16.dp)
                    .graphicsLayer {
                        // Calculate the absolute offset for the current page from the
                        // scroll position. This will be 0 when the page is selected
                        // and approaches 1 when the page is off-screen.
                        val pageOffset = abs(pagerState.calculateCurrentOffsetForPage(page)).coerceIn(0f, 1f)
                        // Scale the page from 85% to 100% as it becomes more centered.
                        val scale = lerp(start = 0.85f, stop = 1.0f, fraction = 1 - pageOffset)
                        // Worked example: a pageOffset of 0.4 gives a scale of 0.85 + 0.15 × 0.6 =
                        // 0.94, applied equally on both axes so the image keeps its aspect ratio.
                        scaleX = scale
                        scaleY = scale
                    },
                contentAlignment = Alignment.Center
            ) {
                    ImageView(
                        image = pages[page],
                        contentDescription = "PAGE_1",
                        modifier = Modifier.fillMaxWidth()
                            .border(2.dp, Color(0xFF717171), RoundedCornerShape(8.dp))
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )
            }
        }

        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 27.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // There is one 10dp circle per page. Only the circle whose index equals currentPage
            // gets dotSelectedColor.
            repeat(pages.size) { index ->
                Box(
                    modifier = Modifier
                        .padding(1.dp)
                        .width(10.dp)
                        .height(10.dp)
                        .clip(CircleShape)
                        .background(
                            if (pagerState.currentPage == index) dotSelectedColor else dotUnSelectedColor
                        )
                )
            }
        }


        // This leaves 80dp of empty space under the dots, at the bottom of the sheet.
        Spacer(Modifier.height(80.dp))
    }
}

/**
 * The result is signed: positive when page lies before the current page and negative when it lies
 * after. For example, with currentPage 2, page 1 and a fraction of 0.3, the result is 1.3. The
 * caller takes its absolute value and clamps it to 1.
 */
@OptIn(ExperimentalFoundationApi::class)
fun PagerState.calculateCurrentOffsetForPage(page: Int): Float {
    return (currentPage - page) + currentPageOffsetFraction
}

/** The same offset in the form the pager pages call it, with the pager state as an argument. */
@JvmName("calculateCurrentOffsetForPageOf")
fun calculateCurrentOffsetForPage(pagerState: PagerState, page: Int): Float =
    pagerState.calculateCurrentOffsetForPage(page)

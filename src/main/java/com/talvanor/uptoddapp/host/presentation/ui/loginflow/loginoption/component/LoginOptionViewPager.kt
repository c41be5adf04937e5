/*
 * Shows an auto-advancing carousel of image-and-title pages with a row of dot indicators beneath
 * it. One pager state drives both the pages and the dots. A coroutine moves it forward every 3.5
 * seconds and wraps from the last page back to the first. Each page reports its measured height
 * into shared state, and every page is then held to at least the tallest height seen, so the
 * carousel keeps one size as it scrolls.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.common.MainImageScreen
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.dotSelectedColor
import com.talvanor.uptoddapp.host.presentation.theme.dotUnSelectedColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme

import kotlinx.coroutines.delay

@Composable
fun LoginOptionViewPagerSection(list: List<LoginOptionViewPagerData>) {
    // pageCount is a lambda, so the pager reads list.size whenever it needs the count rather than
    // capturing it once.
    val pagerState = rememberPagerState(pageCount = { list.size })
    // Holds the tallest page height measured so far, in dp; it is fed back as the minimum height
    // of every page.
    var minHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    //to animate the viewpager in after 3.5 sec
    LaunchedEffect(Unit) {
        // The loop runs until the composable leaves composition, which cancels the coroutine while
        // it waits in delay; keyed on Unit, the effect is not restarted when list changes.
        while (true) {
            delay(3500)
            // For example, with three items, a tick on page 2 scrolls back to page 0, while a tick
            // on page 1 moves to page 2.
            if (pagerState.currentPage == list.size - 1) {
                pagerState.animateScrollToPage(0)
            } else {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }

    Column(Modifier.fillMaxWidth()) {
        HorizontalPager(state = pagerState, modifier = Modifier.wrapContentHeight()
        ) { page ->
            val item = list[page]

            //to calculate height for one item such that on every page calculate same height
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, end = 30.dp, top = 32.dp, bottom = 54.26f.dp)
                    .heightIn(min = minHeight)
                    .onSizeChanged {
                        // onSizeChanged sits after the padding and heightIn, so it reports the
                        // same area that heightIn constrains; converting pixels with the local
                        // density keeps the value comparable to minHeight.
                        val height = with(density) { it.height.toDp() }
                        // Raising only, never lowering, lets the value settle: pages measuring
                        // 300dp and 340dp both end at 340dp instead of making each other shrink
                        // and grow.
                        if (height > minHeight) minHeight = height
                    }
            ) {
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    MainImageScreen(item.img)
                    Text(
                        item.title, style = TextStyle(
                            blackColor,
                            fontSize = item.textSize.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp
                        )
                    )
                }
            }
        }
        //for dots
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 27.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One dot per item; reading currentPage here recomposes the row as the page changes,
            // so only the matching dot gets the selected colour.
            for (i in list.indices) {
                Box(
                    modifier = Modifier
                        .padding(1.dp)
                        .width(10.dp)
                        .height(10.dp)
                        .clip(CircleShape)
                        .background(
                            if (pagerState.currentPage == i) dotSelectedColor
                            else dotUnSelectedColor
                        )
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun _loginViewPagerScreen() {
    TalvaNorTheme {
        // Renders the carousel inside the app theme with the predefined list, for the IDE preview
        // only.
        LoginOptionViewPagerSection(LoginOptionViewPagerData.list)
    }

}

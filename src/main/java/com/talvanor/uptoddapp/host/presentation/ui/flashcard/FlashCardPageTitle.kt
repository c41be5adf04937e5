/*
 * Renders the label for one pager page, numbering pages from one and highlighting the label whose
 * index matches the pager's current page.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component.inlineContent

@Composable
internal fun FlashCardPageTitle(
    index: Int,
    pagerState: PagerState,
) {
    // Reading pagerState.currentPage here makes the label recompose when the page changes; the
    // current page gets pink, weight 700 and the bold font, and the others get light grey, 500 and
    // the medium font.
    Text(
        AnnotatedString.Builder().apply {
            // The index is zero-based, so index 0 shows as "Activity 1" and index 2 as "Activity
            // 3".
            append("Activity ${index + 1}")
        }.toAnnotatedString(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        inlineContent = inlineContent,
        style = TextStyle(
            color = if (pagerState.currentPage == index) pinkColor else lightGreyColor,
            fontSize = 16.sp,
            fontWeight = FontWeight(if (pagerState.currentPage == index) 700 else 500),
            fontFamily = if (pagerState.currentPage == index) boldDmSans else mediumDmSans,
        ),
    )
}

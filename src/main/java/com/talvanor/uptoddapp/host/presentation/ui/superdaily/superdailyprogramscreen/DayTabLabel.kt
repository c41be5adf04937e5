/*
 * Builds a tab's text as a composable lambda that reads "Day n" for zero-based index n-1. A locked
 * day gets an inline icon in front of the text. The label is drawn heavier when the pager sits on
 * that tab's page. Both currentDays and pagerState.currentPage are read inside the lambda, so the
 * label recomposes when either changes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component.inlineContent

internal fun DayTabLabel(
    pagerState: PagerState,
    index: Int,
    currentDays: MutableIntState,
): @Composable () -> Unit {
    return {
        val currentRemarkString = buildAnnotatedString {
            // This uses the same lock rule as DayTabClick: with currentDays 3, index 3 is day 4,
            // and 4 > 3 adds the icon. The id must match a key in inlineContent, and the second
            // string is the alternate text.
            if (index + 1 > currentDays.intValue) appendInlineContent("modId", "[icon]")
            append("Day " + (index + 1))
        }

        // Weight and family both switch on the selected page: the selected tab gets 700 with
        // boldDmSans, and every other tab gets 500 with mediumDmSans.
        Text(
            text = currentRemarkString,
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            inlineContent = inlineContent,
            style = TextStyle(
                color = blackColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(
                    if (pagerState.currentPage == index) {
                        700
                    } else {
                        500
                    }
                ),
                fontFamily = if (pagerState.currentPage == index) {
                    boldDmSans
                } else {
                    mediumDmSans
                }
            )
        )
    }
}

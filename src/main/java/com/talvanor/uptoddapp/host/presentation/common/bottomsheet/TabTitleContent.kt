/*
 * Renders a tab's title from filter.tabName in 16 sp black text, bold at weight 700 when the
 * pager's current page is this tab's index and medium at weight 500 otherwise.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

internal class TabTitleContent(
    private val filter: ContentFilter,
    private val pagerState: PagerState,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The weight and the font family both read currentPage, so the title restyles whenever it
        // changes. For example, the tab at index 2 is bold only while currentPage is 2.
        Text(
            text = filter.tabName,
            style = TextStyle(
                color = blackColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(if (pagerState.currentPage == index) 700 else 500),
                fontFamily = if (pagerState.currentPage == index) boldDmSans else mediumDmSans
            )
        )
    }
}

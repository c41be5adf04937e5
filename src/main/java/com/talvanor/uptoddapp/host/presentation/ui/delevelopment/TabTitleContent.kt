/*
 * A composable tab label whose style follows whether its index is the pager's current page.
 * Reading currentPage during composition makes the label recompose when the page changes, so the
 * highlight moves with swipes as well as clicks.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

internal class TabTitleContent(
    private val title: String,
    private val pagerState: PagerState,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A selected label uses blueButtonColor, weight 700 and boldDmSans, and any other label
        // uses lightGreyColor, weight 500 and mediumDmSans. The size stays 16sp in both cases. For
        // example, with currentPage 2 the label at index 2 is blue and bold, while the label at
        // index 0 is grey and medium.
        Text(
            text = title, style = TextStyle(
                color = if (pagerState.currentPage == index) blueButtonColor else
                    lightGreyColor,
                fontSize = 16.sp, fontWeight = FontWeight(
                    if (pagerState.currentPage == index) 700 else 500
                ), fontFamily = if (pagerState.currentPage == index) boldDmSans
                else mediumDmSans
            )
        )

    }
}

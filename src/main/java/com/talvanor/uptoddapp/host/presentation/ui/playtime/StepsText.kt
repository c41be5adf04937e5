/*
 * Holds one activity detail record and, when invoked during composition, draws its steps as a
 * single styled text block with fixed padding and typography.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.activity.detail.ActivityDetailData
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

private class StepsText(
    private val data: ActivityDetailData,
) {
    /**
     * The text comes from data.steps.toString(), so it shows whatever that call returns for the
     * value's type rather than a formatted list.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The padding is uneven: 1dp at the start, 13dp at the end, 8dp above and 16dp below. A
        // 22sp line height on 14sp text leaves about 8sp of extra space per line.
        Text(
            text = data.steps.toString(),
            modifier = Modifier.padding(
                start = 1.dp,
                top = 8.dp,
                end = 13.dp,
                bottom = 16.dp,
            ),
            style = TextStyle(
                color = blackColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                lineHeight = 22.sp,
            ),
        )
    }
}

/*
 * Composable function object that renders one activity's items-required text as a single styled
 * Text.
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
import com.talvanor.uptoddapp.host.presentation.theme.getBlackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

class ItemsRequiredContent(
    private val data: ActivityDetailData
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The text comes from the data captured at construction, so showing another activity needs
        // a new instance.
        Text(
            text = data.itemsRequired,
            modifier = Modifier.padding(start = 1.dp, top = 8.dp, end = 13.dp, bottom = 16.dp),
            style = TextStyle(
                color = getBlackColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                lineHeight = 22.sp,
            )
        )
    }
}

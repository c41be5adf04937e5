/*
 * Draws the "Kit Delivery Progress" heading at 20 sp in the theme's boldDmSans font and
 * textColorTextItem color.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem

/**
 * The LazyItemScope receiver lets this serve as the content of a LazyColumn or LazyRow item.
 * Padding is 16 dp at the start and 24 dp at the bottom, with top and end left at 0 dp, and
 * FontWeight(700) equals FontWeight.Bold.
 */
internal val kitDeliveryScreenLambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Kit Delivery Progress",
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, bottom = 24.dp),
        style = TextStyle(
            fontSize = 20.sp,
            fontFamily = boldDmSans,
            fontWeight = FontWeight(700),
            color = textColorTextItem,
        )
    )
}
